/*
 * Flow collector that fails on the first emitted value by rethrowing a stored throwable.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCallback implements FlowCollector {
    public final Throwable throwable;

    public ThrowingCallback(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Rethrows the stored throwable unchecked, whatever its type
        throw ThrowingCallback.<RuntimeException>sneakyThrow(this.throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
