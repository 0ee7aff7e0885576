/*
 * Converts Inps objects to and from a structure with one element, risposta at index 0, whose value
 * is a Risposta. Decoding that element calls RispostaSerializer, which in turn calls
 * SportelliSedeSerializer, so a single Inps decode walks down that chain of nested structures. The
 * static descriptor is shared by every method here, and a one-bit mask records whether risposta
 * was read before the mask and value go to the Inps constructor. Encoding is handed to Inps's
 * static write method.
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

public final class InpsSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final InpsSerializer INSTANCE = new InpsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("Inps", INSTANCE, 1);
        generatedDescriptor.addElement("risposta", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name is the lowercase "inps".
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("inps"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // RispostaSerializer.INSTANCE, passed through fI2.T, is the serializer for the single
        // element.
        return new KSerializer[]{fI2.T(RispostaSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = InpsSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Risposta risposta = null;
        // bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        // In the sequential branch the mask is set to 1 and risposta is decoded once through
        // RispostaSerializer.
        if(compositeDecoder.decodeSequentially()) {
            mask = 1;
            risposta = (Risposta)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, RispostaSerializer.INSTANCE, null);
        }
        else {
            while(reading) {
                // Index 0 decodes risposta and sets bit 1, -1 stops the loop, and anything else
                // throws. If risposta never appears, the mask stays 0 and the value stays null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                else {
                    // A repeated risposta element receives the previously decoded Risposta as its
                    // previous value.
                    risposta = (Risposta)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, RispostaSerializer.INSTANCE, risposta);
                    mask |= 1;
                }
            }
        }
        // This closes the structure opened with the same descriptor, after every element has been
        // read.
        compositeDecoder.endStructure(serialDescriptor);
        return new Inps(mask, risposta, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return InpsSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any object that is not an Inps.
        Inps inps = (Inps)value;
        yR0.w(inps, "value");
        SerialDescriptor serialDescriptor = InpsSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Inps's static method writes the risposta element into the encoder under this descriptor.
        Inps.write$Self$app_smartphoneGoogleProdRelease(inps, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
