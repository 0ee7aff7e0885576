/*
 * Encodes and decodes plain int values through kotlinx.serialization, under a primitive descriptor
 * named kotlin.Int, using one shared instance.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

final class IntValueSerializer implements KSerializer {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        PrimitiveSerialDescriptor descriptor2 = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);
        descriptor = descriptor2;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long of 5000000000 is written as
        // 705032704. A null or non-Number value throws instead.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
