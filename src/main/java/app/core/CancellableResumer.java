/*
 * Completion handler attached to a coroutine job. When the job finishes, it runs one of three
 * actions chosen by kind: dispose a handle, pass the cause to a callback, or resume a suspended
 * continuation with the job's outcome. target holds the object that action needs and is cast only
 * at call time, so kind and target's type must match.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;

public final class CancellableResumer extends JobNode {
    public final int kind;
    public final Object target;

    public CancellableResumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean getOnCancelling() {
        // Every kind answers false, so the handler fires when the job completes rather than when
        // cancellation starts.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable cause) {
        switch (kind) {
            case 0:
                ((DisposableHandle) this.target).dispose();
                return;
            case 1:
                ((Function1) this.target).invoke(cause);
                return;
            default:
                // Resumes the waiting continuation with the job's final state
                JobSupport job = this.getJob();
                // A CompletedExceptionally state becomes a failed Result carrying its cause. Any
                // other state is unboxed and delivered as the success value.
                Object state = job.getState$kotlinx_coroutines_core();
                boolean failed = state instanceof CompletedExceptionally;
                Continuation continuation = (CancellableContinuationImpl) this.target;
                if (failed) {
                    continuation.resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
                    return;
                }
                continuation.resumeWith(JobSupportKt.unboxState(state));
                return;
        }
    }
}
