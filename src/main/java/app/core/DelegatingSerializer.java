package app.core;

import app.core.Ze2;
import app.core.uC0;
import app.core.z20;

/**
 * Exposes only the wrapped element serializer as its single child. deserialize, getDescriptor and
 * serialize always throw IllegalStateException, so it cannot read or write values.
 */
public final class DelegatingSerializer implements uC0 {
    public final ElementSerializer elementSerializer;


    public DelegatingSerializer(ElementSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        return new ElementSerializer[]{this.elementSerializer};
    }

    @Override
    public final Object deserialize(z20 decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Ze2 getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(DataEncoder dataEncoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    /**
     * It has no type parameters and returns a shared empty array.
     */
    @Override
    public final ElementSerializer[] typeParametersSerializers() {
        return IconCatalog.emptySerializerArray;
    }
}
