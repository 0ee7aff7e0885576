/*
 * Mutable per-request state whose timer and retry counter start at zero, with one buffer per
 * instance.
 */
package app.core;

public final class RequestState2 {
    public HttpRequest provider;
    public ResponseCache pending;
    public long startTime = 0;
    public int retryCount = 0;
    public final ChunkBuffer buffer = new ChunkBuffer();
}
