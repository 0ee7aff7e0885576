package app.core;

public final class XmlValueException extends XmlProcessingException {

    public XmlValueException(Exception cause, String value, XmlPosition position) {
        super(
                "Invalid XML value at position: " + position + ": " + value,
                cause
        );
    }

    public XmlValueException(String message, Exception cause) {
        super(message, cause);
    }
}
