/*
 * Bundles many unrelated callback and helper behaviours in one class: the final kind field, set by
 * each constructor, records which role an instance plays, and target holds the object that role
 * works on, cast to the expected type inside each method. Some constructors build target
 * themselves, such as an outer map of inner string maps, an observer set, a byte buffer slice for
 * digesting, a decay setting derived from screen density, or a preferences store that is wiped
 * after a backup restore. Every method assumes the target type its constructor set up, so a wrong
 * pairing fails at the cast. Among the methods only run and create branch on kind.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.Log;
import android.widget.Toast;

import it.inps.mobile.app.servizi.activity.R;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiHandler implements SessionManagerListener, BitmapCallback, SuccessListener, CompletionListener, LazyProvider, DigestSource, TaskListener, InstanceProvider, RemoteCall, StateCallback, CheckedAction, IndexedLookup, DeviceCallback {
    /**
     * Static and so shared by every instance and thread; readFileContent overwrites it on each
     * call that finds a regular file and then returns it.
     */
    public static String fileContent = "";
    /**
     * Selects the role; run and create switch on it, for example 17 in run walks listeners while
     * any other value parses an XML element.
     */
    public final int kind;
    /**
     * Its runtime type depends on the role: a map, set, buffer slice, preferences, registry,
     * latch, string array or owner object, cast in each method.
     */
    public Object target;

    public MultiHandler(int i, Object o1) {
        this.kind = i;
        this.target = o1;
    }

    /**
     * Only records kind; target stays null.
     */
    public MultiHandler(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Used for the remote call in accept, which writes names as its string array; the owner
     * argument is not kept.
     */
    public MultiHandler(CallOwner owner, String[] names) {
        this.kind = 21;
        this.target = names;
    }

    /**
     * Kind 25 gets an empty observer set for dispatch; every other kind gets an empty HashMap, the
     * outer map that putValue fills and snapshot copies.
     */
    public MultiHandler(int i) {
        this.kind = i;
        switch (i) {
            case 25:
                this.target = new HashSet();
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * Slicing makes index 0 of target the source's current position and its capacity the bytes
     * remaining, so feedDigests offsets and size are relative to that point, and later position
     * changes on the caller's buffer don't move this view.
     */
    public MultiHandler(ByteBuffer buffer) {
        this.kind = 13;
        this.target = buffer.slice();
    }

    public MultiHandler(DensityProvider densityProvider) {
        this.kind = 2;
        float friction = ScrollFriction.value;
        DecaySpec decaySpec = new DecaySpec(0);
        decaySpec.friction = friction;
        float density = densityProvider.getDensity();
        float defaultValue = DecayDefaults.value;
        // Example: density 2.0 gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4, so the coefficient
        // grows linearly with density, while friction is copied straight from
        // ScrollFriction.value.
        decaySpec.coefficient = density * 386.0878F * 160.0F * 0.84F;
        this.target = decaySpec;
    }

    public MultiHandler(Context context) {
        this.kind = 3;
        // Mode 0 is MODE_PRIVATE; this is the same store that clearPreferences empties.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // The no-backup directory is excluded from Android backups, so a missing marker file next
        // to non-empty preferences means they came back from a restore rather than from this
        // install; only then is the state cleared.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared meanwhile, and then nothing is
                // cleared.
                if (file.createNewFile()) {
                    boolean empty;
                    // Reading under the instance lock matches the synchronized clearPreferences,
                    // so this check can't interleave with a clear.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is only logged, at DEBUG level (3), and the
                // preferences are left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void run() {
        // Every Throwable, checked ones included, is rethrown unchanged through sneakyThrow,
        // letting run propagate XML and I/O errors it does not declare.
        try {
            switch (this.kind) {
                case 17:
                    EventDispatcher dispatcher = (EventDispatcher) this.target;
                    // Any pending listener aborts the run before the listeners are touched: the
                    // call throws whatever Failures.unexpected builds from the iterator.
                    Iterator it = dispatcher.pendingListeners.iterator();
                    if (it.hasNext()) {
                        throw Failures.unexpected(it);
                    }
                    // Iterating a CopyOnWriteArrayList reads a snapshot, so listeners added or
                    // removed during the loop don't affect this pass; only entries of type 1 are
                    // updated.
                    for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) dispatcher.listeners) {
                        switch (entry.type) {
                            case 1:
                                ((ImageTarget) entry.target).update();
                                continue;
                            default:
                                continue;
                        }
                    }
                    return;
                default:
                    // Reads one split-install-error element at the parser's current start tag and
                    // records its module-to-error-code pair in the config map.
                    ConfigParser parserState = (ConfigParser) this.target;
                    String str = null;
                    String str2 = null;
                    // If an attribute appears twice the last value wins; other attributes are
                    // ignored.
                    for (int i5 = 0; i5 < parserState.parser.getAttributeCount(); i5++) {
                        if ("module".equals(parserState.parser.getAttributeName(i5))) {
                            str = parserState.parser.getAttributeValue(i5);
                        }
                        if ("errorCode".equals(parserState.parser.getAttributeName(i5))) {
                            str2 = parserState.parser.getAttributeValue(i5);
                        }
                    }
                    // Checks run in order: both attributes present, then a known error name, then
                    // a set map; each failure throws its own exception before anything is stored.
                    if (str != null && str2 != null) {
                        // Example: module "feature" with an errorCode name listed in codesByName
                        // stores feature → that code; an unlisted name raises
                        // IllegalArgumentException.
                        Integer num = (Integer) SplitInstallErrors.codesByName.get(str2);
                        if (num != null) {
                            Map map = (Map) parserState.config.splitInstallErrorCodeByModule;
                            if (map != null) {
                                // A repeated module replaces its earlier code, since Map.put
                                // overwrites.
                                map.put(str, num);
                                // skip to the end tag of this element
                                while (parserState.parser.next() != 3) {
                                }
                                // The parser is left on the first end tag (type 3, END_TAG) after
                                // the start tag, and only after the map has been updated.
                                return;
                            } else {
                                throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
                            }
                        } else {
                            throw new IllegalArgumentException(str2.concat(" is unknown error."));
                        }
                    } else {
                        throw new XmlPullParserException("'split-install-error' element does not contain 'module'/'errorCode' attributes.", parserState.parser, null);
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object create() {
        // Kind 15 builds package info from the module's context and that context's own package
        // name; any other kind wraps the context held by the provider module.
        switch (this.kind) {
            case 15:
                Context context = ((ContextModule) this.target).source.context;
                return new AppPackageInfo(context, context.getPackageName());
            default:
                return new ContextComponent(((ContextHolder) ((ProviderModule) this.target).provider).context);
        }
    }

    @Override
    public final void feedDigests(MessageDigest[] messageDigestArr, long j, int i) {
        ByteBuffer byteBuffer;
        // Limit and position of the shared buffer are changed and sliced under its lock so
        // concurrent callers can't mix their windows; limit is set first so the new position never
        // lies beyond it. Example: j = 100, i = 50 sets limit 150, position 100 and yields a
        // 50-byte slice; j + i above the capacity makes limit throw.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) ((ByteBuffer) this.target)).limit(((int) j) + i);
            ((Buffer) ((ByteBuffer) this.target)).position((int) j);
            byteBuffer = ((ByteBuffer) this.target).slice();
        }
        // Each update consumes the slice up to its limit, so rewinding to 0 first lets every
        // digest see the same bytes; an empty digest array only takes the slice.
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    @Override
    public final long size() {
        // The capacity of the slice taken in the constructor, i.e. the bytes remaining in the
        // source buffer at that time, not the source's full capacity.
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is stored before the done callback fires so the callback can read it; with no
        // callback only the stored result remains.
        PendingOperation operation = (PendingOperation) this.target;
        operation.result = (OperationResult) obj;
        DoneCallback callback = operation.onDone;
        if (callback != null) {
            callback.notifyDone();
        }
    }

    @Override
    public final Object provide() {
        // Each call asks the delegate again and wraps its answer in a new ServiceWrapper; nothing
        // is cached here.
        Object service = ((DelegateProvider) this.target).provide();
        return new ServiceWrapper((ServiceBinding) service);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        ((ImageTarget) this.target).setImage(bitmap, 3);
    }

    @Override
    public final void onComplete(Object obj) {
        TaskResult result = (TaskResult) obj;
        ConnectionState state = ((ConnectionTracker) this.target).state;
        ConnectionListener listener;
        // pending is cleared and the listener read under the state lock, but the dispatch with
        // code 2441 happens after the lock is released so the listener runs without holding it; a
        // null listener skips dispatch.
        synchronized (state) {
            state.pending = false;
            listener = (ConnectionListener) ((ListenerHolder) state.listenerHolder).listener;
        }
        if (listener != null) {
            ((ListenerDispatcher) state.dispatcher).dispatch(listener, 2441);
        }
    }

    @Override
    public final IndexedItem get(int i) {
        // The index is ignored; every position yields the same target.
        return (IndexedItem) this.target;
    }

    /**
     * Returns the encoded content of the whole file at the path, or null when the path is not a
     * regular file, encoding fails or reading throws; the result also lands in the static
     * fileContent.
     */
    public static String readFileContent(String str) {
        File file = new File(str);
        if (!file.isFile()) {
            Log.e("uploadFile", "Source File not exist :");
            // A missing file gives null, not what an earlier call left in the static field.
            return null;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file);
             RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            int length = (int) randomAccessFile.length();
            byte[] bArr = new byte[length];
            randomAccessFile.read(bArr);
            String encoded = null;
            try {
                // The encoder gets the byte count and the bytes; its IOException leaves encoded
                // null.
                encoded = FileEncoding.encode(length, bArr);
            } catch (IOException unused) {
                // the cached content is cleared when encoding fails
            }
            fileContent = encoded;
            randomAccessFile.close();
            fileInputStream.close();
        } catch (Exception e) {
            // Any other failure, including opening either stream, also resets the shared field to
            // null before it is returned.
            fileContent = null;
            e.printStackTrace();
            Log.e("Upload file Exception", "Exception : " + e.getMessage(), e);
        }
        return fileContent;
    }

    /**
     * commit writes synchronously, and the method shares the instance lock with the restore check
     * in the constructor.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Adds a device unless one matching by isSame is already listed, then posts the added
     * notification to the main thread; a null or duplicate device posts nothing.
     */
    public final void register(CastDevice2 device) {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        if (device == null) {
            registry.getClass();
            return;
        }
        // Check and add share the list's lock so two callers can't both add the same device; the
        // post happens after the lock is released.
        synchronized (registry.devices) {
            Boolean found = Boolean.FALSE;
            for (int i = 0; i < registry.devices.size(); i++) {
                if (((CastDevice2) registry.devices.get(i)).isSame(device)) {
                    found = Boolean.TRUE;
                    break;
                }
            }
            if (found) {
                return;
            }
            registry.devices.add(device);
        }
        MainThread.post(new TaskRunnable(19, this, device));
    }

    /**
     * Removes the first listed device matching by isSame and posts a removal task only if one was
     * removed and a removal listener is set.
     */
    public final void unregister(CastDevice2 device) {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        if (device != null) {
            boolean removed = false;
            synchronized (registry.devices) {
                for (int i = 0; i < registry.devices.size(); i++) {
                    if (((CastDevice2) registry.devices.get(i)).isSame(device)) {
                        registry.devices.remove(i);
                        removed = true;
                        break;
                    }
                }
            }
            if (removed && registry.removalListener != null) {
                MainThread.post(new TaskRunnable(20, registry, device));
            }
        }
        // Observers hear of a non-hidden device whenever a change listener is set, whether or not
        // the device was found in the list; a null device reaches neither step.
        if (registry.changeListener != null && device != null && !device.hidden) {
            for (DeviceObserver observer : (ArrayList<DeviceObserver>) registry.observers) {
                observer.onRemoved(device);
            }
        }
    }

    /**
     * Decrements the active count and acts only when it reaches zero or below. Example: going from
     * 2 to 1 does nothing; from 1 to 0 the observers are pruned or cleaned up and the idle task
     * may be posted.
     */
    public final void releaseReference() {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        if (--registry.activeCount <= 0) {
            // When dirty, observers are cleared only if none is active; if one still is, dirty is
            // set again so a later release retries.
            if (registry.dirty) {
                synchronized (registry) {
                    boolean anyActive = false;
                    registry.dirty = false;
                    for (DeviceObserver observer : (ArrayList<DeviceObserver>) registry.observers) {
                        if (observer.active) {
                            anyActive = true;
                            break;
                        }
                    }
                    if (!anyActive) {
                        registry.observers.clear();
                    } else {
                        registry.dirty = true;
                    }
                }
            } else {
                DeviceRegistry.cleanup(registry);
            }
            // target is read again here rather than through registry; both refer to the same
            // object.
            if (((DeviceRegistry) this.target).idleListener != null) {
                MainThread.post(new SimpleRunnable(24, this));
            }
        }
    }

    public final void resetCallbacks(ResultValue resultValue) {
        PendingCallbacks callbacks = (PendingCallbacks) this.target;
        // The result is set before the queued callbacks fire so each can see it; the queue is
        // emptied only after all have run, and the failure is cleared last.
        callbacks.result = resultValue;
        Iterator it = ((LinkedList) callbacks.queue).iterator();
        while (it.hasNext()) {
            ((QueuedCallback) it.next()).fire();
        }
        ((LinkedList) callbacks.queue).clear();
        callbacks.failure = null;
    }

    public final void noOp() {
    }

    @Override
    public final void accept(Object o1, Object o2) {
        com.google.android.gms.common.internal.a client = (RemoteClient) o1;
        CompletionSource source = (CompletionSource) o2;
        // The parcel carries the stub, which wraps the given completion source, followed by the
        // names from the constructor, and is sent as transaction code 5; write order must match
        // the order the receiver reads.
        CallbackStub stub = new CallbackStub(0, source);
        BaseProxy proxy = (RemoteService) client.r();
        Parcel parcel = proxy.obtainData();
        ParcelHelper.writeStrongInterface(parcel, stub);
        parcel.writeStringArray((String[]) this.target);
        proxy.transact(parcel, 5);
    }

    public final void pickFile() {
        ScreenFragment fragment = (UploadFragment) this.target;
        // Offers any app that can pick an openable file of any MIME type through a chooser titled
        // with selez_file, with request code 3 for the result.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        try {
            fragment.launchForResult(Intent.createChooser(intent, fragment.requireResources().getString(R.string.selez_file)), 3);
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the chooser, a short toast (duration 0) shows
            // no_file_explorer instead.
            Toast.makeText(fragment.getHostContext(), fragment.requireResources().getString(R.string.no_file_explorer), 0).show();
        }
    }

    public final void onSelectionChanged(TextValue value, long position, boolean z, Adjustment adjustment) {
        // A range that isCollapsed reports as collapsed gets the cursor handle; any other range
        // gets the selection handle.
        SelectionHandle handle = TextRanges.isCollapsed(SelectionController.computeSelection((SelectionController) this.target, value, position, z, false, adjustment, false)) ? SelectionHandle.Cursor : SelectionHandle.Selection;
        ((SelectionController) this.target).setHandle(handle);
    }

    /**
     * For every outer key, collects an unmodifiable set of inner values whose inner keys are in
     * collection; no match gives an empty set and equal values collapse. Example: {a:{x:"1",
     * y:"2"}, b:{y:"3"}} with collection [x] gives {a:{"1"}, b:{}}.
     */
    public final HashMap valuesFor(Collection collection) {
        HashMap result = new HashMap();
        Map map = (Map) this.target;
        for (String key : (Set<String>) map.keySet()) {
            Set set;
            if (!map.containsKey(key)) {
                set = Collections.emptySet();
            } else {
                HashSet values = new HashSet();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) map.get(key)).entrySet()) {
                    if (collection.contains(entry.getKey())) {
                        values.add((String) entry.getValue());
                    }
                }
                set = DesugarCollections.unmodifiableSet(values);
            }
            result.put(key, set);
        }
        return result;
    }

    /**
     * The inner key comes first and the outer key second. Example: putValue("k", "g", "v") on an
     * empty map gives {g:{k:"v"}}; repeating it with a new value replaces "v".
     */
    public final void putValue(String innerKey, String outerKey, String value) {
        HashMap hashMap = (HashMap) this.target;
        if (!hashMap.containsKey(outerKey)) {
            hashMap.put(outerKey, new HashMap());
        }
        ((Map) hashMap.get(outerKey)).put(innerKey, value);
    }

    /**
     * Copies each inner map and wraps both levels as unmodifiable, so later putValue calls on this
     * instance don't show in the copy; the copy is kind 23 and holds a read-only Map that
     * valuesFor can read.
     */
    public final MultiHandler snapshot() {
        HashMap map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.target).entrySet()) {
            map.put((String) entry.getKey(), DesugarCollections.unmodifiableMap(new HashMap((Map) entry.getValue())));
        }
        return new MultiHandler(23, DesugarCollections.unmodifiableMap(map));
    }

    /**
     * Synchronized so calls to dispatch don't overlap; observers are called in HashSet iteration
     * order, which is unspecified.
     */
    public final synchronized void dispatch(Object value) {
        for (ValueObserver observer : (HashSet<ValueObserver>) this.target) {
            observer.onChanged(value);
        }
    }

    /**
     * Each completed task counts the latch down once, whatever its outcome.
     */
    @Override
    public final void onTaskComplete(TaskHandle taskHandle) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSessionResumeFailed(Session session, int i) {
        Log.d("SessionManagerListener", "onSessionResumeFailed: " + i);
    }

    @Override
    public final void onSessionResumed(Session session, boolean z) {
        // Stores the resumed session, then registers the message callback for the app's custom
        // namespace only when the channel exists and its connection state is 2; the UI is
        // refreshed either way.
        CastSession castSession = (CastSession) session;
        Log.d("SessionManagerListener", "onSessionResumed: " + z);
        CastManager manager = (CastManager) this.target;
        manager.castSession = castSession;
        CastMessageCallback callback = new CastMessageCallback(manager);
        Preconditions.checkMainThread("Must be called from the main thread.");
        CastChannel channel = castSession.i;
        if (channel != null && channel.connectionState == 2) {
            channel.setMessageReceivedCallbacks("urn:x-cast:example.app.tvsmart", callback);
        }
        manager.updateUi(true);
    }

    @Override
    public final void onSessionEnding(Session session) {
        Log.d("SessionManagerListener", "onSessionEnding");
    }

    /**
     * Same steps as onSessionResumed, plus CastManager.onConnected at the end, so only a fresh
     * start runs the connect handling.
     */
    @Override
    public final void onSessionStarted(Session session, String s) {
        CastSession castSession = (CastSession) session;
        Log.d("SessionManagerListener", "onSessionStarted: ".concat(s));
        CastManager manager = (CastManager) this.target;
        manager.castSession = castSession;
        Log.d("SessionManagerListener", "onSessionStarted: registering urn:x-cast:example.app.tvsmart");
        CastMessageCallback callback = new CastMessageCallback(manager);
        Preconditions.checkMainThread("Must be called from the main thread.");
        CastChannel channel = castSession.i;
        if (channel != null && channel.connectionState == 2) {
            channel.setMessageReceivedCallbacks("urn:x-cast:example.app.tvsmart", callback);
        }
        manager.updateUi(true);
        CastManager.onConnected(manager);
    }

    @Override
    public final void onSessionStarting(Session session) {
        Log.d("SessionManagerListener", "onSessionStarting");
    }

    @Override
    public final void onSessionResuming(Session session, String s) {
        Log.d("SessionManagerListener", "onSessionResuming: ".concat(s));
    }

    @Override
    public final void onSessionStartFailed(Session session, int i) {
        Log.d("SessionManagerListener", "onSessionStartFailed: " + i);
    }

    @Override
    public final void onSessionSuspended(Session session, int i) {
        Log.d("SessionManagerListener", "onSessionSuspended: " + i);
    }

    @Override
    public final void onSessionEnded(Session session, int i) {
        CastSession castSession = (CastSession) session;
        CastManager manager = (CastManager) this.target;
        // Acts only when the manager's status reports no success; otherwise the end is ignored
        // without logging.
        if (!manager.getStatus().getSuccess()) {
            // The reason code is looked up for the log only: a missing table logs a warning and
            // gives 0, an unmapped or null entry gives 0, and a missing context gives null.
            // Example: a table mapping 15 to 3 makes an end with 15 log reasonCode:3.
            CastContext castContext = CastContext.a();
            Integer reasonCode;
            if (castContext != null) {
                ReasonCodeTable table = castContext.l;
                int code = 0;
                if (table == null) {
                    Object[] args = new Object[0];
                    CastLogger logger = CastContext.m;
                    Log.w(logger.tag, logger.format("castReasonCodes hasn't been initialized yet", args));
                } else {
                    Map codes = (Map) table.codes;
                    if (codes != null) {
                        Integer key = i;
                        if (codes.containsKey(key)) {
                            Integer value = (Integer) codes.get(key);
                            if (value != null) {
                                code = value;
                            }
                        }
                    }
                }
                reasonCode = code;
            } else {
                reasonCode = null;
            }
            Log.d("SessionManagerListener", "onSessionEnded: " + i + " reasonCode:" + reasonCode);
            // The manager's session is cleared only if it is still the one that ended, so a newer
            // session stored meanwhile survives.
            if (castSession == manager.castSession) {
                manager.castSession = null;
            }
            manager.updateUi(true);
            manager.onDisconnected();
        }
    }

    // rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
