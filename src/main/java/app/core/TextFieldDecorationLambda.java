/*
 * Composable decoration for a text field. Given the inner field, the composer and change flags, it
 * builds a placeholder slot, an optional label slot and an icon slot. It hands them, with the
 * stored text, colors and transformation, to FieldDefaults.decorate. Otherwise it skips the group.
 */
package app.core;

public final class TextFieldDecorationLambda implements SuspendFunction3 {
    public final ComposeAction label;
    public final BrushValue interactionSource;
    public final boolean singleLine;
    public final ScopeHolder colors;
    public final String text;
    public final DisplayTransform visualTransformation;
    public final String placeholder;
    public final long textColorValue;

    public TextFieldDecorationLambda(String text, boolean singleLine, ScopeHolder colors, ComposeAction label, DisplayTransform visualTransformation, String placeholder, long textColorValue, BrushValue interactionSource) {
        this.text = text;
        this.singleLine = singleLine;
        this.colors = colors;
        this.label = label;
        this.visualTransformation = visualTransformation;
        this.placeholder = placeholder;
        this.textColorValue = textColorValue;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object v, Object v1, Object v2) {
        SuspendFunction2 innerTextField = (SuspendFunction2) v;
        UiComposer composer = (UiComposer) v1;
        int dirty = ((Number) v2).intValue();
        // When the caller set neither the 2 nor the 4 bit, this compares innerTextField with the
        // composer's stored value: a change sets 4, and no change sets 2. Example: dirty 0 with no
        // change gives 2, and 2 & 19 = 2 is not 18, so the body still runs.
        if ((dirty & 6) == 0) {
            dirty |= ((UiComposerImpl) composer).changed(innerTextField) ? 4 : 2;
        }
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Skip only when nothing changed and the composer allows skipping
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            FieldDefaults defaults = FieldDefaults.INSTANCE;
            LayoutArrangement arrangement = ServiceLauncher.ABSOLUTE_LEFT;
            ComposableSlot thenVar = ComposableLambdas.composableLambda(-1008048100, new PlaceholderLambda(0, this.placeholder, this.textColorValue), composer);
            // The label slot is built inside its own replaceable group. Start and end must pair
            // even when label is null and no slot is made.
            composerImpl.startReplaceableGroup(1775105324);
            ComposableSlot thenVar2 = this.label == null ? null : ComposableLambdas.composableLambda(-562945563, new ContentLambda2(this.singleLine, this.label, this.interactionSource, 1), composerImpl);
            composerImpl.endGroup(false);
            PaddingSpec paddingValues = FieldDefaults.paddingValues(defaults, 0.0F, 0.0F, 15);
            ComposableSlot thenVar3 = ComposableLambdas.composableLambda(-1034557529, new IconContent(this.singleLine, this.colors, this.visualTransformation, 0), composerImpl);
            // Shifting dirty left by 3 and masking with 0x70 moves the innerTextField bits to the
            // next parameter's position; for example, dirty 4 becomes 32.
            defaults.decorate(this.text, innerTextField, this.singleLine, false, arrangement, this.colors, thenVar, thenVar2, this.visualTransformation, paddingValues, thenVar3, composerImpl, (dirty << 3) & 0x70 | 0x6036c00, 15040);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
