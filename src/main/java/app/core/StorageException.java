/*
 * OutOfSpaceException subtype whose constructors pass either a message with a cause, or just a
 * cause, to the superclass.
 */
package app.core;

public final class StorageException extends OutOfSpaceException {
    public StorageException(String message, Throwable th) {
        super(message, th);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
