/*
 * Saves the suspension state for a call to bodyAsText. invokeSuspend stores the resumed value and
 * calls bodyAsText again with this continuation.
 */
package app.core;

import io.ktor.client.statement.HttpResponseKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends ContinuationImpl {
    public CharsetDecoder decoder;
    public Object input;
    public int state;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // Setting the sign bit tells the callee that this is a resumption, so it continues from
        // its saved state.
        this.state |= Integer.MIN_VALUE;
        return HttpResponseKt.bodyAsText(null, null, this);
    }
}
