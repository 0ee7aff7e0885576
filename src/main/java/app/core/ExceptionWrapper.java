package app.core;

import com.google.gson.JsonParseException;

/**
 * A final JsonParseException subtype; both constructors pass message and cause through unchanged.
 */
public final class ExceptionWrapper extends JsonParseException {
    public ExceptionWrapper(String message) {
        super(message);
    }

    public ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
