/*
 * A two-argument callback that calls ContentRenderer.render on the stored content, using the
 * composer received as its first argument, and returns the unit value.
 */
package app.core;

public final class ContentInvoker extends LambdaBase implements Callback2 {
    public final int $$default;
    public final int $$changed;
    public final Modifier2 $content;

    public ContentInvoker(Modifier2 modifier2, int changed, int defaults) {
        super(2);
        this.$content = modifier2;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Number)p2).intValue();
        // Bit 1 is forced on in the changed flags before interleaveBits. The second invoke
        // argument is unboxed but otherwise unused.
        ContentRenderer.render(this.$content, ((UiComposer)p1), AppSupportUtils.interleaveBits($$changed | 1), $$default);
        return UnitValue.INSTANCE;
    }
}
