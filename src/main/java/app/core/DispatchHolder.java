/*
 * Holds an int kind and two untyped slots, primary and secondary, whose meaning depends on which
 * constructor filled them. Each method casts the slots to the types its matching constructor
 * stored, so a method called on a holder built for a different kind fails with ClassCastException.
 * The jobs covered are: fragment lifecycle dispatch up the parent chain, annotation and constant
 * loading from protobuf extensions, decoder delegation that carries a document, serializer caches,
 * view-to-window matrices, a cross-process file lock, push-message intent delivery and topic
 * subscription, emoji edit-text wiring, ConstraintSet XML parsing, and writing protobuf extension
 * fields in order.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import it.inps.mobile.app.model.Regione;
import it.inps.mobile.app.push.PushNotificationsUtils$subscribeToTopicProvincia$listaRegioni$1;
import it.inps.mobile.app.servizi.activity.R;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements many small interfaces at once, and which interface methods are meaningful depends on
 * kind. For example, the ColumnReader methods only work when primary holds a ColumnReader (kind
 * 20), and the annotation loaders only work when primary holds ProtoExtensions (kind 4).
 */
public final class DispatchHolder implements
        Processor,
        ActionHandler3,
        ErrorCallback2,
        ErrorListener,
        ValueHolder,
        ProviderSource,
        ColumnReader,
        FlowCollector2 {
    /**
     * Fixed at construction. It selects a branch only in the multi-purpose constructors,
     * invokeCached and onCompleted. Elsewhere it is informational, and the caller must pick the
     * method that matches it.
     */
    public final int kind;
    /**
     * Mutable, like secondary. Its type is whatever the constructor for the current kind stored
     * there, and it can be null when a constructor leaves it unset (for example the int-only
     * constructor with an unlisted kind).
     */
    public Object primary;
    /**
     * Besides being set at construction, writeFieldsUntil reassigns this slot on every step, using
     * it as a cursor over the current map entry.
     */
    public Object secondary;

    /**
     * Guards only the lazy creation and read of serviceBinder in bindToService. Sending happens
     * outside the lock.
     */
    public static final Object bindLock = new Object();
    /**
     * One connector shared by every holder in the process. It is built from the context of
     * whichever caller reaches bindToService first, and later callers reuse it regardless of their
     * own context.
     */
    public static ServiceConnector serviceBinder;

    /**
     * The parameters are stored crosswise: the primary argument lands in the secondary field and
     * the secondary argument in the primary field. The extra argument is not stored at all.
     */
    public DispatchHolder(int kind, Serializable primary, Object secondary, Object extra) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = primary;
    }

/**
 * For positive m, counts how many complete rows of m items fit in n items. col is reset to 0 each
 * time it reaches m, so the col > m branch is only reachable when m is zero or negative.
 */
public static int countRows(int n, int m) {
        int rows = 0;
        int col = 0;
        // Trace for n=7, m=3: col runs 1, 2, 3 (row 1, reset), 1, 2, 3 (row 2, reset), 1. The loop
        // ends with rows=2 and col=1.
        for (int i = 0; i < n; i++) {
            col++;
            if (col == m) {
                rows++;
                col = 0;
            } else if (col > m) {
                rows++;
                col = 1;
            }
        }
        // Fires only when col has reached m. For positive m the loop has already reset col by
        // then, so a trailing partial row (col=1 in the 7/3 trace) is not counted and the result
        // stays 2.
        if (col + 1 > m) rows++;
        return rows;
    }

/**
 * Appends the suffix to the name's string form and wraps the result as a new name paired with this
 * holder. For example, a name "foo" with suffix "Impl" yields a name "fooImpl". Both the name and
 * its string form are checked for null first.
 */
public ErrorResult buildSuffixedName(NameRef name, String suffix) {
        KotlinChecks.checkParameter(name, "name");
        String b = name.asString();
        KotlinChecks.checkValue(b, "name.asString()");
        return new ErrorResult(this, new KotlinNameRef(b.concat(suffix)));
    }

/**
 * Kind 11 keeps only the background, in secondary; primary stays null. setBounds is the method
 * that uses it.
 */
public DispatchHolder(PaddedBackground secondary) {
        this.kind = 11;
        this.secondary = secondary;
    }

/**
 * Records the requested rectangle as the background's insets, then applies bounds with each edge
 * shifted by adding the matching padding. For example, with bounds (0,0,100,50) and padding
 * (2,3,4,5) the applied bounds are (2,3,104,55), while insets keep (0,0,100,50).
 */
public void setBounds(int left, int top, int right, int bottom) {
        PaddedBackground anim = (PaddedBackground) this.secondary;
        anim.insets.set(left, top, right, bottom);
        Rect p = anim.padding;
        PaddedBackground.applyBounds(anim, left + p.left, top + p.top, right + p.right, bottom + p.bottom);
    }

/**
 * Kind 1 pairs the context with a MessagingExecutor, which processIntent later uses. Every other
 * kind null-checks the context and stores this class's simple name as the log tag read by
 * subscribeToProvinceTopic. Only the non-1 path checks the context for null.
 */
public DispatchHolder(Context primary, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.primary = primary;
                this.secondary = new MessagingExecutor();
                break;
            }
            default: {
                KotlinChecks.checkParameter(primary, "context");
                this.primary = primary;
                this.secondary = DispatchHolder.class.getSimpleName();
                break;
            }
        }
    }

/**
 * Kind 23 keeps the fragment manager and a copy-on-write callback list. Iterating a snapshot means
 * callbacks registered or removed during a dispatch do not disturb the loop in progress.
 */
public DispatchHolder(FragmentManager primary) {
        this.kind = 23;
        KotlinChecks.checkParameter(primary, "fragmentManager");
        this.primary = primary;
        this.secondary = new CopyOnWriteArrayList<>();
    }

/**
 * Notifies the parent fragment's manager first, with recursive forced to true, so ancestors see
 * the event before this manager's own callbacks. With a root manager (parent null) and an empty
 * callback list, the call returns without any effect.
 */
public void dispatchOnAttach(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        HostFragment host = ((FragmentManager) this.primary).host.context;
        Fragment parent = ((FragmentManager) this.primary).parent;
        // Recursion climbs one manager level per call, ending at a manager whose parent is null.
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnAttach(f, true);
        // The iterator walks a snapshot taken here, so the check below sees the list as it was at
        // this moment.
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            // The recursive flag only matters once a callback is present. The empty-list path
            // never reads it.
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Kind 9 keeps a float array used as a scratch matrix in primary and a two-int buffer in
 * secondary. computeCompositeMatrix fills the buffer with a window location. Both arrays are
 * reused on every call, so one holder should not compute for two views at once.
 */
public DispatchHolder(float[] primary) {
        this.kind = 9;
        this.primary = primary;
        this.secondary = new int[2];
    }

/**
 * Kind 20 forwards every decode call to the delegate reader. The serializable-element calls also
 * wrap their deserializer together with the document kept in secondary. Both arguments must be
 * non-null.
 */
public DispatchHolder(ColumnReader primary, LocalDocument secondary) {
        this.kind = 20;
        KotlinChecks.checkParameter(primary, "delegate");
        KotlinChecks.checkParameter(secondary, "document");
        this.primary = primary;
        this.secondary = secondary;
    }

/**
 * Kind 21 attaches a watcher to the edit text and swaps in a shared editable factory. Every other
 * kind only wraps the edit text in a SearchQueryListener, which is what wrapKeyListener,
 * setMonitorEnabled and onCreateInputConnection expect to find in secondary.
 */
public DispatchHolder(EditText primary, int kind) {
        this.kind = kind;
        switch (kind) {
            case 21: {
                this.primary = primary;
                DefaultNull textWatcher = new DefaultNull(primary);
                this.secondary = textWatcher;
                // The watcher is registered immediately, so text changes made after construction
                // reach it even before any other setup call.
                primary.addTextChangedListener(textWatcher);
                // The factory is created once per process. The check is repeated inside the lock
                // so that two threads racing here do not both build and publish a factory.
                if (EditableFactoryHolder.dynamicLayoutHolder == null) {
                    synchronized (EditableFactoryHolder.lock) {
                        if (EditableFactoryHolder.dynamicLayoutHolder == null) {
                            EditableFactoryHolder sNoChangeWatcherDynamicHolder = new EditableFactoryHolder();
                            try {
                                // Loads the class by name without running its static initializer.
                                // If the lookup throws, the error is swallowed and the factory is
                                // still published, with changeWatcherClass left as it was.
                                EditableFactoryHolder.changeWatcherClass = Class.forName(
                                        "android.text.DynamicLayout$ChangeWatcher",
                                        false,
                                        EditableFactoryHolder.class.getClassLoader());
                            } catch (Throwable ignored) {
                            }
                            EditableFactoryHolder.dynamicLayoutHolder = sNoChangeWatcherDynamicHolder;
                        }
                    }
                }
                // Runs on every kind-21 construction, so each edit text gets the same shared
                // factory instance.
                primary.setEditableFactory(EditableFactoryHolder.dynamicLayoutHolder);
                break;
            }
            default: {
                this.primary = primary;
                this.secondary = new SearchQueryListener(primary);
                break;
            }
        }
    }

/**
 * Kind 15 gets a plain concurrent map and is served by the default branch of invokeCached. Any
 * other kind gets a soft class-value cache, which the kind-13 branch of invokeCached expects.
 */
public DispatchHolder(SerializerFactory primary, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                this.primary = primary;
                this.secondary = new ConcurrentHashMap();
                break;
            }
            default: {
                this.primary = primary;
                this.secondary = new SoftCacheClassValue();
                break;
            }
        }
    }

/**
 * Kind 29 pairs a key extractor with an insertion-ordered count map. limitPerKey rebuilds the map
 * from scratch on each call.
 */
public DispatchHolder(KeyExtractor primary) {
        this.kind = 29;
        this.primary = primary;
        this.secondary = new LinkedHashMap();
    }

/**
 * Kind 14 caches one serializer wrapper per Java class, built by the function on first request in
 * serializerFor.
 */
public DispatchHolder(Function1 primary) {
        this.kind = 14;
        this.primary = primary;
        this.secondary = new ConcurrentHashMap();
    }

/**
 * Kind 3 wraps the owner in an adapter for primary and keeps the owner itself in secondary, which
 * process runs its exclusive body on.
 */
public DispatchHolder(DragScopeOwner secondary) {
        this.kind = 3;
        this.secondary = secondary;
        this.primary = new DragScopeAdapter(0, secondary);
    }

/**
 * Kind 24 turns the message's extension fields into a cursor. primary holds the iterator over the
 * sorted entry set, and secondary holds the current entry, or null when there are no extensions,
 * in which case writeFieldsUntil writes nothing.
 */
public DispatchHolder(ProtoMessage c) {
        this.kind = 24;
        ProtoFieldSet fieldSet = c.extensions;
        // getClass here acts only as a null check on the field set before it is dereferenced.
        fieldSet.getClass();
        Iterator it = ((SortedEntrySet) fieldSet.fields.entrySet()).iterator();
        this.primary = it;
        if (it.hasNext()) {
            this.secondary = (Map.Entry) it.next();
        }
    }

/**
 * Kind 4 keeps the extension descriptors in primary and, in secondary, an annotation deserializer
 * built from the module and df. Every annotation loader below reads through this pair. df is not
 * null-checked.
 */
public DispatchHolder(ModuleDescriptor nv, ErrorResult df, ProtoExtensions primary) {
        this.kind = 4;
        KotlinChecks.checkParameter(nv, "module");
        KotlinChecks.checkParameter(primary, "protocol");
        this.primary = primary;
        this.secondary = new FragmentAppointmentDetailBinding(nv, df);
    }

/**
 * Returns a task for delivering the intent through the shared connector. With ignoreService true,
 * the intent is dispatched fire-and-forget (wakefully if the wake-lock check allows) and an
 * already-finished task with value -1 is returned without waiting. Otherwise the send result is
 * chained through a continuation on a new MessagingExecutor.
 */
public static PendingTask bindToService(Context context, Intent intent, boolean ignoreService) {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceConnector currentBinder;
        // Only creation and capture happen under the lock. The captured reference is then used
        // unlocked, so a slow send never blocks other callers from reaching the connector.
        synchronized (bindLock) {
            if (serviceBinder == null) {
                serviceBinder = new ServiceConnector(context);
            }
            currentBinder = serviceBinder;
        }
        if (ignoreService) {
            if (ErrorResult.getInstance().canUseWakeLock(context)) {
                WakefulDispatcher.dispatch(context, currentBinder, intent);
            } else {
                currentBinder.sendIntent(intent);
            }
            return AttributeReader.forResult(-1);
        }
        return currentBinder.sendIntent(intent).continueWith(new MessagingExecutor(), new IndexedContinuation(18));
    }

/**
 * Same order as dispatchOnAttach: the parent manager's dispatcher is called first with
 * recursive=true, then this manager's own callback snapshot is checked.
 */
public void dispatchOnCreate(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnCreate(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Both the fragment and its newly created view are null-checked before anything else. The same
 * view is then forwarded unchanged to each ancestor manager's dispatcher.
 */
public void dispatchOnViewCreated(Fragment f, View v, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        KotlinChecks.checkParameter(v, "v");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnViewCreated(f, v, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Follows the same parent-first order as the other dispatchers. An empty callback list makes this
 * call a pure upward forward.
 */
public void dispatchOnActivityCreated(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnActivityCreated(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Refuses a missing file with FileNotFoundException naming the file. Otherwise it opens the file
 * and hands the stream, together with the file name encoded as UTF-8 bytes, to the stream wrapper
 * in secondary. The returned handle keeps both the raw descriptor and the wrapped stream, and
 * reads must go through the wrapped stream.
 */
public ReadHandle openForReading() throws IOException {
        File file = (File) this.primary;
        if (!file.exists()) {
            throw new FileNotFoundException("file doesn't exist: " + file.getName());
        }
        FileInputStream fis = new FileInputStream(file);
        byte[] fileNameBytes = file.getName().getBytes(StandardCharsets.UTF_8);
        InputStream wrapped = ((StreamWrapper) this.secondary).wrapInput(fis, fileNameBytes);
        return new ReadHandle(fis.getFD(), wrapped);
    }

/**
 * Start events travel to ancestors first, as with every lifecycle event in this holder.
 */
public void dispatchOnStart(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnStart(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Validates only proto and always returns null, so every property using this loader reports no
     * default value.
     */
    @Override
    public Object loadDefaultValue(Context2 h, Request3 proto, Callback2 yy) {
        KotlinChecks.checkParameter(proto, "proto");
        return null;
    }

/**
 * Mirrors openForReading but insists on a new file: an existing file throws before anything is
 * opened. Any failure, checked or not, escapes as-is through rethrow without being wrapped, even
 * though no exception is declared.
 */
public WriteHandle openForWriting() {
        try {
            File file = (File) this.primary;
            if (file.exists()) {
                throw new IOException("output file already exists, please use a new file: "
                        + file.getName());
            }
            FileOutputStream fos = new FileOutputStream(file);
            byte[] fileNameBytes = file.getName().getBytes(StandardCharsets.UTF_8);
            OutputStream wrapped = ((StreamWrapper) this.secondary).wrapOutput(fos, fileNameBytes);
            return new WriteHandle(fos.getFD(), wrapped);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

/**
 * Resume is dispatched parent-first. Callers pass recursive=false for the originating manager, and
 * ancestors always receive true.
 */
public void dispatchOnResume(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnResume(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Like dispatchOnAttach, this reads the host context from the manager before forwarding. It
 * propagates to ancestors with recursive=true.
 */
public void dispatchOnPreAttach(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        HostFragment host = ((FragmentManager) this.primary).host.context;
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnPreAttach(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Pre-create events reach ancestor managers before this manager's callbacks, the same as the
 * post-create event.
 */
public void dispatchOnPreCreate(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnPreCreate(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * The general constructor: the arguments go straight into kind, primary and secondary with no
 * checks. acquireCrossProcessLock uses it with kind 17, a channel and a lock.
 */
public DispatchHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

/**
 * Pause is forwarded to ancestors first, then this manager's callback snapshot is examined.
 */
public void dispatchOnPause(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnPause(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * The same outState bundle is passed to every ancestor, so all levels write into one shared
 * bundle.
 */
public void dispatchOnSaveInstanceState(Fragment f, Bundle outState, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnSaveInstanceState(f, outState, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Stop propagates parent-first, as the other lifecycle events do.
 */
public void dispatchOnStop(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnStop(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * Detach propagates parent-first. Unlike the attach methods, it does not read the host context.
 */
public void dispatchOnDetach(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnDetach(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards to the delegate reader in primary after a null check on the descriptor. The other
     * element decoders below follow the same pattern.
     */
    @Override
    public boolean decodeBooleanElement(StructureDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeBooleanElement(descriptor, i);
    }

/**
 * Destroy is forwarded to ancestors before this manager's callbacks are consulted.
 */
public void dispatchOnDestroy(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnDestroy(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

/**
 * View-destroyed events carry only the fragment, not the view, up the chain.
 */
public void dispatchOnViewDestroyed(Fragment f, boolean recursive) {
        KotlinChecks.checkParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) parent.getParentManager().lifecycleDispatcher.dispatchOnViewDestroyed(f, true);
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            // any registered callback fails here
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Reads the parameter-annotation extension from cv rather than from callableProto, treats a
     * missing list as empty, and deserializes each entry with h's name resolver. The kind must
     * pass checkEnumParam, and the result keeps the stored order.
     */
    @Override
    public List loadValueParameterAnnotations(Context2 h, ProtoMessage callableProto, int i, int i1, ProtoTypeHolder cv) {
        KotlinChecks.checkParameter(callableProto, "callableProto");
        StringResolver.checkEnumParam(i, "kind");
        List list = (List) cv.getExtension(((ProtoExtensions) this.primary).parameterAnnotation);
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        // sizeOrDefault presizes the list to the source's size when one is known, or to 10
        // otherwise.
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    (NameResolver) h.nameResolver));
        }
        return result;
    }

/**
 * Number listeners, already-wrapped listeners and null are returned unchanged. Any other listener
 * is wrapped once. The getClass call only null-checks the delegate holder inside the
 * SearchQueryListener.
 */
public KeyListener wrapKeyListener(KeyListener keyListener) {
        boolean z = keyListener instanceof NumberKeyListener;
        if (!z) {
            ((DispatchHolder) ((SearchQueryListener) this.secondary).delegate).getClass();
            if (keyListener instanceof WrappedKeyListener) return keyListener;
            if (keyListener != null) {
                if (z) return keyListener;
                return new WrappedKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Same pipeline as the other annotation loaders, reading the class-annotation extension from
     * the container's class proto and using the container's own name resolver.
     */
    @Override
    public ArrayList loadClassAnnotations(ProtoContainer container) {
        KotlinChecks.checkParameter(container, "container");
        ExtensionRef c = ((ProtoExtensions) this.primary).classAnnotation;
        List list = (List) container.classProto.getExtension(c);
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    (NameResolver) container.nameResolver));
        }
        return result;
    }

/**
 * Starts an asynchronous token request by running a ReplyCallback on the messaging instance's f
 * executor. MultiActionHandler(5) receives the outcome once sy's task completes. Only exceptions
 * thrown while setting this up reach bw.onFailure; a failed task is left to the handler.
 */
public void fetchTokenAndSubscribe(TokenCallback bw) {
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.getClass();
            RpcCall sy = new RpcCall();
            ReplyCallback qc = new ReplyCallback(8, messaging, sy);
            messaging.f.execute(qc);
            sy.task.addCompleteListener(new MultiActionHandler(5, this, bw));
        } catch (Exception e) {
            bw.onFailure();
        }
    }

    /**
     * Takes the name resolver as a parameter instead of reading it from a context. Absent
     * extension data yields an empty list.
     */
    @Override
    public ArrayList loadTypeAnnotations(ProtoMessageWithList proto, NameResolver nameResolver) {
        KotlinChecks.checkParameter(proto, "proto");
        KotlinChecks.checkParameter(nameResolver, "nameResolver");
        List list = (List) proto.getExtension(((ProtoExtensions) this.primary).typeAnnotation);
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    nameResolver));
        }
        return result;
    }

/**
 * Does nothing when the flag is unchanged. Otherwise it first unregisters any pending init
 * callback from the loader under its write lock, then stores the flag. When enabling, it
 * immediately applies the loader's current load state to the edit text.
 */
public void setMonitorEnabled(boolean enabled) {
        DefaultNull glyphChecker =
                (DefaultNull) ((DispatchHolder) ((SearchQueryListener) this.secondary).delegate).secondary;
        if (glyphChecker.enabled != enabled) {
            if (glyphChecker.initCallback != null) {
                EmojiLoader config = EmojiLoader.get();
                InitCallback pVar = glyphChecker.initCallback;
                config.getClass();
                Require.notNull(pVar, "initCallback cannot be null");
                ReentrantReadWriteLock b = config.lock;
                // Removal happens under the loader's write lock, so it cannot interleave with code
                // that walks initCallbacks under the same lock.
                b.writeLock().lock();
                try {
                    config.initCallbacks.remove(pVar);
                } finally {
                    b.writeLock().unlock();
                }
            }
            glyphChecker.enabled = enabled;
            if (enabled) {
                int emojiStart = EmojiLoader.get().getLoadState();
                DefaultNull.applyState(glyphChecker.editText, emojiStart);
            }
        }
    }

/**
 * True when either of the two topic sets (secondary checked first) still has an entry. It is false
 * only when both are empty.
 */
public boolean hasPendingItems() {
        return !((TopicSet) ((FragmentAppointmentDetailBinding) this.secondary).entries).isEmpty()
                || !((TopicSet) ((FragmentAppointmentDetailBinding) this.primary).entries).isEmpty();
    }

/**
 * Kind 5 keeps the string in secondary and the value holder in primary. The log config argument is
 * not stored.
 */
public DispatchHolder(String secondary, ValueHolder2 primary, LogConfig extra) {
        this.kind = 5;
        this.secondary = secondary;
        this.primary = primary;
    }

/**
 * With no session, reports a connect failure using ERROR_CONNECT_FAILED's name and code. With a
 * session, the session is stored first. An exception then reports a result derived from it, and
 * success installs data, closed and end callbacks that refer back to this holder. Every result is
 * reported under the string in secondary.
 */
public void onConnectResult(Exception exc, SessionCallback i) {
        ChannelSession cc = (ChannelSession) this.primary;
        cc.getClass();
        String str = (String) this.secondary;
        if (i != null) {
            cc.connection = i;
            if (exc == null) {
                i.setDataCallback(new SearchQueryListener(18, this));
                i.closedCallback = new SearchExpandListener(22, this);
                i.endCallback = new HomeBinding(16, this);
            } else {
                cc.reportResult(str, ConnectResults.fromException(exc));
            }
        } else {
            ConnectError cp = new ConnectError("ERROR_CONNECT_FAILED");
            long j = cp.code;
            cc.reportResult(str, ConnectResults.failure(cp.getName(), "Connect failed", j));
        }
    }

/**
 * A null connection stays null. A connection that is not already a WrappedInputConnection is
 * wrapped once around the delegate holder's edit text, so repeated calls never double-wrap it.
 */
public WrappedInputConnection onCreateInputConnection(InputConnection inputConnection,
            EditorInfo editorInfo) {
        SearchQueryListener wrapper = (SearchQueryListener) this.secondary;
        if (inputConnection == null) {
            wrapper.getClass();
            inputConnection = null;
        } else {
            DispatchHolder holder = (DispatchHolder) wrapper.delegate;
            holder.getClass();
            if (!(inputConnection instanceof WrappedInputConnection)) {
                inputConnection = new WrappedInputConnection((EditText) holder.primary,
                        inputConnection, editorInfo);
            }
        }
        return (WrappedInputConnection) inputConnection;
    }

/**
 * A code of 0 posts the payload to the reply holder as success. Any other code posts a failure
 * runnable carrying that code. Both are handed to the serial executor rather than run on the
 * caller's thread.
 */
public void executeTask(ResultEvent ez) {
        int b = ez.code;
        SerialExecutor ufVar = (SerialExecutor) this.secondary;
        ReplyCallbackHolder secondary = (ReplyCallbackHolder) this.primary;
        if (b == 0) {
            ufVar.execute(new PostedRunnable(9, secondary, ez.payload, false));
            return;
        }
        ufVar.execute(new FailureRunnable(b, 0, secondary));
    }

    /**
     * Closing a structure is passed straight to the delegate, so the delegate's own structure
     * bookkeeping stays in charge.
     */
    @Override
    public void endStructure(StructureDescriptor descriptor) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        ((ColumnReader) this.primary).endStructure(descriptor);
    }

    /**
     * Like the other element decoders, this only null-checks the descriptor before delegating.
     */
    @Override
    public char decodeCharElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeCharElement(descriptor, i);
    }

    /**
     * Returns the delegate's module, so serializer lookup behaves the same as on the unwrapped
     * reader.
     */
    @Override
    public SerializersModuleHolder getSerializersModule() {
        return ((ColumnReader) this.primary).getSerializersModule();
    }

    /**
     * Picks the extension by proto type: constructor or function annotations directly, and for
     * properties by the kind's ordinal (1 property, 2 getter, 3 setter). Any other ordinal, or any
     * other proto type, throws IllegalStateException.
     */
    @Override
    public List loadCallableAnnotations(Context2 h, ProtoMessage proto, int i) {
        List list;
        KotlinChecks.checkParameter(proto, "proto");
        StringResolver.checkEnumParam(i, "kind");
        boolean z = proto instanceof ConstructorProto;
        ProtoExtensions extensions = (ProtoExtensions) this.primary;
        if (z) {
            list = (List) ((ConstructorProto) proto).getExtension(extensions.constructorAnnotation);
        } else if (proto instanceof FunctionProto) {
            list = (List) ((FunctionProto) proto).getExtension(extensions.functionAnnotation);
        } else if (proto instanceof Request3) {
            int kind = StringUtils.ordinal(i);
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw new IllegalStateException(
                                "Unsupported callable kind with property proto");
                    }
                    list = (List) ((Request3) proto).getExtension(extensions.propertySetterAnnotation);
                } else {
                    list = (List) ((Request3) proto).getExtension(extensions.propertyGetterAnnotation);
                }
            } else {
                list = (List) ((Request3) proto).getExtension(extensions.propertyAnnotation);
            }
        } else {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
        }
        // A proto without the chosen extension still returns an empty list instead of null.
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    (NameResolver) h.nameResolver));
        }
        return result;
    }

/**
 * Stores the callback object in secondary and the socket in primary under the given kind.
 * onCompleted expects kind 8 here, with secondary holding a ConnectionHolder.
 */
public DispatchHolder(Object secondary, SocketLink primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

/**
 * Clears only the first of the two sparse arrays a kind-25 holder creates. secondary is left
 * untouched.
 */
public void clearSparseArray() {
        ((SparseIntArray) this.primary).clear();
    }

/**
 * Looks for the current element's id attribute. A value containing a slash is resolved as a
 * resource name taken from after the first slash; otherwise everything after the first character
 * is parsed as an int, so "x25" gives 25. A one-character value is logged and the id stays -1. The
 * rest of the document is then parsed into one ConstraintSetData and stored under that id.
 */
public void parseConstraintSetXml(Context context, XmlResourceParser parser) {
        ConstraintSetData s = new ConstraintSetData();
        int n = parser.getAttributeCount();
        int i = 0;
        while (i < n) {
            String attr = parser.getAttributeName(i);
            String val = parser.getAttributeValue(i);
            // Every attribute other than id is skipped. Once id is found and handled, the break at
            // the end stops the scan, so only the first id counts, and an element without one
            // stores nothing.
            if (attr == null || val == null || !"id".equals(attr)) {
                i++;
                continue;
            }
            int id;
            if (val.contains("/")) {
                int slash = val.indexOf(47);
                String name = val.substring(slash + 1);
                id = context.getResources().getIdentifier(name, "id",
                        context.getPackageName());
            } else {
                // Values without a slash are never looked up as resources and go straight to
                // numeric parsing below. A non-numeric value there throws NumberFormatException
                // out of this method.
                id = -1;
            }
            if (id == -1) {
                if (val.length() > 1) {
                    String num = val.substring(1);
                    id = Integer.parseInt(num);
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                ConstraintEntry xR = null;
                // Walks events until END_DOCUMENT (1), starting from the current event.
                // START_DOCUMENT (0) and START_TAG (2) are handled explicitly; END_TAG (3) is
                // handled in the branch below and other events are ignored.
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType == 0) {
                        parser.getName();
                    } else if (eventType != 2) {
                        if (eventType == 3) {
                            // End tags are matched case-insensitively. Only constraint,
                            // constraintoverride and guideline ends store the current entry by its
                            // view id. A barrier end tag is not matched, so a barrier entry stays
                            // current until the next element replaces it.
                            String tag = parser.getName().toLowerCase(Locale.ROOT);
                            int endIndex;
                            switch (tag) {
                                case "guideline":
                                    endIndex = 3;
                                    break;
                                case "constraint":
                                    endIndex = 1;
                                    break;
                                case "constraintoverride":
                                    endIndex = 2;
                                    break;
                                case "constraintset":
                                    endIndex = 0;
                                    break;
                                default:
                                    endIndex = -1;
                                    break;
                            }
                            // the end of the constraint set stops parsing
                            if (endIndex == 0) {
                                break;
                            }
                            if (endIndex == 1 || endIndex == 2 || endIndex == 3) {
                                // Storing requires an open entry. An end tag of one of these three
                                // kinds with no matching start would dereference null here.
                                s.constraints.put(xR.viewId, xR);
                                xR = null;
                            }
                        }
                    } else {
                        String tag = parser.getName();
                        int index;
                        // Start tags are matched case-sensitively, unlike end tags. Unknown names
                        // fall through to index -1 and are ignored.
                        switch (tag) {
                            case "Layout":
                                index = 6;
                                break;
                            case "Motion":
                                index = 7;
                                break;
                            case "ConstraintOverride":
                                index = 1;
                                break;
                            case "PropertySet":
                                index = 4;
                                break;
                            case "Transform":
                                index = 5;
                                break;
                            case "Guideline":
                                index = 2;
                                break;
                            case "CustomMethod":
                                index = 9;
                                break;
                            case "Barrier":
                                index = 3;
                                break;
                            case "CustomAttribute":
                                index = 8;
                                break;
                            case "Constraint":
                                index = 0;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                                // Constraint and ConstraintOverride differ only in the final flag
                                // passed to fromAttributes. Guideline and Barrier also build a
                                // fresh entry, then adjust its layout.
                                xR = ConstraintSetData.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                break;
                            case 1:
                                xR = ConstraintSetData.fromAttributes(context, Xml.asAttributeSet(parser), true);
                                break;
                            case 2:
                                xR = ConstraintSetData.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                xR.layout.isGuideline = true;
                                break;
                            case 3:
                                xR = ConstraintSetData.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                xR.layout.helperType = 1;
                                break;
                            case 4:
                                // PropertySet, Transform, Layout, Motion and custom entries refine
                                // the open entry. Appearing outside one is treated as malformed
                                // input and reported with the parser's current line number.
                                if (xR == null) {
                                    throw new RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                }
                                xR.propertySet.load(context, Xml.asAttributeSet(parser));
                                break;
                            case 5:
                                if (xR == null) {
                                    throw new RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                }
                                xR.transform.load(context, Xml.asAttributeSet(parser));
                                break;
                            case 6:
                                if (xR == null) {
                                    throw new RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                }
                                xR.layout.load(context, Xml.asAttributeSet(parser));
                                break;
                            case 7:
                                if (xR == null) {
                                    throw new RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                }
                                xR.motion.load(context, Xml.asAttributeSet(parser));
                                break;
                            case 8:
                            case 9:
                                if (xR == null) {
                                    throw new RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                }
                                CustomAttributeParser.parse(context, parser, xR.customAttributes);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                // Parse and I/O errors are only logged. Whatever was collected so far is still
                // stored under the id below.
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            } catch (IOException e) {
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            }
            ((SparseArray) this.secondary).put(id, s);
            break;
        }
    }

/**
 * Reads a single boolean from the emoji edit-text styleable at index 14, defaulting to enabled
 * when it is absent. The typed array is recycled even if reading fails, and the value is then
 * applied through setMonitorEnabled.
 */
public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray obtain = ((EditText) this.primary).getContext()
                .obtainStyledAttributes(attrs, Styleables.emojiEditText, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (obtain.hasValue(14)) {
                enabled = obtain.getBoolean(14, true);
            }
        } finally {
            obtain.recycle();
        }
        setMonitorEnabled(enabled);
    }

/**
 * Two-level cache: first by Java class, then by the list of parameter types wrapped as keys. A
 * creation failure is stored as a failure result, so it is cached and returned like a success and
 * never retried. Under a race, putIfAbsent keeps the first stored result and the other built
 * result is discarded.
 */
public Object invokeCached(RouteDescriptor route, ArrayList paramTypes) {
        switch (kind) {
            case 13: {
                Class<?> targetClazz = ClassMapping.toJavaClass(route);
                Object cacheEntryObj = ((SoftCacheClassValue) this.secondary).get(targetClazz);
                KotlinChecks.checkValue(cacheEntryObj, "get(...)");
                SoftCacheRef ref = (SoftCacheRef) cacheEntryObj;
                // The soft reference may have been cleared by the garbage collector. It is
                // rechecked under the ref's own lock so only one thread installs a fresh
                // CacheEntry.
                Object entry = ref.reference.get();
                if (entry == null) {
                    synchronized (ref) {
                        entry = ref.reference.get();
                        if (entry == null) {
                            entry = new CacheEntry();
                            ref.reference = new SoftReference(entry);
                        }
                    }
                }
                CacheEntry klassTypeCache = (CacheEntry) entry;
                // Each type is wrapped in a KeyWrapper, so the list compares by those wrappers'
                // equality when it serves as the map key.
                ArrayList list = new ArrayList(CollectionUtils2.sizeOrDefault(paramTypes, 10));
                Iterator iterator = paramTypes.iterator();
                while (iterator.hasNext()) {
                    list.add(new KeyWrapper((TypeRef) iterator.next()));
                }
                ConcurrentHashMap serializersByTypeArgument = klassTypeCache.byTypeArguments;
                Object cachedResult = serializersByTypeArgument.get(list);
                if (cachedResult == null) {
                    Object serializer;
                    try {
                        serializer = (Serializer) ((SerializerFactory) this.primary).create(route,
                                paramTypes);
                    } catch (Throwable t) {
                        serializer = AppSupportUtils.createFailure(t);
                    }
                    ResultHolder result = new ResultHolder(serializer);
                    cachedResult = serializersByTypeArgument.putIfAbsent(list, result);
                    if (cachedResult == null) {
                        cachedResult = result;
                    }
                }
                return ((ResultHolder) cachedResult).value;
            }
            default: {
                // Kind-15 path: the outer map never drops entries, unlike the soft cache above.
                // The first CacheEntry stored per class wins.
                ConcurrentHashMap initialEntries = (ConcurrentHashMap) this.secondary;
                Class key = ClassMapping.toJavaClass(route);
                Object cacheEntryObj = initialEntries.get(key);
                if (cacheEntryObj == null) {
                    cacheEntryObj = new CacheEntry();
                    Object prev = initialEntries.putIfAbsent(key, cacheEntryObj);
                    if (prev != null) {
                        cacheEntryObj = prev;
                    }
                }
                CacheEntry klassTypeCache = (CacheEntry) cacheEntryObj;
                ArrayList list = new ArrayList(CollectionUtils2.sizeOrDefault(paramTypes, 10));
                Iterator iterator = paramTypes.iterator();
                while (iterator.hasNext()) {
                    list.add(new KeyWrapper((TypeRef) iterator.next()));
                }
                ConcurrentHashMap serializersByTypeArgument = klassTypeCache.byTypeArguments;
                cacheEntryObj = serializersByTypeArgument.get(list);
                if (cacheEntryObj == null) {
                    Object serializer;
                    try {
                        serializer = (Serializer) ((SerializerFactory) this.primary).create(route,
                                paramTypes);
                    } catch (Throwable t) {
                        serializer = AppSupportUtils.createFailure(t);
                    }
                    ResultHolder result = new ResultHolder(serializer);
                    cacheEntryObj = serializersByTypeArgument.putIfAbsent(list, result);
                    if (cacheEntryObj == null) {
                        cacheEntryObj = result;
                    }
                }
                return ((ResultHolder) cacheEntryObj).value;
            }
        }
    }

    /**
     * Keeps at most 7 items per extracted key, in list order, and removes the rest through the
     * iterator, so the list must support removal. Counts are cleared on each call. For example, 9
     * items with one key keep the first 7 and drop the last 2.
     */
    @Override
    public void limitPerKey(RecordList fv) {
        Object value;
        LinkedHashMap limitState = (LinkedHashMap) this.secondary;
        limitState.clear();
        Iterator iterator = fv.items.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            value = ((KeyExtractor) this.primary).keyOf(key);
            Integer limitObj = (Integer) limitState.get(value);
            int limit = limitObj != null ? limitObj : 0;
            // A count of 7 means the key already has its quota. The item is removed and the count
            // stays 7, so every later item with that key is removed too.
            if (limit == 7) {
                iterator.remove();
            } else {
                int newLimit = limit + 1;
                limitState.put(value, newLimit);
            }
        }
    }

    /**
     * Compares only the extracted keys, using null-tolerant equality. Two different objects with
     * equal keys count as the same.
     */
    @Override
    public boolean hasSameKey(Object obj1, Object obj2) {
        KeyExtractor extractor = (KeyExtractor) this.primary;
        return KotlinChecks.areEqual(extractor.keyOf(obj1), extractor.keyOf(obj2));
    }

    /**
     * Starts from identity and lets the recursive walk add one transform per ancestor, so any old
     * contents of cumulative are discarded.
     */
    @Override
    public void computeMatrix(View targetView, float[] cumulative) {
        MatrixMath.reset(cumulative);
        computeCompositeMatrix(targetView, cumulative);
    }

/**
 * Recurses to the root first, then works back down. For each view it adds a negative scroll
 * translation, then its offset, then its own matrix if it is not the identity. For example, a view
 * at left 10 scrolled by 5 contributes translate(-5) then translate(10). The top view uses its
 * window location instead of left and top.
 */
public void computeCompositeMatrix(View updatedView, float[] cumulative) {
        float[] result = (float[]) this.primary;
        ViewParent parent = updatedView.getParent();
        if (parent instanceof View) {
            // The recursive call finishes before this level touches the scratch array, so the
            // shared result buffer is not overwritten while still in use.
            computeCompositeMatrix((View) parent, cumulative);
            float dx = -(float) updatedView.getScrollX();
            float dy = -(float) updatedView.getScrollY();
            MatrixMath.reset(result);
            MatrixMath.translate(result, dx, dy);
            AppUtils.preConcat(cumulative, result);
            float tx = updatedView.getLeft();
            float ty = updatedView.getTop();
            MatrixMath.reset(result);
            MatrixMath.translate(result, tx, ty);
            AppUtils.preConcat(cumulative, result);
        } else {
            // Reached only when the parent is not a View, such as the window root. The window
            // location then replaces left and top as the offset.
            int[] location = (int[]) this.secondary;
            updatedView.getLocationInWindow(location);
            float dx = -(float) updatedView.getScrollX();
            float dy = -(float) updatedView.getScrollY();
            MatrixMath.reset(result);
            MatrixMath.translate(result, dx, dy);
            AppUtils.preConcat(cumulative, result);
            float tx = location[0];
            float ty = location[1];
            MatrixMath.reset(result);
            MatrixMath.translate(result, tx, ty);
            AppUtils.preConcat(cumulative, result);
        }
        Matrix m = updatedView.getMatrix();
        if (!m.isIdentity()) {
            Coroutines.toValues(m, result);
            AppUtils.preConcat(cumulative, result);
        }
    }

/**
 * The lock is released before its channel is closed. An I/O error is logged and swallowed, so a
 * caller cannot tell whether release succeeded.
 */
public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

/**
 * Opens a lock file in the app's files directory and blocks in lock() until an exclusive lock is
 * held, which also excludes other processes. On I/O errors, Errors or overlapping locks it cleans
 * up whatever was opened and returns null, so callers must handle a missing lock.
 */
public static DispatchHolder acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            // Closing this channel on the failure path also closes the RandomAccessFile behind it.
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            lock = channel.lock();
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return new DispatchHolder(17, channel, lock);
    }

    /**
     * Only null-checks proto and the extensions, then iterates a fixed empty list, so the result
     * is always an empty list.
     */
    @Override
    public List loadBackingFieldAnnotations(Context2 h, Request3 proto) {
        KotlinChecks.checkParameter(proto, "proto");
        ((ProtoExtensions) this.primary).getClass();
        Iterable list2 = (Iterable) EmptyList.INSTANCE;
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Object obj : list2) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) obj,
                    (NameResolver) h.nameResolver));
        }
        return result;
    }

    /**
     * Element order comes entirely from the delegate. This wrapper adds no reordering or
     * filtering.
     */
    @Override
    public int decodeElementIndex(StructureDescriptor descriptor) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeElementIndex(descriptor);
    }

    /**
     * Wraps the caller's deserializer together with the document in secondary, so nested values
     * decode with that document available. The wrapping is per call, never cached.
     */
    @Override
    public Object decodeSerializableElement(StructureDescriptor descriptor, int i, Deserializer deserializer, Object old) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        KotlinChecks.checkParameter(deserializer, "deserializer");
        DocumentDeserializer wrapper = new DocumentDeserializer(deserializer, (LocalDocument) this.secondary);
        return ((ColumnReader) this.primary).decodeSerializableElement(descriptor, i, wrapper, old);
    }

    /**
     * Same wrapping as decodeSerializableElement, applied to nullable elements.
     */
    @Override
    public Object decodeNullableSerializableElement(StructureDescriptor descriptor, int index, Deserializer deserializer, Object old) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        KotlinChecks.checkParameter(deserializer, "deserializer");
        DocumentDeserializer wrapper = new DocumentDeserializer(deserializer, (LocalDocument) this.secondary);
        return ((ColumnReader) this.primary).decodeNullableSerializableElement(descriptor, index, wrapper, old);
    }

/**
 * Checks the set in primary first. The set in secondary is consulted only when the first misses
 * and checkInnerTopics is false. For example, with checkInnerTopics true, an item present only in
 * secondary reports false.
 */
public boolean isInTopicSet(RippleConfigValues ja, boolean checkInnerTopics) {
        boolean result = ((TopicSet) ((FragmentAppointmentDetailBinding) this.primary).entries).contains(ja);
        if (!checkInnerTopics && !result) {
            result = ((TopicSet) ((FragmentAppointmentDetailBinding) this.secondary).entries).contains(ja);
        }
        return result;
    }

    /**
     * Reads the type-parameter extension and deserializes each entry with the supplied resolver.
     * An absent extension gives an empty list.
     */
    @Override
    public ArrayList loadTypeParameterAnnotations(ProtoEnumMessage proto, NameResolver nameResolver) {
        KotlinChecks.checkParameter(proto, "proto");
        KotlinChecks.checkParameter(nameResolver, "nameResolver");
        List list = (List) proto.getExtension(((ProtoExtensions) this.primary).typeParameterAnnotation);
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    nameResolver));
        }
        return result;
    }

    @Override
    public double decodeDoubleElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeDoubleElement(descriptor, i);
    }

    @Override
    public byte decodeByteElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeByteElement(descriptor, i);
    }

    @Override
    public short decodeShortElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeShortElement(descriptor, i);
    }

    @Override
    public long decodeLongElement(StructureDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeLongElement(descriptor, i);
    }

    @Override
    public float decodeFloatElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeFloatElement(descriptor, i);
    }

    @Override
    public int decodeIntElement(StructureDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeIntElement(descriptor, i);
    }

    @Override
    public String decodeStringElement(StructureDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeStringElement(descriptor, i);
    }

    @Override
    public ProtoElementRef decodeInlineElement(ElementDescriptor descriptor, int i) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeInlineElement(descriptor, i);
    }

    @Override
    public int decodeCollectionSize(StructureDescriptor descriptor) {
        KotlinChecks.checkParameter(descriptor, "descriptor");
        return ((ColumnReader) this.primary).decodeCollectionSize(descriptor);
    }

    /**
     * Whether elements can be read in order without index lookups is decided entirely by the
     * delegate.
     */
    @Override
    public boolean decodeSequentially() {
        return ((ColumnReader) this.primary).decodeSequentially();
    }

    /**
     * Like the backing-field loader, this always returns an empty list after its null checks.
     */
    @Override
    public List loadDelegateFieldAnnotations(Context2 h, Request3 proto) {
        KotlinChecks.checkParameter(proto, "proto");
        ((ProtoExtensions) this.primary).getClass();
        Iterable list2 = (Iterable) EmptyList.INSTANCE;
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Object obj : list2) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) obj,
                    (NameResolver) h.nameResolver));
        }
        return result;
    }

/**
 * An enabled channel adds the item to both sets. A disabled channel adds it to membership only
 * when topics lacks it. For example, disabling an item already in topics leaves both sets
 * unchanged.
 */
public void updateMembership(RippleConfigValues ja, boolean channelEnabled) {
        FragmentAppointmentDetailBinding membership = (FragmentAppointmentDetailBinding) this.secondary;
        FragmentAppointmentDetailBinding topics = (FragmentAppointmentDetailBinding) this.primary;
        if (channelEnabled) {
            topics.add(ja);
            membership.add(ja);
        } else if (!((TopicSet) topics.entries).contains(ja)) {
            membership.add(ja);
        }
    }

    /**
     * Kind 8 handles a socket connect outcome: an error is passed with the socket to the holder's
     * callback, and success installs a chained data callback and a closed callback on the socket.
     * Every other kind forwards to the waiting callback if present, then stops and zeroes the
     * backoff state. Either slot may be null on that path.
     */
    @Override
    public void onCompleted(Exception e) {
        switch (kind) {
            case 8: {
                SocketLink task = (SocketLink) this.primary;
                if (e != null) {
                    ((SocketCallback) ((ConnectionHolder) this.secondary).callback).onConnected(e, task);
                } else {
                    FragmentAppointmentDetailBinding retryStrategy = new FragmentAppointmentDetailBinding(
                                28);
                    retryStrategy.next = new FragmentAppointmentDetailBinding(this);
                    task.setDataCallback(retryStrategy);
                    task.setClosedCallback(new SearchExpandListener(11, this));
                }
                return;
            }
            default: {
                CompletedCallback waitingExecutable = (CompletedCallback) this.primary;
                if (waitingExecutable != null) {
                    waitingExecutable.onCompleted(e);
                }
                ReconnectState backoff = (ReconnectState) this.secondary;
                if (backoff != null) {
                    backoff.running = false;
                    backoff.reset();
                    // attempts is zeroed after reset, so the next failure starts counting from the
                    // beginning.
                    backoff.attempts = 0;
                }
            }
        }
    }

    /**
     * Bundles the owner's connection, binding and options with the callback, error and value into
     * one task, and posts it to the owner's server instead of running it on the calling thread.
     */
    @Override
    public void onResult(Exception e, Object result) {
        ErrorResult owner = (ErrorResult) this.secondary;
        ConnectionOwner connectionOwner = (ConnectionOwner) owner.owner;
        FragmentAppointmentDetailBinding binding = (FragmentAppointmentDetailBinding) owner.binding;
        ConnectOptions options = (ConnectOptions) owner.options;
        ConnectResultTask task = new ConnectResultTask(connectionOwner, binding, options,
                (ConnectCallback) this.primary, e, result);
        ((TaskServer) connectionOwner.server).post(task);
    }

/**
 * Decodes the base64 payload in the gcm.rawData64 extra into a byte array extra named rawData and
 * drops the string form. It then routes the intent: on O or later with a target SDK of at least
 * 26, non-foreground intents go through bindToService, and everything else first tries a service
 * start on the executor and continues with a bind step.
 */
public PendingTask processIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (stringExtra != null) {
            // Base64 flag 0 is the default alphabet with padding. Malformed input throws
            // IllegalArgumentException out of this method.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        boolean atLeastO = SdkVersions.isAtLeastO();
        Context context = (Context) this.primary;
        boolean bindRequired = atLeastO && context.getApplicationInfo().targetSdkVersion >= 26;
        // FLAG_RECEIVER_FOREGROUND
        if ((intent.getFlags() & 0x10000000) != 0) {
            foreground = true;
        }
        PendingTask task;
        if (bindRequired && !foreground) {
            // foreground is always false on this path, so bindToService waits on the send result
            // instead of returning the immediate -1 task.
            task = bindToService(context, intent, foreground);
        } else {
            MessagingExecutor executor = (MessagingExecutor) this.secondary;
            task = AttributeReader.call(executor, new StartServiceCallable(context, intent))
                    .continueWithTask(executor, new BindServiceContinuation(context, intent, foreground));
        }
        return task;
    }

/**
 * Loads the bundled region list from a raw JSON resource and picks the first entry whose name or
 * abbreviation equals the argument. It then passes that entry's region value to the messaging
 * instance's i method, with a completion handler attached. No match, or any exception, is only
 * logged under the tag in secondary.
 */
public void subscribeToProvinceTopic(String provinceName) {
        String TAG = (String) this.secondary;
        KotlinChecks.checkParameter(provinceName, "provincia");
        try {
            InputStream raw = ((Context) this.primary).getResources()
                    .openRawResource(R.raw.province_italiane);
            KotlinChecks.checkValue(raw, "openRawResource(...)");
            BufferedReader reader = new BufferedReader(new InputStreamReader(raw, DefaultCharset.CHARSET),
            8192);
            String text;
            try {
                // The reader is closed on both the failure path and the success path before the
                // text is parsed.
                text = ResultCallback.readText(reader);
            } catch (Throwable th) {
                ErrorCallbackHelper.closeFinally(reader, th);
                throw th;
            }
            ErrorCallbackHelper.closeFinally(reader, null);
            JsonMapper mapper = new JsonMapper();
            Object regionList = mapper.fromJson(text,
            new PushNotificationsUtils$subscribeToTopicProvincia$listaRegioni$1().getType());
            KotlinChecks.checkValue(regionList, "fromJson(...)");
            Regione region = null;
            // Scan order follows the resource, so the first matching entry wins when a name or
            // abbreviation appears more than once.
            for (Object it : (List) regionList) {
                Regione candidate = (Regione) it;
                if (KotlinChecks.areEqual(candidate.getNome(), provinceName) || KotlinChecks.areEqual(candidate.getSigla(), provinceName)) {
                    region = candidate;
                    break;
                }
            }
            Regione regionToSubscribe = region;
            if (regionToSubscribe != null) {
                FirebaseMessaging.getInstance().i(regionToSubscribe.getRegione())
                        .addCompleteListener(new MultiActionHandler(6, this, regionToSubscribe));
            } else {
                Log.e(TAG, "subscribe topic per provincia fallito: provincia non trovata");
            }
        } catch (Exception e) {
            Log.e(TAG, "subscribe topic per provincia failed: exception=" + e.getMessage());
        }
    }

    /**
     * Validates the proto type and, for property protos, the kind (ordinals 1 to 3). Every
     * accepted case then iterates a fixed empty list, so the result is always empty. Unsupported
     * kinds throw, naming the kind.
     */
    @Override
    public List loadReceiverAnnotations(Context2 h, ProtoMessage proto, int i) {
        KotlinChecks.checkParameter(proto, "proto");
        StringResolver.checkEnumParam(i, "kind");
        boolean z = proto instanceof FunctionProto;
        ProtoExtensions extensions = (ProtoExtensions) this.primary;
        if (z) {
            extensions.getClass();
        } else if (proto instanceof Request3) {
            int kind = StringUtils.ordinal(i);
            if (kind != 1 && kind != 2 && kind != 3) {
                throw new IllegalStateException(
                        ("Unsupported callable kind with property proto for receiver annotations: " +
                        (i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY" : "FUNCTION")).toString());
            }
            extensions.getClass();
        } else {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
        }
        Iterable list = (Iterable) EmptyList.INSTANCE;
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    (NameResolver) h.nameResolver));
        }
        return result;
    }

    /**
     * Unlike most loaders, this null-checks the container but not the entry before reading the
     * enum-entry extension from it.
     */
    @Override
    public List loadEnumEntryAnnotations(Context2 container, EnumEntryProto entry) {
        KotlinChecks.checkParameter(container, "container");
        List list = (List) entry.getExtension(((ProtoExtensions) this.primary).enumEntryAnnotation);
        Iterable list2 = (Iterable) (list != null ? list : EmptyList.INSTANCE);
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            result.add(((FragmentAppointmentDetailBinding) this.secondary).deserializeAnnotation((ProtoItem) it.next(),
                    (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Caches one wrapper per Java class. Under a race, the function may run more than once, but
     * putIfAbsent keeps the first stored wrapper and every caller receives its serializer.
     */
    @Override
    public Serializer serializerFor(RouteDescriptor w) {
        ConcurrentHashMap anyClassMapper = (ConcurrentHashMap) this.secondary;
        Class z = ClassMapping.toJavaClass(w);
        Object cachedWrapper = anyClassMapper.get(z);
        if (cachedWrapper == null) {
            cachedWrapper = new Wrapper((Serializer)((Function1) this.primary).invoke(w));
            Object prev = anyClassMapper.putIfAbsent(z, cachedWrapper);
            if (prev != null) {
                cachedWrapper = prev;
            }
        }
        return ((Wrapper) cachedWrapper).serializer;
    }

    /**
     * Runs the collect body exclusively on the owner with RouteMode.UserInput. It passes the
     * suspended marker through unchanged and otherwise reports Unit.
     */
    @Override
    public Object process(FlowCollectCoroutine rkk, Continuation wkk) {
        Object response = ((DragScopeOwner) this.secondary).runExclusive(RouteMode.UserInput,
                new FlowCollectCoroutineBody(this, rkk, null, 0), wkk);
        return response == CoroutineSingletons.COROUTINE_SUSPENDED ? response : Unit.INSTANCE;
    }

/**
 * Writes, in ascending field-number order, every extension field numbered below fieldNumber,
 * advancing the cursor in secondary. For example, with fields 5, 10 and 20 and fieldNumber 15,
 * fields 5 and 10 are written and the cursor stops on 20 for the next call.
 */
public void writeFieldsUntil(int fieldNumber, CodedWriter th) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.secondary;
            if (entry == null || ((ProtoFieldKey) entry.getKey()).number >= fieldNumber) {
                return;
            }
            ProtoFieldKey key = (ProtoFieldKey) ((Map.Entry) this.secondary).getKey();
            Object value = ((Map.Entry) this.secondary).getValue();
            ProtoFieldSet c = ProtoFieldSet.DEFAULT;
            FieldType type = key.type;
            boolean repeated = key.repeated;
            int number = key.number;
            // Repeated values get one tag per element. Groups are framed by start-group (3) and
            // end-group (4) wire tags around the nested message.
            if (repeated) {
                Iterator<?> it = ((List) value).iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (type == FieldType.GROUP) {
                        NestedMessage child = (NestedMessage) item;
                        th.writeTag(number, 3);
                        child.writeTo(th);
                        th.writeTag(number, 4);
                    } else {
                        th.writeTag(number, type.wireType);
                        ProtoFieldSet.writeValue(th, type, item);
                    }
                }
            } else if (type == FieldType.GROUP) {
                NestedMessage child = (NestedMessage) value;
                th.writeTag(number, 3);
                child.writeTo(th);
                th.writeTag(number, 4);
            } else {
                th.writeTag(number, type.wireType);
                ProtoFieldSet.writeValue(th, type, value);
            }
            // Advancing after each write means a later call resumes exactly where this one
            // stopped. A null entry marks the end of the fields.
            Iterator iterator = (Iterator) this.primary;
            if (iterator.hasNext()) {
                this.secondary = (Map.Entry) iterator.next();
            } else {
                this.secondary = null;
            }
        }
    }

    /**
     * Returns null when the property carries no compile-time value extension. Otherwise the
     * constant is resolved through the deserializer, using h's name resolver and the expected type
     * in yy.
     */
    @Override
    public Object loadPropertyConstant(Context2 h, Request3 proto, Callback2 yy) {
        KotlinChecks.checkParameter(proto, "proto");
        ConstantValueProto hu1 = (ConstantValueProto) ProtoExtensionsHelper.getExtensionOrNull(proto,
                ((ProtoExtensions) this.primary).compileTimeValue);
        return hu1 == null ? null :
                ((FragmentAppointmentDetailBinding) this.secondary).resolveConstant(yy, hu1, (NameResolver) h.nameResolver);
    }

/**
 * Kind 19 creates two topic sets, one per slot, for the membership methods. Kind 25 creates two
 * sparse int arrays. Any other kind leaves both slots null.
 */
public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                this.primary = new FragmentAppointmentDetailBinding(17);
                this.secondary = new FragmentAppointmentDetailBinding(17);
                break;
            }
            case 25: {
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            }
            default:
                break;
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and the original throwable
        // escapes unchanged. This method never returns normally; its return type only lets callers
        // write throw rethrow(t).
        throw (T) thrown;
    }
}
