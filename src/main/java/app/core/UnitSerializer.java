/*
 * KSerializer for kotlin.Unit that hands the descriptor, encoding and decoding to an
 * ObjectSerializer named kotlin.Unit; INSTANCE is the shared instance.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

public final class UnitSerializer implements KSerializer {
    public final ObjectSerializer a = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    /**
     * The delegate's decoded value is discarded and Unit.INSTANCE is returned directly, so callers
     * always get the singleton.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        a.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return a.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value other than Unit fails this cast with ClassCastException.
        Unit unit = (Unit) value;
        a.serialize(encoder, unit);
    }
}
