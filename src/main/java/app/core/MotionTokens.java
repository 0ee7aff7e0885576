/*
 * Holds two shared composable function holders, each pairing a fixed key with a lambda body and
 * the flag false.
 */
package app.core;

public abstract class MotionTokens {
    public static final ComposableFunction fastSpatial = new ComposableFunction(140256621, ComposableLambdas2.loadingContentWebcrmAlt, false);
    public static final ComposableFunction slowSpatial = new ComposableFunction(587331622, ComposableLambdas2.webcrmNuovaRichiestaThirdContent, false);
}
