package app.core;

public abstract class LayoutConstants {
    public static final float iconSize = 22;
    /**
     * Shared tween lasting 300 with zero delay and the default easing.
     */
    public static final AnimationConfig delayFlow = AnimationSpecs.tween(300, 0, ComposeDefaults.easing, 2);
}
