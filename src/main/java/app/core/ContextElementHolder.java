/*
 * Keeps a MeasureProvider and an observable state whose value is rebuilt on each call to j. j
 * passes aQ2.a, the same key getKey returns, to scope.B, builds a LooseEnvironment from
 * contextValue, wraps both in a y4 and stores that in source, which getValue reads back. Equality
 * and hashing depend only on contextValue, never on the state.
 */
package app.core;

public final class ContextElementHolder implements Ev1, KeyValueEntry {
    public final MeasureProvider contextValue;
    public final MutableState2 source;

    public ContextElementHolder(MeasureProvider contextValue) {
        this.contextValue = contextValue;
        // Until j first runs, getValue returns this initial state value.
        this.source = SignatureUtilsKt.createMutableState(new Qw0(), AlignmentCompanion.j0);
    }

    @Override
    public final void j(Iv1 scope) {
        zP2 sourceContext = (zP2) scope.B(aQ2.a);
        LooseEnvironment derived = new LooseEnvironment(this.contextValue);
        y4 combined = new y4(derived, sourceContext);
        this.source.setValue(combined);
    }

    /**
     * The predicate's result is cast to Boolean and unboxed, so a null result throws
     * NullPointerException.
     */
    @Override
    public final boolean k(sB0 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextElementHolder)) {
            return false;
        }
        return Intrinsics.n(((ContextElementHolder) other).contextValue, this.contextValue);
    }

    @Override
    public final Object l(Object initialValue, vB0 operation) {
        return operation.h(initialValue, this);
    }

    @Override
    public final Object getValue() {
        return (zP2) this.source.getValue();
    }

    @Override
    public final int hashCode() {
        return this.contextValue.hashCode();
    }

    @Override
    public final Dv1 i(Dv1 other) {
        return ErrorMessageBuilder.n(this, other);
    }

    @Override
    public final eW1 getKey() {
        return aQ2.a;
    }
}
