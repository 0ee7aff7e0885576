/*
 * Captures every argument of one render call and, when invoked with a composer and an int, repeats
 * that call with the same arguments. The int is read as a Number and then discarded. Before the
 * call, the first changed mask is ORed with 1, both changed masks pass through interleaveBits, and
 * the defaults mask is forwarded unchanged. The result is always UnitValue.INSTANCE.
 */
package app.core;

public final class ScreenContentLambda extends LambdaBase implements SuspendFunction2 {
    public final ListState listState;
    public final ModifierCompanion modifier;
    public final ContentPadding padding;
    public final AttributeKeys attributes;
    public final float spacing;
    public final VerticalAlignment2 verticalAlignment;
    public final FlingConfig flingBehavior;
    public final boolean isEnabled;
    public final TypedConstructor onSelect;
    public final ItemContent content;
    public final KindedHelper helper;
    public final ComposableFunction body;
    /**
     * The masks are stored raw and transformed only inside invoke, so each invocation recomputes
     * them from the same captured values.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ScreenContentLambda(ListState listState, ModifierCompanion modifierCompanion, ContentPadding contentPadding, AttributeKeys attributeKeys, float spacing, VerticalAlignment2 verticalAlignment, FlingConfig flingConfig, boolean isEnabled, TypedConstructor typedConstructor, ItemContent itemContent, KindedHelper kindedHelper, ComposableFunction composableFunction, int changedFlags, int changedFlags2, int defaultFlags) {
        super(2);
        this.listState = listState;
        this.modifier = modifierCompanion;
        this.padding = contentPadding;
        this.attributes = attributeKeys;
        this.spacing = spacing;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingConfig;
        this.isEnabled = isEnabled;
        this.onSelect = typedConstructor;
        this.content = itemContent;
        this.helper = kindedHelper;
        this.body = composableFunction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        int flags = AppSupportUtils.interleaveBits(this.changedFlags | 1);
        int changedFlags = AppSupportUtils.interleaveBits(this.changedFlags2);
        CharsetNameFormatter.render(this.listState, this.modifier, this.padding, this.attributes, this.spacing, this.verticalAlignment, this.flingBehavior, this.isEnabled, this.onSelect, this.content, this.helper, this.body, composer, flags, changedFlags, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
