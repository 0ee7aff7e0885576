/*
 * Animator and transition listener that manages a view's transition alpha and layer type while it
 * animates. Pausing a transition saves the current alpha in a view tag, and resuming clears it.
 * Animation start may switch the view to a hardware layer, and end or cancel restore alpha to 1.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import it.inps.mobile.app.servizi.activity.R;

public final class TransitionPauseListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    /**
     * Set when onAnimationStart switched the view to a hardware layer, so that end only resets a
     * layer this listener changed.
     */
    public boolean mLayerTypeChanged = false;
    public final View mView;

    public TransitionPauseListener(View view) {
        mView = view;
    }

    @Override
    public final void onTransitionStart(SceneTransition transition) {
    }

    /**
     * A view that is not visible stores 0 rather than its transition alpha.
     */
    @Override
    public final void onTransitionPause() {
        // Stores the current transition alpha so it can be restored later.
        mView.setTag(R.id.transition_pause_alpha,
                mView.getVisibility() == View.VISIBLE ? ViewAlphaUtils.IMPL.getTransitionAlpha(mView) : 0f);
    }

    @Override
    public final void onTransitionResume() {
        mView.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel resets alpha to fully opaque but leaves the layer type as it is.
        ViewAlphaUtils.IMPL.setTransitionAlpha(mView, 1f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        final View view = mView;
        // Uses a hardware layer during the animation for views with overlapping rendering.
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            mLayerTypeChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Reverts only a layer this listener set; alpha is restored to 1 only for a forward end,
        // and a reversed end leaves it unchanged.
        if (mLayerTypeChanged) {
            mView.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        if (!isReverse) {
            final ViewAlphaAccessor transitionUtils = ViewAlphaUtils.IMPL;
            transitionUtils.setTransitionAlpha(mView, 1f);
            transitionUtils.getClass();
        }
    }

    @Override
    public final void onTransitionRestart(SceneTransition transition) {
        throw null;
    }

    @Override
    public final void onTransitionReverse(SceneTransition transition) {
        throw null;
    }
}
