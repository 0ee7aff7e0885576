package app.core;

import io.ktor.client.engine.android.AndroidClientEngineKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.OutputStream;

/**
 * Resumption frame for AndroidClientEngineKt.writeTo, holding the resumed input and state flags.
 */
public final class StreamContinuation extends ContinuationImpl {
    public OutputStream stream;
    public Object input;
    public int flags;

    public StreamContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The input is stored before the flag so writeTo sees both on re-entry.
        this.input = input;
        // sign bit marks a resumed call
        this.flags |= Integer.MIN_VALUE;
        return AndroidClientEngineKt.writeTo(null, null, null, this);
    }
}
