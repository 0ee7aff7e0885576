/*
 * Lets kotlinx.serialization store an io.ktor Url as one string. serialize writes url.toString(),
 * and deserialize passes the decoded string back to the Url factory. The descriptor declares a
 * primitive string kind named after the Url class.
 */
package app.core;

import io.ktor.http.Url;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import io.ktor.http.URLUtilsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stateless singleton for io.ktor.http.Url. serialize casts its value to Url, so any other type
 * throws ClassCastException.
 */
public final class UrlSerializer implements KSerializer {
    public static final UrlSerializer instance = new UrlSerializer();
    /**
     * With a primitive string descriptor, formats write the Url as a plain string value and never
     * as a nested object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("io.ktor.http.Url", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Url url = (Url) value;
        encoder.encodeString(url.toString());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Round trips depend on the string produced by toString being one the Url factory accepts
        // again.
        return URLUtilsKt.Url(decoder.decodeString());
    }
}
