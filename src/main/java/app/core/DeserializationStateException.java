/*
 * An IllegalStateException subtype built only from a message string, with no cause.
 */
package app.core;

public final class DeserializationStateException extends IllegalStateException {
    public DeserializationStateException(String error) {
        super(error);
    }
}
