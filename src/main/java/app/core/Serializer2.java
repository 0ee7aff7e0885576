/*
 * Contract for a serializer exposing its descriptor and writing an object through an Encoder.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer2 {
    SerialDescriptor getDescriptor();

    void serialize(Encoder dataEncoder, Object obj);
}
