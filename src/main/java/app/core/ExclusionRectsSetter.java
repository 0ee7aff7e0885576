/*
 * Sets a view's system gesture exclusion to one rectangle from the origin to the given width and
 * height; e.g. 300 and 80 give Rect(0, 0, 300, 80).
 */
package app.core;

import android.graphics.Rect;

public final class ExclusionRectsSetter extends NotificationStrategy {
    public ExclusionRectsSetter(int i) {
        super(i);
    }

    @Override
    public final void setExclusionRects(GestureView gestureView, int i, int i2) {
        gestureView.setSystemGestureExclusionRects(ListFactory.toList(new Rect[]{new Rect(0, 0, i, i2)}));
    }
}
