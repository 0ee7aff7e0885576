package app.core;

import java.io.IOException;
import java.util.HashMap;

// Encoder that writes the "messagingClientEvent" field of a client event wrapper.
public final class MessagingClientEventEncoder implements EventExtensionHandler {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final EncoderField DESCRIPTOR;

// Static initializer: builds the field descriptor with its tag annotation.

    static {
        // Field tag 1 is attached as an annotation map and copied into the descriptor, so later
        // changes to the map do not reach it.
        HashMap map = StringUtils.annotationMapOf(FieldTag.class, new FieldTagImpl(1));
        DESCRIPTOR = new EncoderField("messagingClientEvent", StringUtils.immutableCopy(map));
    }

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        ClientEventWrapper clientEvent = (ClientEventWrapper) event;
        EncoderContext dataEncoder = (EncoderContext) encoder;
        ClientEvent attrs = clientEvent.event;
        // Only the wrapped event is written, under this single field.
        dataEncoder.add(DESCRIPTOR, attrs);
    }

}
