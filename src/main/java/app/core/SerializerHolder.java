/*
 * Returns the shared ModelSerializer.INSTANCE as this holder's KSerializer.
 */
package app.core;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
