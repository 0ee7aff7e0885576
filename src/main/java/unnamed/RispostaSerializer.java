/*
 * Converts Risposta objects to and from a structure with one element, SportelliSede at index 0,
 * whose value comes from SportelliSedeSerializer. This class sits in the middle of the nesting:
 * InpsSerializer calls it for its risposta element, and it calls SportelliSedeSerializer in turn.
 * A one-bit mask records whether the element was read, and the mask and value are passed to the
 * Risposta constructor. Encoding is handed to Risposta's static write method, between
 * beginStructure and endStructure on the shared descriptor.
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
import app.core.UnknownFieldException;
import app.core.fI2;
import app.core.pU2;
import app.core.yR0;

public final class RispostaSerializer implements GeneratedSerializer {
    /**
     * Declaring INSTANCE above the static block means it is already assigned when the descriptor
     * constructor receives it.
     */
    public static final RispostaSerializer INSTANCE = new RispostaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("Risposta", INSTANCE, 1);
        generatedDescriptor.addElement("SportelliSede", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name is the lowercase "risposta", while the descriptor name above is
        // "Risposta".
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("risposta"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // SportelliSedeSerializer.INSTANCE, passed through fI2.T, serves the single element at
        // index 0.
        return new KSerializer[]{fI2.T(SportelliSedeSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = RispostaSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        SportelliSede sportelliSede = null;
        // bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        // In the sequential branch the element is decoded first and the mask is then set to 1. If
        // that decode throws, nothing is returned, so the order of these two steps has no effect
        // on the result.
        if(compositeDecoder.decodeSequentially()) {
            sportelliSede = (SportelliSede)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, SportelliSedeSerializer.INSTANCE, null);
            mask = 1;
        }
        else {
            while(reading) {
                // Only index 0 is valid, and -1 ends the loop. If the element is absent, the
                // constructor gets mask 0 and a null SportelliSede.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                else {
                    // Passing the current sportelliSede as the previous value gives a repeated
                    // element the earlier decoded result.
                    sportelliSede = (SportelliSede)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, SportelliSedeSerializer.INSTANCE, sportelliSede);
                    mask |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new Risposta(mask, sportelliSede, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RispostaSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException when the value is not a Risposta.
        Risposta risposta = (Risposta)value;
        yR0.w(risposta, "value");
        SerialDescriptor serialDescriptor = RispostaSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Risposta's own static method writes the SportelliSede element under the descriptor that
        // opened the structure.
        Risposta.write$Self$app_smartphoneGoogleProdRelease(risposta, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
