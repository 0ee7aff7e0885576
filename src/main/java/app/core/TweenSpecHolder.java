/*
 * Builds one shared ComposableSlot, when the class loads, that wraps the default composable
 * content.
 */
package app.core;

public abstract class TweenSpecHolder {
    public static final ComposableSlot defaultTween;

    static {
        ComposableContent content = ComposableContent.DEFAULT;
        defaultTween = new ComposableSlot(703540031, content, false);
    }
}
