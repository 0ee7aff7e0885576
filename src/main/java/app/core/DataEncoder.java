package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Primitive encoder - handles encoding of primitive types.
 * 
 * This interface defines all primitive type encoding methods.
 * Implementations should provide format-specific encoding logic.
 */

public interface DataEncoder {
    // region Primitive encoding methods
    
    /**
     * Encodes a boolean value
     * @param value Value to encode
     */
    void encodeBoolean(boolean value);
    
    /**
     * Encodes a byte value
     * @param value Value to encode
     */
    void encodeByte(byte value);
    
    /**
     * Encodes a short value
     * @param value Value to encode
     */
    void encodeShort(short value);
    
    /**
     * Encodes an Int value
     * @param value Value to encode
     */
    void encodeInt(int value);
    
    /**
     * Encodes a Long value
     * @param value Value to encode
     */
    void encodeLong(long value);
    
    /**
     * Encodes a Float value
     * @param value Value to encode
     */
    void encodeFloat(float value);
    
    /**
     * Encodes a Double value
     * @param value Value to encode
     */
    void encodeDouble(double value);
    
    /**
     * Encodes a Char value
     * @param value Value to encode
     */
    void encodeChar(char value);
    
    // endregion
    
    // region Special encoding methods
    
    /**
     * Encodes a String value
     * @param value Value to encode
     */
    void encodeString(String value);

    /**
     * Encodes a null value
     */
    void encodeNull();
    
    /**
     * Encodes an enum value by its index
     * @param descriptor Type descriptor
     * @param index Index of enum entry
     */
    void encodeEnum(SerialDescriptor descriptor, int index);
    
    // endregion
    
    // region Collection/structure encoding
    
    /**
     * Encodes a structure (object) and returns a CompositeEncoder for its fields
     * @param descriptor Type descriptor
     * @return CompositeEncoder for encoding the structure's fields
     */
    CompositeEncoder beginStructure(SerialDescriptor descriptor);
    
    /**
     * Encodes a collection and returns a CompositeEncoder for its elements
     * @param descriptor Type descriptor
     * @param size Size of the collection
     * @return CompositeEncoder for encoding the collection's elements
     */
    CompositeEncoder beginCollection(SerialDescriptor descriptor, int size);
    
    /**
     * Encodes a serializable value using the given serializer
     * @param serializer Serializer for the value
     * @param value Value to encode
     */
    void encodeSerializableValue(Serializer2 serializer, Object value);
    
    // endregion
    
    // region Inline encoding
    
    /**
     * Encodes an inline value (single property wrapper)
     * @param descriptor Type descriptor
     * @return DataEncoder for encoding the inline value
     */
    DataEncoder encodeInline(SerialDescriptor descriptor);
    
    // endregion
    
    // region Serialization module
    
    /**
     * Serializers module used by this encoder
     */
    SerializersModule getSerializersModule();
    
    // endregion
}
