/*
 * Draws Android EdgeEffect overscroll visuals around a node's content in one of two modes, chosen
 * by which constructor ran. Mode 0 draws the content and then paints each active edge effect
 * straight onto the canvas, with a rotation and a translation built from the size and the padding.
 * Mode 1 records the content into a RenderNode. The node is enlarged along one axis when only one
 * group of effects is active. The edge effects are drawn into that recording, and the node is then
 * drawn back at an offset that cancels the enlargement. In both modes the overscroll state gets
 * the size before drawing, and its d() is called once when any main effect's draw returns true.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import app.core.Dv1;
import app.core.Gg;
import app.core.HF2;
import app.core.IX0;
import app.core.Kw;
import app.core.La1;
import app.core.Nb;
import app.core.PD0;
import app.core.PE2;
import app.core.Pb;
import app.core.Pm2;
import app.core.Qb;
import app.core.Rw;
import app.core.UD1;
import app.core.a50;
import app.core.bl0;
import app.core.el0;
import app.core.jH;
import app.core.kd;
import app.core.pp1;
import app.core.qG1;
import app.core.sB0;
import app.core.sr1;
import app.core.ta1;
import app.core.um0;
import app.core.vB0;
import app.core.x72;

public final class OverscrollNode extends HF2 implements bl0 {
    // 0: draws the edge effects straight onto the canvas, 1: records the content into a render node first
    public final int variant;
    /**
     * The fields h, i, j and k of this object are also written here: each is created with a() the
     * first time it is needed and reused after that.
     */
    public final um0 edgeEffects;
    /**
     * Gets the draw size through l before every frame and a d() call after a frame whose effects
     * still animate. In mode 1 its c() value gives the pull position that is copied to the
     * companion effects.
     */
    public final kd overscrollState;
    // padding holder for variant 0, lazily created render node for variant 1
    public Object cache;

    /**
     * Mode 1 constructor: cache stays null until getRenderNode first creates the node.
     */
    public OverscrollNode(kd overscrollState, um0 edgeEffects) {
        this.variant = 1;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
    }

    /**
     * Draws one effect with the canvas turned by degrees about its origin, skipping save, rotate
     * and restore when the angle is 0. It returns EdgeEffect.draw's result, which is true while
     * the effect still animates. Restoring to the saved count keeps the rotation out of later
     * drawing.
     */
    public static boolean drawEdge(float degrees, EdgeEffect edgeEffect, Canvas canvas) {
        boolean drawn;
        if (degrees == 0.0f) {
            drawn = edgeEffect.draw(canvas);
        } else {
            int saveCount = canvas.save();
            canvas.rotate(degrees);
            drawn = edgeEffect.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
        return drawn;
    }

    /**
     * Like drawEdge, but it always saves and rotates, then translates by the two components of
     * offset read with UD1.d and UD1.e before drawing.
     */
    public static boolean drawEdgeRotated(float degrees, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        canvas.translate(UD1.d(offset), UD1.e(offset));
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    /**
     * Only valid in mode 1: in mode 0 cache holds the padding, so the cast would throw
     * ClassCastException. The node is created once and reused on every later frame.
     */
    public RenderNode getRenderNode() {
        RenderNode node = (RenderNode) this.cache;
        if (node == null) {
            node = el0.e();
            this.cache = node;
        }
        return node;
    }

    /**
     * Draw entry point. Variant 0 takes the direct-paint path, and any other value takes the
     * recording path.
     */
    @Override
    public final void c(La1 contentDrawScope) {
        boolean needsInvalidate;
        switch (this.variant) {
            case 0: {
                Rw chunkBuffer = contentDrawScope.k;
                long size = chunkBuffer.l.B();
                kd overscroll = this.overscrollState;
                // The size is given to the overscroll state before the test below, so the state
                // sees it even on frames where only the content is drawn.
                overscroll.l(size);
                // When Pm2.e is true for the size, only the content is drawn and no effect is
                // painted.
                if (Pm2.e(chunkBuffer.l.B())) {
                    contentDrawScope.a();
                    break;
                }
                // The content is drawn first, so the effects painted below land on top of it.
                contentDrawScope.a();
                overscroll.m.getValue();
                Canvas canvas = Qb.a(chunkBuffer.l.v());
                um0 effects = this.edgeEffects;
                // Each of the four edges is painted only if um0.f accepts its field. Each uses its
                // own turn (270, 0, 90 or 180 degrees) and a translation built from the size and
                // the padding converted through contentDrawScope.w. Two of the edges resolve the
                // padding with the layout direction.
                if (um0.f(effects.f)) {
                    EdgeEffect effect = effects.c();
                    long offset = PE2.e(-Pm2.b(contentDrawScope.f()), contentDrawScope.w(((qG1) this.cache).b.a(contentDrawScope.getLayoutDirection())));
                    int saveCount = canvas.save();
                    canvas.rotate(270.0f);
                    canvas.translate(UD1.d(offset), UD1.e(offset));
                    // needsInvalidate starts from this edge's result; later edges can only set it
                    // to true, never back to false.
                    needsInvalidate = effect.draw(canvas);
                    canvas.restoreToCount(saveCount);
                } else {
                    needsInvalidate = false;
                }
                if (um0.f(effects.d)) {
                    EdgeEffect effect = effects.e();
                    long offset = PE2.e(0.0f, contentDrawScope.w(((qG1) this.cache).b.b));
                    int saveCount = canvas.save();
                    canvas.rotate(0.0f);
                    canvas.translate(UD1.d(offset), UD1.e(offset));
                    if (effect.draw(canvas)) {
                        needsInvalidate = true;
                    }
                    canvas.restoreToCount(saveCount);
                }
                if (um0.f(effects.g)) {
                    EdgeEffect effect = effects.d();
                    // The y offset is the negated pp1.Y result plus the converted padding: for
                    // example, -100 and 8.0 give -92.
                    int roundedWidth = pp1.Y(Pm2.d(contentDrawScope.f()));
                    float shift = -roundedWidth;
                    float inset = contentDrawScope.w(((qG1) this.cache).b.b(contentDrawScope.getLayoutDirection()));
                    float y = shift + inset;
                    long offset = PE2.e(0.0f, y);
                    int saveCount = canvas.save();
                    canvas.rotate(90.0f);
                    canvas.translate(UD1.d(offset), UD1.e(offset));
                    if (effect.draw(canvas)) {
                        needsInvalidate = true;
                    }
                    canvas.restoreToCount(saveCount);
                }
                if (um0.f(effects.e)) {
                    EdgeEffect effect = effects.b();
                    float inset = contentDrawScope.w(((qG1) this.cache).b.d);
                    // Both components are negated size terms, and the converted padding is added
                    // to the second one.
                    long offset = PE2.e(-Pm2.d(contentDrawScope.f()), (-Pm2.b(contentDrawScope.f())) + inset);
                    int saveCount = canvas.save();
                    canvas.rotate(180.0f);
                    canvas.translate(UD1.d(offset), UD1.e(offset));
                    if (effect.draw(canvas)) {
                        needsInvalidate = true;
                    }
                    canvas.restoreToCount(saveCount);
                }
                // One call covers all four edges, so the state is notified at most once per frame.
                if (needsInvalidate) {
                    overscroll.d();
                }
                break;
            }
            default: {
                Rw chunkBuffer = contentDrawScope.k;
                long size = chunkBuffer.l.B();
                kd overscroll = this.overscrollState;
                overscroll.l(size);
                // Same early exit as mode 0: the content is drawn, with no recording.
                if (Pm2.e(chunkBuffer.l.B())) {
                    contentDrawScope.a();
                    break;
                } else {
                    overscroll.m.getValue();
                    // The fixed jH.a, converted through w, is the margin by which the recording
                    // may be enlarged and the content shifted.
                    float inset = contentDrawScope.w(jH.a);
                    Canvas canvas = Qb.a(chunkBuffer.l.v());
                    um0 effects = this.edgeEffects;
                    // extendWidth collects one group of effects (d and e tested with um0.f, h and
                    // i with um0.g), and extendHeight collects the other (f and g, j and k). Each
                    // is 0 or 1.
                    int extendWidth = (um0.f(effects.d) || um0.g(effects.h) || um0.f(effects.e) || um0.g(effects.i)) ? 1 : 0;
                    int extendHeight = (um0.f(effects.f) || um0.g(effects.j) || um0.f(effects.g) || um0.g(effects.k)) ? 1 : 0;
                    // Sizing rule: when only extendWidth is set, twice pp1.Y of the inset is added
                    // to the width; when only extendHeight is set, it is added to the height. When
                    // both are set, the canvas size is kept. When neither is set, the content is
                    // drawn directly and the method returns without touching the render node. For
                    // a 1080 by 1920 canvas where pp1.Y of the inset is 12, the first case gives a
                    // 1104 by 1920 node.
                    if (extendWidth == 0 || extendHeight == 0) {
                        if (extendWidth != 0) {
                            RenderNode renderNode = getRenderNode();
                            Nb.r(renderNode, canvas.getWidth() + (pp1.Y(inset) * 2), canvas.getHeight());
                        } else {
                            if (extendHeight == 0) {
                                contentDrawScope.a();
                                return;
                            }
                            RenderNode renderNode = getRenderNode();
                            Nb.r(renderNode, canvas.getWidth(), (pp1.Y(inset) * 2) + canvas.getHeight());
                        }
                    } else {
                        RenderNode renderNode = getRenderNode();
                        Nb.r(renderNode, canvas.getWidth(), canvas.getHeight());
                    }
                    // Everything drawn from here until endRecording goes into the node, not onto
                    // the screen canvas.
                    RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
                    // The companion effects j, h, k and i are created on first need, drawn once at
                    // their turn and then finished at once, so each shows only on this frame.
                    // Their draw result does not feed needsInvalidate.
                    if (um0.g(effects.j)) {
                        EdgeEffect stretch = effects.j;
                        if (stretch == null) {
                            stretch = effects.a();
                            effects.j = stretch;
                        }
                        drawEdge(90.0f, stretch, recordingCanvas);
                        stretch.finish();
                    }
                    if (um0.f(effects.f)) {
                        EdgeEffect effect = effects.c();
                        boolean drawn = drawEdge(270.0f, effect, recordingCanvas);
                        // When um0.g also holds for the main effect, its pull is copied to
                        // companion j. On API 31 and above this goes through Gg.a, using the main
                        // effect's Gg.a.b value; below that, onPull is called with a zero distance
                        // and the displacement.
                        if (um0.g(effects.f)) {
                            // This edge and the one drawn at 180 degrees pass the complement of
                            // the pull coordinate: a pullY of 0.25 goes in as 0.75. The edges
                            // drawn at 0 and 90 degrees pass it unchanged.
                            float pullY = UD1.e(overscroll.c());
                            EdgeEffect pulled = effects.j;
                            if (pulled == null) {
                                pulled = effects.a();
                                effects.j = pulled;
                            }
                            if (Build.VERSION.SDK_INT >= 31) {
                                float distance = Gg.a.b(effect);
                                Gg.a.c(pulled, distance, 1 - pullY);
                            } else {
                                pulled.onPull(0.0f, 1 - pullY);
                            }
                        }
                        needsInvalidate = drawn;
                    } else {
                        needsInvalidate = false;
                    }
                    if (um0.g(effects.h)) {
                        EdgeEffect stretch = effects.h;
                        if (stretch == null) {
                            stretch = effects.a();
                            effects.h = stretch;
                        }
                        drawEdge(180.0f, stretch, recordingCanvas);
                        stretch.finish();
                    }
                    if (um0.f(effects.d)) {
                        EdgeEffect effect = effects.e();
                        boolean drawn = drawEdge(0.0f, effect, recordingCanvas);
                        // drawEdge runs before the OR is tested, so every main effect is drawn
                        // even after an earlier one has already set needsInvalidate.
                        needsInvalidate = drawn || needsInvalidate;
                        if (um0.g(effects.d)) {
                            float pullX = UD1.d(overscroll.c());
                            EdgeEffect pulled = effects.h;
                            if (pulled == null) {
                                pulled = effects.a();
                                effects.h = pulled;
                            }
                            if (Build.VERSION.SDK_INT >= 31) {
                                float distance = Gg.a.b(effect);
                                Gg.a.c(pulled, distance, pullX);
                            } else {
                                pulled.onPull(0.0f, pullX);
                            }
                        }
                    }
                    if (um0.g(effects.k)) {
                        EdgeEffect stretch = effects.k;
                        if (stretch == null) {
                            stretch = effects.a();
                            effects.k = stretch;
                        }
                        drawEdge(270.0f, stretch, recordingCanvas);
                        stretch.finish();
                    }
                    if (um0.f(effects.g)) {
                        EdgeEffect effect = effects.d();
                        boolean drawn = drawEdge(90.0f, effect, recordingCanvas);
                        needsInvalidate = drawn || needsInvalidate;
                        if (um0.g(effects.g)) {
                            float pullY = UD1.e(overscroll.c());
                            EdgeEffect pulled = effects.k;
                            if (pulled == null) {
                                pulled = effects.a();
                                effects.k = pulled;
                            }
                            if (Build.VERSION.SDK_INT >= 31) {
                                float distance = Gg.a.b(effect);
                                Gg.a.c(pulled, distance, pullY);
                            } else {
                                pulled.onPull(0.0f, pullY);
                            }
                        }
                    }
                    if (um0.g(effects.i)) {
                        EdgeEffect stretch = effects.i;
                        if (stretch == null) {
                            stretch = effects.a();
                            effects.i = stretch;
                        }
                        drawEdge(0.0f, stretch, recordingCanvas);
                        stretch.finish();
                    }
                    if (um0.f(effects.e)) {
                        EdgeEffect effect = effects.b();
                        boolean drawn = drawEdge(180.0f, effect, recordingCanvas);
                        needsInvalidate = drawn || needsInvalidate;
                        if (um0.g(effects.e)) {
                            float pullX = UD1.d(overscroll.c());
                            EdgeEffect pulled = effects.i;
                            if (pulled == null) {
                                pulled = effects.a();
                                effects.i = pulled;
                            }
                            if (Build.VERSION.SDK_INT >= 31) {
                                float distance = Gg.a.b(effect);
                                Gg.a.c(pulled, distance, 1 - pullX);
                            } else {
                                pulled.onPull(0.0f, 1 - pullX);
                            }
                        }
                    }
                    if (needsInvalidate) {
                        overscroll.d();
                    }
                    // The content is shifted only along the enlarged axis. With only extendWidth
                    // set, offsetX is the inset and offsetY is 0; with only extendHeight set, it
                    // is the other way round; with both set, both are 0.
                    float offsetX = extendHeight == 0 ? inset : 0.0f;
                    float offsetY = extendWidth == 0 ? inset : 0.0f;
                    ta1 layoutDirection = contentDrawScope.getLayoutDirection();
                    Pb canvasHolder = new Pb();
                    canvasHolder.a = recordingCanvas;
                    long recordingSize = chunkBuffer.l.B();
                    // The draw context's density, layout direction, canvas, size and layer are
                    // saved so that the finally block can put them back once the content has been
                    // drawn into the recording canvas.
                    a50 previousDensity = chunkBuffer.l.w();
                    ta1 previousLayoutDirection = chunkBuffer.l.y();
                    Kw previousCanvas = chunkBuffer.l.v();
                    long previousSize = chunkBuffer.l.B();
                    sr1 drawContext = chunkBuffer.l;
                    PD0 previousLayer = (PD0) drawContext.m;
                    // The context now points at the recording: the scope as density, the holder
                    // wrapping recordingCanvas as canvas, the recording size, and a null layer.
                    drawContext.N(contentDrawScope);
                    drawContext.P(layoutDirection);
                    drawContext.M(canvasHolder);
                    drawContext.R(recordingSize);
                    drawContext.m = null;
                    // canvasHolder.n() here is paired with canvasHolder.k() in the finally block.
                    canvasHolder.n();
                    float translateX;
                    float translateY;
                    // The transform is moved by the offset for the content draw and moved back by
                    // the same amount on both the normal and the throwing path, so it stays
                    // balanced.
                    try {
                        ((x72) chunkBuffer.l.l).G(offsetX, offsetY);
                        try {
                            contentDrawScope.a();
                        } catch (Throwable th) {
                            ((x72) chunkBuffer.l.l).G(-offsetX, -offsetY);
                            throw th;
                        }
                        x72 transform = (x72) chunkBuffer.l.l;
                        translateX = -offsetX;
                        translateY = -offsetY;
                        transform.G(translateX, translateY);
                    } finally {
                        // Restoring in finally puts the parent's draw context back even if the
                        // content draw throws.
                        canvasHolder.k();
                        sr1 restoredContext = chunkBuffer.l;
                        restoredContext.N(previousDensity);
                        restoredContext.P(previousLayoutDirection);
                        restoredContext.M(previousCanvas);
                        restoredContext.R(previousSize);
                        restoredContext.m = previousLayer;
                    }
                    // These lines run only when the content draw returned normally, which is also
                    // the only path that assigns translateX and translateY.
                    getRenderNode().endRecording();
                    int saveCount = canvas.save();
                    // Drawing the node at minus the offset cancels the shift applied while
                    // recording. With an inset of 12 and only extendWidth set, content recorded at
                    // x 12 lands back at x 0, and the node spans from -12 to the width plus 12.
                    canvas.translate(translateX, translateY);
                    canvas.drawRenderNode(getRenderNode());
                    canvas.restoreToCount(saveCount);
                }
                break;
            }
        }
    }

    /**
     * The switch has no cases, so both modes combine through IX0.n with this node first.
     */
    @Override
    public final Dv1 i(Dv1 other) {
        switch (this.variant) {
        }
        return IX0.n(this, other);
    }

    /**
     * Both modes unbox the predicate's result for this node; a null or non-Boolean result throws.
     */
    @Override
    public final boolean k(sB0 predicate) {
        switch (this.variant) {
            case 0:
                return ((Boolean) predicate.invoke(this)).booleanValue();
            default:
                return ((Boolean) predicate.invoke(this)).booleanValue();
        }
    }

    /**
     * Both modes pass initial and this node to operation.h once and return its result.
     */
    @Override
    public final Object l(Object initial, vB0 operation) {
        switch (this.variant) {
            case 0:
                return operation.h(initial, this);
            default:
                return operation.h(initial, this);
        }
    }

    /**
     * Mode 0 constructor: the padding is kept in cache and read back as qG1 on each draw, so
     * getRenderNode must not be called on this instance.
     */
    public OverscrollNode(kd overscrollState, um0 edgeEffects, qG1 padding) {
        this.variant = 0;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        this.cache = padding;
    }
}
