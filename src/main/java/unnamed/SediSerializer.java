/*
 * Converts Sedi objects to and from a structure with one element, "sedi" at index 0, which holds a
 * SediList decoded by SediListSerializer. The element is added with false, and it is read with
 * decodeSerializableElement through a serializer that is not passed through fI2.T, the same
 * handling SedeSerializer gives giorni_apertura. A one-bit mask records whether sedi was read, and
 * the mask and list are handed to the Sedi constructor. Encoding is handed to Sedi's static write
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
import app.core.UnknownFieldException;
import app.core.pU2;
import app.core.yR0;

public final class SediSerializer implements GeneratedSerializer {
    /**
     * INSTANCE precedes the static block, so the descriptor receives an already assigned instance.
     */
    public static final SediSerializer INSTANCE = new SediSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("Sedi", INSTANCE, 1);
        generatedDescriptor.addElement("sedi", false);
        generatedDescriptor.pushAnnotation(new XmlElementAnnotation());
        // The class-level name "Sedi" has the same capital letter as the descriptor name, unlike
        // the element name "sedi".
        generatedDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("Sedi"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // SediListSerializer.INSTANCE is used as is for the single element.
        return new KSerializer[]{SediListSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = SediSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        SediList sediList = null;
        // bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        // In the sequential branch the list is read once and the mask is set to 1.
        if(compositeDecoder.decodeSequentially()) {
            sediList = (SediList)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SediListSerializer.INSTANCE, null);
            mask = 1;
        }
        else {
            while(reading) {
                // Index 0 decodes the list, -1 ends the loop, and any other index throws. If sedi
                // never appears, the constructor receives mask 0 and a null SediList.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                else {
                    // The bit is set before decoding. If the decode throws, the exception leaves
                    // this method, so no object is built with that bit.
                    mask |= 1;
                    // A repeated sedi element receives the list decoded so far as its previous
                    // value.
                    sediList = (SediList)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SediListSerializer.INSTANCE, sediList);
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask and the list, which may be null, are passed to the Sedi constructor.
        return new Sedi(mask, sediList, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SediSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any object that is not a Sedi.
        Sedi sedi = (Sedi)value;
        yR0.w(sedi, "value");
        SerialDescriptor serialDescriptor = SediSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Sedi's static method writes the list element inside the structure opened just above.
        Sedi.write$Self$app_smartphoneGoogleProdRelease(sedi, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return pU2.z0;
    }
}
