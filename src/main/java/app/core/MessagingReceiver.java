/*
 * One broadcast receiver class with five roles, chosen by kind, each casting target to its own
 * type. Kinds 0 and 1 forward the broadcast to a SyncWorker or a RetryWorker. Kind 2, which the
 * no-argument constructor sets, waits for a connectivity change and then starts a one-shot
 * background messaging sync. Kind 3 turns an install-update broadcast into a zza state and passes
 * it to registered listeners. Any other kind turns a session-state bundle into a jV2 and either
 * hands it to the registry or schedules it on an executor. registerConnectivityReceiver casts
 * target to Qw2, so it belongs with kind 2.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Iterator;

import app.core.Di;
import app.core.Dr2;
import app.core.GX2;
import app.core.J63;
import app.core.K33;
import app.core.K72;
import app.core.Qw2;
import app.core.VE;
import app.core.jV2;
import app.core.jW2;
import app.core.xq2;

public final class MessagingReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Not final because kind 2 clears it after starting the sync, so later broadcasts do nothing.
     */
    public Object target;

    public MessagingReceiver() {
        super();
        this.kind = 2;
    }

    public MessagingReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public void registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG; the message appears only when that level is enabled for the tag.
        if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((Qw2) this.target).m.b.registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((SyncWorker) this.target).run();
                return;
            case 1:
                ((RetryWorker) this.target).retry();
                return;
            case 2: {
                Qw2 syncTask = (Qw2) this.target;
                // A null target means the sync was already started. Otherwise the sync starts only
                // when syncTask.a() returns true.
                if (syncTask != null && syncTask.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }

                    Qw2 task = (Qw2) this.target;
                    // Passes the task to FirebaseMessaging.b with 0L, then unregisters this
                    // receiver and drops the target, so the sync starts once per registration.
                    FirebaseMessaging.b(task, 0L);
                    ((Qw2) this.target).m.b.unregisterReceiver(this);
                    this.target = null;
                }

                return;
            }
            case 3: {
                GX2 registry = (GX2) this.target;
                // Broadcasts for another package are logged and otherwise ignored. A missing
                // package.name extra also fails this comparison, because equals(null) is false.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.a.b("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }

                registry.a.b("List of extras in received intent:");
                for (String key : intent.getExtras().keySet()) {
                    registry.a.b("Key: %s; value: %s", key, intent.getExtras().get(key));
                }

                VE logger = registry.a;
                logger.b("List of extras in received intent needed by fromUpdateIntent:");
                logger.b("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                logger.b("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                // Missing extras default to 0, so an intent carrying only package.name yields a
                // state whose status, byte counts and error code are all zero.
                int installStatus = intent.getIntExtra("install.status", 0);
                long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                long totalBytes = intent.getLongExtra("total.bytes.to.download", 0L);
                int errorCode = intent.getIntExtra("error.code", 0);
                String packageName = intent.getStringExtra("package.name");
                zza state = new zza(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
                registry.a.b("ListenerRegistryBroadcastReceiver.onReceive: %s", state);
                synchronized (registry) {
                    // Loops over a copy of d while holding the registry's lock, so a listener that
                    // changes d during g does not disturb the iteration.
                    Iterator iterator = new HashSet<>(registry.d).iterator();

                    while (iterator.hasNext()) {
                        Dr2 listener = (Dr2) iterator.next();
                        listener.g(state);
                    }
                }

                return;
            }
            default: {
                J63 registry = (J63) this.target;
                // Intents without a session_state bundle are ignored.
                Bundle bundle = intent.getBundleExtra("session_state");
                if (bundle != null) {
                    jV2 sessionState = jV2.b(bundle);
                    registry.a.c("ListenerRegistryBroadcastReceiver.onReceive: %s", new Object[]{sessionState});
                    jW2 executorHolder = (jW2) K33.l.get();
                    // Only state code 3 with an available executor holder takes the asynchronous
                    // path. Every other case reports the state directly through registry.e.
                    if (sessionState.b == 3 && executorHolder != null) {
                        K72 callback = new K72(registry, sessionState, intent, context, 14);
                        // The asynchronous path requires xq2.e to be set and throws
                        // IllegalStateException otherwise. Only then is a Di task built from
                        // sessionState.i and the callback run on executorHolder.d.
                        if (xq2.e.get() == null) {
                            throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
                        }

                        Di task = new Di(3, sessionState.i, executorHolder, callback);
                        executorHolder.d.execute(task);
                    } else {
                        registry.e(sessionState);
                    }
                }
                return;
            }
        }
    }
}
