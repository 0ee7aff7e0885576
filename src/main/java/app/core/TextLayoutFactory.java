/*
 * Builds a StaticLayout from the given parameters, applying the base options first and the
 * version-gated options afterwards. isFeatureSupported reports whether fallback line spacing is in
 * effect for a layout, which matches create enabling it from API 28.
 */
package app.core;

import android.os.Build;
import android.text.StaticLayout;

public final class TextLayoutFactory implements TextLayoutCreator {

    @Override
    public StaticLayout create(TextLayoutParams params) {
        // The builder is created from the text, paint, width and end offset; every later helper
        // configures this same builder before build is called once.
        StaticLayout.Builder builder = StaticLayoutBuilderHelper.obtain(
            params.end,
            params.width,
            params.paint,
            params.text
        );
        TextDirectionHelper.setTextDirection(builder, params.textDirection);
        StaticLayoutBuilderHelper.setAlignment(builder, params.alignment);
        StaticLayoutBuilderHelper.setMaxLines(builder, params.maxLines);
        StaticLayoutBuilderHelper.setEllipsize(builder, params.ellipsize);
        StaticLayoutBuilderHelper.setEllipsizedWidth(builder, params.ellipsizedWidth);
        StaticLayoutBuilderHelper.applyLineSpacing(builder);
        LineBreakHelper.setBreakStrategy(builder, params.breakStrategy);
        LineBreakHelper.setHyphenationFrequency(builder, params.hyphenationFrequency);
        StaticLayoutBuilderHelper.setIncludePadding(builder, params.includePadding);
        StaticLayoutBuilderHelper.applyDefaults(builder);
        // Options below are only applied on the API levels that provide them.
        int version = Build.VERSION.SDK_INT;
        if (version >= 26) {
            StaticLayoutApi26.setJustificationMode(builder, params.justificationMode);
        }
        if (version >= 28) {
            // Fallback line spacing is forced on rather than read from params.
            StaticLayoutApi28.setUseFallbackLineSpacing(builder, true);
        }
        if (version >= 33) {
            StaticLayoutApi33.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }
        return builder.build();
    }

    @Override
    public final boolean isFeatureSupported(StaticLayout staticLayout) {
        int version = Build.VERSION.SDK_INT;
        // API 33 and above asks the layout itself; API 28 to 32 assume true, and anything older
        // returns false, e.g. API 27 gives false.
        if (version >= 33) {
            return StaticLayoutApi33.isFallbackLineSpacingEnabled(staticLayout);
        }
        return version >= 28;
    }
}
