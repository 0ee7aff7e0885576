/*
 * Holds one shared ComposableSlot, built once at class load around ComposableSingletons.content.
 */
package app.core;

public abstract class ColorTokens2 {
    public static final ComposableSlot defaultSpec = new ComposableSlot(-279064685, ComposableSingletons.content, false);
}
