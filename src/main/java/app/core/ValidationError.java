/*
 * Error carrying a message, with or without a cause; only the single-argument constructor checks
 * the message for null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationError extends Error {
    public ValidationError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public ValidationError(String message, int unused) {
        super(message);
    }

    public ValidationError(String message, Throwable cause) {
        super(message, cause);
    }
}
