/*
 * Holds one shared CompositionKey, built from Theme.DEFAULT when the class loads.
 */
package app.core;

public abstract class Defaults2 {
    public static final CompositionKey defaultOptions;

    static {
        Theme theme = Theme.DEFAULT;
        defaultOptions = new CompositionKey(theme);
    }
}
