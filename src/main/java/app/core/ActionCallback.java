package app.core;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both caseId branches behave the same way: they require a non-null Pair, ignore it, run the
 * action and return Unit.
 */
public final class ActionCallback implements Function1 {
    public final Function0 action;
    public final int caseId;

    public ActionCallback(Function0 actionCallback3, int caseId) {
        this.caseId = caseId;
        this.action = actionCallback3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter((Pair) obj, "it");
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Pair) obj, "it");
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
