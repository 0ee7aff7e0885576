/*
 * Captures the arguments of one CalendarioSlotScreen.render call and replays them. Compose invokes
 * this two-argument lambda with a Composer and an int, and it forwards the captured shape, color,
 * border width and elevation with that composer.
 */
package app.core;

public final class ComposeBlockLambda extends Lambda implements Function2 {
    public final float $elevation;
    public final ComposeText $shape;
    public final int $$changed;
    public final float $borderWidth;
    public final long $color;

    public ComposeBlockLambda(ComposeText perizieItemInfo, long l, float f, float f2, int n) {
        super(2);
        this.$shape = perizieItemInfo;
        this.$color = l;
        this.$borderWidth = f;
        this.$elevation = f2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Composer)object;
        ((Number)object2).intValue();
        // The flags passed on come from the captured $$changed, not from the second argument, with
        // bit 0 forced on before AppSupportUtils.interleaveBits.
        object2 = AppSupportUtils.interleaveBits(this.$$changed | 1);
        CalendarioSlotScreen.render(this.$shape, this.$color, this.$borderWidth, this.$elevation, (Composer)object, (int)object2);
        return Unit.INSTANCE;
    }
}
