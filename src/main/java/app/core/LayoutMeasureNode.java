/*
 * Measures a layout node during the lookahead pass. Intrinsic-size queries go to the node's
 * intrinsics measure policy, together with its outer coordinator and child measurables. measure
 * applies the constraints, flags each child's lookahead delegate, then runs the node's measure
 * policy over its children. placeAt lays out children just to read an alignment line and caches
 * the value. measure, placeAt and invalidateMeasure all require lookahead pass delegates, and a
 * missing one fails checkNotNull.
 */
package app.core;

public final class LayoutMeasureNode extends MeasureDelegate {
    public LayoutMeasureNode(LayoutCoordinator coordinator) {
        super(coordinator);
    }

    @Override
    public final int getMinIntrinsicWidth(int n) {
        FragmentAppointmentDetailBinding delegate = coordinator.layoutNode.getIntrinsicsPolicy();
        MeasurePolicy2 policyHolder = delegate.getMeasurePolicy();

        RippleConfigValues owner = (RippleConfigValues) delegate.layoutNode;
        LayoutCoordinator outerCoordinator = (LayoutCoordinator) owner.nodeChain.outerCoordinator;

        return policyHolder.minIntrinsicWidth(outerCoordinator, owner.getChildMeasurables(), n);
    }

    @Override
    public final int getMaxIntrinsicWidth(int n) {
        FragmentAppointmentDetailBinding delegate = coordinator.layoutNode.getIntrinsicsPolicy();
        MeasurePolicy2 policyHolder = delegate.getMeasurePolicy();

        RippleConfigValues owner = (RippleConfigValues) delegate.layoutNode;
        LayoutCoordinator outerCoordinator = (LayoutCoordinator) owner.nodeChain.outerCoordinator;

        return policyHolder.maxIntrinsicWidth(outerCoordinator, owner.getChildMeasurables(), n);
    }

    @Override
    public final int getMinIntrinsicHeight(int n) {
        FragmentAppointmentDetailBinding delegate = coordinator.layoutNode.getIntrinsicsPolicy();
        MeasurePolicy2 policyHolder = delegate.getMeasurePolicy();

        RippleConfigValues owner = (RippleConfigValues) delegate.layoutNode;
        LayoutCoordinator outerCoordinator = (LayoutCoordinator) owner.nodeChain.outerCoordinator;

        return policyHolder.minIntrinsicHeight(outerCoordinator, owner.getChildMeasurables(), n);
    }

    @Override
    public final LayoutPlaceable measure(long j) {
        // The constraints are stored on this delegate before the children are touched.
        applyConstraints(j);

        LayoutCoordinator owningCoordinator = coordinator;
        NodeVector measurables = owningCoordinator.layoutNode.getChildrenVector();
        int count = measurables.count;

        // With no children, the loop is skipped and the policy measures an empty list.
        if (count > 0) {
            Object[] elements = measurables.items;
            for (int i = 0; i < count; i++) {
                RippleConfigValues child = (RippleConfigValues) elements[i];
                PassDelegate passDelegate = child.layoutDelegate.lookaheadPassDelegate;
                Intrinsics.checkNotNull(passDelegate);
                // Each child's lookahead delegate gets usage state 3 before the policy measures
                // it. A child without a lookahead delegate fails checkNotNull.
                passDelegate.usageState = 3;
            }
        }

        RippleConfigValues owner = owningCoordinator.layoutNode;

        // The policy measures with this delegate as its scope. The result is stored here, and this
        // same object is returned as the placeable.
        MeasureDelegate.setMeasureResult(this, owner.measurePolicy.measure(
                this,
                owner.getChildMeasurables(),
                j
        ));

        return this;
    }

    @Override
    public final int measureHeight(int n) {
        FragmentAppointmentDetailBinding delegate = coordinator.layoutNode.getIntrinsicsPolicy();
        MeasurePolicy2 policyHolder = delegate.getMeasurePolicy();

        RippleConfigValues owner = (RippleConfigValues) delegate.layoutNode;
        LayoutCoordinator outerCoordinator = (LayoutCoordinator) owner.nodeChain.outerCoordinator;

        // This answers the maximum intrinsic height query.
        return policyHolder.maxIntrinsicHeight(outerCoordinator, owner.getChildMeasurables(), n);
    }

    @Override
    public final int placeAt(AlignmentKey alignmentLine) {
        PassDelegate lineCalculator = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        Intrinsics.checkNotNull(lineCalculator);
        AlignmentLinesState alignmentLines = lineCalculator.alignmentLines;

        // Usage is only recorded while the delegate is not yet placed. In layout state 2, the
        // lines are marked as used in measure, and dirty lines also set both layout-pending flags.
        // Any other state marks them as used in layout.
        if (!lineCalculator.placed) {
            LayoutDelegateState layoutState = lineCalculator.layoutState;
            int state = layoutState.state;

            if (state == 2) {
                alignmentLines.usedInMeasure = true;

                if (alignmentLines.dirty) {
                    layoutState.layoutPending = true;
                    layoutState.lookaheadLayoutPending = true;
                }

            } else {
                alignmentLines.usedInLayout = true;
            }
        }

        // placingForAlignment is true only around layoutChildren and is reset right after. A null
        // coordinator delegate skips both steps.
        DensityScope measureScope = lineCalculator.getCoordinator().delegate;
        if (measureScope != null) {
            measureScope.placingForAlignment = true;
        }

        lineCalculator.layoutChildren();

        measureScope = lineCalculator.getCoordinator().delegate;
        if (measureScope != null) {
            measureScope.placingForAlignment = false;
        }

        // A line missing from the computed values yields Integer.MIN_VALUE. That sentinel is
        // cached just like a real position.
        Integer value = (Integer) alignmentLines.lineValues.get(alignmentLine);

        int result;

        if (value != null) {
            result = value;
        } else {
            result = Integer.MIN_VALUE;
        }

        this.alignmentLineCache.put(alignmentLine, result);

        return result;
    }

    @Override
    public final void invalidateMeasure() {
        PassDelegate lineCalculator = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        Intrinsics.checkNotNull(lineCalculator);

        // Remeasuring is requested on the node's lookahead pass delegate rather than on this
        // object.
        lineCalculator.requestRemeasure();
    }
}
