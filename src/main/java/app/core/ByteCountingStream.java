/*
 * Counts bytes written without keeping them: each write variant adds to the public count, and the
 * ranged variant throws IndexOutOfBoundsException for a bad offset or length before counting.
 */
package app.core;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public final void write(int value) {
        this.count++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        int end;
        // end < 0 catches int overflow when offset plus length wraps past Integer.MAX_VALUE.
        if (offset < 0 || offset > bytes.length || length < 0 || (end = offset + length) > bytes.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) length;
    }
}
