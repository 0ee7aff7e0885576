/*
 * Holds one composable slot, created once at class load from a fixed lambda factory with its last
 * flag set to false.
 */
package app.core;

public abstract class AnimationDefaults {
    public static final ComposableSlot defaultSpec;

    static {
        ComposeLambdaSwitch factory = ComposeLambdaSwitch.invalidPinVisibility;
        defaultSpec = new ComposableSlot(-1760510730, factory, false);
    }
}
