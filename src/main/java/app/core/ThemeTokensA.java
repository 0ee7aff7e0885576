/*
 * Two static uK values built once at class load from ComposableLambdas2 content, each under its
 * own fixed int key.
 */
package app.core;

import app.core.uK;

public abstract class ThemeTokensA {
    public static final uK DefaultStyle;
    public static final uK SecondaryStyle;

    static {
        ComposableLambdas2 composableLambdas2 = ComposableLambdas2.defaultStyleContent;
        DefaultStyle = new uK(-89576433, composableLambdas2, false);
        SecondaryStyle = new uK(-1716440220, ComposableLambdas2.secondaryStyleContent, false);
    }
}
