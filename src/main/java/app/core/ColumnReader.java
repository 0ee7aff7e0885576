/*
 * Declares the element-wise read calls of a structure reader over kotlinx.serialization types.
 * Each element read takes a descriptor and an element index; decodeElementIndex,
 * decodeCollectionSize and endStructure take the descriptor alone, and decodeSequentially and
 * serializersModule take no arguments.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Element reads take a descriptor plus an element index. Some methods take SerialDescriptor and others take
 * SerialDescriptor, so callers must pass the matching descriptor type.
 */
public interface ColumnReader
{
    /**
     * The only element read that returns a Decoder rather than a value.
     */
    Decoder beginStructureElement(final SerialDescriptor descriptor, final int index);
    
    boolean decodeBooleanElement(final SerialDescriptor descriptor, final int index);
    
    byte decodeByteElement(final SerialDescriptor descriptor, final int index);
    
    char decodeCharElement(final SerialDescriptor descriptor, final int index);
    
    /**
     * Takes only the descriptor, with no element index.
     */
    int decodeCollectionSize(final SerialDescriptor descriptor);
    
    boolean decodeSequentially();
    
    double decodeDoubleElement(final SerialDescriptor descriptor, final int index);
    
    int decodeElementIndex(final SerialDescriptor descriptor);
    
    float decodeFloatElement(final SerialDescriptor descriptor, final int index);
    
    int decodeInlineElement(final SerialDescriptor descriptor, final int index);
    
    long decodeLongElement(final SerialDescriptor descriptor, final int index);
    
    /**
     * Both serializable-element reads pass a DeserializationStrategy and a previous value along
     * with the index, and return a plain Object that callers must cast.
     */
    Object decodeNullableSerializableElement(final SerialDescriptor descriptor, final int index, final DeserializationStrategy deserializer, final Object previousValue);
    
    Object decodeSerializableElement(final SerialDescriptor descriptor, final int index, final DeserializationStrategy deserializer, final Object previousValue);
    
    short decodeShortElement(final SerialDescriptor descriptor, final int index);
    
    String decodeStringElement(final SerialDescriptor descriptor, final int index);
    
    /**
     * Takes the descriptor of the structure being closed.
     */
    void endStructure(final SerialDescriptor descriptor);
    
    /**
     * Returns the SerializersModule tied to this reader.
     */
    SerializersModule serializersModule();
}
