/*
 * Builds the default text-style local once at class load from the text-style factory.
 */
package app.core;

public abstract class ThemeTextDefaults {
    public static final BooleanState DEFAULT_TEXT_STYLE;

    static {
        ComposeApplier composeApplier = ComposeApplier.legacyTextStyleFactory;
        // The local built from the legacy factory is not kept. Only the second call's result is
        // stored.
        ColorResources.createLocal(composeApplier);

        composeApplier = ComposeApplier.textStyleFactory;

        DEFAULT_TEXT_STYLE = ColorResources.createLocal(composeApplier);
    }
}
