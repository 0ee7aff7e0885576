/*
 * Result value that is always resolved, never pending, and resolves to itself.
 */
package app.core;

public final class TrueResultValue extends ResultValue implements ResolvedMarker {

    @Override
    public final TrueResultValue resolved() {
        return this;
    }

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final boolean isPending() {
        return false;
    }
}
