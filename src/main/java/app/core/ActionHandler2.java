/*
 * Adapts a Controller to the UnaryFunction interface for click events: invoke casts its argument
 * to ClickEvent2, hands it to NullSafety.checkNotNullParameter under the name "it", calls
 * controller.onAction() and returns NoResult.INSTANCE. The variant chosen at construction selects
 * a switch branch, yet every branch, default included, runs those same steps, so all variants
 * behave alike in the shown code. Both fields are fixed by the constructor and nothing else is
 * stored.
 */
package app.core;

public final class ActionHandler2 implements UnaryFunction {
    /**
     * Selects the switch branch in invoke; any int is accepted because values outside 0 to 15 fall
     * to default.
     */
    public final int variant;
    /**
     * Receives exactly one onAction() call per invoke.
     */
    public final Controller controller;

    public ActionHandler2(Controller controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast runs before any branch, so an argument of another type fails with
        // ClassCastException before the null check; a null argument passes the cast.
        ClickEvent2 clickEvent2 = (ClickEvent2) obj;
        Controller controller = this.controller;
        // Example: variant 7 and variant 42 both end in one onAction() call and return
        // NoResult.INSTANCE, the first through case 7, the second through default.
        switch (i) {
            case 0:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 1:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 2:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 3:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 4:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 5:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 6:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 7:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 8:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 9:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 10:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 11:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 12:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 13:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 14:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            case 15:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
            default:
                NullSafety.checkNotNullParameter(clickEvent2, "it");
                controller.onAction();
                return NoResult.INSTANCE;
        }
    }
}
