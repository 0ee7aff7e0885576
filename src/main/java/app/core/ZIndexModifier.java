/*
 * Layout modifier carrying a zIndex value. It measures its child with the incoming constraints
 * unchanged and lays itself out at exactly the child's size. The four intrinsic-size methods
 * delegate to LayoutIntrinsics with this modifier, and placement is left to a PlacementBlock that
 * receives the placeable and this instance.
 */
package app.core;

public final class ZIndexModifier extends LifecycleService implements MeasureModifier {
    public float zIndex;

    @Override
    public final int maxIntrinsicHeight(DensityScope density, IntrinsicMeasureScope measurable, int i) {
        return LayoutIntrinsics.maxIntrinsicHeight(this, density, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope density, IntrinsicMeasureScope measurable, int i) {
        return LayoutIntrinsics.maxIntrinsicWidth(this, density, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(DensityScope density, IntrinsicMeasureScope measurable, int i) {
        return LayoutIntrinsics.minIntrinsicHeight(this, density, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope density, IntrinsicMeasureScope measurable, int i) {
        return LayoutIntrinsics.minIntrinsicWidth(this, density, measurable, i);
    }

    @Override
    public final LayoutResult measure(MeasureScope measureScope, IntrinsicMeasureScope intrinsicMeasureScope, long j) {
        // The constraints j pass straight through, so this modifier never changes the child's
        // measured size.
        LayoutPlaceable placeable = intrinsicMeasureScope.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;
        // The layout takes the child's width and height with an empty list, so a 100 by 40 child
        // gives a 100 by 40 layout.
        return measureScope.layout(i, i2, EmptyList2.instance, new PlacementBlock(27, placeable, this));
    }

    @Override
    public final String toString() {
        // Renders as "ZIndexModifier(zIndex=2.0)" for a zIndex of 2.
        return StringUtils.appendAndBuild(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
