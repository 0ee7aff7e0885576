/*
 * Coroutine context element that is its own key, so the single INSTANCE both sits in a context and
 * looks itself up there; lookup, removal and combining use the library's default element behavior.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElementKey implements CoroutineContext.Element, CoroutineContext.Key {

    public static final ContextElementKey INSTANCE = new ContextElementKey();

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext executionContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, executionContext);
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Returning this makes get(INSTANCE) on a context find INSTANCE itself.
        return this;
    }
}
