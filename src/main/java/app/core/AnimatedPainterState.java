/*
 * Draws a wrapped painter through a SurfaceStyleState, applying the alpha and colour filter set on
 * it, and mirrors the output horizontally when isRtl is true and the layout is right-to-left. The
 * surface state's invalidation callback (MultiLambda2 key 2) and onDraw share frameCounter and
 * lastFrame, so several invalidations between two draws raise the counter only once.
 */
package app.core;

public final class AnimatedPainterState extends ContentModel {
    public float alpha;
    public BorderState colorFilter;
    public final SurfaceStyleState state;
    public final MutableState2 size = StringFormatter.createMutableState(new ColorState(0L), AlignmentCompanion.defaultPolicy);
    public final IntState frameCounter = MathUtils.createIntState(0);
    /**
     * Starts at -1 so it cannot match the counter's initial 0, and an invalidation before the
     * first draw leaves the counter alone. Once a draw sets it to 0, one invalidation raises the
     * counter to 1 and later ones do nothing until the next draw.
     */
    public int lastFrame = -1;
    public final MutableState2 isRtl = StringFormatter.createMutableState(Boolean.FALSE, AlignmentCompanion.defaultPolicy);

    public AnimatedPainterState(TreeBuilder painter) {
        SurfaceStyleState surfaceState = new SurfaceStyleState(painter);
        surfaceState.onInvalidate = new MultiLambda2(2, this);
        this.state = surfaceState;
        this.alpha = 1.0f;
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(BorderState filter) {
        this.colorFilter = filter;
        return true;
    }

    @Override
    public final long intrinsicSize() {
        return ((ColorState) this.size.getValue()).packed;
    }

    @Override
    public final void onDraw(DrawTarget scope) {
        BorderState filter = this.colorFilter;
        SurfaceStyleState surfaceState = this.state;
        // A filter set through applyColorFilter wins over the surface state's own filter.
        if (filter == null) {
            filter = (BorderState) surfaceState.colorFilterState.getValue();
        }
        if (((Boolean) this.isRtl.getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            ChunkBuffer canvasScope = scope.canvasScope;
            long drawSize = canvasScope.getSize();
            GraphicsLayerScope2 drawContext = canvasScope.drawContext;
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                // Mirror horizontally for right-to-left layouts.
                ((HomeBinding) drawContext.transform).scale(-1.0f, 1.0f, drawSize);
                surfaceState.draw(scope, this.alpha, filter);
            } finally {
                StringUtils.restoreCanvas(drawContext, previousSize);
            }
        } else {
            surfaceState.draw(scope, this.alpha, filter);
        }
        this.lastFrame = this.frameCounter.getInt();
    }
}
