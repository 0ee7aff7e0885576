/*
 * An IOException for XML processing that can carry a reader location, kept in descriptor. The
 * location is null when the exception is built from a message and a cause alone.
 */
package app.core;

import nl.adaptivity.xmlutil.XmlReader;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class XmlSerializationException extends IOException {
    public final XmlReader.LocationInfo descriptor;

    public XmlSerializationException(String message, XmlReader reader) {
        // The message is prefixed with the reader's location text and " - ". A null message is
        // rejected only by the check that runs after the superclass constructor.
        super(reader.getExtLocationInfo() + " - " + message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.descriptor = reader.getExtLocationInfo();
    }

    public XmlSerializationException(Exception exception, String message, XmlReader.LocationInfo descriptor2) {
        super(message, exception);
        Intrinsics.checkNotNullParameter(message, "message");
        this.descriptor = descriptor2;
    }

    public XmlSerializationException(String message, Exception exception) {
        super(message, exception);
        Intrinsics.checkNotNullParameter(message, "message");
        this.descriptor = null;
    }

    public XmlSerializationException(String message, XmlReader.LocationInfo descriptor2) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.descriptor = descriptor2;
    }
}
