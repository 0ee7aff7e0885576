package app.core;

/**
 * Releasable that also links to a parent job.
 */
public interface ChildCancellationHandle extends Releasable {
    public JobHandle getParent();

    /**
     * Passes a child's cancellation cause up to the parent.
     */
    public boolean childCancelled(Throwable cause);
}
