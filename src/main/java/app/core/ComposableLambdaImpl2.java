/*
 * Three-argument composable body that renders a text field from stored settings; the constructor
 * used fixes kind, which picks the renderer and how content is read. Kind 0 takes a String label,
 * wraps the field's inner content in a remembered FieldContentLambda and calls
 * LabeledFieldRenderer. Kind 1 reads the label from a PropertyScope's value text and calls
 * FilledFieldRenderer. Both branches first fold the listener argument into the change flags and
 * may skip rendering.
 */
package app.core;

public final class ComposableLambdaImpl2 extends AbstractLambda implements ComposeFunction3 {
    public final int kind;
    public final Object content;
    public final boolean flag1;
    public final boolean flag2;
    public final UiModifier modifier;
    public final ScopeHolder onClick;
    public final ContentColors contentColor;
    public final TextStyleSpec style;

    /**
     * Sets kind 0 with a String label.
     */
    public ComposableLambdaImpl2(String str, boolean z, boolean z2, UiModifier uiModifier, ScopeHolder scopeHolder, ContentColors colors, TextStyleSpec textStyle) {
        super(3);
        this.kind = 0;
        this.content = str;
        this.flag1 = z;
        this.flag2 = z2;
        this.modifier = uiModifier;
        this.onClick = scopeHolder;
        this.contentColor = colors;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composerImpl2;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                ContentLambda listener = (ContentLambda) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // When bits 2 and 4 of the incoming flags are both clear, the result of h on the
                // listener sets 4 if true or 2 if false.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).h(listener) ? 4 : 2;
                }
                // Rendering is replaced by R only when bits 16 and 2 are set, bit 1 is clear and C
                // returns true; flags 18 passes the mask test, while 20 does not.
                if ((flags & 19) == 18 && (composerImpl = (ComposerImpl) composer).C()) {
                    composerImpl.R();
                } else {
                    LabeledFieldRenderer renderer = LabeledFieldRenderer.INSTANCE;
                    ContentColors colors = this.contentColor;
                    TextStyleSpec typography = this.style;
                    boolean enabled = this.flag1;
                    ScopeHolder onLongClick = this.onClick;
                    ComposableLambdaImpl composableLambda = ComposableLambdas.rememberLambda(2108828640, new FieldContentLambda(enabled, onLongClick, colors, typography), composer);
                    String label = (String) this.content;
                    UiModifier uiModifier = this.modifier;
                    // Shifting by 3 and masking with 112 moves the listener's flag bits into the
                    // slot for the renderer's second argument, so flags 4 becomes 32.
                    renderer.render(label, listener, enabled, this.flag2, uiModifier, onLongClick, null, null, colors, null, composableLambda, composer, (flags << 3) & 112, 32768);
                }
                return Unit.INSTANCE;
            default:
                ContentLambda listener2 = (ContentLambda) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Number) obj3).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= ((ComposerImpl) composer2).h(listener2) ? 4 : 2;
                }
                if ((flags2 & 19) == 18 && (composerImpl2 = (ComposerImpl) composer2).C()) {
                    composerImpl2.R();
                } else {
                    FilledFieldRenderer renderer2 = FilledFieldRenderer.INSTANCE;
                    String label2 = ((PropertyScope) this.content).value.text;
                    UiModifier uiModifier2 = this.modifier;
                    boolean enabled2 = this.flag1;
                    boolean loading = this.flag2;
                    ContentColors colors2 = this.contentColor;
                    ScopeHolder onLongClick2 = this.onClick;
                    TextStyleSpec typography2 = this.style;
                    // Uses the same shifted listener flags as kind 0; the remaining trailing
                    // integers are fixed constants.
                    renderer2.render(label2, listener2, enabled2, loading, uiModifier2, onLongClick2, null, null, typography2, colors2, null, null, composer2, (flags2 << 3) & 112, 100663296, 196608);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; textStyle and colors come in the opposite order to the String constructor.
     */
    public ComposableLambdaImpl2(PropertyScope propertyScope, boolean z, boolean z2, UiModifier uiModifier, ScopeHolder scopeHolder, TextStyleSpec textStyle, ContentColors colors) {
        super(3);
        this.kind = 1;
        this.content = propertyScope;
        this.flag1 = z;
        this.flag2 = z2;
        this.modifier = uiModifier;
        this.onClick = scopeHolder;
        this.style = textStyle;
        this.contentColor = colors;
    }
}
