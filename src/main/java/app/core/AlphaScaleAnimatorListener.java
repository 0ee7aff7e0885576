/*
 * Drives one property of the owner's view from a float ValueAnimator. On each frame it applies the
 * animated value as alpha when mode is 0, and as equal X and Y scale for any other mode.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleHolder owner;
    public final int mode;

    public AlphaScaleAnimatorListener(ScaleHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0: {
                ScaleBase base = this.owner;
                // getAnimatedValue is cast to Float, so the animator must animate float values or
                // this cast throws ClassCastException.
                float alpha = (Float) animation.getAnimatedValue();
                View view = base.view;
                view.setAlpha(alpha);
                break;
            }
            default: {
                ScaleBase base = this.owner;
                float scale = (Float) animation.getAnimatedValue();
                View view = base.view;
                // Both axes get the same value, so the view keeps its proportions while it grows
                // or shrinks.
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
