/*
 * XmlException for bad values. One constructor puts the reader position and the offending text
 * into the message; the other passes the message and cause through unchanged.
 */
package app.core;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.XmlException;
public final class XmlValueException extends XmlException {

    public XmlValueException(Exception cause, String value, XmlReader.LocationInfo position) {
        super(
                "Invalid XML value at position: " + position + ": " + value,
                cause
        );
    }

    public XmlValueException(String message, Exception cause) {
        super(message, cause);
    }
}
