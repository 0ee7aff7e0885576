/*
 * Composable callback that takes the composer from its first argument and passes the stored
 * enabled flag, size bounds and content slot to ConditionalSpacer.
 */
package app.core;

public final class AnimatedSectionLambda implements SuspendFunction2 {
    public final boolean enabled;
    public final float minSize;
    public final float maxSize;
    public final ComposableSlot content;

    public AnimatedSectionLambda(boolean z, float f, float f2, ComposableSlot composableSlot, int i) {
        this.enabled = z;
        this.minSize = f;
        this.maxSize = f2;
        this.content = composableSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The change flags passed on are a fixed value, not derived from the second argument.
        int iChangedFlags = ComposeFlags.updateChangedFlags(3073);
        UiUtils2.ConditionalSpacer(this.enabled, this.minSize, this.maxSize, this.content, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
