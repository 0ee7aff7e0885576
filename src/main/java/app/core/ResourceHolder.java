/*
 * Multipurpose holder whose three slots, context, typedArray and cache, take different types per
 * constructor. One use wraps a Context and TypedArray for styled-attribute lookups, another
 * compares a DF2 value with a captured copy, and another keeps three maps. The rest carry state
 * for interface callbacks that extract a native library from a zip, send parcels to a service, or
 * drop a key and cancel a scheduled future. Each method casts the slots to the types it needs, so
 * it works only on a holder built for that use.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.StringConcat;

public final class ResourceHolder implements XQ2, CastSessionCallbacks, K12, ValueProvider2, r23 {
    /**
     * Only q0 reads kind; the other methods depend solely on how the slots were filled.
     */
    public final int kind;
    public Object context;
    public final Object typedArray;
    public Object cache;

    public ResourceHolder(final Object context, final Object typedArray, final Object cache, final int kind) {
        this.kind = kind;
        this.context = context;
        this.typedArray = typedArray;
        this.cache = cache;
    }

    /**
     * Kind 0: cache stays null until getFont stores a reusable TypedValue there.
     */
    public ResourceHolder(final Context context, final TypedArray obtainStyledAttributes) {
        this.kind = 0;
        this.context = context;
        this.typedArray = obtainStyledAttributes;
    }

    public ResourceHolder(N12 n12) {
        this.kind = 6;
        this.cache = n12;
        // The counter starts at a random multiple of 10000 taken from the low 16 bits of
        // qD.b.nextLong(), so it lies between 0 and 655,350,000.
        this.typedArray = new AtomicLong((qD.b.nextLong() & 0xFFFFL) * 10000L);
    }

    public ResourceHolder() {
        this.kind = 8;
        this.context = new HashMap();
        this.typedArray = new HashMap();
        this.cache = new HashMap();
    }

    /**
     * Kind 1 captures value.getValue() in cache at construction for hasChanged to compare against.
     * typedArray holds a parent holder, which may be null.
     */
    public ResourceHolder(final DF2 value, final ResourceHolder cache) {
        this.kind = 1;
        this.context = value;
        this.typedArray = cache;
        this.cache = value.getValue();
    }

    /**
     * Reads the attributes with defStyleRes 0 and keeps the TypedArray open; callers finish with
     * recycle.
     */
    public static ResourceHolder obtain(final Context context, final AttributeSet set, final int[] array, final int n) {
        return new ResourceHolder(context, context.obtainStyledAttributes(set, array, n, 0));
    }

    @Override
    public void D() {
        final ResponseMessage responseMessage = (ResponseMessage)this.typedArray;
        final aY ay = (aY)this.context;
        ay.d(responseMessage);
        // The response always goes to ay.d. Only when its c field is 0 are ay.e and the error
        // listener then given null.
        if (responseMessage.c == 0) {
            final ErrorListener errorListener = (ErrorListener)this.cache;
            ay.e(null);
            errorListener.f(null);
        }
    }

    @Override
    public Object get2() {
        final Object value = ((ValueProvider2)this.context).get2();
        final AppUpdateListenerRegistry appUpdateListenerRegistry = (AppUpdateListenerRegistry)((ValueProvider2)this.typedArray).get2();
        // Both providers are read on every call, so each call builds a new F03.
        final Context appContext = ((Gi)((DispatchHolder2)this.cache).target).a;
        return new F03((c53)value, appUpdateListenerRegistry, appContext);
    }

    @Override
    public void b(final I23 entry, final File file, final boolean alreadyPresent) throws IOException {
        ((HashSet)this.context).add(file);
        if (!alreadyPresent) {
            final UW2 uw2 = (UW2)this.typedArray;
            final String splitName = uw2.b;
            final String absolutePath = uw2.splitFile.getAbsolutePath();
            final ZipEntry zipEntry = entry.b;
            final String name = zipEntry.getName();
            final String targetPath = file.getAbsolutePath();
            final StringBuilder builder = StringUtils.p("NativeLibraryExtractor: split '", splitName, "' has native library '");
            StringConcat.appendFourTo(builder, entry.a, "' that does not exist; extracting from '", absolutePath, "!");
            Log.i("SplitCompat", StringConcat.appendFour(builder, name, "' to '", targetPath, "'"));
            final byte[] buffer = new byte[4096];
            // Any existing file is deleted, and the entry is copied in 4096-byte reads until read
            // returns 0 or less.
            if (file.exists()) {
                file.delete();
            }
            final InputStream inputStream = ((ZipFile)this.cache).getInputStream(zipEntry);
            try {
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    file.setWritable(false, true);
                    file.setWritable(false, false);
                    while (true) {
                        final int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable t) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable suppressed) {
                        ComposeWidgetsB.X(t, suppressed);
                    }
                    throw t;
                }
                fileOutputStream.close();
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable suppressed) {
                        ComposeWidgetsB.X(t, suppressed);
                    }
                }
                throw t;
            }
            inputStream.close();
        }
    }

    public ColorStateList getColorStateList(final int n) {
        final TypedArray typedArray = (TypedArray)this.typedArray;
        // A resource ID is resolved through yR0.N. The TypedArray's own getColorStateList is the
        // fallback when there is no value, the ID is 0, or yR0.N returns null.
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = yR0.N((Context)this.context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(n);
    }

    public Drawable getDrawable(final int n) {
        final TypedArray typedArray = (TypedArray)this.typedArray;
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            // Unlike getColorStateList, there is no null fallback: a non-zero ID returns whatever
            // AppUtils.R gives.
            if (resourceId != 0) {
                return AppUtils.R((Context)this.context, resourceId);
            }
        }
        return typedArray.getDrawable(n);
    }

    public Drawable getDrawableIfKnown(final int n) {
        if (((TypedArray)this.typedArray).hasValue(n)) {
            final int resourceId = ((TypedArray)this.typedArray).getResourceId(n, 0);
            // Returns null when the attribute is missing or has no resource ID; the lookup runs
            // under the lock of Gh.a().
            if (resourceId != 0) {
                final Gh gh = Gh.a();
                final Context context = (Context)this.context;
                synchronized (gh) {
                    return gh.a.g(context, resourceId, true);
                }
            }
        }
        return null;
    }

    public Typeface getFont(final int n, final int style, final ei ei) {
        final int resourceId = ((TypedArray)this.typedArray).getResourceId(n, 0);
        if (resourceId == 0) {
            return null;
        }
        // Created once and reused by every later call.
        if ((TypedValue)this.cache == null) {
            this.cache = new TypedValue();
        }
        final TypedValue typedValue = (TypedValue)this.cache;
        final ThreadLocal threadLocal = FontLoader.a;
        final Context context = (Context)this.context;
        // A restricted context yields null, as does an attribute without a resource ID.
        if (!context.isRestricted()) {
            return FontLoader.c(context, resourceId, typedValue, style, ei, true, false);
        }
        return null;
    }

    // True when the value moved away from the captured one, or the parent holder reports a change.
    public boolean hasChanged() {
        return ((DF2)this.context).getValue() != this.cache || (this.typedArray != null && ((ResourceHolder)this.typedArray).hasChanged());
    }

    public void recycle() {
        ((TypedArray)this.typedArray).recycle();
    }

    /**
     * Keeps a two-way mapping between s and s2, plus n under s. Registering the same s again
     * overwrites its forward entries, but the old s2 stays in the reverse map.
     */
    public void register(final String s, final int n, final String s2) {
        ((HashMap)this.context).put(s, s2);
        ((HashMap)this.typedArray).put(s2, s);
        ((HashMap)this.cache).put(s, n);
    }

    @Override
    public void q0(final Object o, final Object o2) {
        final int kind = this.kind;
        final com.google.android.gms.common.internal.a client = (G63)o;
        final RpcCall rpcCall = (RpcCall)o2;
        // Only kind 5 has its own branch; every other kind takes the default.
        switch (kind) {
            default: {
                final vX2 device = (vX2)this.context;
                // Checks device.F against 1 through AppUiUtils.checkState. It sends code 12 with
                // the cache string only when typedArray is non-null, and completes rpcCall with
                // null either way.
                AppUiUtils.checkState("Not active connection", device.F != 1);
                if ((jD)this.typedArray != null) {
                    final qU2 service = (VV2)client.r();
                    final Parcel parcel = service.z0();
                    parcel.writeString((String)this.cache);
                    service.D0(parcel, 12);
                }
                rpcCall.b(null);
                break;
            }
            case 5: {
                final vX2 device = (vX2)this.context;
                // Checks device.F against 2 and sends code 13 with the typedArray string and the
                // h71 from cache. It keeps rpcCall as the device's pending call instead of
                // completing it.
                AppUiUtils.checkState("Not connected to device", device.F == 2);
                final qU2 service = (VV2)client.r();
                final Parcel parcel = service.z0();
                parcel.writeString((String)this.typedArray);
                OX2.c(parcel, (h71)this.cache);
                service.D0(parcel, 13);
                // Under device.r's lock, an existing pending call triggers device.h(2477) before
                // being replaced, so this path leaves one pending call.
                synchronized (device.r) {
                    if (device.pendingCall != null) {
                        device.h(2477);
                    }
                    device.pendingCall = rpcCall;
                }
                break;
            }
        }
    }

    @Override
    public void x(final CastTask castTask) {
        final U72 u72 = (U72)this.context;
        final String s = (String)this.typedArray;
        final Future future = (ScheduledFuture)this.cache;
        // The key is removed under the map's own lock. The future is then cancelled with
        // mayInterruptIfRunning false, so a task already running finishes.
        synchronized (u72.a) {
            u72.a.remove(s);
        }
        future.cancel(false);
    }
}
