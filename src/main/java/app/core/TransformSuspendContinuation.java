/*
 * Continuation for ConnectionPlugin.transform with five local slots and the resume input.
 * invokeSuspend stores the result, sets the sign bit of labelBits and calls transform again with
 * itself, passing null for the two other arguments.
 */
package app.core;

public final class TransformSuspendContinuation extends ScopedContinuation {
    public Object firstLocal;
    public Object fifthLocal;
    public StepHandle fourthLocal;
    public Object input;
    public int labelBits;
    public final ConnectionPlugin owner;
    public Object secondLocal;
    public Object thirdLocal;

    public TransformSuspendContinuation(ConnectionPlugin plugin, ScopedContinuation cont) {
        super(cont);
        this.owner = plugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ConnectionPlugin.transform(this.owner, null, null, this);
    }
}
