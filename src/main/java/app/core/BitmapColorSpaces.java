/*
 * Maps a bitmap's framework color space to the app's ColorModelSpace, and creates bitmaps from an
 * app-level config, alpha flag and color space by converting each to its framework form before
 * BitmapCreator builds the bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class BitmapColorSpaces {
    /**
     * Falls back to ColorSpaceDefaults.DEFAULT when the bitmap reports no color space or the
     * converter returns null for it.
     */
    public static final ColorModelSpace getComposeColorSpace(Bitmap bitmap) {
        ColorSpace colorSpace = bitmap.getColorSpace();
        if (colorSpace != null) {
            ColorModelSpace converted = ColorSpaceConverter.toColorModelSpace(colorSpace);
            if (converted != null) {
                return converted;
            }
        }
        return ColorSpaceDefaults.DEFAULT;
    }

    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, ColorModelSpace colorSpace) {
        return BitmapCreator.create(width, height, ImageConfigs.toBitmapConfig(config), hasAlpha, ColorSpaceConverter.toFrameworkColorSpace(colorSpace));
    }
}
