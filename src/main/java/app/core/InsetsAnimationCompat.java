/*
 * Picks an insets-animation implementation once, at construction. On API level 30 or higher it
 * wraps a platform animation; below that it uses a fallback class built from the same types,
 * interpolator and duration.
 */
package app.core;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationImpl impl;

    public InsetsAnimationCompat(int types, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformInsetsAnimationImpl(PlatformInsetsAnimations.newAnimation(types, interpolator, durationMillis));
        } else {
            this.impl = new InsetsAnimationUtils(types, interpolator, durationMillis);
        }
    }
}
