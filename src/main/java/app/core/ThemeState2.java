/*
 * Captures the colors, the configuration and a hash of the theme at construction; a null theme
 * records 0.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeState2 {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeState2(ColorStateList colorStateList, Configuration configuration,
            Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        // Only the theme's hashCode is kept, not the theme itself.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
