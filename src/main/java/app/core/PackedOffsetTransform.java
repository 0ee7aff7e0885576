package app.core;

public final class PackedOffsetTransform implements OffsetTransform {
    /**
     * Holds x in the high 32 bits and y in the low 32 bits. For x=10 and y=20 it is (10L << 32) |
     * 20.
     */
    public final long packedOffset;

    public PackedOffsetTransform(long packedOffset) {
        this.packedOffset = packedOffset;
    }

    // Each axis is placed from the bounds' corner plus the packed offset (x in the high, y in the low 32 bits).
    @Override
    public final long transformOffset(PixelBounds bounds, long size, DirectionMode direction, long extent) {
        int left = bounds.left;
        long offset = this.packedOffset;
        // Only x follows the layout direction. y is always placed with the left-to-right flag set
        // to true.
        return OffsetValue.packOffset(
                Positioning.place(left + (int) (offset >> 32), (int) (extent >> 32), (int) (size >> 32), direction == DirectionMode.Ltr),
                Positioning.place(bounds.top + (int) (offset & 0xffffffffL), (int) (extent & 0xffffffffL), (int) (size & 0xffffffffL), true));
    }
}
