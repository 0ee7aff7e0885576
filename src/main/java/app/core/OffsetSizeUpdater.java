/*
 * Callback with two behaviours chosen by kind, both acting on the same two state holders and
 * returning LG2.a.
 */
package app.core;

public final class OffsetSizeUpdater implements sB0 {
    public OffsetSizeUpdater(Dx1 handleOffsetState, Dx1 handleSizeState, int kind) {
        this.kind = kind;
        this.handleOffsetState = handleOffsetState;
        this.handleSizeState = handleSizeState;
    }

    public final int kind;
    public final Dx1 handleOffsetState;
    public final Dx1 handleSizeState;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // Kind 0 takes a Boolean and ignores its value; getClass throws NullPointerException
            // on null. It flips handleSizeState's Boolean only while handleOffsetState holds true.
            case 0:
                ((Boolean) object).getClass();
                if ((Boolean) this.handleOffsetState.getValue()) {
                    Dx1 mutableState = this.handleSizeState;
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                }
                return LG2.a;
            // Any other kind treats the argument as sa1. It stores coordinates.O(0L), wrapped in
            // AnimationCallback, in handleOffsetState, and coordinates.M(), wrapped in
            // FloatCompare, in handleSizeState.
            default:
                sa1 coordinates = (sa1) object;
                yR0.w(this.handleOffsetState, "$handleOffset$delegate");
                yR0.w(this.handleSizeState, "$handleSize$delegate");
                yR0.w(coordinates, "it");
                long offset = coordinates.O(0L);
                this.handleOffsetState.setValue(new AnimationCallback(offset));
                this.handleSizeState.setValue(new FloatCompare(coordinates.M()));
                return LG2.a;
        }
    }
}
