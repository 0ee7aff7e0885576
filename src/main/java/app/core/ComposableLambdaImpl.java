/*
 * A two-argument lambda that reruns one of three composable calls with its captured arguments,
 * chosen by mode. The first constructor captures enter and exit transition specs and a label for
 * modes 0 and 1. The second fixes mode 2 and captures a TransitionHost to render. The fields
 * content, modifier and $label hold different types depending on the constructor, so invoke casts
 * them according to mode.
 */
package app.core;

public final class ComposableLambdaImpl extends LambdaBase implements SuspendFunction2 {
    public final int $changed;
    public final ComposableSlot $composer;
    public final int $default;
    public final Object $label;
    public final int mode;
    public final Object content;
    public final boolean enabled;
    public final Object modifier;
    public final Modifier2 transition;

    /**
     * Pass mode 0 or 1 here. Any other value sends invoke to its default branch, which expects
     * content to be a TransitionHost, but this constructor stores an EnterTransitionSpec there.
     */
    public ComposableLambdaImpl(boolean enabled, Modifier2 transition, EnterTransitionSpec enter, ExitTransitionSpec exit, String label, ComposableSlot slot, int changed, int defaults, int mode) {
        super(2);
        this.mode = mode;
        this.enabled = enabled;
        this.transition = transition;
        this.content = enter;
        this.modifier = exit;
        this.$label = label;
        this.$composer = slot;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * Always sets mode 2, so invoke takes its default branch and calls render on the host.
     */
    public ComposableLambdaImpl(TransitionHost host, boolean enabled, ActionCallback3 callback, Modifier2 transition, LabelSpec labelSpec, ComposableSlot slot, int changed, int defaults) {
        super(2);
        this.mode = 2;
        this.content = host;
        this.enabled = enabled;
        this.modifier = callback;
        this.transition = transition;
        this.$label = labelSpec;
        this.$composer = slot;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * obj is the Composer, and the second argument is unboxed but not used. Every branch ORs the
     * stored $changed with 1 before updateChangedFlags, so the rerun always has the lowest flag
     * bit set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.$changed | 1);
                ComposableSlot composableSlot = this.$composer;
                ExitTransitionSpec exitTransitionSpec = (ExitTransitionSpec) this.modifier;
                int defaults = this.$default;
                androidx.compose.animation.a.d(this.enabled, this.transition, (EnterTransitionSpec) this.content, exitTransitionSpec, (String) this.$label, composableSlot, composer, flags, defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = ComposeFlags.updateChangedFlags(this.$changed | 1);
                ComposableSlot composableSlot2 = this.$composer;
                ExitTransitionSpec exitTransitionSpec2 = (ExitTransitionSpec) this.modifier;
                int defaults2 = this.$default;
                // Differs from mode 0 only in calling c instead of d and in casting transition to
                // ModifierCompanion.
                androidx.compose.animation.a.c(this.enabled, (ModifierCompanion) this.transition, (EnterTransitionSpec) this.content, exitTransitionSpec2, (String) this.$label, composableSlot2, composer2, flags2, defaults2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = ComposeFlags.updateChangedFlags(this.$changed | 1);
                ComposableSlot composableSlot3 = this.$composer;
                Modifier2 modifier2 = this.transition;
                int defaults3 = this.$default;
                ((TransitionHost) this.content).render(this.enabled, (ActionCallback3) this.modifier, modifier2, (LabelSpec) this.$label, composableSlot3, composer3, flags3, defaults3);
                return Unit.INSTANCE;
        }
    }
}
