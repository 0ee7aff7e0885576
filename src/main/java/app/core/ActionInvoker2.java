/*
 * Turns a click into a call on the owning OrarioSlotViewModel: invoke casts the argument to
 * ClickEvent2, rejects null, runs one owner action and returns the shared unit result.
 */
package app.core;

public final class ActionInvoker2 implements UnaryFunction {
    public final int caseIndex;
    public final OrarioSlotViewModel owner;

    public ActionInvoker2(OrarioSlotViewModel orarioSlotViewModel, int i) {
        this.caseIndex = i;
        this.owner = orarioSlotViewModel;
    }

    @Override
    public final Object invoke(Object playerState) {
        // Indexes 0, 1 and 2 all run the owner's onAction callback. Any other index, negative ones
        // included, takes the default branch and calls handleAction instead. An argument of
        // another type fails on the cast before the null check runs.
        switch (this.caseIndex) {
            case 0:
                RuntimeChecks.checkNotNullParameter((ClickEvent2) playerState, "it");
                this.owner.onAction.invoke();
                return UnitResult.INSTANCE;
            case 1:
                RuntimeChecks.checkNotNullParameter((ClickEvent2) playerState, "it");
                this.owner.onAction.invoke();
                return UnitResult.INSTANCE;
            case 2:
                RuntimeChecks.checkNotNullParameter((ClickEvent2) playerState, "it");
                this.owner.onAction.invoke();
                return UnitResult.INSTANCE;
            default:
                RuntimeChecks.checkNotNullParameter((ClickEvent2) playerState, "it");
                this.owner.handleAction();
                return UnitResult.INSTANCE;
        }
    }
}
