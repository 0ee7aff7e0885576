/*
 * Forwards each transition helper straight to the matching public View method, with no checks or
 * fallback. These cover transition alpha and visibility, frame bounds, and matrix transforms to
 * and from global coordinates. The int given to the constructor is passed unchanged to the
 * superclass.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

import app.core.cM2;

public final class TransitionViewUtils extends cM2 {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    public TransitionViewUtils(int i) {
        super(i);
    }
}
