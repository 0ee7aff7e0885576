/*
 * Holds two shared ComposableFunction instances, each wrapping a lambda from ComposableLambdas2
 * with a fixed key and the flag false, created once when the class loads.
 */
package app.core;

public abstract class SpringSpecs {
    public static final ComposableFunction standard;
    public static final ComposableFunction alternate;

    static {
        standard = new ComposableFunction(974387380, ComposableLambdas2.loadingContentThirdAlt, false);
        alternate = new ComposableFunction(-1334177811, ComposableLambdas2.webcrmNuovaRichiestaFourthContent, false);
    }
}
