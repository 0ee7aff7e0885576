/*
 * Captures every argument of a transition composable so the composer can re-run it later with a
 * fresh composer. Invoking it recomputes change flags from the stored flags and calls
 * TransitionContent.render with the captured values, returning UnitResult.
 */
package app.core;

public final class ContentTransitionLambda extends ArityLambda implements SuspendFunction2 {
    public final AnimatableHolder layoutMeasure;
    public final CoroutineScope2 animationSpec;
    public final ActionCallback3 onStart;
    public final SingleArgFunction onFinish;
    public final ModifierCompanion transitionState;
    public final SurfaceColors colors;
    public final float elevation;
    public final BorderSpec border;
    public final long durationMs;
    public final long delayMs;
    public final float threshold;
    public final ComposableSlot contentSlot;
    public final ArityLambda content;
    public final ComposableSlot overlay;
    private final int flags;

    /**
     * Arity 2 is passed to the base class because invoke takes the composer and a change integer;
     * content is held as ArityLambda and cast back to SuspendFunction2 when rendering.
     */
    public ContentTransitionLambda(final AnimatableHolder layoutMeasure, final CoroutineScope2 animationSpec, final ActionCallback3 onStart, final SingleArgFunction onFinish, final ModifierCompanion transitionState, final SurfaceColors colors, final float elevation, final BorderSpec border, final long durationMs, final long delayMs, final float threshold, final ComposableSlot contentSlot, final SuspendFunction2 content, final ComposableSlot overlay, final int flags) {
        super(2);
        this.layoutMeasure = layoutMeasure;
        this.animationSpec = animationSpec;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.transitionState = transitionState;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.durationMs = durationMs;
        this.delayMs = delayMs;
        this.threshold = threshold;
        this.contentSlot = contentSlot;
        this.content = (ArityLambda) content;
        this.overlay = overlay;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object instance, final Object param2) {
        // The second argument is read as a Number but its value is not used; the flags come only
        // from the stored field, with bit 1 forced on before the update.
        final UiComposer composer = (UiComposer) instance;
        ((Number) param2).intValue();
        // Recomputes the change flags handed to the composable.
        final int changed = ChangedFlags.update(flags | 1);
        TransitionContent.render(layoutMeasure, animationSpec, onStart, onFinish, transitionState, colors, elevation, border, durationMs, delayMs, threshold, contentSlot, (SuspendFunction2) content, overlay, composer, changed);
        // UnitResult.INSTANCE is the fixed return value; the render result is not passed back.
        return UnitResult.INSTANCE;
    }
}
