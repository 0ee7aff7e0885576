/*
 * Shared layout constants: an icon size of 22, and a 300 ms tween with no delay and
 * fast-out-slow-in easing.
 */
package app.core;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class LayoutConstants {
    public static final float iconSize = 22;
    public static final TweenSpec delayFlow = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
}
