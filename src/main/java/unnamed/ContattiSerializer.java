/*
 * Converts Contatti objects to and from a structure of three string elements, fax, indirizzo and
 * telefono, at indices 0, 1 and 2. One static descriptor, built once in the static block, is
 * shared by getDescriptor, deserialize and serialize, so the indices used in the decode calls must
 * follow the order of the addElement calls. Decoding reads either every element in order or one
 * reported index at a time, and records each element read as a bit in a mask. The mask and values
 * then go to the Contatti constructor. Encoding hands the field writing to Contatti's static write
 * method, between beginStructure and endStructure.
 */
package unnamed;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.Decoder;
import app.core.Encoder;
import app.core.GeneratedSerializer;
import app.core.KSerializer;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.SerialDescriptor;
import app.core.StringSerializer;
import app.core.UnknownFieldException;
import app.core.fI2;
import app.core.pU2;
import app.core.yR0;

public final class ContattiSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so Java assigns it first and it is already
     * non-null when it is passed into the descriptor below.
     */
    public static final ContattiSerializer INSTANCE = new ContattiSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 matches the three addElement calls that follow; element indices 0 to 2 come
        // from their order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("Contatti", INSTANCE, 3);
        // Each pushAnnotation follows the addElement it belongs to, so every element carries an
        // XmlElementAnnotation.
        generatedDescriptor.addElement("fax", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("indirizzo", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("telefono", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name is the lowercase "contatti", while the descriptor's own name above
        // is "Contatti".
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("contatti"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one entry per element, in index order, and each is the string serializer passed
        // through fI2.T. Reordering this array without reordering the addElement calls would pair
        // the elements with the wrong serializers.
        return new KSerializer[]{fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String fax = null;
        String indirizzo = null;
        String telefono = null;
        // bit mask of the elements that were read
        int mask;
        SerialDescriptor serialDescriptor = ContattiSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In the sequential branch the three elements are read in index order without asking the
        // decoder for indices. The mask is then set to 7 (1|2|4), which marks all three as read.
        if(compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            fax = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            indirizzo = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            telefono = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            mask = 7;
        }
        else {
            mask = 0;
            boolean reading = true;
            while(reading) {
                // The loop runs until the decoder returns -1. Indices 0, 1 and 2 each set bit
                // 1<<index, and any other index throws. For example, input holding telefono and
                // then fax gives mask 4|1 = 5 and leaves indirizzo null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index == 0) {
                    // The value decoded so far is passed as the previous value. It is null the
                    // first time, and it holds the earlier result if the same element shows up
                    // again.
                    fax = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, fax);
                    mask |= 1;
                }
                else if(index == 1) {
                    indirizzo = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, indirizzo);
                    mask |= 2;
                }
                else {
                    if(index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    telefono = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, telefono);
                    mask |= 4;
                }
            }
        }
        // This closes the structure opened by beginStructure with the same descriptor, before the
        // object is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor next to the three values. Any element that was never
        // read arrives as null with its bit clear.
        return new Contatti(mask, fax, indirizzo, telefono, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ContattiSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a Contatti.
        Contatti contatti = (Contatti)value;
        yR0.w(contatti, "value");
        SerialDescriptor serialDescriptor = ContattiSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Contatti's own static method writes the elements into compositeEncoder, using the same
        // descriptor that opened the structure.
        Contatti.write$Self$app_smartphoneGoogleProdRelease(contatti, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
