/*
 * Holds a view together with its initial left and top and four edge offsets, all zero until set.
 */
package app.core;

import android.view.View;

public final class ViewOffsets {
    public int initialLeft;
    public int initialTop;
    public int leftOffset;
    public int rightOffset;
    public int topOffset;
    public final View view;
    public int bottomOffset;

    public ViewOffsets(View view) {
        this.view = view;
    }
}
