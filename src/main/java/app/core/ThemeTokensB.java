/*
 * Holds two static uK values created at class load from ComposableLambdas2 content under fixed
 * keys.
 */
package app.core;

import app.core.uK;

public abstract class ThemeTokensB {
    public static final uK PrimaryShape;
    public static final uK SecondaryShape;

    static {
        PrimaryShape = new uK(-1571740593, ComposableLambdas2.primaryShapeContent, false);
        SecondaryShape = new uK(-1722155786, ComposableLambdas2.webcrmNuovaRichiestaContent, false);
    }
}
