/*
 * Coroutine job node that runs a handler when the job starts cancelling. An atomic flag, changed
 * through a field updater, makes sure the handler runs at most once even if it is invoked several
 * times or from several threads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class OnceCancelHandler extends JobNode {
    /**
     * The updater finds the field by its exact name, so renaming _invoked$volatile makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class,
            "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final Function1 handler;

    public OnceCancelHandler(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning true asks the job to call this node as soon as cancelling begins, not only
        // when the job completes.
        return true;
    }

    // Runs the handler at most once
    @Override
    public final void invoke(Throwable th) {
        // Only the first caller moves the flag from 0 to 1; every later call sees 1 and does
        // nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
