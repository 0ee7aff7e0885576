/*
 * Runnable that first queues a cleanup task and then checks connectivity. When connected it
 * delivers the request at once; otherwise it queues a deferred delivery. A NetworkFailure makes
 * the retry policy schedule the request again with the attempt number one higher. The completion
 * callback runs in every case, including when an exception other than NetworkFailure propagates.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import j$.util.Objects;

public final class NetworkRetryTask implements Runnable {
    public final Serializer uploader;
    public final TransportRequest request;
    public final int attempt;
    public final Runnable completionCallback;

    public NetworkRetryTask(Serializer uploader, TransportRequest request, int attempt, Runnable completionCallback) {
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void run() {
        TransportRequest originalRequest = this.request;
        int i = this.attempt;
        Runnable completionCallback = this.completionCallback;
        Serializer components = this.uploader;
        TaskQueue scheduler = components.scheduler;
        try {
            TaskExecutor executor = components.executor;
            Objects.requireNonNull(executor);
            // The cleanup task is queued before connectivity is checked, so it runs whether or not
            // delivery succeeds.
            PixelDensity cleanUpTask = new PixelDensity(19, executor);
            ((TaskQueueStore) scheduler).enqueue(cleanUpTask);
            // "connectivity" is the name of the platform connectivity service;
            // getActiveNetworkInfo returns null when no network is active.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) components.applicationContext.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                components.deliverRequest(originalRequest, i);
                return;
            }
            // With no connection the request is not dropped but queued for later delivery with the
            // same attempt number.
            DeferredInsertTask delivery = new DeferredInsertTask(components, originalRequest, i);
            ((TaskQueueStore) scheduler).enqueue(delivery);
        } catch (NetworkFailure unused) {
            // Example: attempt 2 failing is rescheduled as attempt 3, passed to the policy along
            // with false.
            RetryPolicy policy = components.policy;
            i++;
            policy.schedule(originalRequest, i, false);
        } finally {
            completionCallback.run();
        }
    }
}
