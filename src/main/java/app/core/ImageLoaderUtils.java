/*
 * Holds shared static defaults and a composable helper that returns an ImageLoader for the current
 * composition. A non-null argument already passes the ImageLoader type check and is returned as
 * is. Only null reaches the remember path, which builds a loader from the composition-local
 * Context and caches it in the composer so later recompositions reuse it.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ImageLoaderUtils {
    public static final LocalValueHolder EMPTY_HOLDER;
    public static final long ZERO_CONSTRAINTS;

    static {
        ZERO_CONSTRAINTS = AppUtils.createConstraints(0, 0, 0, 0);
        // Reading the field makes sure Defaults is initialized first.
        Defaults defaults = Defaults.INSTANCE;
        EMPTY_HOLDER = new LocalValueHolder();
    }

    public static final ImageLoader rememberImageLoader(ImageLoader imageLoader, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each exit must close every group it opened. The early return closes this one group, and
        // the remember path closes the inner group and then this one, which keeps the composer's
        // group nesting balanced.
        composerImpl.startReplaceableGroup(1087186730);
        if (imageLoader instanceof ImageLoader) {
            composerImpl.endReplaceableGroup(false);
            return imageLoader;
        }
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
        composerImpl.startReplaceableGroup(-1245195153);
        // Uses a bitwise or rather than ||, so both changed calls always run. Each call records
        // its input in the composer, and short-circuiting would skip the second record.
        boolean changed = composerImpl.changed(context) | composerImpl.changed(imageLoader);
        Object rememberedValue = composerImpl.rememberedValue();
        // Builds a new loader when the context or argument changed, or when this slot still holds
        // the composer's empty marker. The result is stored so the next recomposition can read it
        // back.
        if (changed || rememberedValue == Sentinels.sentinel) {
            ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(context);
            imageLoaderBuilder.imageLoader = imageLoader;
            rememberedValue = imageLoaderBuilder.build();
            composerImpl.updateRememberedValue(rememberedValue);
        }
        ImageLoader imageLoader2 = (ImageLoader) rememberedValue;
        composerImpl.endReplaceableGroup(false);
        composerImpl.endReplaceableGroup(false);
        return imageLoader2;
    }
}
