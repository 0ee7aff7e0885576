/*
 * An IllegalArgumentException for invalid input that carries only a message.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IllegalInputException extends IllegalArgumentException {
    public IllegalInputException(String message) {
        super(message);
        // This constructor rejects a null message.
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    /**
     * The flags argument is ignored, and the message is not checked.
     */
    public IllegalInputException(String message, int flags) {
        super(message);
    }
}
