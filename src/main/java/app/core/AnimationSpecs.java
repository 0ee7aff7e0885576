/*
 * Chooses a tween for an Animatable from the latest press, drag, hover or focus change and drives
 * the value toward a target, snapping at once when no tween fits. The three shared specs differ
 * only in duration and easing, and the suspend-style method hands back the coroutine suspension
 * marker so its caller suspends with it.
 */
package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class AnimationSpecs {
    /**
     * 120 ms, no delay; used whenever nextInteraction is a press, drag start, hover enter or
     * focus.
     */
    public static final TweenSpec DEFAULT_TWEEN = new TweenSpec(120, 0, EasingKt.getFastOutSlowInEasing());
    /**
     * 150 ms with the same cubic curve as FAST_CURVE_TWEEN; used when nextInteraction is null and
     * the previous one was a press, drag start or focus.
     */
    public static final TweenSpec SLOW_CURVE_TWEEN = new TweenSpec(150, 0, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f));
    public static final TweenSpec FAST_CURVE_TWEEN = new TweenSpec(120, 0, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f));

    /**
     * Animates towards the target with a spec picked from the interactions, or snaps to it when none applies.
     */
    public static final Object animateTransition(Animatable animatable, float target, Interaction previousInteraction, Interaction nextInteraction, Continuation continuation) {
        TweenSpec spec = null;
        // A non-null nextInteraction wins outright and the previous one is ignored; an unlisted
        // type leaves spec null, which snaps. Example: next null, previous HoverInteraction.Enter
        // gives FAST_CURVE_TWEEN, 120 ms.
        if (nextInteraction != null) {
            if (nextInteraction instanceof PressInteraction.Press || nextInteraction instanceof DragInteraction.Start
                    || nextInteraction instanceof HoverInteraction.Enter || nextInteraction instanceof FocusInteraction.Focus) {
                spec = DEFAULT_TWEEN;
            }
        } else if (previousInteraction != null) {
            if (previousInteraction instanceof PressInteraction.Press || previousInteraction instanceof DragInteraction.Start) {
                spec = SLOW_CURVE_TWEEN;
            } else if (previousInteraction instanceof HoverInteraction.Enter) {
                spec = FAST_CURVE_TWEEN;
            } else if (previousInteraction instanceof FocusInteraction.Focus) {
                spec = SLOW_CURVE_TWEEN;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (spec != null) {
            // Starting from the current velocity keeps motion continuous when a running animation
            // is retargeted.
            Object result = animatable.animateTo(new DpValue(target), spec, animatable.getVelocity(), null, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return unit;
        }
        Object result = animatable.snapTo(new DpValue(target), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
