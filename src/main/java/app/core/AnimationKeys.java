/*
 * Builds four shared composable function holders when the class loads, each pairing a fixed
 * integer key with a lambda body and the flag false.
 */
package app.core;

public abstract class AnimationKeys {
    public static final ComposableFunction effectsDefault;
    public static final ComposableFunction effectsFast;
    public static final ComposableFunction spatialDefault;
    public static final ComposableFunction spatialFast;

    static {
        // Each body is read from its shared holder and wrapped once, so every caller gets the same
        // instance for each of the four names.
        MotionLambdas spatialFastBody = MotionLambdas.spatialFast;
        spatialFast = new ComposableFunction(-2024058565, spatialFastBody, false);
        MotionLambdas effectsFastBody = MotionLambdas.effectsFast;
        effectsFast = new ComposableFunction(-2011794750, effectsFastBody, false);
        ComposeLambdaSwitch composeLambdaSwitch = ComposeLambdaSwitch.spatialDefault;
        spatialDefault = new ComposableFunction(1136744381, composeLambdaSwitch, false);
        MotionLambdas effectsDefaultBody = MotionLambdas.effectsDefault;
        effectsDefault = new ComposableFunction(1805347063, effectsDefaultBody, false);
    }
}
