package app.core;

/**
 * Reads a long from source at index; closeable, so it can be used with try-with-resources.
 */
public interface ValueReader extends AutoCloseable {
    long read(Source source, long index);
}
