/*
 * Adapts a one-argument callback into a no-argument function. invoke boxes the stored int, passes
 * it to the callback, discards the callback's result and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoxedIntCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public BoxedIntCallback(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer boxed = value;
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }

}
