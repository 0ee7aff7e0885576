/*
 * Saves the suspension state for AccordionList.process. It keeps the scope, the next node and the
 * last result between resumptions.
 */
package app.core;

public final class SuspendContinuation5 extends ScopedContinuation {
    public SessionScope scope;
    public SessionHandle nextNode;
    public Object result;
    public int label;

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks a resumption before process is called again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return AccordionList.process(null, null, this);
    }
}
