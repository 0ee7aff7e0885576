package app.core;

/**
 * Both caseId branches behave the same way: they require a non-null LayoutPair, ignore it, run the
 * action and return Unit.
 */
public final class ActionCallback implements Function1 {
    public final ActionCallback3 action;
    public final int caseId;

    public ActionCallback(ActionCallback3 actionCallback3, int caseId) {
        this.caseId = caseId;
        this.action = actionCallback3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
