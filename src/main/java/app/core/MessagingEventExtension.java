/*
 * Singleton Firebase ObjectEncoder for a messaging client event extension.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class MessagingEventExtension implements ObjectEncoder {
    public static final app.core.MessagingEventExtension INSTANCE = new app.core.MessagingEventExtension();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object messagingEvent, Object firebaseContext) {
        if (messagingEvent == null) {
            // throw null raises a NullPointerException, so a null event never reaches the
            // ClassCastException below.
            throw null;
        }
        throw new ClassCastException();
    }
}
