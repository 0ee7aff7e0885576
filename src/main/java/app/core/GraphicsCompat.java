/*
 * Static one-line wrappers around platform graphics, content and view calls, each taking its
 * receiver as the first argument.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import it.inps.mobile.app.servizi.activity.R;

import java.io.FileNotFoundException;

public abstract class GraphicsCompat {
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Requests any image MIME type with no cancellation signal; a missing asset surfaces as
        // FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noOp() {}

    public static void clearWithBlendMode(Canvas canvas, BlendMode mode) {
        // Color 0 is fully transparent, so the result depends entirely on the given blend mode.
        canvas.drawColor(0, mode);
    }

    public static void setRenderNodeSize(RenderNode node, int width, int height) {
        // Anchors the node at the origin, so width and height become its right and bottom bounds.
        node.setPosition(0, 0, width, height);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void saveAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet set, TypedArray array) {
        // Saves attribute data under the coordinator layout style attribute with a default style
        // resource of 0.
        layout.saveAttributeDataForStyleable(context, styleable, set, array, R.attr.coordinatorLayoutStyle, 0);
    }
}
