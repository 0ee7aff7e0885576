/*
 * Abstract base joining ClientLogger with Android's ServiceConnection callbacks, and it declares
 * no members of its own.
 */
package app.core;

import android.content.ServiceConnection;

public abstract class BoundServiceBase implements ClientLogger, ServiceConnection
{
}
