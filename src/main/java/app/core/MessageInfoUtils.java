/*
 * Static helpers over a lite message's unknown-field record: read its cached size, fetch the
 * record, and clear its mutable flag.
 */
package app.core;

public final class MessageInfoUtils {
    public static int getCachedSize(UnknownFields unknownFields) {
        int size = unknownFields.cachedSize;
        // A size of -1 is replaced by 0 and stored, so later calls return 0 directly.
        if (size == -1) {
            size = 0;
            unknownFields.cachedSize = 0;
        }
        return size;
    }

    public static UnknownFields getMetadata(Object message) {
        return ((GeneratedMessageLite)message).unknownFields;
    }

    public static void clearMutable(Object message) {
        UnknownFields unknownFields = ((GeneratedMessageLite)message).unknownFields;
        if(unknownFields.mutable) {
            unknownFields.mutable = false;
        }
    }
}
