package app.core;

public final class SerializerHolder2 {
    /**
     * Always returns the shared singleton; no new serializer is built per call.
     */
    public final ElementSerializer serializer() {
        return ElementSerializerImpl.INSTANCE;
    }
}
