/*
 * Packs many single-method interfaces into one class, so each shared instance can be handed to any
 * of them. styleId changes behaviour only in createContainer and toString; every other method
 * ignores it. The static helpers stand alone: one returns a shared float buffer, the other reads a
 * calendar item style from theme attributes and checks its insets.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The STYLE_ constants are shared instances, so callers comparing or reusing them get the same
 * object for a given id.
 */
public final class CalendarItemStyle implements ResultCallback5, SuccessTransformer, ResponseUnwrapper, ScaleStrategy, HorizontalArranger, ShapeOutline, ContainerFactory, ClientInstaller, RangeCopier, RemoteCallHandler, BlockInvoker, SpacingProvider {

    public static final CalendarItemStyle STYLE_0 = new CalendarItemStyle(0);
    public static final CalendarItemStyle STYLE_2 = new CalendarItemStyle(2);
    public static final CalendarItemStyle STYLE_3 = new CalendarItemStyle(3);
    public static final CalendarItemStyle STYLE_4 = new CalendarItemStyle(4);
    public static final CalendarItemStyle STYLE_5 = new CalendarItemStyle(5);
    public static final CalendarItemStyle STYLE_6 = new CalendarItemStyle(6);
    public static final CalendarItemStyle STYLE_7 = new CalendarItemStyle(7);
    public static final CalendarItemStyle STYLE_8 = new CalendarItemStyle(8);
    public static final CalendarItemStyle STYLE_9 = new CalendarItemStyle(9);
    public static final CalendarItemStyle STYLE_10 = new CalendarItemStyle(10);
    public static final CalendarItemStyle STYLE_11 = new CalendarItemStyle(11);
    public static final CalendarItemStyle STYLE_12 = new CalendarItemStyle(12);
    public static final CalendarItemStyle STYLE_13 = new CalendarItemStyle(13);
    public static final CalendarItemStyle STYLE_14 = new CalendarItemStyle(14);
    public static final CalendarItemStyle STYLE_15 = new CalendarItemStyle(15);
    public static final CalendarItemStyle STYLE_16 = new CalendarItemStyle(16);
    public static final CalendarItemStyle STYLE_17 = new CalendarItemStyle(17);
    public static final CalendarItemStyle STYLE_18 = new CalendarItemStyle(18);
    public final int styleId;
    public CalendarItemStyle(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Fixes the id at 1, which matches no special case in createContainer or toString.
     */
    public CalendarItemStyle() {
        this.styleId = 1;
        new DefaultState();
    }

    // Lazily allocates the shared 91-entry buffer.
    public static final float[] getSharedFloatBuffer() {
        // The array is stored in FloatTables, so every caller receives the same instance and sees
        // the others' writes.
        float[] fArr = FloatTables.sharedBuffer;
        if (fArr == null) {
            fArr = new float[91];
            FloatTables.sharedBuffer = fArr;
        }
        return fArr;
    }

    /**
     * Throws for a zero resource id. Insets come from attributes 0 to 3, in the order left, top,
     * right, bottom; note attribute 2 is top and 1 is right. The typed array is recycled before
     * the checks, so they use only the Rect. Each of the four insets must be non-negative. The
     * returned instance has id 24.
     */
    public static CalendarItemStyle createFromStyle(Context context, int i2) {
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", i2 != 0);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i2, StyleableAttrs.calendarItem);
        int dimensionPixelOffset = typedArrayObtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ComposableLambdas.loadColorStateList(context, typedArrayObtainStyledAttributes, 4);
        ComposableLambdas.loadColorStateList(context, typedArrayObtainStyledAttributes, 9);
        ComposableLambdas.loadColorStateList(context, typedArrayObtainStyledAttributes, 7);
        typedArrayObtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(6, 0);
        ShapeAppearanceModel.loadFromTheme(context, resourceId, resourceId2, new FixedCorner(0)).build();
        typedArrayObtainStyledAttributes.recycle();
        CalendarItemStyle calendarItemStyle = new CalendarItemStyle(24);
        Checks.checkNonNegative(rect.left);
        Checks.checkNonNegative(rect.top);
        Checks.checkNonNegative(rect.right);
        Checks.checkNonNegative(rect.bottom);
        return calendarItemStyle;
    }

    @Override
    public Object createContainer() {
        // Id 27 gets an insertion-ordered set; any other id gets a concurrent map.
        switch (styleId) {
            case 27:
                return new LinkedHashSet<Object>();
            default:
                return new ConcurrentHashMap();
        }

    }

    @Override
    public float getDefaultValue() {
        return 0;
    }

    @Override
    public void onClientReady(HttpClient client, TextFilter filter) {
        InterceptorBlock interceptor = (InterceptorBlock) filter;
        Intrinsics.checkNotNullParameter(client, "client");
        HeaderBlock headerBlock = new HeaderBlock(interceptor, null, 5);
        client.pipeline.intercept(PipelineStage.INTERCEPT, headerBlock);
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i3, int i4) {
        // The third argument is a length, not an end index: copyRange(b, 2, 3) returns bytes 2, 3
        // and 4. Arrays.copyOfRange pads with zeros past the source end and throws if the start
        // exceeds the length.
        return Arrays.copyOfRange(bArr, i3, i4 + i3);
    }

    @Override
    public Object unwrapResponse(CastTask task) throws IOException {
        // A successful task yields its Bundle. A failure is logged only when DEBUG (3) logging is
        // enabled for the Rpc tag, and is then rethrown as an IOException with message
        // SERVICE_NOT_AVAILABLE, carrying the task's exception as cause.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public long computeScale(long j, long j2) {
        // Takes the larger of the width and height ratios of j2 over j and applies it to both
        // axes, so the source fills the target. For example, 100x50 into 200x200 gives ratios 2
        // and 4, so the scale is 4 on both axes.
        float fMax = Math.max(ColorState.width(j2) / ColorState.width(j), ColorState.height(j2) / ColorState.height(j));
        return MathUtils.packScale(fMax, fMax);
    }

    @Override
    public Object invokeBlock(BlockHolder holder) {
        ActionCallback3 callback = (ActionCallback3) holder.block;
        return callback.invoke();
    }

    @Override
    public CastTask toResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A bundle holding the google.messenger key becomes null; any other bundle, or null,
        // passes through into an already completed task.
        int i = FirebaseMessagingService.version;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return LoadingIndicator.completedTask(bundle);
    }

    @Override
    public void bindResult(Object o1, Object o2) {
        // Resets the connected service, then completes the call with a null result.
        com.google.android.gms.common.internal.a client = (ServiceClient) o1;

        RpcCall call = (RpcCall) o2;
        ApiFeature feature = ApiFeatures.SERVICE;
        ServiceInterface service = (ServiceInterface) client.r();
        service.reset();
        call.setResult(null);
    }

    @Override
    public void applyAlignment(DensityProvider density, int rClass, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        // Left-to-right uses end placement, which needs the total size rClass; any other direction
        // uses start placement with the reversed flag set.
        if (layoutDirection == LayoutDirection.Ltr) {
            Alignment.placeAtEnd(rClass, iArr, iArr2, false);
        } else {
            Alignment.placeAtStart(iArr, iArr2, true);
        }
    }

    @Override
    public ItemSource createDecoration(long j, LayoutDirection layoutDirection, DensityProvider density) {
        // The rectangle spans the full width and extends past the size by the inset above and
        // below. For example, 100x40 with a 4px inset gives top -4 and bottom 44.
        float inset = density.toPx(Dimens.inset);
        ConstraintSet rectBuilderOptions = new ConstraintSet(0.0F, -inset, ColorState.width(j), ColorState.height(j) + inset);
        return new RectShape(rectBuilderOptions);
    }

    @Override
    public String toString() {
        // Ids 21 and 26 have fixed names; every other id uses the default Object string.
        switch (styleId) {
            case 21:
                return "Arrangement#End";
            case 26:
                return "Empty";
            default:
                return super.toString();
        }
    }
}
