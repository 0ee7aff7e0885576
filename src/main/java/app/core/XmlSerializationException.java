package app.core;

import java.io.IOException;

/**
 * IOException that may carry the parse location. The location is null when none is supplied.
 */
public final class XmlSerializationException extends IOException {
    public final LocationInfo descriptor;

    public XmlSerializationException(String message, XmlInput reader) {
        // Builds the text as "<location> - <message>". The message null check runs only after this
        // text is built.
        super(reader.locationInfo() + " - " + message);
        RuntimeChecks.checkNotNullParameter(message, "message");
        this.descriptor = reader.locationInfo();
    }

    public XmlSerializationException(Exception exception, String message, LocationInfo descriptor2) {
        super(message, exception);
        RuntimeChecks.checkNotNullParameter(message, "message");
        this.descriptor = descriptor2;
    }

    public XmlSerializationException(String message, Exception exception) {
        super(message, exception);
        RuntimeChecks.checkNotNullParameter(message, "message");
        // This constructor records no location.
        this.descriptor = null;
    }

    public XmlSerializationException(String message, LocationInfo descriptor2) {
        super(message);
        RuntimeChecks.checkNotNullParameter(message, "message");
        this.descriptor = descriptor2;
    }
}
