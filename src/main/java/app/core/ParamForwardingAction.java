/*
 * Stores styled-text arguments and, when invoked with a composer, renders them through
 * StyledTextRenderer.render, then returns UnitValue.INSTANCE.
 */
package app.core;

public final class ParamForwardingAction implements SuspendFunction2 {
    public final SpannedText composer;
    public final ModifierCompanion modifier;
    public final long packedSize;
    public final int startIndex;
    public final int endIndex;
    public final ContentState textStyle;

    /**
     * mask is accepted but not stored, so only the other six values reach render.
     */
    public ParamForwardingAction(SpannedText content, ModifierCompanion modifier, long packedSize, int startIndex, int endIndex, ContentState textStyle, int mask) {
        this.composer = content;
        this.modifier = modifier;
        this.packedSize = packedSize;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerParam, Object flagsInt) {
        UiComposer inputParam = (UiComposer) composerParam;
        ((Integer) flagsInt).intValue();
        // The flags passed to render are always interleaveBits(1), whatever the caller sent.
        int updatedFlags = AppSupportUtils.interleaveBits(1);
        StyledTextRenderer.render(this.composer, this.modifier, this.packedSize, this.startIndex, this.endIndex,
                this.textStyle, inputParam, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
