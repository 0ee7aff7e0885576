/*
 * A two-argument composable callback that replays one of three stored calls when it is invoked
 * with a composer, chosen by mode. The constructor captures the receiver, target, argument, scope
 * and both flag words, and invoke casts each of them to the type its branch needs. Mode 0 calls
 * SectionComposables.section, mode 1 calls renderPrimary on the ContentRenderer receiver, and any
 * other mode calls renderSecondary.
 */
package app.core;

public final class DispatchLambda4 extends LambdaBase implements SuspendFunction2 {
    public final int mode;
    public final Object receiver;
    public final Object target;
    public final Object argument;
    public final TextFilter scope;
    public final int flags;
    public final int changedFlags;

    public DispatchLambda4(Object receiver, Object target, Object argument, TextFilter scope, int flags, int changedFlags, int mode) {
        // Arity 2 matches invoke, which takes the composer and the changed value.
        super(2);
        this.mode = mode;
        this.receiver = receiver;
        this.target = target;
        this.argument = argument;
        this.scope = scope;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Only mode 0 passes flags | 1 through AppSupportUtils.interleaveBits before
                // forwarding it. The other modes pass flags | 1 as it is, so flags 4 becomes 5.
                int interleaved = AppSupportUtils.interleaveBits(flags | 1);
                ComposableSlot slot = (ComposableSlot) this.scope;
                ActionCallback3 target = (ActionCallback3) this.target;
                int changed = this.changedFlags;
                SectionComposables.section((SectionModel) this.receiver, target, (SectionSpec) this.argument, slot, composer, interleaved, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int updated2 = flags | 1;
                ContentState state = (ContentState) this.argument;
                int changed2 = this.changedFlags;
                ((ContentRenderer) receiver).renderPrimary((String) this.target, state, (ComposeApplier) scope, composer2, updated2, changed2);
                return Unit.INSTANCE;
            // Every mode other than 0 and 1 lands here and calls renderSecondary with the same
            // argument layout that renderPrimary gets.
            default:
                Composer composer3 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int updated3 = flags | 1;
                ContentState state3 = (ContentState) this.argument;
                int changed3 = this.changedFlags;
                ((ContentRenderer) receiver).renderSecondary((String) this.target, state3, (ComposeApplier) scope, composer3, updated3, changed3);
                return Unit.INSTANCE;
        }
    }
}
