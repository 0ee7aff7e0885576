/*
 * Holds one shared ComposableFunction, built once at class load from a fixed integer key and
 * ScreenContent4.content3.
 */
package app.core;

public abstract class ConstantsHolder2 {
    public static final ComposableFunction defaultKey;

    static {
        defaultKey = new ComposableFunction(-1339880811, ScreenContent4.content3, false);
    }
}
