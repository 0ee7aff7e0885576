/*
 * Layout modifier that turns dp size bounds into pixel constraints and measures its child within
 * them. When constrainToBounds is set, the incoming and own constraints are combined by
 * maxConstraintsOf; otherwise each bound is chosen separately between incoming and own values.
 * Intrinsic queries report the fixed size when the node's constraints fix that axis, and the
 * child's intrinsic constrained to them otherwise. toConstraints is the shared step behind measure
 * and every intrinsic query.
 */
package app.core;

public final class SizeModifier extends ModifierNodeBase implements MeasuringNode {
    public boolean constrainToBounds;
    /**
     * Bounds are in dp and converted to pixels with the current density on each use.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IntrinsicMeasureScope intrinsicMeasureScope, long j) {
        long jMaxConstraintsOf;
        long jConstraints = toConstraints(measureScope);
        if (this.constrainToBounds) {
            jMaxConstraintsOf = AppUtils.maxConstraintsOf(j, jConstraints);
        } else {
            // A NaN size is unspecified: the incoming bound is used, kept within this node's constraints
            int iMinWidth;
            // Example: minWidth NaN, an incoming minimum of 300 px and an own maximum of 200 px
            // give a minimum of 200, so the child's lower bound never exceeds this node's upper
            // bound.
            if (DpValue.areEqual(this.minWidth, Float.NaN)) {
                iMinWidth = Constraints.minWidth(j);
                int iMaxWidth = Constraints.maxWidth(jConstraints);
                if (iMinWidth > iMaxWidth) {
                    iMinWidth = iMaxWidth;
                }
            } else {
                iMinWidth = Constraints.minWidth(jConstraints);
            }
            int iMaxWidth2;
            // An unset maximum works the other way, raised to the node's own minimum so the range
            // stays non-empty.
            if (DpValue.areEqual(this.maxWidth, Float.NaN)) {
                iMaxWidth2 = Constraints.maxWidth(j);
                int iMinWidth2 = Constraints.minWidth(jConstraints);
                if (iMaxWidth2 < iMinWidth2) {
                    iMaxWidth2 = iMinWidth2;
                }
            } else {
                iMaxWidth2 = Constraints.maxWidth(jConstraints);
            }
            int iMinHeight;
            if (DpValue.areEqual(this.minHeight, Float.NaN)) {
                iMinHeight = Constraints.minHeight(j);
                int iMaxHeight = Constraints.maxHeight(jConstraints);
                if (iMinHeight > iMaxHeight) {
                    iMinHeight = iMaxHeight;
                }
            } else {
                iMinHeight = Constraints.minHeight(jConstraints);
            }
            int iMaxHeight2;
            if (DpValue.areEqual(this.maxHeight, Float.NaN)) {
                iMaxHeight2 = Constraints.maxHeight(j);
                int iMinHeight2 = Constraints.minHeight(jConstraints);
                if (iMaxHeight2 < iMinHeight2) {
                    iMaxHeight2 = iMinHeight2;
                }
            } else {
                iMaxHeight2 = Constraints.maxHeight(jConstraints);
            }
            jMaxConstraintsOf = AppUtils.constraintsOf(iMinWidth, iMaxWidth2, iMinHeight, iMaxHeight2);
        }
        LayoutPlaceable layoutPlaceableMeasure = intrinsicMeasureScope.measure(jMaxConstraintsOf);
        // The reported size is the child's measured width and height.
        return measureScope.layout(layoutPlaceableMeasure.width, layoutPlaceableMeasure.height, EmptyList2.EMPTY, new PlacementLambda(layoutPlaceableMeasure, 12));
    }

    @Override
    public final int minIntrinsicHeight(DensityScope densityScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        long jConstraints = toConstraints(densityScope);
        // A fixed height, with minimum equal to maximum, is returned directly without asking the
        // child.
        return Constraints.hasFixedHeight(jConstraints) ? Constraints.maxHeight(jConstraints) : AppUtils.constrainHeight(intrinsicMeasureScope.minIntrinsicHeight(i), jConstraints);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope densityScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        long jConstraints = toConstraints(densityScope);
        return Constraints.hasFixedWidth(jConstraints) ? Constraints.maxWidth(jConstraints) : AppUtils.constrainWidth(intrinsicMeasureScope.minIntrinsicWidth(i), jConstraints);
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope densityScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        long jConstraints = toConstraints(densityScope);
        return Constraints.hasFixedHeight(jConstraints) ? Constraints.maxHeight(jConstraints) : AppUtils.constrainHeight(intrinsicMeasureScope.maxIntrinsicHeight(i), jConstraints);
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope densityScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        long jConstraints = toConstraints(densityScope);
        return Constraints.hasFixedWidth(jConstraints) ? Constraints.maxWidth(jConstraints) : AppUtils.constrainWidth(intrinsicMeasureScope.maxIntrinsicWidth(i), jConstraints);
    }

    public final long toConstraints(Density density) {
        int iMaxWidth;
        // An unset maximum becomes Integer.MAX_VALUE, the unbounded value; a set one is rounded to
        // pixels and floored at 0.
        if (DpValue.areEqual(this.maxWidth, Float.NaN)) {
            iMaxWidth = Integer.MAX_VALUE;
        } else {
            iMaxWidth = density.roundToPx(this.maxWidth);
            if (iMaxWidth < 0) {
                iMaxWidth = 0;
            }
        }
        int iMaxHeight;
        if (DpValue.areEqual(this.maxHeight, Float.NaN)) {
            iMaxHeight = Integer.MAX_VALUE;
        } else {
            iMaxHeight = density.roundToPx(this.maxHeight);
            if (iMaxHeight < 0) {
                iMaxHeight = 0;
            }
        }
        int iMinWidth;
        if (DpValue.areEqual(this.minWidth, Float.NaN)) {
            iMinWidth = 0;
        } else {
            // A set minimum is rounded, capped at the maximum and floored at 0; at density 2,
            // minWidth 10 dp and maxWidth 5 dp give a maximum of 10 px and a minimum of 20 px
            // capped to 10.
            iMinWidth = density.roundToPx(this.minWidth);
            if (iMinWidth > iMaxWidth) {
                iMinWidth = iMaxWidth;
            }
            if (iMinWidth < 0) {
                iMinWidth = 0;
            }
            // A minimum equal to Integer.MAX_VALUE would demand an unbounded size, so it is reset
            // to 0.
            if (iMinWidth == Integer.MAX_VALUE) {
                iMinWidth = 0;
            }
        }
        int iMinHeight = 0;
        if (!DpValue.areEqual(this.minHeight, Float.NaN)) {
            int iRoundToPx = density.roundToPx(this.minHeight);
            if (iRoundToPx > iMaxHeight) {
                iRoundToPx = iMaxHeight;
            }
            if (iRoundToPx < 0) {
                iRoundToPx = 0;
            }
            // Heights follow the same rule: a rounded minimum of Integer.MAX_VALUE leaves the
            // minimum at 0.
            if (iRoundToPx != Integer.MAX_VALUE) {
                iMinHeight = iRoundToPx;
            }
        }
        return AppUtils.constraintsOf(iMinWidth, iMaxWidth, iMinHeight, iMaxHeight);
    }
}
