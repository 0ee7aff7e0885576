/*
 * Continuation frame whose fields hold state between resumptions of StateMachineBridge.execute,
 * which it re-enters.
 */
package app.core;

import app.core.iU;
import app.core.kU;

public final class SuspendStateMachine extends kU {
    public int label;
    public Object result;
    public StateHolder firstHolder;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public StateHolder secondHolder;

    public SuspendStateMachine(iU continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Setting the sign bit turns label 1 into 0x80000001 before this frame goes to execute as
        // its last argument.
        this.label |= Integer.MIN_VALUE;
        return StateMachineBridge.execute(null, null, null, null, null, null, null, this);
    }
}
