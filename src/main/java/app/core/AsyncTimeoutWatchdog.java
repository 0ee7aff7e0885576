package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Manages the queue of pending timeouts that the watchdog thread waits on.
 *
 * The queue is kept sorted by remaining time. The watchdog thread waits for the
 * nearest deadline, removes expired nodes from the queue and returns the head
 * sentinel once the queue has stayed empty for the idle timeout.
 */

public final class AsyncTimeoutWatchdog {

    /**
     * Schedules a node to be watched and inserts it into the queue in the correct place.
     * If the node becomes the first in the queue, the watchdog thread is signaled.
     *
     * Algorithm:
     * 1. Start the watchdog thread if it's not running (lazy initialization)
     * 2. Calculate the deadline for this node
     * 3. Insert the node into the queue in sorted deadline order
     * 4. Signal the waiting watchdog thread if this node becomes the first in the queue
     *
     * @param watchdog The watchdog queue
     * @param node The timeout node to schedule
     * @param timeoutNanos Duration from now in nanoseconds, or 0 for "no timeout"
     * @param waitOnDeadline Whether the node's own deadline applies
     */
    public static final void schedule(final AsyncTimeoutWatchdog watchdog, final AsyncTimeout node, long timeoutNanos, boolean waitOnDeadline) {
        // Lazy thread start: only create watchdog thread when needed

        if (AsyncTimeout.access$getHead$cp() == null) {
            // A non-null head marks the watchdog thread as started, so it is set before the thread
            // is created.
            AsyncTimeout.access$setHead$cp(new AsyncTimeout());
            // Create and start the watchdog thread as a daemon
            final Thread watchdogThread = new TimeoutThread("Okio Watchdog");
            // Daemon, so a waiting watchdog thread never keeps the JVM alive.
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }

        // Get current time and calculate deadline
        final long now = java.lang.System.nanoTime();
        // Calculate timeout deadline based on parameters
        if (timeoutNanos != 0L && waitOnDeadline) {
            // Both: timeout from now and deadline from deadlineNanoTime; use whichever is earlier
            AsyncTimeout.access$setTimeoutAt$p(node, Long.min(timeoutNanos, node.deadlineNanoTime() - now) + now);
            
        } else if (timeoutNanos != 0L) {
            // With a timeout only, now 1,000 and timeoutNanos 500 give timeoutAt 1,500. With both
            // set above, a deadline at 1,300 gives 1,300.
            AsyncTimeout.access$setTimeoutAt$p(node, timeoutNanos + now);
        } else {
            // Only waitOnDeadline: use the explicit deadline
            if (!waitOnDeadline) {
                // Scheduling with neither a timeout nor a deadline is a caller error.
                throw new java.lang.AssertionError();
            }
            // Use the explicit deadline
            AsyncTimeout.access$setTimeoutAt$p(node, node.deadlineNanoTime());
        }

        // Find the insertion point: walk the queue to find where this node should go
        final long remainingNanos = AsyncTimeout._access$remainingNanos(node, now);
        var current = AsyncTimeout.access$getHead$cp();
        Intrinsics.t(current);
        // Walk the queue until we find where this deadline fits
        while (AsyncTimeout.access$getNext$p(current) != null) {
            final var next = AsyncTimeout.access$getNext$p(current);
            Intrinsics.t(next);
            // Strict less-than places a node after existing nodes with equal remaining time, so
            // equal deadlines keep insertion order.
            if (remainingNanos < AsyncTimeout._access$remainingNanos(next, now)) {
                break;
            }
            current = AsyncTimeout.access$getNext$p(current);
            Intrinsics.t(current);
        }

        // Insert node into the queue after current node
        AsyncTimeout.access$setNext$p(node, AsyncTimeout.access$getNext$p(current));
        // node.next is set first. Linking current to node first would drop the rest of the queue.
        AsyncTimeout.access$setNext$p(current, node);

        // Signal the watchdog thread if this node now directly follows the head
        if (current == AsyncTimeout.access$getHead$cp()) {
            // Only a new first node can shorten the watchdog's current wait. Later inserts need no
            // wake-up.
            AsyncTimeout.access$getCondition$cp().signal();
        }
    }

    /**
     * Unlinks node by searching from the head sentinel. Throws if node is not in the queue, e.g.
     * when it was already taken or cancelled.
     */
    public static final void cancel(final AsyncTimeoutWatchdog watchdog, final AsyncTimeout node) {
         // Remove node from the queue
        var current = AsyncTimeout.access$getHead$cp();
        for (; current != null; current = AsyncTimeout.access$getNext$p(current)) {
            if (AsyncTimeout.access$getNext$p(current) == node) {
                AsyncTimeout.access$setNext$p(current, AsyncTimeout.access$getNext$p(node));
                // Clearing next leaves the node detached for a later schedule.
                AsyncTimeout.access$setNext$p(node, null);
                return;
            }
        }
        throw new IllegalStateException("node was not found in the queue");
    }

    /**
     * Returns the expired first node, the head sentinel after an idle timeout, or null when the
     * caller should call again.
     */
    public static AsyncTimeout take() throws InterruptedException {

        final var head = AsyncTimeout.access$getHead$cp();
        Intrinsics.t(head);

        final var next = AsyncTimeout.access$getNext$p(head);
        // The queue is empty. Try to sleep until there's something to do.
        if (next == null) {
            final long waitStartNanos = java.lang.System.nanoTime();
            // Elapsed time is checked afterwards because await can return early on a signal or a
            // spurious wakeup.
            AsyncTimeout.access$getCondition$cp().await(AsyncTimeout.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);

            final var newHead = AsyncTimeout.access$getHead$cp();
            Intrinsics.t(newHead);

            // The queue is still empty after the idle timeout. Return the sentinel to trigger an idle exit.
            if (AsyncTimeout.access$getNext$p(newHead) == null && java.lang.System.nanoTime() - waitStartNanos >= AsyncTimeout.access$getIDLE_TIMEOUT_NANOS$cp()) {
                return AsyncTimeout.access$getHead$cp();
            }

            return null; // Otherwise return null so the caller loops again.
        }

        // Remaining time of the first node. Zero or less means it has expired.
        final long waitNanos = AsyncTimeout._access$remainingNanos(next, java.lang.System.nanoTime());
        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0L) {
            // Returns null after waking, since an insert or a cancel may have changed the first
            // node meanwhile.
            AsyncTimeout.access$getCondition$cp().await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // The head of the queue has timed out. Remove it.
        final var newHead2 = AsyncTimeout.access$getHead$cp();
        Intrinsics.t(newHead2);
        AsyncTimeout.access$setNext$p(newHead2, AsyncTimeout.access$getNext$p(next));
        AsyncTimeout.access$setNext$p(next, null);
        AsyncTimeout.access$setState$p(next, 2);
        return next;
    }
}
