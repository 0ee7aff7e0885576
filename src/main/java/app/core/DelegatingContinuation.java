/*
 * Continuation that stores the resumed result, marks its label, and re-enters
 * DelegateRunner.execute with itself.
 */
package app.core;

public final class DelegatingContinuation extends ScopedContinuation {
    public DelegateNode delegateNode;
    public Object result;
    public int label;

    public DelegatingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags this call to execute as a resume rather than a first call.
        this.label |= 0x80000000;
        return DelegateRunner.execute(null, null, null, null, null, null, null, this);
    }
}
