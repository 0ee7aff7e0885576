/*
 * Shared constants: a reusable empty int array and one process-wide BoundedCache built with (1000,
 * 2).
 */
package app.core;

public abstract class CacheConstants {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final BoundedCache cache = new BoundedCache(1000, 2);
}
