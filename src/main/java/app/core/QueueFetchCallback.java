/*
 * Completion handler for the queue fetches that a QueueManager issues. It logs a failed status,
 * clears the manager's in-flight request field for its mode, and re-posts the manager's fetch
 * runnable half a second later if items are still pending. The two modes differ only in the log
 * text and in which request field is cleared.
 */
package app.core;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class QueueFetchCallback {

    public final int mode;
    public final QueueManager queueManager;

    public QueueFetchCallback(QueueManager queueManager, int mode) {
        this.mode = mode;
        this.queueManager = queueManager;
    }

    // mode 0 finishes the queue item id request, any other mode the queue item request
    public final void onResult(Result result) {
        int mode = this.mode;
        // The result must be a QueueRequestResult, and any other type throws ClassCastException
        // here.
        Result queueResult = (QueueRequestResult) result;
        switch (mode) {
            case 0: {
                QueueManager manager = this.queueManager;
                Status status = queueResult.getStatus();
                int statusCode = status.k;
                // Zero means success. Any other code is only logged as a warning and does not stop
                // the re-post below.
                if (statusCode != 0) {
                    String message = StringBuilders.of("Error fetching queue item ids, statusCode=", statusCode, ", statusMessage=")
                            .append(status.l).toString();
                    Object[] args = new Object[0];
                    CastLogger logger = manager.logger;
                    Log.w(logger.tag, logger.format(message, args));
                }
                // Cleared whether the fetch succeeded or failed.
                manager.itemIdsRequest = null;
                if (!manager.pendingItems.isEmpty()) {
                    Handler handler = manager.handler;
                    QueueFetchRunnable fetchRunnable = manager.fetchRunnable;
                    // Removing before posting keeps at most one delayed run queued. Repeated
                    // results within 500 ms push the next fetch back instead of stacking runs.
                    handler.removeCallbacks(fetchRunnable);
                    handler.postDelayed(fetchRunnable, 500L);
                }
                return;
            }

            default: {
                QueueManager manager = this.queueManager;
                Status status = queueResult.getStatus();
                int statusCode = status.k;
                if (statusCode != 0) {
                    String message = StringBuilders.of("Error fetching queue items, statusCode=", statusCode, ", statusMessage=")
                            .append(status.l).toString();
                    Object[] args = new Object[0];
                    CastLogger logger = manager.logger;
                    Log.w(logger.tag, logger.format(message, args));
                }
                manager.itemsRequest = null;
                if (!manager.pendingItems.isEmpty()) {
                    Handler handler = manager.handler;
                    QueueFetchRunnable fetchRunnable = manager.fetchRunnable;
                    handler.removeCallbacks(fetchRunnable);
                    handler.postDelayed(fetchRunnable, 500L);
                }
                return;
            }
        }
    }
}
