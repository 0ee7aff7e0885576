/*
 * Converts GiornoApertura objects to and from a structure of six string elements: mattina, the
 * morning opening and closing times, the afternoon opening and closing times, and pomeriggio, at
 * indices 0 to 5. The static descriptor fixes those indices, and the decode calls, the mask bits
 * and the constructor arguments all follow the same order. Decoding reads either all six elements
 * in sequence or whatever indices the decoder reports, and sets bit 1<<index for each element
 * read. The resulting mask and values go to the GiornoApertura constructor. Encoding is handed to
 * GiornoApertura's static write method.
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

public final class GiornoAperturaSerializer implements GeneratedSerializer {
    /**
     * INSTANCE comes before the static block, so it is non-null when it is handed to the
     * descriptor.
     */
    public static final GiornoAperturaSerializer INSTANCE = new GiornoAperturaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 6 must equal the number of addElement calls below, since indices 0 to
        // 5 are assigned in call order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("GiornoApertura", INSTANCE, 6);
        generatedDescriptor.addElement("mattina", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("orario_mattina_apertura", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("orario_mattina_chiusura", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("orario_pomeriggio_apertura", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("orario_pomeriggio_chiusura", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("pomeriggio", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name matches the element name "GiornoApertura" that
        // GiorniAperturaWrapperSerializer uses for its list element.
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("GiornoApertura"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array holds six entries, one per element in index order, and each is the string
        // serializer passed through fI2.T.
        return new KSerializer[]{fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = GiornoAperturaSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String mattina = null;
        String orarioMattinaApertura = null;
        String orarioMattinaChiusura = null;
        String orarioPomeriggioApertura = null;
        String orarioPomeriggioChiusura = null;
        String pomeriggio = null;
        // bit mask of the elements that were read
        int mask;
        // In the sequential branch all six elements are read in index order. The mask is then set
        // to 63 (binary 111111), which marks every element as read.
        if(compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            mattina = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            orarioMattinaApertura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            orarioMattinaChiusura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            orarioPomeriggioApertura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            orarioPomeriggioChiusura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            pomeriggio = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            mask = 63;
        }
        else {
            boolean reading = true;
            mask = 0;
            while(reading) {
                // Each reported index decodes its own element and sets bit 1<<index. For example,
                // input with only mattina and pomeriggio gives 1|32 = 33, and the four time fields
                // stay null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case 0: {
                        // The value decoded so far is passed back as the previous value, so an
                        // element that appears twice is given the earlier result.
                        mattina = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, mattina);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        orarioMattinaApertura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, orarioMattinaApertura);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        orarioMattinaChiusura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, orarioMattinaChiusura);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        orarioPomeriggioApertura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, orarioPomeriggioApertura);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        orarioPomeriggioChiusura = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, orarioPomeriggioChiusura);
                        mask |= 16;
                        break;
                    }
                    case 5: {
                        pomeriggio = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, pomeriggio);
                        // 0x20 is 32, which is bit 5 for pomeriggio.
                        mask |= 0x20;
                        break;
                    }
                    // -1 from the decoder means no elements remain, which ends the loop.
                    case -1: {
                        reading = false;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 5 is rejected, carrying the unexpected index in
                        // the exception.
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        // The structure is closed with the same descriptor before the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes the mask followed by the six values in element order. Any element
        // that was not read is passed as null with its bit clear.
        return new GiornoApertura(mask, mattina, orarioMattinaApertura, orarioMattinaChiusura, orarioPomeriggioApertura, orarioPomeriggioChiusura, pomeriggio, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GiornoAperturaSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Casting throws ClassCastException when the value is not a GiornoApertura.
        GiornoApertura giornoApertura = (GiornoApertura)value;
        yR0.w(giornoApertura, "value");
        SerialDescriptor serialDescriptor = GiornoAperturaSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writing the six elements is left to GiornoApertura's static method, which runs inside
        // the structure opened just above.
        GiornoApertura.write$Self$app_smartphoneGoogleProdRelease(giornoApertura, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
