/*
 * Exception for a failing coroutine dispatcher, whose message names the dispatcher and coroutine
 * context and whose cause is the original throwable.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, CoroutineDispatcher coroutineDispatcher2, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + coroutineDispatcher2 + " threw an exception, context = " + coroutineContext, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        // Returns the field set in the constructor, the same throwable also given to the
        // superclass.
        return this.cause;
    }
}
