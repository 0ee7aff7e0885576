package app.core;

/**
 * Serializer for a single int, described as "kotlin.Int" of primitive kind INT.
 */
final class IntValueSerializer implements ElementSerializer {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();
    public static final XmlNamespace descriptor;

    static {
        XmlNamespace descriptor2 = new XmlNamespace("kotlin.Int", PrimitiveKinds.INT);
        descriptor = descriptor2;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object obj) {
        // Any Number is accepted and truncated by intValue(). For example, 3.9 is written as 3,
        // and a long beyond the int range wraps.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
