/*
 * Decoder for a value that is already held as one string. It serves primitive and inline values
 * from that string and hands polymorphic types to a helper together with its lazily built
 * serializers module. It refuses any structure. Inline decoding creates a new decoder over the
 * first child descriptor, keeping the same codec, namespace and string.
 */
package app.core;

public final class XmlStringPrimitiveDecoder extends XmlDecoderBase {
    public final XmlCodec config;
    public final XmlTagNamespace tagNamespace;
    public final String stringValue;
    public final BooleanState serializersModule;

    public XmlStringPrimitiveDecoder(XmlCodec xmlCodec, XmlDescriptor xmlDescriptor, XmlTagNamespace xmlTagNamespace, String str) {
        super(xmlCodec, xmlDescriptor);
        Intrinsics.checkNotNullParameter(xmlDescriptor, "xmlDescriptor");
        Intrinsics.checkNotNullParameter(str, "stringValue");
        this.config = xmlCodec;
        this.tagNamespace = xmlTagNamespace;
        this.stringValue = str;
        // The serializers module is built from the codec on first use. decodeSerializableValue and
        // getSerializersModule share it.
        this.serializersModule = ColorResources.lazy(new XmlDecoderLambda(1, xmlCodec, this));
    }

    @Override
    public final Object decodeSerializableValue(DeserializationStrategy deserializationStrategy) {
        Intrinsics.checkNotNullParameter(deserializationStrategy, "deserializer");
        // The descriptor may swap in a different deserializer. Only a polymorphic result goes
        // through readWithDefaults; any other deserializer reads straight from this decoder.
        DeserializationStrategy deserializerFor = ((XmlDescriptor) this.xmlDescriptor).selectSerializer(deserializationStrategy);
        return deserializerFor instanceof XmlPolymorphicSerializer ? ParserUtils.readWithDefaults((XmlPolymorphicSerializer) deserializerFor, this, (XmlSerializersModule) this.serializersModule.getValue(), null, false, 12) : deserializerFor.deserialize(this);
    }

    @Override
    public final boolean decodeNotNullMark() {
        // A string is always present here, so the value is never read as null.
        return true;
    }

    @Override
    public final Decoder decodeInline(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        XmlDescriptor elementDescriptor = ((XmlDescriptor) this.xmlDescriptor).getElementDescriptor(0);
        // Only the descriptor changes, to the inline type's element 0; codec, namespace and string
        // carry over.
        return new XmlStringPrimitiveDecoder(this.config, elementDescriptor, this.tagNamespace, this.stringValue);
    }

    // Falls back to the primitive's default value when the string is empty
    @Override
    public final String resolveStringValue(boolean z) {
        XmlDescriptor descriptor = (XmlDescriptor) this.xmlDescriptor;
        XmlPrimitiveDescriptor xmlPrimitiveDescriptor = descriptor instanceof XmlPrimitiveDescriptor ? (XmlPrimitiveDescriptor) descriptor : null;
        String defaultValue = xmlPrimitiveDescriptor != null ? xmlPrimitiveDescriptor.defaultValue : null;
        // The default is used only when z is true, a primitive default exists and the string is
        // empty. For example, with z true, a default of "0" and an empty string, the result is
        // "0". A string of "5", or z false, returns the string unchanged.
        if (!z || defaultValue == null || this.stringValue.length() != 0) {
            return this.stringValue;
        }
        return defaultValue;
    }

    @Override
    public final CompositeDecoder beginStructure(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // A string has no children, so any request for a structure throws.
        throw new UnsupportedOperationException("Strings cannot be decoded to structures");
    }

    @Override
    public final XmlSerializersModule getSerializersModule() {
        return (XmlSerializersModule) this.serializersModule.getValue();
    }
}
