/*
 * Continuation object tied to one EK0: q records the value it is resumed with, sets bit 31 of
 * label, and hands itself back to EK0.w0 with the owning EK0.
 */
package app.core;

import app.core.EK0;
import app.core.kU;
import app.core.xK0;

public final class CallContinuation extends kU {
    public final EK0 this$0;
    public EK0 savedInstance;
    public xK0 this$0UnconfinedEventLoop;
    public Object result;
    public int label;

    public CallContinuation(EK0 ek0, kU continuation) {
        super(continuation);
        this.this$0 = ek0;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return EK0.w0(this.this$0, this);
    }
}
