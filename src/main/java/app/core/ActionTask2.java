/*
 * Wraps a fixed set of arguments as a two-argument callback and, when called with a Composer and
 * an Integer, forwards them to one of three rendering calls chosen by kind. Each constructor sets
 * kind and spreads its arguments across the shared slots first to fifth plus flag. invoke then
 * casts each slot back to the type that same constructor stored. Constructors and invoke cases
 * must agree on which slot holds what. The trailing int constructor parameter is not stored.
 */
package app.core;

public final class ActionTask2 implements SuspendFunction2 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value other than 0 and 1 as the
     * step-handler case.
     */
    public final int kind;
    public final Object second;
    public final boolean flag;
    public final Object fourth;
    public final Object third;
    public final ActionCallback3 first;
    public final Object fifth;

    public ActionTask2(ActionCallback3 actionCallback3, boolean z, ActionCallback3 actionCallback32, ActionCallback3 actionCallback33, ActionCallback3 actionCallback34, ActionCallback3 actionCallback35, int i) {
        this.kind = 0;
        this.first = actionCallback3;
        this.flag = z;
        this.second = actionCallback32;
        this.third = actionCallback33;
        this.fourth = actionCallback34;
        this.fifth = actionCallback35;
    }

    public ActionTask2(NuovaRichiestaViewModel nuovaRichiestaViewModel, boolean z, ActionCallback3 actionCallback3, ComposableLambda2 composableLambda2, ActionCallback3 actionCallback32, Function1 function1, int i) {
        this.kind = 1;
        this.third = nuovaRichiestaViewModel;
        this.flag = z;
        this.first = actionCallback3;
        this.fourth = composableLambda2;
        this.second = actionCallback32;
        this.fifth = function1;
    }

    public ActionTask2(SirioStepType sirioStepType, String str, String str2, boolean z, StepPayload stepPayload, ActionCallback3 actionCallback3, int i) {
        this.kind = 2;
        this.second = sirioStepType;
        this.third = str;
        this.fourth = str2;
        this.flag = z;
        this.fifth = stepPayload;
        this.first = actionCallback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The int passed on is computed from the constant 1, not from the Integer
                // argument.
                i = AppSupportUtils.interleaveBits(1);
                Intrinsics.actionPanel(this.first, this.flag, (ActionCallback3) this.second, (ActionCallback3) this.third, (ActionCallback3) this.fourth, (ActionCallback3) this.fifth, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                i = AppSupportUtils.interleaveBits(1);
                // Slot order differs from case 0: here third holds the view model and second holds
                // the second callback.
                ColorUtils.newRequestScreen((NuovaRichiestaViewModel) this.third, this.flag, this.first, (ComposableLambda2) this.fourth, (ActionCallback3) this.second, (Function1) this.fifth, composer2, i);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                i = AppSupportUtils.interleaveBits(1);
                SirioStepHandler.handle((SirioStepType) this.second, (String) this.third, (String) this.fourth, this.flag, (StepPayload) this.fifth, this.first, composer3, i);
                return Unit.INSTANCE;
        }
    }
}
