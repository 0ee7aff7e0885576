package app.core;

/**
 * Writes a value through a DataEncoder, described by getDescriptor.
 */
public interface Serializer2 {
    SerialDescriptor getDescriptor();

    void serialize(DataEncoder dataEncoder, Object obj);
}
