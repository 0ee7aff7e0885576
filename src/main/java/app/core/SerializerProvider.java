package app.core;

/**
 * Returns the shared DefaultSerializer.a as the element serializer on every call.
 */
public final class SerializerProvider {
    public final ElementSerializer serializer() {
        return DefaultSerializer.a;
    }
}
