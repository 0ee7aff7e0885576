/*
 * Exposes one shared ComposableFunction wrapping ScreenContent4.content9, with a fixed key and the
 * flag false, created once when the class loads.
 */
package app.core;

public abstract class OvershootSpecs {
    public static final ComposableFunction spec;

    static {
        ScreenContent4 builtin = ScreenContent4.content9;
        spec = new ComposableFunction(1032939935, builtin, false);
    }
}
