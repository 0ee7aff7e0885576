/*
 * Implements many unrelated callback interfaces in one class. The field kind chooses which role an
 * instance plays, and target holds the object that role acts on; each call casts target to
 * whatever that role expects. The constructors set kind and target together. Kind 5 owns a
 * one-count CountDownLatch that c, d or J releases, kind 13 holds string keys that q0 writes, kind
 * 15 wraps an output stream for the protobuf field writers, and kind 0 holds an sx0 spec that get
 * returns. Cast session callbacks, location updates, bitmap padding and split-asset loading are
 * all routed through this class.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AL2;
import app.core.B13;
import app.core.C53;
import app.core.CE1;
import app.core.CW2;
import app.core.Co0;
import app.core.DW2;
import app.core.Du;
import app.core.Dx1;
import app.core.EG1;
import app.core.Ey2;
import app.core.Gi;
import app.core.I23;
import app.core.Io2;
import app.core.JV;
import app.core.K12;
import app.core.K72;
import app.core.Ko2;
import app.core.L13;
import app.core.LV2;
import app.core.Lp1;
import app.core.ME1;
import app.core.Mi1;
import app.core.N12;
import app.core.O33;
import app.core.OJ1;
import app.core.OX2;
import app.core.Of2;
import app.core.P53;
import app.core.Pf2;
import app.core.Rg;
import app.core.SX2;
import app.core.Sf2;
import app.core.TX;
import app.core.U43;
import app.core.Uj1;
import app.core.V43;
import app.core.Wj1;
import app.core.Xf;
import app.core.Y43;
import app.core.aV2;
import app.core.c33;
import app.core.cU2;
import app.core.cu2;
import app.core.d23;
import app.core.dW2;
import app.core.dv0;
import app.core.e13;
import app.core.g33;
import app.core.h33;
import app.core.hX2;
import app.core.hY2;
import app.core.hh;
import app.core.lV2;
import app.core.lx0;
import app.core.mD;
import app.core.mX2;
import app.core.nX2;
import app.core.o13;
import app.core.p13;
import app.core.pD;
import app.core.qU2;
import app.core.qc2;
import app.core.r23;
import app.core.s23;
import app.core.sx0;
import app.core.tV2;
import app.core.u23;
import app.core.v63;
import app.core.vY2;
import app.core.wE1;
import app.core.wW2;
import app.core.xE1;
import app.core.xR0;
import app.core.xr;
import app.core.yL2;
import app.core.yR0;
import app.core.z23;

import org.xmlpull.v1.XmlPullParserException;

public final class DispatchHolder2 implements Xf, ME1, CE1, wE1, SX2, DW2, Pf2, Mi1, K12, r23, ValueProvider2, xE1, lV2, XmlParseAction {
    // selects which of the callback roles this instance plays
    public final int kind;
    /**
     * Role-specific object that every method casts to the type its kind expects, so pairing the
     * wrong kind with a target fails with ClassCastException on first use.
     */
    public final Object target;

    /**
     * Stores kind and target unchecked, so the caller must pair them for later casts to succeed:
     * kind 6 needs an SX2 target and kind 16 a Gi, and any other kind reaching get2 needs a nested
     * DispatchHolder2 whose own target is a Gi.
     */
    public DispatchHolder2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Calls AssetManager's addAssetPath by reflection with the file's path, logs the integer it
     * returns and hands that integer back; loadAssetPaths discards it.
     */
    public static final int addAssetPath(AssetManager assetManager, File file) {
        int numAsInstance = (Integer) AppSupportUtils.invokeReflectiveCast(assetManager, "addAssetPath", Integer.class, String.class, file.getPath());
        Log.d("SplitCompat", "addAssetPath completed with " + numAsInstance);
        return numAsInstance;
    }

    @Override
    public final void B(CastSessionBase castSessionBase, int i) {
        pD session = (pD) castSessionBase;

    }

    @Override
    public final void E(CastSessionBase castSessionBase, boolean z) {
        pD session = (pD) castSessionBase;

    }

    @Override
    public final void F(CastSessionBase castSessionBase) {
        pD session = (pD) castSessionBase;

    }

    /**
     * Completes the pending result held in target with a Status carrying code i, wrapped with tag
     * 2. If a result was already delivered, the IllegalStateException is logged instead of thrown,
     * so a second completion does not crash the caller.
     */
    @Override
    public final void H(long j, int i, wW2 request) {
        if (request instanceof wW2) {
        }
        try {
            ((mX2) this.target).Y(new hX2(new Status(i, null, null, null), 2));
        } catch (IllegalStateException e) {
            Wj1 logger = N12.k;
            Object[] args = new Object[0];
            Log.e(logger.a, logger.d("Result already set when calling onRequestCompleted", args), e);
        }
    }

    /**
     * Failure path. Kind 5 only releases the latch, so a waiter is not left blocked. Any other
     * kind turns the exception into a Status and passes it to the cu2 target: code 8 with "unknown
     * error" by default, or the code and message carried by an Rg exception.
     */
    @Override
    public final void J(Exception exc) {
        Object obj = this.target;
        switch (this.kind) {
            case 5:
                ((CountDownLatch) obj).countDown();
                break;
            default:
                Status status = new Status(8, "unknown error", null, null);
                if (exc instanceof Rg) {
                    Rg rg = (Rg) exc;
                    status = new Status(rg.k.k, rg.getMessage(), null, null);
                }
                Wj1 logger = pD.l;
                ((cu2) obj).Y(status);

                break;
        }
    }

    /**
     * Completes the pending result with the fixed status code 2103, wrapped with tag 1 where H
     * uses 2. As in H, an already-set result is logged and ignored.
     */
    @Override
    public final void P(long j) {
        try {
            BasePendingResult basePendingResult = (mX2) this.target;
            Status status = new Status(2103, null, null, null);
            basePendingResult.Y(new hX2(status, 1));
        } catch (IllegalStateException e) {
            Wj1 logger = N12.k;
            Object[] args = new Object[0];
            Log.e(logger.a, logger.d("Result already set when calling onRequestReplaced", args), e);
        }
    }

    /**
     * Provider chosen by kind. Kind 6 forwards to the wrapped provider and rejects a null result,
     * and kind 16 returns the Gi's context. Every other kind unwraps a nested holder to its Gi and
     * builds a new P53 from that context on each call.
     */
    @Override
    public final Object get2() {
        switch (this.kind) {
            case 6: {
                s23 provided = (s23) ((SX2) this.target).get2();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return provided;
            }
            case 16:
                Context context = ((Gi) this.target).a;
                return context;
            default:
                Gi gi = (Gi) ((DispatchHolder2) this.target).target;
                Context context2 = gi.a;
                return new P53(context2);
        }
    }

    /**
     * Adds every reported file to the collector's set m. A call with z false clears flag n, and
     * nothing here sets it back, so a single false result among many leaves the flag false.
     */
    @Override
    public final void b(I23 owner, File file, boolean z) {
        K72 collector = (K72) this.target;
        ((HashSet) collector.m).add(file);
        if (z) {
            return;
        }
        ((AtomicBoolean) collector.n).set(false);
    }

    /**
     * Success path. Kind 5 releases the latch; any other kind treats obj as the flags bundle and
     * sets up Cast analytics for the cast context held in target.
     */
    @Override
    public final void c(Object obj) {
        String[] keys;
        switch (this.kind) {
            case 5:
                ((CountDownLatch) this.target).countDown();
                break;
            default:
                mD castContext = (mD) this.target;
                Bundle bundle = (Bundle) obj;
                final Context context = castContext.a;
                aV2 requestQueue = castContext.f;
                Of2 sessionManager = castContext.c;
                nX2 transferManager = castContext.i;
                LV2 sessionManagerListenerStub = castContext.g;
                final hh Callback = new hh(context, requestQueue, sessionManager, transferManager, sessionManagerListenerStub);
                boolean z = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED");
                boolean z2 = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
                // Nothing is set up unless session or feature-usage analytics is enabled, and both
                // share one preferences file named after the package.
                if (z || z2) {
                    String packageName = context.getPackageName();
                    Locale locale = Locale.ROOT;
                    String preferencesName = (packageName + ".client_cast_analytics_data");
                    // Upload mode 0 maps to 1, and so does an absent flag, because getLong then
                    // returns 0; any other value maps to 2.
                    Callback.a = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0 ? 1 : 2;
                    // The transport must be initialized before getInstance is used on the next
                    // line.
                    EventTransport.initialize(context);
                    Callback.f = EventTransport.getInstance().createRequest(Du.e).a("CAST_SENDER_SDK", new Co0("proto"), ServiceLauncher.VARIANT_4);
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, 0);
                    if (z) {
                        keys = new String[]{"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                        xr requestBuilder = xr.b();
                        // A kind-13 holder carries the keys, and its q0 writes them into the
                        // service request.
                        requestBuilder.d = new DispatchHolder2(requestQueue, keys);
                        requestBuilder.e = new dv0[]{xR0.i};
                        requestBuilder.c = false;
                        requestBuilder.b = 8426;
                        // The request's result goes to a ViewModelLoader built with the
                        // preferences, the package name and the callback.
                        requestQueue.d(0, requestBuilder.a()).e(new ViewModelLoader(sharedPreferences, packageName, Callback));
                    }
                    if (z2) {
                        AppUiUtils.checkNotNull(sharedPreferences);
                        Wj1 logger = FeatureUsageStore.logger;
                        FeatureUsageStore featureUsageStore;
                        // Creates the shared store lazily under the class lock, so concurrent
                        // callers get the same instance; later calls reuse it and their arguments
                        // are not applied.
                        synchronized (FeatureUsageStore.class) {
                            if (FeatureUsageStore.instance == null) {
                                FeatureUsageStore.instance = new FeatureUsageStore(sharedPreferences, packageName, Callback);
                            }
                            featureUsageStore = FeatureUsageStore.instance;
                        }
                        // Clears the report time and both feature sets before reloading, so a
                        // repeated setup does not keep features from an earlier load.
                        featureUsageStore.lastReportTime = 0L;
                        SharedPreferences sharedPreferences2 = featureUsageStore.preferences;
                        String string = sharedPreferences2.getString("feature_usage_sdk_version", null);
                        String string2 = sharedPreferences2.getString("feature_usage_package_name", null);
                        featureUsageStore.detectedFeatures.clear();
                        featureUsageStore.reportedFeatures.clear();
                        String str = FeatureUsageStore.sdkVersion;
                        // Stored entries are reloaded only when both the saved version and the
                        // saved package name match the current ones. On a first run both reads are
                        // null, so control takes the else branch.
                        if (str.equals(string) && featureUsageStore.packageName.equals(string2)) {
                            featureUsageStore.lastReportTime = sharedPreferences2.getLong("feature_usage_last_report_time", 0L);
                            long currentTimeMillis = System.currentTimeMillis();
                            HashSet expiredKeys = new HashSet();
                            for (String key : sharedPreferences2.getAll().keySet()) {
                                if (key.startsWith("feature_usage_timestamp_")) {
                                    // A zero timestamp is kept. Otherwise the limit is
                                    // 1,209,600,000 ms, so an entry 15 days old (1,296,000,000 ms)
                                    // is queued for removal.
                                    long timestamp = sharedPreferences2.getLong(key, 0L);
                                    // entries older than two weeks are dropped
                                    if (timestamp == 0 || currentTimeMillis - timestamp <= 1209600000) {
                                        // Both prefixes are 41 characters long, so substring(41)
                                        // leaves only the feature name. A reported feature is also
                                        // added to the detected set.
                                        if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                            FeatureUsageEntry feature = FeatureUsageStore.parseFeature(key.substring(41));
                                            featureUsageStore.reportedFeatures.add(feature);
                                            featureUsageStore.detectedFeatures.add(feature);
                                        } else if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                            featureUsageStore.detectedFeatures.add(FeatureUsageStore.parseFeature(key.substring(41)));
                                        }
                                    } else {
                                        expiredKeys.add(key);
                                    }
                                }
                            }
                            // Expired keys are deleted first, then the report task is posted on
                            // the store's handler, and both handler and task must be non-null.
                            featureUsageStore.removeKeys(expiredKeys);
                            AppUiUtils.checkNotNull(featureUsageStore.handler);
                            AppUiUtils.checkNotNull(featureUsageStore.reportTask);
                            featureUsageStore.handler.post(featureUsageStore.reportTask);
                        } else {
                            // When the version or package has changed, every timestamp key and the
                            // last report time are dropped, then the current version and package
                            // are saved so the next start can reload.
                            HashSet staleKeys = new HashSet();
                            for (String key : sharedPreferences2.getAll().keySet()) {
                                if (key.startsWith("feature_usage_timestamp_")) {
                                    staleKeys.add(key);
                                }
                            }
                            staleKeys.add("feature_usage_last_report_time");
                            featureUsageStore.removeKeys(staleKeys);
                            sharedPreferences2.edit().putString("feature_usage_sdk_version", str).putString("feature_usage_package_name", featureUsageStore.packageName).apply();
                        }
                        // Runs after both branches, so the cast-context feature is recorded on
                        // every feature-usage setup.
                        FeatureUsageStore.recordFeature(FeatureUsageEntry.CAST_CONTEXT);
                    }
                    // Created only once; a later setup leaves the first instance and its callback
                    // in place.
                    if (MultiHandler.instance == null) {
                        MultiHandler.instance = new MultiHandler(Callback, packageName);
                    }
                }

                break;
        }
    }

    @Override
    public final void d() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * On session start, saved state is restored only when the manager's flag y is set and the
     * transfer type is 2, and only if session state, media client and load request are each
     * non-null. c() runs afterwards in every case.
     */
    @Override
    public final void e(CastSessionBase castSessionBase, String str) {
        pD session = (pD) castSessionBase;
        Wj1 logger = nX2.i;
        nX2 transferManager = (nX2) this.target;
        logger.b("onSessionStarted with transferType = %d", Integer.valueOf(transferManager.e));
        if (transferManager.a.y && transferManager.e == 2) {
            if (transferManager.h == null) {
                logger.b("skip restoring session state due to null SessionState");
            } else {
                N12 remoteMediaClient = transferManager.a();
                if (remoteMediaClient == null) {
                    logger.b("skip restoring session state due to null RemoteMediaClient");
                } else {
                    logger.b("resume SessionState to current session");
                    Sf2 sessionState = transferManager.h;
                    if (sessionState != null) {
                        Lp1 loadRequest = sessionState.k;
                        if (loadRequest != null) {
                            Object[] args = new Object[0];
                            N12.k.b("resume SessionState", args);
                            AppUiUtils.checkMainThread("Must be called from the main thread.");
                            if (remoteMediaClient.t()) {
                                N12.u(new CW2(remoteMediaClient, loadRequest, 1));
                            } else {
                                N12.q();
                            }
                        }
                    }
                }
            }
        }
        transferManager.c();
    }

    /**
     * Handles a location update from target. The map is recentered only when a previous location
     * exists, the latitude state reads 0.0 and the newest fix has both coordinates. The stored
     * location always ends as the newest fix, even when that fix is null.
     */
    @Override
    public final void f(Object obj) {
        EffectCallback effectCallback = (EffectCallback) obj;
        yR0.w((LocationResult) this.target, "locationResult");
        Dx1 mutableState = effectCallback.currentLocation;
        // On the very first update the stored location is still null, so the map can move from the
        // second update onward.
        if (((Location) mutableState.getValue()) != null) {
            OJ1 layerState = effectCallback.latitudeState;
            if (((Ko2) Io2.u(layerState.l, layerState)).c == 0.0d) {
                Location location1 = ((LocationResult) this.target).d();
                Double latitudeValue = location1 != null ? Double.valueOf(location1.getLatitude()) : null;
                if (latitudeValue != null) {
                    Location location2 = ((LocationResult) this.target).d();
                    Double longitudeValue = location2 != null ? Double.valueOf(location2.getLongitude()) : null;
                    if (longitudeValue != null) {
                        Location location3 = ((LocationResult) this.target).d();
                        double latitude = location3 != null ? location3.getLatitude() : 0.0d;
                        Location location4 = ((LocationResult) this.target).d();
                        double longitude = location4 != null ? location4.getLongitude() : 0.0d;
                        effectCallback.mapController.g(latitude, longitude, true);
                        Location location5 = ((LocationResult) this.target).d();
                        layerState.e(location5 != null ? location5.getLatitude() : 0.0d);
                    }
                }
            }
        }
        mutableState.setValue(((LocationResult) this.target).d());
    }

    @Override
    public final void g(CastSessionBase castSessionBase) {
        pD session = (pD) castSessionBase;

    }

    /**
     * Returns the same sx0 spec for every index.
     */
    @Override
    public final lx0 get(int i) {
        return (sx0) this.target;
    }

    /**
     * A null bitmap is passed on as null to v63.e with 0.
     */
    @Override
    public final void h(Bitmap bitmap) {
        Wj1 logger = v63.v;
        Bitmap paddedBitmap = null;
        if (bitmap != null) {
            // letterbox the image into a centered 16:9 frame
            int width = bitmap.getWidth();
            float widthF = width;
            int height = bitmap.getHeight();
            // The target height is width times 9/16, rounded. A 1600x600 source gives 900 with top
            // 150, which pads above and below; a 1280x960 source gives 720 with top -120, so the
            // drawing is clipped at top and bottom.
            int targetHeight = (int) (9.0F * widthF / 16.0F + 0.5F);
            float top = (targetHeight - height) / 2.0F;
            RectF destination = new RectF(0.0F, top, widthF, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // Keeps the source config, falling back to ARGB_8888 when getConfig returns null.
            paddedBitmap = Bitmap.createBitmap(width, targetHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
            new Canvas(paddedBitmap).drawBitmap(bitmap, null, destination, null);
        }
        ((v63) this.target).e(paddedBitmap, 0);
    }

    @Override
    public final void i(CastSessionBase castSessionBase, String str) {
        pD session = (pD) castSessionBase;
    }

    /**
     * Kind-13 role: writes a callback binder wrapping rpcCall and then the key array from target
     * into the parcel, and passes it to the service proxy with code 6. The write order sets the
     * parcel layout.
     */
    @Override
    public final void q0(Object obj, Object obj2) {
        com.google.android.gms.common.internal.a client = (O33) obj;
        RpcCall rpcCall = (RpcCall) obj2;
        BundleCallbackStub callback = new BundleCallbackStub(1, rpcCall);
        qU2 serviceProxy = (dW2) client.r();
        Parcel parcel = serviceProxy.z0();
        OX2.d(parcel, callback);
        parcel.writeStringArray((String[]) this.target);
        serviceProxy.D0(parcel, 6);

    }

    @Override
    public final void l(CastSessionBase castSessionBase, int i) {
        pD session = (pD) castSessionBase;

    }

    @Override
    public final void o(CastSessionBase castSessionBase, int i) {
        pD session = (pD) castSessionBase;

    }

    /**
     * On session end, transfer listeners are notified only when the transfer type is non-zero and
     * session state exists.
     */
    @Override
    public final void q(CastSessionBase castSessionBase, int i) {
        pD session = (pD) castSessionBase;
        Wj1 logger = nX2.i;
        logger.b("onSessionEnded with error = %d", Integer.valueOf(i));
        nX2 transferManager = (nX2) this.target;
        int transferType = transferManager.e;
        if (transferType == 0) {
            logger.b("No need to notify transferred if the transfer type is unknown");
        } else if (transferManager.h == null) {
            logger.b("No need to notify with null sessionState");
        } else {
            logger.b("notify transferred with type = %d, sessionState = %s", Integer.valueOf(transferType), transferManager.h);
            // Iterates over a copy, so a listener can change the set during notification without a
            // ConcurrentModificationException.
            for (B13 listener : new HashSet<>(transferManager.b)) {
                int currentType = transferManager.e;
                d23.k.b("onTransferred with type = %d", Integer.valueOf(currentType));
                // Each listener's analytics logs one event that carries the current transfer type,
                // then clears its j flag and its g session info.
                d23 analytics = listener.a;
                analytics.c();
                u23 sessionInfo = analytics.g;
                g33 builder = analytics.b.b(sessionInfo);
                C53 eventBuilder = c33.m(builder.d());
                eventBuilder.c();
                c33.v((c33) eventBuilder.l, currentType);
                builder.e((c33) eventBuilder.a());
                h33 event = (h33) builder.a();
                analytics.a.j(event, 231);
                analytics.j = false;
                analytics.g = null;
            }
        }

        int finalType = transferManager.e;
        // Type 2 skips c() here, because e() restores state on the next session start and calls
        // c() after that.
        if (finalType == 2) {
            return;
        }

        transferManager.c();
    }

    /**
     * Passes the task to pD.d under the name joinApplication, using the session held in the LV2
     * target.
     */
    @Override
    public final void x(CastTask castTask) {
        pD castSession = (pD) ((LV2) this.target).d;

        pD.d(castSession, "joinApplication", castTask);
    }

    /**
     * Registers a kind-28 ConnectionHolder under the split-install-errors tag on the reader held
     * in target.
     */
    @Override
    public final void a() throws IOException, XmlPullParserException {
        tV2 reader = (tV2) this.target;
        reader.a("split-install-errors", new ConnectionHolder(28, reader));
    }

    /**
     * Synchronized, so concurrent calls on one holder do not interleave their reflective adds.
     * Files are added in the set's iteration order, and the returned integers are discarded.
     */
    public final synchronized void loadAssetPaths(Context context, HashSet hashSet) {
        AssetManager assets = context.getAssets();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            addAssetPath(assets, file);
        }
    }

    /**
     * Each protobuf field writer emits a tag through T, made of the field number and a wire type,
     * then the value. Wire type 0 is varint, 1 is fixed 64-bit, 2 is length-delimited, 3 and 4
     * start and end a group, and 5 is fixed 32-bit. A bool is one byte, 1 or 0.
     */
    public final void writeBoolField(int fieldNumber, boolean z) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.R(z ? (byte) 1 : (byte) 0);
    }

    /**
     * Takes the value first and the field number second, unlike the other writers. The double's
     * raw IEEE bits go out as fixed64.
     */
    public final void writeDoubleField(double d, int fieldNumber) {
        p13 output = (p13) this.target;
        long bits = Double.doubleToRawLongBits(d);
        output.T(fieldNumber, 1);
        output.d0(bits);
    }

    public final void writeEnumField(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.S(i);
    }

    /**
     * Emits the same bytes as writeEnumField.
     */
    public final void writeEnumFieldAlt(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.S(i);
    }

    public final void writeFixed32Field(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 5);
        output.g0(i);
    }

    public final void writeFixed32FieldAlt(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 5);
        output.g0(i);
    }

    public final void writeFixed64Field(int fieldNumber, long j) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 1);
        output.d0(j);
    }

    public final void writeFixed64FieldAlt(int fieldNumber, long j) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 1);
        output.d0(j);
    }

    /**
     * The float's raw bits go out as fixed32, mirroring writeDoubleField.
     */
    public final void writeFloatField(int fieldNumber, float f) {
        p13 output = (p13) this.target;
        int bits = Float.floatToRawIntBits(f);
        output.T(fieldNumber, 5);
        output.g0(bits);
    }

    /**
     * Writes no length prefix: the body goes between a start tag and an end tag that must share
     * the field number. It is written through output.i, which the kind-15 constructor points at
     * this holder.
     */
    public final void writeGroupField(int fieldNumber, Object obj, z23 schema) {
        e13 message = (e13) obj;
        p13 output = (p13) this.target;
        output.T(fieldNumber, 3);
        schema.f(message, output.i);
        output.T(fieldNumber, 4);
    }

    /**
     * int32 goes through Y, while int64 and uint64 go through U, each after a wire-type-0 tag.
     */
    public final void writeInt32Field(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.Y(i);
    }

    public final void writeInt64Field(int fieldNumber, long j) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.U(j);
    }

    /**
     * The length h() is written first, then h() bytes of the backing array l starting at offset
     * r().
     */
    public final void writeMessageField(int fieldNumber, o13 bytes) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 2);
        output.Y(bytes.h());
        int offset = bytes.r();
        int length = bytes.h();
        output.e0(bytes.l, offset, length);
    }

    /**
     * A cached size of -1 means the size is not computed yet. The schema then computes it and b
     * stores it, so later writes skip that pass. The size must be written before the body.
     */
    public final void writeMessageFieldWithSize(int fieldNumber, Object obj, z23 schema) {
        e13 message = (e13) obj;
        p13 output = (p13) this.target;
        output.T(fieldNumber, 2);
        int size = message.c();
        if (size == -1) {
            size = schema.i(message);
            message.b(size);
        }
        output.Y(size);
        schema.f(message, output.i);
    }

    public final void writeSInt32Field(int fieldNumber, int i) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        // zigzag encoding
        int encoded = (i >> 31) ^ (i << 1);
        // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers stay short as
        // varints.
        output.Y(encoded);
    }

    public final void writeSInt64Field(int fieldNumber, long j) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        // zigzag encoding
        long encoded = (j >> 63) ^ (j << 1);
        // Same mapping in 64 bits: the arithmetic shift by 63 gives all ones for negatives and
        // zero otherwise.
        output.U(encoded);
    }

    public final void writeUInt64Field(int fieldNumber, long j) {
        p13 output = (p13) this.target;
        output.T(fieldNumber, 0);
        output.U(j);
    }

    /**
     * Kind 13, with the key array as target; q0 reads it when c builds the analytics request.
     */
    public DispatchHolder2(aV2 requestQueue, String[] keys) {
        this.kind = 13;
        this.target = keys;
    }

    /**
     * Kind 5, with a fresh one-count latch that the first of c, d or J releases.
     */
    public DispatchHolder2() {
        this.kind = 5;
        CountDownLatch latch = new CountDownLatch(1);
        this.target = latch;
    }

    /**
     * kind comes from variant. Variant 11 builds a network helper, and any other value builds a
     * chain of cU2 providers; target is assigned on both paths.
     */
    public DispatchHolder2(Context context, int variant) {
        kind = variant;
        switch (variant) {
            case 11: {
                hY2 netHelper;
                // API 23 and later get a three-thread pool wrapped by the first matching adapter
                // (used as is if already U43, Y43 if scheduled, otherwise V43). Older versions get
                // ActivityRef2(11).
                if (Build.VERSION.SDK_INT >= 23) {
                    ExecutorService service = Executors.newFixedThreadPool(3);
                    netHelper = new vY2(context,
                            service instanceof U43 ? (U43) service
                            : service instanceof ScheduledExecutorService
                            ? new Y43((ScheduledExecutorService) service) : new V43(service));
                } else {
                    netHelper = new ActivityRef2(11);
                }
                AppUiUtils.checkNotEmpty("BaseNetUtils", "The log tag cannot be null or empty.");
                TextUtils.isEmpty(null);
                target = netHelper;
                // a() is called only after target holds the helper.
                netHelper.a();
                break;
            }
            default: {
                EG1 eg = new EG1(context, false);
                cU2 baseProvider = cU2.a(TX.n);
                Ey2 ey = new Ey2(eg);
                cU2 innerProvider = cU2.a(new Uj1(eg, baseProvider, ey, 22));
                target = cU2.a(new qc2(10, innerProvider));
                break;
            }
        }
    }

    /**
     * Rejects a null output with NullPointerException("output"). The back-reference output.i =
     * this lets schema writers reach this holder's field writers.
     */
    public DispatchHolder2(p13 output) {
        kind = 15;
        Charset charset = L13.a;
        if (output != null) {
            target = output;
            output.i = this;
        } else {
            throw new NullPointerException("output");
        }

    }

    /**
     * Kind 1: all three arguments are null-checked by name before a ViewModelLoader is built from
     * them.
     */
    public DispatchHolder2(AL2 store, yL2 factory, JV defaultCreationExtras) {
        kind = 1;
        yR0.w(store, "store");
        yR0.w(factory, "factory");
        yR0.w(defaultCreationExtras, "defaultCreationExtras");
        ViewModelLoader loader = new ViewModelLoader(store, factory, defaultCreationExtras);

        target = loader;
    }

    /**
     * Kind 0: builds an sx0 spec from the two floats and 0.01F, which get later returns.
     */
    public DispatchHolder2(float first, float second) {
        kind = 0;
        sx0 spec = new sx0(first, second, 0.01F);

        target = spec;
    }


}
