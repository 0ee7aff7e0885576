/*
 * Continuation for FlowProcessor.process. On resume it stores the result in inputValue, sets the
 * sign bit of labelBits, and calls process again with itself and a null first argument.
 */
package app.core;

public final class ProcessSuspendContinuation extends ScopedContinuation {
    public UnaryFunction callback;
    public FlowProcessor flow;
    public Object inputValue;
    public int labelBits;
    public final FlowProcessor owner;

    public ProcessSuspendContinuation(FlowProcessor plugin, ContinuationHandle continuation) {
        super(continuation);
        this.owner = plugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.inputValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
