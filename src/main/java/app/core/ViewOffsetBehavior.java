/*
 * CoordinatorLayout behaviour that lays out its child normally and then records the child's
 * resulting top and left in an OffsetTracker created on the first layout.
 */
package app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public OffsetTracker offsetHelper;

    /**
     * onLayoutChild calls this first, so a subclass can override it to change how the child is
     * placed before its position is recorded.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetTracker(child);
        }
        OffsetTracker tracker = this.offsetHelper;
        View view = tracker.view;
        // The position after layout becomes the base that later offsets are measured from.
        tracker.layoutTop = view.getTop();
        tracker.layoutLeft = view.getLeft();
        OffsetTracker tracker2 = this.offsetHelper;
        View view2 = tracker2.view;
        // The shift is 0 - (top - layoutTop); layoutTop was just read from getTop, so on this pass
        // both shifts are 0.
        ViewShifts.offsetTopAndBottom(view2, 0 - (view2.getTop() - tracker2.layoutTop));
        ViewShifts.offsetLeftAndRight(view2, 0 - (view2.getLeft() - tracker2.layoutLeft));
        // Returning true tells the CoordinatorLayout that this behaviour has laid out the child
        // itself.
        return true;
    }
}
