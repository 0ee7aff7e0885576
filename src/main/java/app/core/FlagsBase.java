/*
 * Holds DEFAULT_FLAGS, a shared constant set to zero at class load.
 */
package app.core;

public abstract class FlagsBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
