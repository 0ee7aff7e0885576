/*
 * Marker interface extending Android's IInterface; it declares no members of its own.
 */
package app.core;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
