/*
 * Holds one shared ComposableSlot constant, created once when the class loads.
 */
package app.core;

public abstract class DefaultConfig {
    public static final ComposableSlot defaultStyle =
            new ComposableSlot(1275615587, DefaultSlots.content, false);
}
