package app.core;

/**
 * An element that is its own key, so a lookup by this key finds this instance.
 */
public final class ContextElementKey implements ElementValue, ContextKey {

    public static final ContextElementKey INSTANCE = new ContextElementKey();

    @Override
    public final ExecutionContext withoutKey(ContextKey key) {
        return ContextUtil.withoutKey(this, key);
    }

    @Override
    public final ElementValue getElement(ContextKey key) {
        return ContextUtil.getElement(this, key);
    }

    @Override
    public final ExecutionContext combine(ExecutionContext executionContext) {
        return ContextUtil.combine(this, executionContext);
    }

    @Override
    public final Object fold(Object obj, Callback2 operation) {
        // With a single element, the operation runs exactly once, with the initial value and this.
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }
}
