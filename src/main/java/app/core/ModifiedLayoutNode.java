/*
 * A layout coordinator that hands measuring and intrinsic-size queries to a LayoutModifier,
 * passing itself and the wrapped coordinator beneath it. measure records the constraints, stores
 * the modifier's result and returns this coordinator as the placeable. placeAt places it and then
 * lets the result place its children. A lookahead delegate exists when the layout has a lookahead
 * root or after ensureDelegate, and alignment lines come from it when present. Drawing forwards to
 * the wrapped coordinator and outlines the layout bounds when the owner asks to show them.
 */
package app.core;

public final class ModifiedLayoutNode extends LayoutCoordinator {
    public static final CanvasPaint layoutBoundsPaint;

    static {
        // Created once for all instances, with stroke width 1 and the highlight color, and used
        // only to outline layout bounds.
        CanvasPaint paint = Intrinsics.createPaint();
        paint.setColor(BrushValue.highlight);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public LayoutModifier measurePolicy;
    public ModifiedLookaheadDelegate delegate;

    public ModifiedLayoutNode(RippleConfigValues rippleConfigValues, LayoutModifier measuringIntrinsicsTypingMapper) {
        super(rippleConfigValues);
        this.measurePolicy = measuringIntrinsicsTypingMapper;
        // Created eagerly only under a lookahead root; otherwise ensureDelegate creates it on
        // demand.
        this.delegate = rippleConfigValues.lookaheadRoot != null ? new ModifiedLookaheadDelegate(this) : null;
        // nodes carrying kind flag 0x200 cannot be handled by this coordinator
        if ((((LifecycleService) measuringIntrinsicsTypingMapper).node.kindFlags & 512) != 0) {
            throw new ClassCastException();
        }
    }

    @Override
    public final void ensureDelegate() {
        // Calling this more than once has no further effect: an existing delegate, including one
        // made in the constructor, is kept.
        if (this.delegate == null) {
            this.delegate = new ModifiedLookaheadDelegate(this);
        }
    }

    @Override
    public final LookaheadDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final LifecycleService getTail() {
        return ((LifecycleService) this.measurePolicy).node;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        // With a delegate, a line it has not recorded gives Integer.MIN_VALUE. Without a delegate,
        // the value is computed by alignmentLineOf from this coordinator.
        LookaheadDelegate lookahead = this.delegate;
        if (lookahead != null) {
            Integer num = (Integer) lookahead.alignmentLines.get(alignmentLine);
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        return DateFormatter.alignmentLineOf(this, alignmentLine);
    }

    @Override
    public final LayoutPlaceable measure(long j) {
        // The order is constraints first, then the modifier's result, then onMeasured. wrapped
        // must be set before this or any intrinsic or draw call, since each one checks it with
        // checkNotNull.
        setMeasurementConstraints(j);
        LayoutModifier policy = this.measurePolicy;
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        setMeasureResult(policy.measure(this, wrapped, j));
        onMeasured();
        return this;
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        // Each placeAt overload passes only one of the layer block or the clipper and leaves the
        // other null, then refreshes.
        placeSelf(j, f, function1, null);
        refreshAfterLayout();
    }

    @Override
    public final void placeAt(long j, float f, OutlineClipper outlineClipper) {
        placeSelf(j, f, null, outlineClipper);
        refreshAfterLayout();
    }

    /**
     * Each intrinsic query hands this coordinator and the wrapped one to the policy; for example,
     * minIntrinsicHeight(100) asks for the least height at width 100.
     */
    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutModifier policy = this.measurePolicy;
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return policy.minIntrinsicHeight(this, wrapped, i);
    }

    /**
     * Does nothing once the coordinator is released. Otherwise it reports placement and then
     * places the children of the latest measure result, so measure must have run first.
     */
    public final void refreshAfterLayout() {
        if (this.released) {
            return;
        }
        onPlaced();
        getMeasureResult().placeChildren();
        Intrinsics.checkNotNull(this.wrapped);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        LayoutModifier policy = this.measurePolicy;
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return policy.maxIntrinsicHeight(this, wrapped, i);
    }

    public final void setMeasurePolicy(LayoutModifier measuringIntrinsicsTypingMapper) {
        // The flag check runs only when the new policy differs from the current one, so setting an
        // equal policy skips it. The field is assigned in both cases.
        if (!measuringIntrinsicsTypingMapper.equals(this.measurePolicy)) {
            if ((((LifecycleService) measuringIntrinsicsTypingMapper).node.kindFlags & 512) != 0) {
                throw new ClassCastException();
            }
        }
        this.measurePolicy = measuringIntrinsicsTypingMapper;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        LayoutModifier policy = this.measurePolicy;
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return policy.maxIntrinsicWidth(this, wrapped, i);
    }

    @Override
    public final void performDraw(DrawCanvas canvas, OutlineClipper outlineClipper) {
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        wrapped.draw(canvas, outlineClipper);
        // requireOwner needs the node to be attached. The border is drawn after the wrapped
        // content, so it appears on top.
        if (((FocusableView) OwnerLookup.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            drawBorder(canvas, layoutBoundsPaint);
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        LayoutModifier policy = this.measurePolicy;
        LayoutCoordinator wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return policy.minIntrinsicWidth(this, wrapped, i);
    }
}
