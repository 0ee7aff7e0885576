package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Utilities for text measurement and bounds calculation.
 */
public abstract class TextBoundsUtils {

    /**
     * Gets the bounds of a substring of text using the provided Paint.
     *
     * @param paint   The Paint used for measurement.
     * @param text    The character sequence.
     * @param start   Start index.
     * @param end     End index.
     * @param bounds  Output rectangle to receive the bounds.
     */
    public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        // end is exclusive. bounds is overwritten relative to an origin at (0,0) on the baseline.
        // This CharSequence overload needs API level 29.
        paint.getTextBounds(text, start, end, bounds);
    }
}
