/*
 * Builds a default EA2 style and Qr2 color space at class load; the helper copies a style with
 * nz0.k when its a.f is null, otherwise returning it unchanged.
 */
package app.core;

public abstract class ThemeDefaults
{
    public static final EA2 DEFAULT_STYLE;
    public static final Qr2 DEFAULT_COLOR_SPACE;
    
    public static final EA2 withDefaultFontFamily(final EA2 style) {
        final Y20 fallback = nz0.k;
        return style.a.f == null ? EA2.a(style, 0L, 0L, null, fallback, 0L, 0, 0L, null, null, 16777183) : style;
    }
    
    static {
        final Le1 animationSpec = new Le1(0, Ke1.a);
        DEFAULT_STYLE = EA2.a(EA2.d, 0L, 0L, null, null, 0L, 0, 0L, D30.a, animationSpec, 15204351);
        DEFAULT_COLOR_SPACE = new Qr2(F62.E);
    }
}
