/*
 * Singleton whose serializer method returns the shared ObjectSerializerImpl instance as an
 * ElementSerializer.
 */
package app.core;

public final class ObjectSerializerProvider {
    public static final ObjectSerializerProvider INSTANCE = new ObjectSerializerProvider();

    public final ElementSerializer serializer() {
        return ObjectSerializerImpl.INSTANCE;
    }
}
