/*
 * Named thread that, once started, hands its owner, its task and the queue of pending tasks to
 * TaskOwner.runTask.
 */
package app.core;

import java.util.PriorityQueue;

public final class PriorityTaskThread extends Thread {
    public final TaskOwner owner;
    public final Task task;
    public final PriorityQueue pendingTasks;

    public PriorityTaskThread(TaskOwner owner, String name, Task task, PriorityQueue pendingTasks) {
        super(name);
        this.owner = owner;
        this.task = task;
        this.pendingTasks = pendingTasks;
    }

    @Override
    public final void run() {
        TaskOwner.runTask(this.owner, this.task, this.pendingTasks);
    }
}
