/*
 * Pre-draw listener that calls p(0) on the held CoordinatorLayout before each draw pass.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        coordinatorLayout.p(0);
        // Returning true lets the current draw pass go ahead instead of cancelling it.
        return true;
    }
}
