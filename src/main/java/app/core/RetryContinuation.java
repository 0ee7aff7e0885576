/*
 * Resumes a SuspendRepository.execute call: invokeSuspend records the value it receives and calls
 * execute again, passing this object as the last argument.
 */
package app.core;

public final class RetryContinuation extends ScopedContinuation {
    public SuspendRepository savedRepository;
    public RepositoryEntry savedEntry;
    public RepositoryState savedState;
    public Object result;
    public int label;
    public final SuspendRepository repository;

    public RetryContinuation(SuspendRepository suspendRepository, ScopedContinuation scopedContinuation) {
        super(scopedContinuation);
        this.repository = suspendRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps the lower bits before execute reads this object.
        this.label |= Integer.MIN_VALUE;
        return SuspendRepository.execute(this.repository, null, this);
    }
}
