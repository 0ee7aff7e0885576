/*
 * Stores the arguments of one labeled-text call and, when invoked with a composer, passes them to
 * ComposableLambdas.labeledText and returns UnitValue.INSTANCE.
 */
package app.core;

public final class LabeledTextComposable extends LambdaBase implements SuspendFunction2 {
    public final String text;
    public final ContentState style;
    public final boolean enabled;
    public final int level;
    public final Modifier2 modifier;
    public final int padding;
    public final int flags;

    public LabeledTextComposable(String str, Modifier2 modifier2, ContentState contentState, int level, boolean enabled, int padding, int flags) {
        super(2);
        this.text = str;
        this.modifier = modifier2;
        this.style = contentState;
        this.level = level;
        this.enabled = enabled;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        UiComposer composer = (UiComposer) composerParam;
        ((Number) changedParam).intValue();
        // flags always gets bit 0 set before its bits are spread by interleaveBits, so the value
        // passed on never depends on the caller's second argument.
        int packed = AppSupportUtils.interleaveBits(this.flags | 1);
        ComposableLambdas.labeledText(this.text, this.modifier, this.style, this.level,
                this.enabled, this.padding, composer, packed);
        return UnitValue.INSTANCE;
    }
}
