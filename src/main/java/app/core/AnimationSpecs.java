package app.core;

public abstract class AnimationSpecs {
    /**
     * The two curve tweens use identical cubic curves and differ only in duration, 150 versus 120.
     */
    public static final AnimationSpec4 DEFAULT_TWEEN = new AnimationSpec4(120, Easings.DEFAULT, 2);
    public static final AnimationSpec4 SLOW_CURVE_TWEEN = new AnimationSpec4(150, new CubicCurve(0.4f, 0.0f, 0.6f, 1.0f), 2);
    public static final AnimationSpec4 FAST_CURVE_TWEEN = new AnimationSpec4(120, new CubicCurve(0.4f, 0.0f, 0.6f, 1.0f), 2);

    /**
     * Animates towards the target with a spec picked from the interactions, or snaps to it when none applies.
     */
    public static final Object animateTransition(AnimatableHolder animatable, float target, AnimationSpec3 previousInteraction, AnimationSpec3 nextInteraction, ScopedContinuation continuation) {
        AnimationSpec4 spec = null;
        // A non-null next interaction takes precedence. The previous interaction is consulted only
        // when next is null.
        if (nextInteraction != null) {
            if (nextInteraction instanceof TweenSpecTag || nextInteraction instanceof AltTweenSpecTag
                    || nextInteraction instanceof SpringSpec2 || nextInteraction instanceof NoOpTag) {
                spec = DEFAULT_TWEEN;
            }
        } else if (previousInteraction != null) {
            if (previousInteraction instanceof TweenSpecTag || previousInteraction instanceof AltTweenSpecTag) {
                spec = SLOW_CURVE_TWEEN;
            } else if (previousInteraction instanceof SpringSpec2) {
                spec = FAST_CURVE_TWEEN;
            } else if (previousInteraction instanceof NoOpTag) {
                spec = SLOW_CURVE_TWEEN;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (spec != null) {
            Object result = AnimatableHolder.animateToWithDefaults(animatable, new DpValue(target), spec, null, continuation, 12);
            // Suspension is passed up to the caller; otherwise the call completes with Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return unit;
        }
        // Reached when both interactions are null, or when the relevant one is of an unlisted
        // type.
        Object result = animatable.snapTo(new DpValue(target), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
