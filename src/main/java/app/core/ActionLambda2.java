/*
 * Composable lambda with two variants chosen by selector. Value 0 renders BlockComposable with the
 * stored modifier, and any other value renders SignatureUtilsKt. Both take the composer from the
 * first argument, ignore the second and return Unit.INSTANCE.
 */
package app.core;

public final class ActionLambda2 implements SuspendFunction2 {
    public final int selector;
    public final Modifier2 modifier;

    public ActionLambda2(Modifier2 modifier2, int i, int i2) {
        selector = i2;
        modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags passed on are derived from the constant 1, not from the caller's flags
                // in obj2.
                int i = ComposeFlags.updateChangedFlags(1);
                BlockComposable.render(this.modifier, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ComposeFlags.updateChangedFlags(1);
                SignatureUtilsKt.render(this.modifier, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
