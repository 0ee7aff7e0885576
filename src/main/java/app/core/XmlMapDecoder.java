/*
 * Decodes a single map entry from one XML attribute: the attribute's name supplies the key and its
 * value supplies the value. The decoder serves as its own structure and collection decoder,
 * reports one entry read in order, and hands out element indexes 0 then 1. Keys and values are
 * told apart by position parity. Element reads turn the attribute text into a primitive decoder
 * for the target serializer, and every direct primitive read throws.
 */
package app.core;

import javax.xml.namespace.QName;

public final class XmlMapDecoder extends XmlTagDecoder implements ValueDecoder {
    /**
     * The next index to hand out from decodeElementIndex; it starts at 0.
     */
    public int elementIndex;
    public final XmlDecoderSession decoder;
    /**
     * Position of the attribute within the current element on the reader.
     */
    public final int index;
    /**
     * Element position of the first nullable-element read, or -1 until then. It serves as the base
     * for key/value parity.
     */
    public int startIndex;

    @Override
    public final Object decodeSerializableValue(Deserializer deserializer) {
        RuntimeChecks.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    // A map entry has exactly two elements: the key and the value.
    @Override
    public final int decodeElementIndex() {
        // Successive calls return 0, then 1, then -1 from then on, which is the end-of-structure
        // marker in kotlinx.serialization.
        int i = this.elementIndex;
        if (i != 0 && i != 1) {
            i = -1;
        } else {
            this.elementIndex = i + 1;
        }
        return i;
    }

    @Override
    public final int decodeCollectionSize(ElementDescriptor serialDescriptor) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
        // Exactly one entry per attribute.
        return 1;
    }

    @Override
    public final String decodeStringElement(ElementDescriptor serialDescriptor, int elementPosition) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
        // Even positions read the key and odd positions read the value; for example, position 2
        // gives the key and position 3 the value.
        int parity = elementPosition % 2;
        int attributeIndex = this.index;
        XmlDecoderSession session = this.ownerDecoder;
        String localPart;
        if (parity == 0) {
            XmlReaderWrapper reader = session.reader;
            reader.getClass();
            QName parseQNameAt = ParserUtils.parseQNameAt(reader, attributeIndex);
            String prefix = parseQNameAt.getPrefix();
            RuntimeChecks.checkNotNullExpressionValue(prefix, "getPrefix(...)");
            // A key with both a prefix and a namespace cannot become plain text and is rejected.
            // Otherwise only the local part is kept, so a namespace without a prefix is dropped.
            if (prefix.length() != 0) {
                String namespaceURI = parseQNameAt.getNamespaceURI();
                RuntimeChecks.checkNotNullExpressionValue(namespaceURI, "getNamespaceURI(...)");
                if (namespaceURI.length() != 0) {
                    throw new XmlParseException("A QName in a namespace cannot be converted to a string", 0);
                }
            }
            localPart = parseQNameAt.getLocalPart();
            RuntimeChecks.checkNotNull(localPart);
        } else {
            // The value is the attribute's text after normalization.
            localPart = XmlTextUtils.normalize(session.reader.getAttributeValue(attributeIndex));
        }
        return localPart;
    }

    @Override
    public final Void decodeNull() {
        // Every direct primitive read throws, because an entry can only be read through the
        // element methods.
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final boolean decodeBoolean() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final boolean decodeNotNullMark() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final boolean decodeSequentially() {
        // Tells the caller to read elements in order without calling decodeElementIndex.
        return true;
    }

    @Override
    public final byte decodeByte() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final char decodeChar() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final double decodeDouble() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final float decodeFloat() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final int decodeEnum(ElementDescriptor serialDescriptor) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "enumDescriptor");
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final int decodeInt() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final long decodeLong() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final Object decodeNullableSerializableElement(ElementDescriptor serialDescriptor, int elementPosition, Deserializer deserializer, Object previousValue) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
        RuntimeChecks.checkNotNullParameter(deserializer, "deserializer");
        // The first position seen becomes the base, so parity is relative to it. With a base of 4,
        // position 5 has parity 1 and reads the value.
        if (this.startIndex < 0) {
            this.startIndex = elementPosition;
        }
        int parity = (elementPosition - this.startIndex) % 2;
        XmlMapDescriptor mapDescriptor = (XmlMapDescriptor) (XmlDescriptorNode) this.xmlDescriptor;
        Deserializer effective = mapDescriptor.getElementDescriptor(parity).effectiveSerializer(deserializer);
        XmlDecoderSession session = this.ownerDecoder;
        // A key whose effective serializer is the qualified-name serializer gets the full QName,
        // keeping the namespace that the string path would reject.
        if (parity == 0 && effective.equals(QualifiedNameSerializer.INSTANCE)) {
            XmlReaderWrapper reader = session.reader;
            reader.getClass();
            return ParserUtils.parseQNameAt(reader, this.index);
        }
        // The reader's location is captured and handed to the primitive decoders along with the
        // text.
        LocationInfo location = session.reader.delegate.locationInfo();
        String str = decodeStringElement(serialDescriptor, elementPosition);
        XmlDescriptorNode classAnnotations = (XmlDescriptorNode) mapDescriptor.valueDescriptor.getValue();
        XmlDecoderSession attrDecoder = this.decoder;
        XmlStringPrimitiveDecoder primitiveDecoder = new XmlStringPrimitiveDecoder(attrDecoder, classAnnotations, location, str);
        // XML-aware strategies get a second decoder for the same text and location through
        // readWithDefaults. Any other deserializer reads directly from the primitive decoder.
        return effective instanceof XmlDeserializationStrategy ? ParserUtils.readWithDefaults((XmlDeserializationStrategy) effective, primitiveDecoder, new AttributeValueDecoder(attrDecoder, location, str), null, false, 12) : effective.deserialize(primitiveDecoder);
    }

    @Override
    public final short decodeShort() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    @Override
    public final String decodeString() {
        throw new UnsupportedOperationException("Expect map structure");
    }

    public XmlMapDecoder(XmlDecoderSession attrDecoder, Deserializer attrDeserializer, XmlMapDescriptor xmlDescriptor, int attributeIndex) {
        super(attrDecoder, attrDeserializer, xmlDescriptor, null);
        RuntimeChecks.checkNotNullParameter(xmlDescriptor, "xmlDescriptor");
        this.decoder = attrDecoder;
        this.index = attributeIndex;
        this.startIndex = -1;
    }

    /**
     * Nested structure and collection requests get this same decoder, so entry reads stay on this
     * attribute.
     */
    @Override
    public final ColumnReader beginCollection(ElementDescriptor serialDescriptor) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
        return this;
    }

    @Override
    public final ValueDecoder beginStructure(ElementDescriptor serialDescriptor) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
        return this;
    }

    /**
     * Nothing is released or checked when the structure ends.
     */
    @Override
    public final void endStructure(ElementDescriptor serialDescriptor) {
        RuntimeChecks.checkNotNullParameter(serialDescriptor, "descriptor");
    }
}
