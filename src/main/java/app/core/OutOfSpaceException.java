/*
 * IOException for a write into a fixed byte array that runs out of room. Its constructors build a
 * position/limit message, wrap a cause, or take a custom message.
 */
package app.core;

import java.io.IOException;

public class OutOfSpaceException extends IOException {
    public OutOfSpaceException(int position, int limit) {
        // The message names the write position and the limit, for example "pos 10 limit 8"; 108 is
        // only the builder's starting capacity.
        super(new StringBuilder(108).append("CodedOutputStream was writing to a flat byte array and ran out of space (pos ").append(position).append(" limit ").append(limit).append(").").toString());
    }

    public OutOfSpaceException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public OutOfSpaceException(Throwable th) {
        // Copies the cause's message, or uses null when the cause itself is null.
        super(th != null ? th.getMessage() : null, th);
    }

    public OutOfSpaceException(String detail, IndexOutOfBoundsException cause, int kind) {
        // The detail is appended after the fixed message and a colon-space separator.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(detail), cause);
    }

    public OutOfSpaceException(String str) {
        super(str);
    }

    public OutOfSpaceException(String str, Throwable th) {
        super(str, th);
    }
}
