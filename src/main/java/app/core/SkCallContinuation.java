/*
 * Keeps the state of a suspended ResponseBodyReader.read between resumptions, including the
 * response, charset, and a byte buffer with its position and limit.
 */
package app.core;

import java.nio.charset.Charset;

public final class SkCallContinuation extends ScopedContinuation {
    public Object source;
    public OkResponse response;
    public Long length;
    public Charset charset;
    public byte[] bytes;
    public int position;
    public int limit;
    public Object result;
    public int label;

    public SkCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before re-entering the reader
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ResponseBodyReader.read(null, null, null, null, null, this);
    }
}
