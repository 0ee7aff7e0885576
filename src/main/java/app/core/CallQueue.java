/*
 * Holds suspended waiters that are each resumed with a per-frame result. enqueue adds a waiter
 * under the shared lock and calls the invoker when the queue goes from empty to non-empty.
 * resumeAll later drains the list, calling each waiter's callback with the given long value.
 * failAll records a failure that ends every current and future waiter. The lock guards pending,
 * spare and failure, and pendingFlag is 1 exactly while pending holds waiters.
 */
package app.core;

import java.util.ArrayList;

public final class CallQueue implements CoroutineElement {
    public final Action invoker;
    public final Object lock = new Object();
    public Throwable failure;
    public ArrayList pending = new ArrayList();
    public ArrayList spare = new ArrayList();
    public final AtomicCounter pendingFlag = new AtomicCounter(0);

    public CallQueue(Action action) {
        this.invoker = action;
    }

    /** Records the first failure and resumes every pending waiter with it. */
    public static final void failAll(CallQueue callQueue, Throwable th) {
        synchronized (callQueue.lock) {
            // Only the first failure is kept; later calls do nothing, and from then on enqueue
            // resumes each new caller at once with this stored failure.
            if (callQueue.failure == null) {
                callQueue.failure = th;
                ArrayList arrayList = callQueue.pending;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Waiter) arrayList.get(i)).continuation.resumeWith(AppSupportUtils.wrapThrowable(th));
                }
                callQueue.pending.clear();
                callQueue.pendingFlag.set(0);
            }
        }
    }

    @Override
    public final ContextKey getKey() {
        return AttributeKeys.KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return ContextUtil.minusKey(this, contextKey);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return ContextUtil.get(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextUtil.plus(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    public final void resumeAll(long j) {
        synchronized (this.lock) {
            ArrayList arrayList = this.pending;
            // Swapping with spare lets the drained list be cleared and reused as the next spare
            // instead of allocating, while new waiters go into the other list.
            this.pending = this.spare;
            this.spare = arrayList;
            this.pendingFlag.set(0);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Waiter waiter = (Waiter) arrayList.get(i);
                Object result;
                // A throwing callback fails only its own waiter; the loop goes on resuming the
                // rest.
                try {
                    result = waiter.onFrame.invoke(Long.valueOf(j));
                } catch (Throwable error) {
                    result = AppSupportUtils.wrapThrowable(error);
                }
                waiter.continuation.resumeWith(result);
            }
            arrayList.clear();
        }
    }

    @Override
    public final Object enqueue(Function1 function1, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, ArrayUtils.intercepted(continuation));
        cancellableContinuation.initCancellability();
        Waiter waiter = new Waiter(cancellableContinuation, function1);
        Object obj = this.lock;
        // Skipped entirely when the queue has already failed.
        enqueued:
        {
            boolean wasEmpty;
            synchronized (obj) {
                Throwable th = this.failure;
                if (th != null) {
                    cancellableContinuation.resumeWith(AppSupportUtils.wrapThrowable(th));
                    break enqueued;
                }
                // The flag becomes 1 only on the empty-to-non-empty transition, so one invoker
                // call covers a whole batch of waiters.
                wasEmpty = this.pending.isEmpty();
                this.pending.add(waiter);
                if (wasEmpty) {
                    this.pendingFlag.set(1);
                }
            }
            // The cancellation handler is registered outside the lock, after the waiter is in the
            // list.
            cancellableContinuation.invokeOnCancellation(new FlowCallbackWrapper(18, this, waiter));
            // The invoker runs outside the lock and only for the first waiter; if it throws,
            // failAll resumes every pending waiter, this one included, with that error.
            if (wasEmpty) {
                Action action = this.invoker;
                try {
                    action.invoke();
                } catch (Throwable error) {
                    failAll(this, error);
                }
            }
        }
        // Yields either an already available result or the suspension marker, letting the caller
        // suspend until resumeAll or failAll resumes it.
        Object r = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }
}
