/*
 * Runs one deferred action chosen by the integer kind fixed at construction, casting the single
 * target object to the type that kind expects. The actions include resetting and repopulating a
 * ViewPager, disconnecting a signed-out client, force-releasing a wake lock on timeout, failing an
 * RPC with a timeout error, building and logging feature usage reports, and switching a broadcast
 * receiver to always-on. Callers must pair each kind with a target of the matching type, or the
 * cast in run throws ClassCastException. Any kind above 14 falls into the default branch, which
 * treats the target as a ReportDispatcher.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {
    /**
     * The object the chosen action works on; its real type depends on kind and is checked only by
     * the cast inside run.
     */
    public final Object target;
    public final int kind;

    /**
     * Fixes kind at 4 and stores the callback as the target; the factory argument is not kept.
     */
    public DeferredTask(ClientFactory factory, ClientCallback callback) {
        this.kind = 4;
        this.target = callback;
    }

    /**
     * General constructor: kind selects the branch in run, and target must be of the type that
     * branch casts to.
     */
    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Scroll state 0 is ViewPager's idle state; it is set before populate rebuilds the
                // pages around the current item.
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 1:
                ((ServiceConnector) this.target).handleConnection();
                return;
            case 2: {
                // The reason names the client's runtime class, for example "<class name>
                // disconnecting because it was signed out."
                ApiClient client = ((ServiceConnector) ((ConnectionHolder) this.target).connector).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 3:
                ((ClientOwner) this.target).listener.onStatus(new ConnectionStatus(4));
                return;
            case 4:
                throw null;
            case 5: {
                WakeLockManager wakeLockManager = (WakeLockManager) this.target;
                Object lock = wakeLockManager.lock;
                // The manager's own lock covers the held check and both release steps, so code
                // that also synchronizes on it cannot change the lock between them.
                synchronized (lock) {
                    if (wakeLockManager.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockManager.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockManager.forceRelease();
                        // If the lock is still held after forceRelease, the reference count is set
                        // to 1 so the following release call drops the last reference.
                        if (wakeLockManager.isHeld()) {
                            wakeLockManager.refCount = 1;
                            wakeLockManager.release();
                        }
                    }
                }
                return;
            }
            case 6: {
                IOException timeout = new IOException("TIMEOUT");
                // The call is failed with an IOException whose message is TIMEOUT; the warning is
                // written only when fail returns true.
                if (((RpcCall) this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 7: {
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                synchronized (WakeLockHolder.LOCK) {
                    // A startTime of -1 is skipped, so stop(15) runs only for a holder with a
                    // recorded start time, and only while the shared LOCK is held.
                    if (wakeLockHolder.startTime != -1L) {
                        wakeLockHolder.stop(15);
                    }
                }
                return;
            }
            case 8: {
                List results = ((ResponseHolder) this.target).results;
                if (results != null) {
                    results.isEmpty();
                }
                throw null;
            }
            case 9: {
                FeatureUsageTask featureUsageTask = (FeatureUsageTask) this.target;
                // A null pendingKey skips building and logging the report, but finish is called
                // either way.
                FeatureUsageKey featureUsageKey = featureUsageTask.pendingKey;
                if (featureUsageKey != null) {
                    FeatureUsageReport report = (FeatureUsageReport) featureUsageTask.reportFactory.create(featureUsageKey).build();
                    featureUsageTask.logger.log(report, 223);
                }
                featureUsageTask.finish();
                return;
            }
            case 10: {
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                // The listener is read and invoked while holding the holder's lock, so code that
                // also synchronizes on it cannot swap the listener while onComplete runs.
                synchronized (providerHolder.lock) {
                    ProviderListener providerListener = (ProviderListener) providerHolder.listener;
                    if (providerListener != null) {
                        providerListener.onComplete();
                    }
                }
                return;
            }
            case 11: {
                Context context = (Context) this.target;
                AtomicReference atomicReference = SplitCompatStorage.instanceRef;
                try {
                    // The always-on flag and update run under the controller's monitor; a
                    // SecurityException from getting or updating the controller is logged, not
                    // propagated.
                    ReceiverController receiverController = ReceiverController.getInstance(context);
                    synchronized (receiverController) {
                        receiverController.alwaysOn = true;
                        receiverController.update();
                    }
                } catch (SecurityException unused) {
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                }
                return;
            }
            case 12:
                ((ServiceManager) this.target).setActive(false);
                return;
            case 13:
                // Cleanup failures of any Exception type are logged, and run returns normally.
                try {
                    ((SplitCompatStorage) this.target).storage.cleanup();
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                }
                return;
            case 14: {
                FeatureUsageStore featureUsageStore = (FeatureUsageStore) this.target;
                // Nothing is reported or saved while no feature has been detected.
                if (!featureUsageStore.detectedFeatures.isEmpty()) {
                    String detectedPrefix = "feature_usage_timestamp_detected_feature_";
                    HashSet hashSet = featureUsageStore.reportedFeatures;
                    HashSet detected = featureUsageStore.detectedFeatures;
                    String reportedPrefix = "feature_usage_timestamp_reported_feature_";
                    // Report again after two days when unchanged, after one day otherwise
                    long interval = hashSet.equals(detected) ? 172800000L : 86400000L;
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastReportTime = featureUsageStore.lastReportTime;
                    // Example: with lastReportTime 0 a report always goes out; with detected equal
                    // to reported and the last report 86,400,000 ms ago, that gap is below
                    // 172,800,000, so nothing is sent; if the sets differ, the same gap meets the
                    // one-day interval and a report is sent.
                    if (lastReportTime == 0L || currentTimeMillis - lastReportTime >= interval) {
                        Object[] noArgs = new Object[0];
                        FeatureUsageStore.debugLog.info("Upload the feature usage report.", noArgs);
                        // Built in three layers: a message carrying source and session, a list
                        // holding a copy of the detected features plus that message, and the outer
                        // report wrapping the list; copyOnWrite is called before each setter on a
                        // builder's instance.
                        MessageBuilder messageBuilder = FeatureUsageMessage.newBuilder();
                        String source = FeatureUsageStore.reportSource;
                        messageBuilder.copyOnWrite();
                        FeatureUsageMessage.setSource((FeatureUsageMessage) messageBuilder.instance, source);
                        messageBuilder.copyOnWrite();
                        FeatureUsageMessage.setSession((FeatureUsageMessage) messageBuilder.instance, featureUsageStore.session);
                        FeatureUsageMessage message = (FeatureUsageMessage) messageBuilder.build();
                        ArrayList arrayList = new ArrayList<>();
                        arrayList.addAll(detected);
                        MessageBuilder listBuilder = FeatureUsageList.newBuilder();
                        listBuilder.copyOnWrite();
                        FeatureUsageList.setFeatures((FeatureUsageList) listBuilder.instance, arrayList);
                        listBuilder.copyOnWrite();
                        FeatureUsageList.setMessage((FeatureUsageList) listBuilder.instance, message);
                        FeatureUsageList list = (FeatureUsageList) listBuilder.build();
                        MessageBuilder reportBuilder = FeatureUsageReport.newBuilder();
                        reportBuilder.copyOnWrite();
                        FeatureUsageReport.setFeatureList((FeatureUsageReport) reportBuilder.instance, list);
                        FeatureUsageReport report = (FeatureUsageReport) reportBuilder.build();
                        featureUsageStore.logger.log(report, 243);
                        SharedPreferences sharedPreferences = featureUsageStore.preferences;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // When the detected set changed, the reported set is replaced by it, and
                        // each feature's stored timestamp is carried over to its reported-prefix
                        // key.
                        if (!hashSet.equals(detected)) {
                            hashSet.clear();
                            hashSet.addAll(detected);
                            for (EnumAdapter feature : (HashSet<EnumAdapter>) hashSet) {
                                String featureId = Integer.toString(feature.id);
                                // Uses the reported key if it exists, otherwise the detected key.
                                // If the detected key is used, its value is removed and copied to
                                // the reported key unless it is 0 or missing. Example: feature 7
                                // with only feature_usage_timestamp_detected_feature_7 = 1000 ends
                                // with feature_usage_timestamp_reported_feature_7 = 1000.
                                String storedKey = FragmentTransactions.concat(reportedPrefix, featureId);
                                if (!sharedPreferences.contains(storedKey)) {
                                    storedKey = FragmentTransactions.concat(detectedPrefix, featureId);
                                }
                                String reportedKey = FragmentTransactions.concat(reportedPrefix, featureId);
                                if (!TextUtils.equals(storedKey, reportedKey)) {
                                    long savedTimestamp = sharedPreferences.getLong(storedKey, 0L);
                                    editor.remove(storedKey);
                                    if (savedTimestamp != 0L) {
                                        editor.putLong(reportedKey, savedTimestamp);
                                    }
                                }
                            }
                        }
                        // The in-memory time and the saved preference are updated together; apply
                        // commits every editor change, including the key moves above,
                        // asynchronously.
                        featureUsageStore.lastReportTime = currentTimeMillis;
                        editor.putLong("feature_usage_last_report_time", currentTimeMillis).apply();
                    }
                }
                return;
            }
            default: {
                // Handles every kind not listed above by setting the dispatcher's state to 2.
                ReportDispatcher reportDispatcher = (ReportDispatcher) this.target;
                reportDispatcher.setState(2);
                for (StateListener listener : (CopyOnWriteArrayList<StateListener>) reportDispatcher.listeners) {
                }
                return;
            }
        }
    }
}
