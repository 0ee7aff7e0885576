/*
 * Continuation carrying a label, the last resume value and an ObjectRef scope; the constructor
 * only hands the caller's continuation to ContinuationImpl.
 */
package app.core;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.TimeoutKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes by storing the delivered value and re-entering withTimeoutOrNull with this continuation.
 */
public final class SuspendContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public Ref.ObjectRef scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return TimeoutKt.withTimeoutOrNull(0L, null, this);
    }

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }
}
