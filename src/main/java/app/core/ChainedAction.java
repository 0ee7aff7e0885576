/*
 * Runs two stored actions against one receiver and always returns UnitValue.INSTANCE. The kind
 * passed to the constructor picks one of two invocation paths.
 */
package app.core;

/**
 * Applies two actions back-to-back on the same receiver, in declaration order.
 */
public final class ChainedAction implements UnaryAction {
    public final int kind;
    public final UnaryAction first;
    public final UnaryAction second;

    public ChainedAction(UnaryAction first, UnaryAction second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Kind 0 accepts any receiver and skips the first action when it is null. Any other kind
        // casts the receiver to ScopeReceiver first, so a receiver of another type throws
        // ClassCastException, and it calls both actions unconditionally.
        switch (this.kind) {
            case 0: {
                Checks.checkParameter(receiver, "<this>");
                UnaryAction function1 = this.first;
                if (function1 != null) {
                    function1.invoke(receiver);
                }
                this.second.invoke(receiver);
                return UnitValue.INSTANCE;
            }
            default: {
                ScopeReceiver scope = (ScopeReceiver) receiver;
                Checks.checkParameter(scope, "<this>");
                this.first.invoke(scope);
                this.second.invoke(scope);
                return UnitValue.INSTANCE;
            }
        }
    }
}
