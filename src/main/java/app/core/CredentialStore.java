/*
 * Wraps a CalendarBinding built from SharedPreferences and a scheduled executor, and reads or
 * removes '!'-joined QueuedEntry records through it. load must run before peekEntry or
 * removeEntry, because tokenStore stays null until then. All three methods are synchronized on the
 * instance.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class CredentialStore {
    public static WeakReference instanceRef;
    public CalendarBinding tokenStore;
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences preferences;

    public CredentialStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
        this.preferences = sharedPreferences;
    }

    public final synchronized QueuedEntry peekEntry() {
        String serialized = this.tokenStore.peek();
        Pattern pattern = QueuedEntry.pattern;
        if (!TextUtils.isEmpty(serialized)) {
            // Entries are stored as two parts joined by '!'
            String[] parts = serialized.split("!", -1);
            if (parts.length == 2) {
                return new QueuedEntry(parts[0], parts[1]);
            }
        }
        return null;
    }

    public final synchronized void load() {
        this.tokenStore = CalendarBinding.create(this.preferences, this.executor);
    }

    public final synchronized void removeEntry(QueuedEntry entry) {
        this.tokenStore.remove(entry.serialized);
    }
}
