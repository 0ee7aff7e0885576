/*
 * Default font family marker whose only behaviour here is the fixed text returned by toString.
 */
package app.core;

public final class DefaultFontFamily extends FontFamilyBase {

    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
