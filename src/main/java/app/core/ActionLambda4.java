/*
 * Adapts a no-argument Action0 into a one-argument Function1 that ignores its argument. kind
 * decides what comes back: kinds 0 to 3 run the action and return Unit, and any other kind rewraps
 * the action's OffsetValue result.
 */
package app.core;

public final class ActionLambda4 extends AbstractLambda implements Function1 {
    public final int kind;
    public final Action0 action;

    public ActionLambda4(Action0 action, int kind) {
        super(1);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // The action must return an OffsetValue here, or the cast throws
                // ClassCastException. Only its packedValue is carried into the new wrapper.
                return new OffsetValue(((OffsetValue)this.action.invoke()).packedValue);
            }
        }
    }
}
