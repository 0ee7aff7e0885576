/*
 * Serves three separate roles, and the four fields change meaning with each. As a disk cache
 * editor, store is the DiskCache, entry the CacheEntry and written a two-slot flag array; closed
 * blocks further use after commit. As a format settings holder, the fields keep the encoding mode,
 * child handler and format cache. As a messaging auto-init holder, store is the messaging
 * instance, entry an event subscriber, written the cached Boolean setting, and closed records that
 * loading already ran.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public final class CacheEditor {
    public Object entry;
    public Object written;
    public Object store;
    public boolean closed;


    public CacheEditor() {
    }

    /**
     * Rejects a null cache through getClass(); written records which of the entry's two dirty
     * files newStream has handed out.
     */
    public CacheEditor(DiskCache diskCache, CacheEntry cacheEntry) {
        this.store = diskCache;
        this.entry = cacheEntry;
        diskCache.getClass();
        this.written = new boolean[2];
    }

    public CacheEditor(FormatCache formatCache, ElementHandler unknownChildHandler, EncodeDefaultMode encodeDefault, boolean closed) {
        initFields(formatCache, unknownChildHandler, encodeDefault, closed);
    }


    private void initFields(FormatCache formatCache, ElementHandler unknownChildHandler, EncodeDefaultMode encodeDefault, boolean closed) {
        Intrinsics.checkNotNullParameter(encodeDefault, "encodeDefault");
        Intrinsics.checkNotNullParameter(unknownChildHandler, "unknownChildHandler");
        Intrinsics.checkNotNullParameter(formatCache, "formatCache");
        this.closed = closed;
        this.entry = encodeDefault;
        this.written = unknownChildHandler;
        this.store = formatCache;
    }

    public CacheEditor(int kind) {
        initByKind(kind);
    }

    /**
     * Kind 4 makes a plain lock object and two empty lists and starts closed; every other kind
     * builds the default format settings with ANNOTATED encoding, the default child handler and
     * closed false.
     */
    private void initByKind(int kind) {
        switch (kind) {
            case 4:
                this.entry = new Object();
                this.written = new ArrayList();
                this.store = new ArrayList();
                this.closed = true;
                break;
            default:
                EncodeDefaultMode encodeDefault = EncodeDefaultMode.ANNOTATED;
                DefaultChildHandler unknownChildHandler = XmlNamespace.defaultHandler;
                initFields(new ContextualSerializerFactory(new BaseFormatCache()), unknownChildHandler, encodeDefault, false);
                break;
        }
    }

    public boolean isClosed() {
        // Locks on entry, which in the kind 4 setup is the dedicated lock object.
        synchronized (this.entry) {
            return this.closed;
        }
    }

    /**
     * The lock on the cache serialises this with other editors. A second commit throws, since
     * closed is set even when the edit is not completed. The edit is completed only if the entry
     * still names this editor as current.
     */
    public void commit(boolean success) {
        DiskCache lock;
        DiskCache cache = lock = (DiskCache) this.store;

        synchronized (lock) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            if (Intrinsics.areEqual(((CacheEntry) this.entry).currentEditor, this)) {
                DiskCache.completeEdit(cache, this, success);
            }
            this.closed = true;
        }
    }

    /**
     * index must be 0 or 1 for the two-slot array made by the disk constructor, or the array write
     * throws. A missing dirty file is created empty and its stream closed at once, so the caller
     * gets a handle to an existing file.
     */
    public FileHandle newStream(int i) {
        DiskCache lock;
        DiskCache cache = lock = (DiskCache) this.store;
        FileHandle finalEntry;

        synchronized (lock) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) this.written)[i] = true;
            FileHandle file = (FileHandle) ((CacheEntry) this.entry).dirtyFiles.get(i);
            CacheFileSystem fileSystem = cache.fileSystem;

            if (!fileSystem.exists(file)) {
                IoUtils.closeQuietly(fileSystem.create(file));
            }
            finalEntry = file;
        }


        return finalEntry;

    }

    /**
     * closed acts as a run-once flag, so the setting is loaded and the listener registered at most
     * once per instance.
     */
    public synchronized void ensureInitialized() {
        if (this.closed) {
            return;
        }
        this.written = loadAutoInitSetting();
        if (this.written == null) {
            ChangeListener listener = new ChangeListener(24);
            EventSubscriber subscriber = (EventSubscriber) this.entry;

            ((EventDispatcher) subscriber).addListener(listener);
        }
        this.closed = true;
    }

    /**
     * A stored setting wins; only when none exists does the app's data collection flag decide. For
     * example, preferences holding auto_init false give false whatever the app flag says.
     */
    public synchronized boolean isEnabled() {
        boolean booleanValue;
        ensureInitialized();
        Boolean bool = (Boolean) this.written;

        if (bool != null) {
            booleanValue = bool.booleanValue();
        } else {
            AppInstance app = ((FirebaseMessaging) this.store).a;

            booleanValue = app.isDataCollectionEnabled();
        }
        return booleanValue;
    }

    /**
     * Checks shared preferences first, then manifest metadata fetched with flag 128
     * (GET_META_DATA); returns null when neither has the key or the package lookup fails.
     */
    public Boolean loadAutoInitSetting() {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.store;
        AppInstance app = firebaseMessaging.a;
        app.ensureActive();
        AppInstance activeApp = app;

        Context context = activeApp.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);

        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }
}
