package app.core;

/**
 * A final BaseException subtype; both constructors pass message and cause through unchanged.
 */
public final class ExceptionWrapper extends BaseException {
    public ExceptionWrapper(String message) {
        super(message);
    }

    public ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
