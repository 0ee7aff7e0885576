/*
 * Wraps a two-argument composable content lambda and runs it with a composer. The kind chooses
 * between calling the lambda directly and calling it inside a text style copied from the light
 * theme tokens. Both paths skip the work when the composer reports it can.
 */
package app.core;

public final class SlotContentLambda extends LambdaBase implements TwoArgFunction {
    public final TwoArgFunction content;
    public final int kind;

    public SlotContentLambda(TwoArgFunction content, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                // Content runs unless the low two bits of the flags equal 2 and the composer is
                // skipping. Flags of 2 while skipping jump to the group end, and flags of 0 or 3
                // always invoke the content with 0.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composer).isSkipping()) {
                    this.content.invoke(composer, 0);
                } else {
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composer2).isSkipping()) {
                    // The style is resolved from ThemeTokens2.LIGHT and copied with adjusted
                    // fields, then provided around the wrapped content.
                    TextComposables.provideStyle(ContentState.copy(ThemeResolver.resolve(ThemeTokens2.LIGHT, composer2), 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447), this.content, composer2, 0);
                } else {
                    ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer2;
                    composerImpl2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
