package app.core;

public final class MessagingEventExtension implements app.core.EventExtensionHandler {
    public static final app.core.MessagingEventExtension INSTANCE = new app.core.MessagingEventExtension();

    static {
        FieldKeys.of("messagingClientEventExtension");
    }

    @Override
    public final void accept(Object messagingEvent, Object firebaseContext) {
        if (messagingEvent == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
