/*
 * One class implements several unrelated callback interfaces, and its int kind changes behaviour
 * only in construct, copyRange and toString; the other methods ignore it. Nineteen shared
 * instances cover kinds 0 to 18. The kinds the switches test (21, 23, 27, 28) come from the public
 * int constructor, and the RouterToken constructor always yields kind 22. The static
 * isDebugLayoutEnabled reads a system property through reflection and caches its lookup in
 * SystemPropertiesCache.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class UtilityRouter implements ByteCopier, ClientPlugin, VerticalArrangement, CardDelegate, ScopeProvider, RemoteTask, InstanceConstructor {
    public final int kind;
    public static final UtilityRouter instanceZero = new UtilityRouter(0);
    public static final UtilityRouter instanceOne = new UtilityRouter(1);
    public static final UtilityRouter instanceTwo = new UtilityRouter(2);
    public static final UtilityRouter instanceThree = new UtilityRouter(3);
    public static final UtilityRouter instanceFour = new UtilityRouter(4);
    public static final UtilityRouter instanceFive = new UtilityRouter(5);
    public static final UtilityRouter instanceSix = new UtilityRouter(6);
    public static final UtilityRouter instanceSeven = new UtilityRouter(7);
    public static final UtilityRouter instanceEight = new UtilityRouter(8);
    public static final UtilityRouter instanceNine = new UtilityRouter(9);
    public static final UtilityRouter instanceTen = new UtilityRouter(10);
    public static final UtilityRouter instanceEleven = new UtilityRouter(11);
    public static final UtilityRouter instanceTwelve = new UtilityRouter(12);
    public static final UtilityRouter instanceThirteen = new UtilityRouter(13);
    public static final UtilityRouter instanceFourteen = new UtilityRouter(14);
    public static final UtilityRouter instanceFifteen = new UtilityRouter(15);
    public static final UtilityRouter instanceSixteen = new UtilityRouter(16);
    public static final UtilityRouter instanceSeventeen = new UtilityRouter(17);
    public static final UtilityRouter instanceEighteen = new UtilityRouter(18);

    public UtilityRouter(int i) {
        this.kind = i;
    }

    // Reads the "debug.layout" system property through reflection, caching the lookup
    public static final boolean isDebugLayoutEnabled() {
        boolean z = false;
        Class cachedClass = SystemPropertiesCache.systemPropertiesClass;
        try {
            // The class is stored before getDeclaredMethod runs, so if that lookup throws, later
            // calls skip the lookup, find a null method and return false.
            if (SystemPropertiesCache.systemPropertiesClass == null) {
                SystemPropertiesCache.getBooleanMethod = (SystemPropertiesCache.systemPropertiesClass = Class.forName("android.os.SystemProperties"))
                        .getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = SystemPropertiesCache.getBooleanMethod;
            Boolean value = null;
            Object result;
            if (method != null) {
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            // Only a Boolean result counts; any other result, or any exception, leaves the default
            // false.
            if (result instanceof Boolean) {
                value = (Boolean) result;
            }
            if (value != null) {
                z = value;
            }
        } catch (Exception e) {}
        return z;
    }

    @Override
    public Object construct() {
        // Each call builds a new empty instance, so callers never share one.
        switch (this.kind) {
            case 27:
                return new TreeSet();
            case 28:
                return new ConcurrentSkipListMap();
            default:
                return new OrderedTreeMap(true);
        }
    }

    @Override
    public void install(HttpClientHandle client, PluginConfig authConfig) {
        // The config must be an AuthPluginConfig or the cast fails; the interceptor is registered
        // at the BEFORE send phase of the client's connection.
        AuthPluginConfig authPluginConfig = (AuthPluginConfig) authConfig;
        Intrinsics.checkNotNullParameter(client, "client");
        ClientInterceptor interceptor = new ClientInterceptor(authPluginConfig, null, 9);
        client.connection.intercept(SendPhases.BEFORE, interceptor);
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        // The third argument is a length in both branches, so start 2 and length 3 copy indices 2
        // to 4. Past the array end, kind 23 pads with zeros, while the arraycopy branch throws
        // IndexOutOfBoundsException.
        switch (this.kind) {
            case 23:
                return Arrays.copyOfRange(bArr, i, i2 + i);
            default:
                byte[] bArr2 = new byte[i2];
                System.arraycopy(bArr, i, bArr2, 0, i2);
                return bArr2;
        }
    }

    @Override
    public float getSpacing() {
        // No gap is placed between arranged items.
        return 0;
    }

    @Override
    public ActionCallback3 createScope(ComposeHostView $this$rememberCoroutineScope) {
        // For a view not yet attached, scope creation is deferred: an attach listener is
        // registered, a DetachAction is kept in lastJob, and the returned MultiLambda2 wraps that
        // holder.
        if (!$this$rememberCoroutineScope.isAttachedToWindow()) {
            RequestBuilder2 lastJob = new RequestBuilder2();
            AttachListener listener = new AttachListener($this$rememberCoroutineScope, lastJob, 2);
            $this$rememberCoroutineScope.addOnAttachStateChangeListener(listener);
            lastJob.value = new DetachAction(16, $this$rememberCoroutineScope, listener);
            return new MultiLambda2(5, lastJob);
        }
        EventPayload lifecycleOwner = ProgressDialogFactory.findOwner($this$rememberCoroutineScope);
        // Without a lifecycle owner, ColorUtils.error reports the view; if it returns, throw null
        // raises a NullPointerException, so no scope is returned in that case.
        if (lifecycleOwner == null) {
            ColorUtils.error("View tree for " + $this$rememberCoroutineScope + " has no ViewTreeLifecycleOwner");
            throw null;
        }
        return MapRendererLoader.scopeFor($this$rememberCoroutineScope, lifecycleOwner.lifecycle());
    }

    public List filterComponents(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList();
        // Order is kept. Unnamed components are added as they are, and named ones are rebuilt with
        // the same fields but a MultiActionHandler factory holding the name and the original
        // component.
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                MultiActionHandler factory = new MultiActionHandler(1, name, component);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new ComponentSpec(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public void applyCardPadding(DispatchHolder holder, float radius) {
        RoundedCardDrawable drawable = (RoundedCardDrawable) (Drawable) holder.primary;
        CardViewHost cardView = (CardViewHost) holder.secondary;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is updated only when the padding or either inset flag differs, avoiding
        // needless bounds updates and redraws. The radius argument is stored as the drawable's
        // padding.
        if (radius != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = radius;
            drawable.insetForPadding = useCompatPadding;
            drawable.insetForRadius = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the holder gets zero bounds. Otherwise the computed paddings are
        // rounded up, so 3.2 becomes 4, and applied equally to left and right and to top and
        // bottom.
        if (!cardView.getUseCompatPadding()) {
            holder.setBounds(0, 0, 0, 0);
            return;
        }
        RoundedCardDrawable drawable2 = (RoundedCardDrawable) (Drawable) holder.primary;
        float padding = drawable2.padding;
        float cornerRadius = drawable2.radius;
        int horizontal = (int) Math.ceil(CardShadow.calculateHorizontalPadding(padding, cornerRadius, cardView.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(CardShadow.calculateVerticalPadding(padding, cornerRadius, cardView.getPreventCornerOverlap()));
        holder.setBounds(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void arrange(DensityProvider density, int totalSize, int[] sizes, int[] outPositions) {
        // Items are packed against the end of totalSize, with positions written into outPositions.
        Alignment.placeAtEnd(totalSize, sizes, outPositions, false);
    }

    @Override
    public void accept(Object client, Object source) {
        com.google.android.gms.common.internal.a gmsClient = (GmsServiceClient) client;
        RpcCall call = (RpcCall) source;
        ApiFeature feature = ApiFeatures.SERVICE;
        ServiceProxyBase proxy = (ServiceProxy) gmsClient.r();
        // The result TRUE is set only after transactOneway returns; if it throws, the call gets no
        // result here.
        proxy.transactOneway(proxy.obtainData(), 19);
        call.setResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 21 has a readable label; other kinds use the default Object string.
            case 21:
                return "Arrangement#Bottom";
            default:
                return super.toString();
        }
    }

    public UtilityRouter(RouterToken token) {
        // The token is not read; every instance made this way has kind 22.
        this.kind = 22;
    }
}
