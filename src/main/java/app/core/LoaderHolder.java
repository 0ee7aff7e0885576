/*
 * Holds DEFAULT = 0; its static initializer fetches its class loader and discards it.
 */
package app.core;

public abstract class LoaderHolder {
    public static final int DEFAULT = 0;

    static {
        LoaderHolder.class.getClassLoader();
    }
}
