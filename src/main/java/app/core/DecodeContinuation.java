package app.core;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends ScopedContinuation {
    public CharsetDecoder decoder;
    public Object input;
    public int state;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // The sign bit marks this call as a resume, so decode continues from the saved state. It
        // does not start over.
        this.state |= Integer.MIN_VALUE;
        return BodyReader.decode(null, null, this);
    }
}
