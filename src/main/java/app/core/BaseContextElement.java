/*
 * Base for coroutine context elements with a fixed key: get, minusKey and plus defer to the Kotlin
 * library's default implementations for a single element, while fold treats this element as the
 * whole context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public BaseContextElement(CoroutineContext.Key key) {
        // A null key fails here, before the final field is set.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Calls the operation exactly once with the initial value and this element, as for a
        // context holding only this element.
        return operation.invoke(initial, this);
    }
}
