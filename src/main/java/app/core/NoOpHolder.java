/*
 * Holds one shared instance with no state, created at class initialization.
 */
package app.core;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
