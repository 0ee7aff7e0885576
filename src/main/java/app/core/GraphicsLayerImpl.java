/*
 * Wraps one android.graphics.RenderNode as a drawing layer. Most setters first store their value
 * in a field and then push it to the node through the UD0 and el0 helpers, so the getters answer
 * from those fields without querying the node. Content is recorded by q through a callback, and B
 * replays the node onto the canvas obtained from its argument. Clipping depends on clipToBounds
 * from w and the outline from t, which updateLayerFlags combines; the layer type passes through z
 * and applyLayerType.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

public final class GraphicsLayerImpl implements QD0 {
    /**
     * clipToBounds and hasOutline are inputs set by w and t; usesCompositing and clipApplied
     * remember what updateLayerFlags last pushed to the node.
     */
    public boolean clipToBounds;
    public boolean hasOutline;
    public int layerType;
    public boolean usesCompositing;
    public boolean clipApplied;
    public final Sw canvasBuffer;
    public final Rw recordingCanvasWrapper;
    public final RenderNode renderNode;
    /**
     * Stored by D as ContextUtil.Q of the packed size and handed to the drawing scope in q; it
     * stays 0 until D runs.
     */
    public long size;
    public long topLeft;
    public long outputSize;
    public float translationX;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float rotationZ;
    public float pivotX;
    public float shadowElevation;
    public float elevationRadius;
    public float cameraDistance;
    public float cameraAlpha;
    public final int defaultBlendMode;
    public Matrix matrixCache;

    public GraphicsLayerImpl() {
        final Sw sw = new Sw();
        final Rw recordingCanvasWrapper = new Rw();
        this.canvasBuffer = sw;
        this.recordingCanvasWrapper = recordingCanvasWrapper;
        this.renderNode = UD0.d();
        this.size = 0L;
        UD0.j(this.renderNode);
        applyLayerType(this.renderNode, 0);
        // cameraAlpha, cameraDistance and scaleY start at 1, while the mirrored scaleX and alpha
        // stay 0 until l or b is called. topLeft and outputSize both start at BrushValue.b.
        this.cameraAlpha = 1.0f;
        this.defaultBlendMode = 3;
        this.cameraDistance = 1.0f;
        this.scaleY = 1.0f;
        final long defaultColor = BrushValue.b;
        this.outputSize = defaultColor;
        this.topLeft = defaultColor;
        this.elevationRadius = 8.0f;
        this.layerType = 0;
    }

    /**
     * Picks a pair of el0 calls by type: a match on 1 uses t then w, a match on 2 uses y then A,
     * and any other value uses y then w.
     */
    public static void applyLayerType(final RenderNode renderNode, final int n) {
        if (AttivazioneWebMeetingContent.y(n, 1)) {
            el0.t(renderNode);
            el0.w(renderNode);
        }
        else if (AttivazioneWebMeetingContent.y(n, 2)) {
            el0.y(renderNode);
            el0.A(renderNode);
        }
        else {
            el0.y(renderNode);
            el0.w(renderNode);
        }
    }

    @Override
    public final void A(final long topLeft) {
        // The node receives AppUtils.m0 of the value, while the getter r returns the unconverted
        // value.
        UD0.y(this.renderNode, AppUtils.m0(this.topLeft = topLeft));
    }

    @Override
    public final void B(final Kw kw) {
        CanvasUtils.a(kw).drawRenderNode(this.renderNode);
    }

    @Override
    public final Matrix C() {
        // Allocated on the first call and reused. Each call overwrites the same Matrix with the
        // node's current matrix, so a caller that keeps the returned object sees it change on the
        // next call.
        Matrix matrixCache;
        if ((matrixCache = this.matrixCache) == null) {
            matrixCache = new Matrix();
            this.matrixCache = matrixCache;
        }
        this.renderNode.getMatrix(matrixCache);
        return matrixCache;
    }

    @Override
    public final void D(final int left, final int top, final long n) {
        // n packs width in its high 32 bits and height in its low 32 bits. With left 10, top 20
        // and n = (100L << 32) | 50, the bounds passed are 10, 20, 110, 70.
        UD0.m(this.renderNode, left, top, (int)(n >> 32) + left, (int)(0xFFFFFFFFL & n) + top);
        this.size = ContextUtil.Q(n);
    }

    @Override
    public final float E() {
        return this.alpha;
    }

    @Override
    public final float F() {
        return this.scaleX;
    }

    @Override
    public final float G() {
        return this.scaleY;
    }

    @Override
    public final float H() {
        return this.pivotX;
    }

    @Override
    public final int I() {
        return this.defaultBlendMode;
    }

    @Override
    public final void J(final long n) {
        // When AttivazioneWebMeetingContent.Q(n) holds, only el0.C is called. Otherwise n is split
        // with AnimationCallback.d and .e, and the two parts go to el0.B and el0.D. Nothing is
        // stored, so no getter reflects this value.
        if (AttivazioneWebMeetingContent.Q(n)) {
            el0.C(this.renderNode);
        }
        else {
            el0.B(this.renderNode, AnimationCallback.d(n));
            el0.D(this.renderNode, AnimationCallback.e(n));
        }
    }

    @Override
    public final long K() {
        return this.outputSize;
    }

    /**
     * With clipToBounds off, both flags are false. With it on and no outline, only usesCompositing
     * is set; with it on and an outline, only clipApplied is set. Each flag reaches the node only
     * when it differs from the cached value, so repeating w or t with the same inputs makes no
     * node calls.
     */
    public final void updateLayerFlags() {
        final boolean clipToBounds = this.clipToBounds;
        final boolean usesCompositing = clipToBounds && !this.hasOutline;
        final boolean clipApplied = clipToBounds && this.hasOutline;
        if (usesCompositing != this.usesCompositing) {
            UD0.o(this.renderNode, this.usesCompositing = usesCompositing);
        }
        if (clipApplied != this.clipApplied) {
            el0.k(this.renderNode, this.clipApplied = clipApplied);
        }
    }

    @Override
    public final float a() {
        return this.cameraAlpha;
    }

    @Override
    public final void b(final float alpha) {
        UD0.z(this.renderNode, this.alpha = alpha);
    }

    @Override
    public final void c(final float cameraAlpha) {
        el0.r(this.renderNode, this.cameraAlpha = cameraAlpha);
    }

    @Override
    public final void d() {
        // Runs only on API level 31 and higher; below that this does nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            c22.a.a(this.renderNode, null);
        }
    }

    @Override
    public final float e() {
        return this.cameraDistance;
    }

    @Override
    public final void f(final float pivotX) {
        UD0.B(this.renderNode, this.pivotX = pivotX);
    }

    @Override
    public final void g(final float rotationZ) {
        UD0.D(this.renderNode, this.rotationZ = rotationZ);
    }

    @Override
    public final void h(final float cameraDistance) {
        el0.u(this.renderNode, this.cameraDistance = cameraDistance);
    }

    @Override
    public final void i() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final void j(final float translationX) {
        UD0.x(this.renderNode, this.translationX = translationX);
    }

    @Override
    public final void k(final float scaleY) {
        el0.i(this.renderNode, this.scaleY = scaleY);
    }

    @Override
    public final void l(final float scaleX) {
        el0.z(this.renderNode, this.scaleX = scaleX);
    }

    @Override
    public final void m(final float elevationRadius) {
        UD0.k(this.renderNode, this.elevationRadius = elevationRadius);
    }

    @Override
    public final boolean n() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final void o(final float shadowElevation) {
        el0.x(this.renderNode, this.shadowElevation = shadowElevation);
    }

    @Override
    public final float p() {
        return this.rotationZ;
    }

    @Override
    public final void q(final DensityProvider density, final ta1 layoutDirection, final OutlineClipper clipper, final ProviderCallback providerCallback) {
        final Rw recordingCanvasWrapper = this.recordingCanvasWrapper;
        // endRecording sits in the finally block, so the node leaves recording mode even when
        // setup or the callback throws.
        final RecordingCanvas beginRecording = this.renderNode.beginRecording();
        try {
            final Sw canvasBuffer = this.canvasBuffer;
            final Pb canvasHolder = canvasBuffer.a;
            // The shared canvas holder points at the recording canvas while the callback draws. It
            // is set back to its previous canvas before endRecording.
            final Canvas previousCanvas = canvasHolder.a;
            canvasHolder.a = beginRecording;
            final GraphicsLayerScope2 scope = recordingCanvasWrapper.l;
            scope.N(density);
            scope.P(layoutDirection);
            scope.m = clipper;
            scope.R(this.size);
            scope.M(canvasHolder);
            providerCallback.invoke(recordingCanvasWrapper);
            canvasBuffer.a.a = previousCanvas;
        }
        finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public final long r() {
        return this.topLeft;
    }

    @Override
    public final void s(final long outputSize) {
        UD0.l(this.renderNode, AppUtils.m0(this.outputSize = outputSize));
    }

    @Override
    public final void t(final Outline outline, final long n) {
        el0.j(this.renderNode, outline);
        // Only whether an outline exists is kept here; the outline itself goes to the node, and
        // the long argument is not used.
        this.hasOutline = (outline != null);
        this.updateLayerFlags();
    }

    @Override
    public final float u() {
        return this.elevationRadius;
    }

    @Override
    public final float v() {
        return this.translationX;
    }

    @Override
    public final void w(final boolean clipToBounds) {
        this.clipToBounds = clipToBounds;
        this.updateLayerFlags();
    }

    @Override
    public final int x() {
        return this.layerType;
    }

    @Override
    public final float y() {
        return this.shadowElevation;
    }

    @Override
    public final void z(final int layerType) {
        this.layerType = layerType;
        // The requested type is applied only when AttivazioneWebMeetingContent.y(layerType, 1) is
        // false and yR0.I(defaultBlendMode, 3) is true. In every other case the node gets type 1,
        // while layerType still records the requested value for x.
        if (!AttivazioneWebMeetingContent.y(layerType, 1) && yR0.I(this.defaultBlendMode, 3)) {
            applyLayerType(this.renderNode, this.layerType);
        }
        else {
            applyLayerType(this.renderNode, 1);
        }
    }
}
