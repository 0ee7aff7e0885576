/*
 * Returns the shared SerializerHolder.INSTANCE on every call, never a new serializer.
 */
package app.core;

public final class SerializerProvider2 {
    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
