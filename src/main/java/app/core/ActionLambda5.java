/*
 * Renders the captured name as text through one of two composable helpers: mode 0 calls
 * ComposeWidgetsA.labelContent and any other mode calls AttributeReader.textContent.
 */
package app.core;

/**
 * Composable lambda that renders {@link #name} with one of two text composables, chosen by mode.
 */
public final class ActionLambda5 implements SuspendFunction2 {
    public final String name;
    public final int changedBits;
    public final int mode;

    public ActionLambda5(String name, int bits, int mode) {
        this.mode = mode;
        this.name = name;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Both branches pass changedBits with its lowest bit forced on before calling
        // interleaveBits, so 4 becomes 5 and 5 stays 5. The boxed changed argument is unboxed, so
        // null would throw, but its value is not used.
        switch (mode) {
            case 0: {
                Composer composer3 = (Composer) composer;
                ComposeWidgetsA.labelContent(this.name, composer3, AppSupportUtils.interleaveBits(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                AttributeReader.textContent(this.name, composer1, AppSupportUtils.interleaveBits(this.changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
