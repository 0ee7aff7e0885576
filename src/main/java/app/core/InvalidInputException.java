/*
 * An unchecked IllegalArgumentException subtype that carries a message and, optionally, a cause.
 */
package app.core;

public class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String str) {
        super(str);
    }

    public InvalidInputException(String str, Throwable th) {
        super(str, th);
    }
}
