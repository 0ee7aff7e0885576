/*
 * Exposes a shared singleton whose one method rejects a null AnimatorSet and returns its total
 * duration.
 */
package app.core;

import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorTimings {
    public static final AnimatorTimings INSTANCE = new AnimatorTimings();

    public final long totalDuration(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        return animatorSet.getTotalDuration();
    }
}
