/*
 * Shared Paint created with flags 3, meaning anti-aliasing plus bitmap filtering.
 */
package app.core;

import android.graphics.Paint;

public abstract class Paints {
    public static final Paint defaultPaint = new Paint(3);
}
