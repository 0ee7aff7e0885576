/*
 * Static pass-throughs to two ViewGroup methods: child drawing order and layout suppression.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
    public static int getChildDrawingOrderAt(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        viewGroup.suppressLayout(z);
    }
}
