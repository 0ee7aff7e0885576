package app.core;

public abstract class PackedFloats {
    /**
     * Both halves hold NaN.
     */
    public static final long packedNaN = PackedFloats.packFloats(Float.NaN, Float.NaN);

    public static final int zeroFlags = 0;

    // Raw bits of f go to the high 32 bits, those of f2 to the low 32 bits.
    public static final long packFloats(float f, float f2) {
        // The mask keeps a negative low float from sign-extending into the high half. For example,
        // packFloats(1f, 0f) gives 0x3F80000000000000L.
        return (Float.floatToRawIntBits(f2) & 0xffffffffL) | ((long) Float.floatToRawIntBits(f) << 32);
    }
}
