/*
 * Turns a result-or-error callback into task completion. A cancelled task ignores it, and a
 * non-null exception, or an Exception thrown by onResult, becomes the task's failure; otherwise
 * onResult receives the value.
 */
package app.core;

public abstract class ResultCallbackTask extends TaskBase implements ErrorCallback2 {
    public abstract void onResult(Object obj);

    @Override // app.core.ErrorCallback2
    public final void onError(Exception exc, Object obj) {
        if (isCancelled()) {
            return;
        }
        if (exc != null) {
            setFailure(exc, (Object) null);
            return;
        }
        try {
            onResult(obj);
        } catch (Exception e) {
            setFailure(e, (Object) null);
        }
    }
}
