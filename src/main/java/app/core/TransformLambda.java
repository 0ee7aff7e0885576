/*
 * Two alignment functions picked by kind, both of which align a zero size. Kind 0 takes an int
 * extent and returns an int. Any other kind takes the upper 32 bits of a packed value as the
 * extent and returns a packed offset whose second part is 0.
 */
package app.core;

public final class TransformLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final VerticalAlignment alignment;

    public TransformLambda(VerticalAlignment verticalAlignment, int i) {
        super(2);
        this.kind = i;
        this.alignment = verticalAlignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.alignment.align(0, ((Number) obj).intValue(), (LayoutDirection) obj2));
            default:
                return new PackedOffset(OffsetValue.pack(this.alignment.align(0, (int) (((FloatCompare) obj).packedValue >> 32), (LayoutDirection) obj2), 0));
        }
    }
}
