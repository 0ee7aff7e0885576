package app.core;

public abstract class BaseContextElement implements ElementValue {
    public final ContextKey key;

    public BaseContextElement(ContextKey key) {
        ArgChecks.notNull(key, "key");
        this.key = key;
    }

    @Override
    public ContextSet get(ContextKey key) {
        return ContextUtil.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ElementValue minusKey(ContextKey key) {
        return ContextUtil.minusKey(this, key);
    }

    @Override
    public final ContextSet plus(ContextSet context) {
        return ContextUtil.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }
}
