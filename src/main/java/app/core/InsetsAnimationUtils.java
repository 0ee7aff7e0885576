/*
 * Delivers window-insets animation events (prepare, apply, progress and end) to callbacks stored
 * as view tags, walking the view tree depth-first. Each dispatch method gets the view's callback
 * through getCallback, calls it, and then recurses into ViewGroup children; the callback's
 * dispatch mode can cut that recursion short. dispatchProgress passes the insets returned by a
 * parent callback down to its children. The constructor only forwards the type mask, interpolator
 * and duration to the base class.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import it.inps.mobile.app.servizi.activity.R;

import java.util.List;

public final class InsetsAnimationUtils extends InsetsAnimationImplBase {
    /**
     * A cubic curve with control points (0, 1.1) and (0, 1); the 1.1 y-value lets the output rise
     * slightly above 1 before it settles at 1.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final AnimationRegistry animationRegistry = new AnimationRegistry();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    // A dispatch mode of 0 keeps the event from reaching child views.
    public static void dispatchPrepare(View view, InsetsAnimationCompat animation) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(viewGroup.getChildAt(i), animation);
            }
        }
    }

    /**
     * Unlike the other walks, this one keeps descending after a mode-0 callback; stopDispatch
     * instead tells descendants to store the insets without calling onApplyInsets.
     */
    public static void dispatchApplyInsets(View view, InsetsAnimationCompat animation, WindowInsets windowInsets, boolean stopDispatch) {
        InsetsCallback callback = getCallback(view);
        int i = 0;
        if (callback != null) {
            // Stored before the stopDispatch check, so every callback in the subtree holds the
            // latest insets even when its onApplyInsets is skipped.
            callback.dispatchedInsets = windowInsets;
            if (!stopDispatch) {
                callback.onApplyInsets();
                // A mode-0 callback suppresses onApplyInsets for everything beneath it. Any other
                // mode leaves dispatch enabled, because this branch is reached only when
                // stopDispatch was already false.
                if (callback.dispatchMode == 0) {
                    stopDispatch = true;
                } else {
                    stopDispatch = false;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (; i < viewGroup.getChildCount(); i++) {
                dispatchApplyInsets(viewGroup.getChildAt(i), animation, windowInsets, stopDispatch);
            }
        }
    }

    public static void dispatchProgress(View view, InsetsState insets, List runningAnimations) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            // Children receive the insets this callback returns, not the original ones, so changes
            // made at one level carry down to its subtree.
            insets = callback.onProgress(insets, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    public static void dispatchEnd(View view, InsetsAnimationCompat animation, WebViewHolder bounds) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            // The same bounds object is handed to every callback the walk reaches.
            callback.onEnd(bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation, bounds);
            }
        }
    }

    public static WindowInsets applyInsetsSafely(View view, WindowInsets windowInsets) {
        // When a listener tag is set on the view, the view's own onApplyWindowInsets is skipped
        // and the insets are returned untouched.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    public static InsetsCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Returns null when the tag is absent or of another type. The dispatchers treat that as
        // having no callback and still recurse into the children.
        if (tag instanceof InsetsCallbackTag) {
            return ((InsetsCallbackTag) tag).callback;
        }
        return null;
    }

    public InsetsAnimationUtils(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
