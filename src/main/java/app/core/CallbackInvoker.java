/*
 * Wraps a ConfirmCancelListener as a no-argument callback whose variant picks which listener
 * method invoke() calls; it always returns LG2.a.
 */
package app.core;

public final class CallbackInvoker extends g71 implements iB0 {
    public final int variant;
    public final ConfirmCancelListener listener;

    public CallbackInvoker(ConfirmCancelListener listener, int i) {
        super(0);
        this.variant = i;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ConfirmCancelListener listener = this.listener;
        // Variant 0 confirms; every other value, including negatives, cancels.
        switch (i) {
            case 0:
                listener.onConfirm();
                return LG2.a;
            default:
                listener.onCancel();
                return LG2.a;
        }
    }
}
