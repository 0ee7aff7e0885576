/*
 * Holds three size constants set once at class load: 4, 32, and a default read from
 * BaseDimensions.
 */
package app.core;

public abstract class SizeConstants {
    public static final float SMALL_SIZE;
    public static final float LARGE_SIZE;
    public static final float DEFAULT_SIZE;

    static {
        SMALL_SIZE = (float) 4.0;
        LARGE_SIZE = (float) 32.0;
        DEFAULT_SIZE = BaseDimensions.DEFAULT;
    }
}
