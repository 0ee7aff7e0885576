/*
 * Holds one uK built once at class load from ScreenContent4.defaultTypographyContent under a fixed
 * key.
 */
package app.core;

import app.core.uK;

public abstract class ScaffoldKeys {
    public static final uK DefaultTypography;

    static {
        DefaultTypography = new uK(-2098193251, ScreenContent4.defaultTypographyContent, false);
    }
}
