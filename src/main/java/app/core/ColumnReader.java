package app.core;

import app.core.NI1;
import app.core.Ze2;
import app.core.a90;
import app.core.qT1;
import app.core.z20;

/**
 * Element reads take a descriptor plus an element index. Some methods take qT1 and others take
 * Ze2, so callers must pass the matching descriptor type.
 */
public interface ColumnReader
{
    z20 beginStructureElement(final qT1 descriptor, final int index);
    
    boolean decodeBooleanElement(final Ze2 descriptor, final int index);
    
    byte decodeByteElement(final qT1 descriptor, final int index);
    
    char decodeCharElement(final qT1 descriptor, final int index);
    
    int decodeCollectionSize(final Ze2 descriptor);
    
    /**
     * Takes no descriptor and reports a single flag for the whole reader.
     */
    boolean decodeSequentially();
    
    double decodeDoubleElement(final qT1 descriptor, final int index);
    
    int decodeElementIndex(final Ze2 descriptor);
    
    float decodeFloatElement(final qT1 descriptor, final int index);
    
    int decodeInlineElement(final Ze2 descriptor, final int index);
    
    long decodeLongElement(final Ze2 descriptor, final int index);
    
    /**
     * Has the same parameters as decodeSerializableElement, including previousValue, and differs
     * only in handling nullable elements.
     */
    Object decodeNullableSerializableElement(final Ze2 descriptor, final int index, final a90 deserializer, final Object previousValue);
    
    Object decodeSerializableElement(final Ze2 descriptor, final int index, final a90 deserializer, final Object previousValue);
    
    short decodeShortElement(final qT1 descriptor, final int index);
    
    String decodeStringElement(final Ze2 descriptor, final int index);
    
    void endStructure(final Ze2 descriptor);
    
    NI1 serializersModule();
}
