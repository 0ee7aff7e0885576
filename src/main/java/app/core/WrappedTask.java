/*
 * Future that runs a non-null Runnable. If the task throws a RuntimeException or Error, a Failure
 * wrapping it is offered to TaskFuture.p.M with expected value null. TaskFuture.L is called only
 * when M returns true, and the throwable is rethrown either way.
 */
package app.core;

import java.util.Objects;

public final class WrappedTask extends TaskFuture implements Runnable {
    public final Runnable task;

    public WrappedTask(Runnable task) {
        Objects.requireNonNull(task);
        this.task = task;
    }

    @Override
    public final String describe() {
        return ErrorMessageBuilder.x("task=[", this.task.toString(), "]");
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (RuntimeException | Error e) {
            Throwable cause = e;
            Failure failure = new Failure(cause);
            if (TaskFuture.p.M(this, null, failure)) {
                TaskFuture.L(this);
            }
            throw e;
        }
    }
}
