/*
 * Builds the default typography holder once at class load from the typography factory.
 */
package app.core;

public abstract class ThemeDefaults2 {
    public static final ColorSpace2 DEFAULT_TYPOGRAPHY;

    static {
        ComposeApplier applier = ComposeApplier.typographyFactory;
        DEFAULT_TYPOGRAPHY = new ColorSpace2(applier);
    }
}
