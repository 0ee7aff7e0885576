/*
 * Converts GiorniAperturaWrapper to and from a structure with a single element, GiornoApertura at
 * index 0, which holds a List. The serializer for that element is not built here. It is read from
 * GiorniAperturaWrapper.$childSerializers[0], so childSerializers and deserialize both use the
 * same list serializer. Decoding keeps a one-bit mask and passes it with the list to the
 * constructor. Encoding is handed to the wrapper's static write method.
 */
package unnamed;

import java.util.List;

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

public final class GiorniAperturaWrapperSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor below
     * receives it.
     */
    public static final GiorniAperturaWrapperSerializer INSTANCE = new GiorniAperturaWrapperSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("GiorniAperturaWrapper", INSTANCE, 1);
        generatedDescriptor.addElement("GiornoApertura", true);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name "giorni_apertura" is the same name SedeSerializer gives the element
        // that holds this wrapper.
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("giorni_apertura"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The one entry is the wrapper's own shared list serializer at index 0, passed through
        // fI2.T.
        return new KSerializer[]{fI2.T(GiorniAperturaWrapper.$childSerializers[0])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = GiorniAperturaWrapperSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = GiorniAperturaWrapper.$childSerializers;
        List list = null;
        // bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        // In the sequential branch the single element is read directly and the mask is set to 1.
        if(compositeDecoder.decodeSequentially()) {
            mask = 1;
            list = (List)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], null);
        }
        else {
            while(reading) {
                // Only index 0 is accepted, -1 ends the loop, and any other index throws
                // UnknownFieldException. If the element never appears, the mask stays 0 and the
                // list stays null. A repeated element receives the list decoded so far as its
                // previous value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                else {
                    list = (List)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], list);
                    mask |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask (0 or 1) and the list, which may be null.
        return new GiorniAperturaWrapper(mask, list, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GiorniAperturaWrapperSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GiorniAperturaWrapper giorniAperturaWrapper = (GiorniAperturaWrapper)value;
        yR0.w(giorniAperturaWrapper, "value");
        SerialDescriptor serialDescriptor = GiorniAperturaWrapperSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        GiorniAperturaWrapper.write$Self$app_smartphoneGoogleProdRelease(giorniAperturaWrapper, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
