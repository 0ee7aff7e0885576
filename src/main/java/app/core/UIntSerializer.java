/*
 * Serializes UIntValue as an inline value. Its descriptor is named kotlin.UInt and wraps
 * IntSerializer's, and the 32-bit int the value holds is written and read directly.
 */
package app.core;

public final class UIntSerializer implements ElementSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR;

    static {
        DESCRIPTOR = Intrinsics.createPrimitiveDescriptor("kotlin.UInt", IntSerializer.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(CompositeDecoder decoder) {
        return new UIntValue(decoder.decodeInline(DESCRIPTOR).decodeInt());
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        // The int is written unchanged, and deserialize wraps the decoded int without conversion,
        // so the bits round-trip exactly.
        int n = ((UIntValue) value).data;
        encoder.encodeInline(DESCRIPTOR).encodeInt(n);
    }
}
