package app.core;

import android.animation.AnimatorSet;

import app.core.yR0;

public final class AnimatorTimings {
    public static final AnimatorTimings INSTANCE = new AnimatorTimings();

    public final long totalDuration(AnimatorSet animatorSet) {
        yR0.w(animatorSet, "animatorSet");
        return animatorSet.getTotalDuration();
    }
}
