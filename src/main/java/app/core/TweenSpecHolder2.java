/*
 * Holds one shared ComposableSlot that wraps ComposeLambdaSwitch.scheduleItem and is built once at
 * class load.
 */
package app.core;

public abstract class TweenSpecHolder2 {
    public static final ComposableSlot TWEEN_SPEC = new ComposableSlot(635198387, ComposeLambdaSwitch.scheduleItem, false);
}
