/*
 * Serializer for the Response type with two optional, nullable string elements, "Codice" and
 * "Descrizione". deserialize reads either sequentially or by element index, tracking which
 * elements appeared in a bit mask handed to Response; serialize wraps the Response's own write
 * routine between beginStructure and endStructure. The descriptor is built once in the static
 * block and shared.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.utils.newAuth.Response;

public final class ResponseSerializer implements GeneratedSerializer {
    public static final ResponseSerializer instance = new ResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each addElement call passes true for the element, and each annotation is added right
        // after the element it follows.
        DescriptorImpl descriptorImpl = new DescriptorImpl("it.inps.mobile.app.utils.newAuth.Response", instance, 2);
        descriptorImpl.addElement("Codice", true);
        descriptorImpl.addAnnotation(new NullableSerializerFactory());
        descriptorImpl.addElement("Descrizione", true);
        descriptorImpl.addAnnotation(new NullableSerializerFactory());
        descriptorImpl.addTypeAnnotation(new ClassAnnotationFactory());
        descriptor = descriptorImpl;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.instance;
        // Both elements use the nullable wrapper around the string serializer, in line with the
        // nullable annotations on the descriptor.
        return new ElementSerializer[]{DateFormatter.nullable(stringSerializer), DateFormatter.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialDescriptor serialDescriptor = ResponseSerializer.descriptor;
        ColumnReader reader = decoder.beginStructure(serialDescriptor);
        String code;
        String description;
        int seen;
        // Sequential decoders yield both elements in order, so both bits are set (mask 3) without
        // reading indices.
        if (reader.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.instance;
            code = (String) reader.decodeSerializableElement(serialDescriptor, 0, stringSerializer, null);
            description = (String) reader.decodeSerializableElement(serialDescriptor, 1, stringSerializer, null);
            seen = 3;
        }
        else {
            description = null;
            code = null;
            seen = 0;
            boolean flag = true;
            // Loops until index -1; bit 1 marks Codice, bit 2 Descrizione, and an unexpected index
            // throws UnknownFieldException. Example: input with only Descrizione yields mask 2 and
            // a null code.
            while(flag) {
                int index = reader.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        flag = false;
                        break;
                    }
                    case 0: {
                        seen |= 1;
                        code = (String) reader.decodeSerializableElement(serialDescriptor, 0, StringSerializer.instance, code);
                        break;
                    }
                    case 1: {
                        seen |= 2;
                        description = (String) reader.decodeSerializableElement(serialDescriptor, 1, StringSerializer.instance, description);
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        // endStructure runs after either path, so the decoder closes the structure before the
        // Response is built.
        reader.endStructure(serialDescriptor);
        return new Response(seen, code, description, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResponseSerializer.descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        Response response = (Response)value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = ResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Element output is left to the Response's own write routine, given this descriptor.
        Response.write$Self$app_smartphoneGoogleProdRelease(response, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final ElementSerializer[] typeParametersSerializers() {
        return IconCatalog.EMPTY_SERIALIZERS;
    }
}
