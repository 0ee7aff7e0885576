/*
 * Singleton table of fixed theme tokens: one text applier, one icon provider factory and seven
 * color or icon setters. Each is copied once from a constant of its own type in the static
 * initializer. Five have static getters, while tertiaryColor, highlightColor, errorColor and
 * iconProvider are read only through their public fields.
 */
package app.core;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    public static final ComposeApplier primaryText;
    public static final ProviderFactory iconProvider;
    public static final ComposeSetter dividerColor;
    public static final ComposeSetter tertiaryColor;
    public static final ComposeSetter surfaceColor;
    public static final ComposeSetter secondaryIcon;
    public static final ComposeSetter highlightColor;
    public static final ComposeSetter errorColor;
    public static final ComposeSetter accentIcon;

    static {
        // The first four constants go through locals before assignment; the stored values match
        // direct assignment.
        ComposeApplier composeApplier = ComposeApplier.PRIMARY_TEXT;
        ProviderFactory providerFactory = ProviderFactory.ICON_PROVIDER;
        ComposeSetter composeSetter = ComposeSetter.DIVIDER_COLOR;
        ComposeSetter composeSetter2 = ComposeSetter.TERTIARY_COLOR;
        primaryText = composeApplier;
        iconProvider = providerFactory;
        dividerColor = composeSetter;
        tertiaryColor = composeSetter2;
        surfaceColor = ComposeSetter.SURFACE_COLOR;
        secondaryIcon = ComposeSetter.SECONDARY_ICON;
        highlightColor = ComposeSetter.HIGHLIGHT_COLOR;
        errorColor = ComposeSetter.ERROR_COLOR;
        accentIcon = ComposeSetter.ACCENT_ICON;
    }

    /**
     * Getters return values fixed at class initialization, so every call yields the same object.
     */
    public static ComposeApplier getPrimaryText() {
        return primaryText;
    }

    public static ComposeSetter getAccentIcon() {
        return accentIcon;
    }

    public static ComposeSetter getSecondaryIcon() {
        return secondaryIcon;
    }

    public static ComposeSetter getDividerColor() {
        return dividerColor;
    }

    public static ComposeSetter getSurfaceColor() {
        return surfaceColor;
    }
}
