/*
 * Unchecked exception for failed message parsing. Its constructors take a plain message, a cause,
 * a Parcel's read position and size, or a fixed missing-fields message.
 */
package app.core;

import android.os.Parcel;

public class MessageParseException extends RuntimeException {
    public MessageParseException() {}

    public MessageParseException(String message) {
        super(message);
    }

    public MessageParseException(String message, Parcel parcel) {
        // Appends where reading stopped, for example " Parcel: pos=12 size=40".
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public MessageParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public MessageParseException(Throwable cause) {
        super(cause);
    }

    public MessageParseException(boolean unused) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MessageParseException(int dummy) {}
}
