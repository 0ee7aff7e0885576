/*
 * Closeable reader: read takes an okio Buffer and an index and returns a long.
 */
package app.core;

import okio.Buffer;

public interface ValueReader extends AutoCloseable {
    long read(Buffer source, long index);
}
