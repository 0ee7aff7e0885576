/*
 * Holds one shared CompositionKey built from ComposeApplier.DEFAULT when the class loads.
 */
package app.core;

public abstract class Presets {
    public static final CompositionKey defaultPolicy =
            new CompositionKey(ComposeApplier.DEFAULT);
}
