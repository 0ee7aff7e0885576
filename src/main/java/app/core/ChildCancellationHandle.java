/*
 * A disposable handle that exposes its parent Job and receives a child's cancellation cause.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildCancellationHandle extends DisposableHandle {
    public Job getParent();

    public boolean childCancelled(Throwable cause);
}
