package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Resumption frame for StreamWriter.write, holding the resumed input and state flags.
 */
public final class StreamContinuation extends ContinuationBase {
    public OutputStream stream;
    public Object input;
    public int flags;

    public StreamContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object input) throws IOException {
        // The input is stored before the flag so write sees both on re-entry.
        this.input = input;
        // sign bit marks a resumed call
        this.flags |= Integer.MIN_VALUE;
        return StreamWriter.write(null, null, null, this);
    }
}
