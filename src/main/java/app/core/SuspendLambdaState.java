/*
 * Holds the resumable state of JsonStreamReader.decode. invokeSuspend re-enters decode with this
 * object once the awaited value arrives.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SuspendLambdaState extends ScopedContinuation {
    public ReaderInput resultBuilder;
    public JsonStreamReader callOwner;
    public LinkedHashMap cache;
    public String key;
    public Object value;
    public int flags;
    public final JsonStreamReader owner;

    public SuspendLambdaState(final JsonStreamReader owner, final ContinuationRef continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Setting the sign bit marks the call as a resumption, so decode continues from its saved
        // step instead of starting again.
        this.flags |= Integer.MIN_VALUE;
        return JsonStreamReader.decode(this.owner, null, this);
    }
}
