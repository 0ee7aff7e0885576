/*
 * A GeneratedSerializer that reports one element serializer as its only child and no
 * type-parameter serializers. Describing, encoding and decoding all throw IllegalStateException,
 * so only the two lookup methods return normally.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DelegatingSerializer implements GeneratedSerializer {
    public final KSerializer elementSerializer;


    public DelegatingSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    /**
     * The returned array always has exactly one entry, the serializer given to the constructor.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{this.elementSerializer};
    }

    /**
     * deserialize, getDescriptor and serialize throw on every call, whatever the input.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder dataEncoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
