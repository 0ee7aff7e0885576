/*
 * Stateless singleton helpers over an AnimatorSet: one plays the set backwards from its current
 * point, the other seeks it to a given play time in milliseconds; both reject a null set before
 * touching it.
 */
package app.core;

import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorHelper {

    public static final AnimatorHelper INSTANCE = new AnimatorHelper();

    public final void reverseAnimator(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }

    public final void setPlayTime(AnimatorSet animatorSet, long playTime) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.setCurrentPlayTime(playTime);
    }
}
