/*
 * Holds a three-minute session timeout, 180000 milliseconds.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(3);
}
