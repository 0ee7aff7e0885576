/*
 * Converts Sede objects to and from a structure of nine elements at indices 0 to 8: ExtensionData,
 * codice_sede, contatti, denominazione, gestione_sportelli, giorni_apertura, latitudine_sede,
 * longitudine_sede and prenotabile_da_app. Most are strings. contatti is decoded through
 * ContattiSerializer and giorni_apertura through GiorniAperturaWrapperSerializer, so one Sede
 * decode runs both of those serializers. giorni_apertura is handled differently from the rest
 * throughout: it is added with false, its serializer is not passed through fI2.T, and it is read
 * with decodeSerializableElement. Decoding sets bit 1<<index for each element read, and the mask
 * goes with the nine values to the Sede constructor. Encoding is handed to Sede's static write
 * method.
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

public final class SedeSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must stay above the static block so that it is already set when it is passed to the
     * descriptor.
     */
    public static final SedeSerializer INSTANCE = new SedeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 9 matches the nine addElement calls, which assign indices 0 to 8 in the order
        // they are called.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("Sede", INSTANCE, 9);
        generatedDescriptor.addElement("ExtensionData", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("codice_sede", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("contatti", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("denominazione", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("gestione_sportelli", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // giorni_apertura is the only element here added with false instead of true.
        generatedDescriptor.addElement("giorni_apertura", false);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("latitudine_sede", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("longitudine_sede", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        generatedDescriptor.addElement("prenotabile_da_app", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // Each element carries an XmlElementAnnotation through the pushAnnotation that follows its
        // addElement, and the class as a whole is named "Sede".
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("Sede"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There are nine entries in index order. Index 2 uses ContattiSerializer and index 5 uses
        // GiorniAperturaWrapperSerializer directly, with no fI2.T. Every other entry is the string
        // serializer passed through fI2.T.
        return new KSerializer[]{fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(ContattiSerializer.INSTANCE), fI2.T(stringSerializer), fI2.T(stringSerializer), GiorniAperturaWrapperSerializer.INSTANCE, fI2.T(stringSerializer), fI2.T(stringSerializer), fI2.T(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = SedeSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String extensionData = null;
        String codiceSede = null;
        Contatti contatti = null;
        String denominazione = null;
        String gestioneSportelli = null;
        GiorniAperturaWrapper giorniApertura = null;
        String latitudineSede = null;
        String longitudineSede = null;
        String prenotabileDaApp = null;
        // bit mask of the elements that were read
        int mask;
        // In the sequential branch all nine elements are read in index order. The mask is then set
        // to 0x1FF (511, nine one bits), which marks every element as read.
        if(compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            extensionData = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            codiceSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            // The contatti element is decoded by running ContattiSerializer's own deserialize
            // logic on the nested structure.
            contatti = (Contatti)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, ContattiSerializer.INSTANCE, null);
            denominazione = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            gestioneSportelli = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            // Unlike its neighbours, index 5 is read with decodeSerializableElement, which matches
            // the non-nullable entry for it in childSerializers.
            giorniApertura = (GiorniAperturaWrapper)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, GiorniAperturaWrapperSerializer.INSTANCE, null);
            latitudineSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            longitudineSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            prenotabileDaApp = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            mask = 0x1FF;
        }
        else {
            mask = 0;
            boolean reading = true;
            while(reading) {
                // Each reported index decodes one element and sets its bit. For example, input
                // with codice_sede, denominazione and giorni_apertura gives 2|8|32 = 42, and the
                // other six values stay null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case 0: {
                        // Each case passes the value decoded so far, so an element that repeats
                        // receives the earlier result as its previous value.
                        extensionData = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, extensionData);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        codiceSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, codiceSede);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        contatti = (Contatti)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, ContattiSerializer.INSTANCE, contatti);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        denominazione = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, denominazione);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        gestioneSportelli = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, gestioneSportelli);
                        mask |= 16;
                        break;
                    }
                    case 5: {
                        // giorniApertura is read without the nullable decode here as well, which
                        // keeps it consistent with the sequential branch.
                        giorniApertura = (GiorniAperturaWrapper)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, GiorniAperturaWrapperSerializer.INSTANCE, giorniApertura);
                        mask |= 0x20;
                        break;
                    }
                    case 6: {
                        latitudineSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, latitudineSede);
                        // 0x40, 0x80 and 0x100 are 64, 128 and 256, the bits for indices 6, 7 and
                        // 8.
                        mask |= 0x40;
                        break;
                    }
                    case 7: {
                        longitudineSede = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, longitudineSede);
                        mask |= 0x80;
                        break;
                    }
                    case 8: {
                        prenotabileDaApp = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, prenotabileDaApp);
                        mask |= 0x100;
                        break;
                    }
                    // -1 from the decoder means no elements remain.
                    case -1: {
                        reading = false;
                        break;
                    }
                    default: {
                        // Any index above 8, or any negative index other than -1, throws
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        // The structure is closed with the same descriptor only after the loop has finished.
        compositeDecoder.endStructure(serialDescriptor);
        // The arguments follow element order after the mask. Any element that was never read,
        // including giorni_apertura, is passed as null with its bit clear.
        return new Sede(mask, extensionData, codiceSede, contatti, denominazione, gestioneSportelli, giorniApertura, latitudineSede, longitudineSede, prenotabileDaApp, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SedeSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException when the value is not a Sede.
        Sede sede = (Sede)value;
        yR0.w(sede, "value");
        SerialDescriptor serialDescriptor = SedeSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Sede's static method writes the nine elements into the encoder, under the descriptor
        // used to open the structure.
        Sede.write$Self$app_smartphoneGoogleProdRelease(sede, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
