/*
 * Adapts a Controller to a no-argument callback: invoke calls controller.onAction() and returns
 * the shared unit value. The kind field selects a switch branch, but every branch runs the same
 * call, so kind does not change the result.
 */
package app.core;

public final class UnitInvoker implements ActionCallback3 {
    public final int kind;
    /**
     * A null controller fails only when invoke runs, with NullPointerException.
     */
    public final Controller controller;

    /**
     * Takes the controller first and then kind, the reverse of the field order.
     */
    public UnitInvoker(Controller controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 16 and default are identical. Kinds above 16 or below 0 go to default,
        // and giving one kind its own behavior means editing that case alone.
        switch (this.kind) {
            case 0:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 1:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 2:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 3:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 4:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 5:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 6:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 7:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 8:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 9:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 10:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 11:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 12:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 13:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 14:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 15:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            case 16:
                this.controller.onAction();
                return UnitValue.INSTANCE;
            default:
                this.controller.onAction();
                return UnitValue.INSTANCE;
        }
    }
}
