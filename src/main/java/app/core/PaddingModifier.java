/*
 * Applies padding around one child during layout measurement. The four padding values are checked
 * and turned into pixel totals, which are taken off the incoming constraints before the child is
 * measured. They are then added back to the child's size to give the size this modifier reports.
 */
package app.core;

public final class PaddingModifier extends Cv1 implements Da1 {
    public MeasureProvider padding;

    @Override
    public final wp1 a(xp1 scope, sp1 measurable, long constraints) {
        // A negative value on any of the four sides fails with IllegalArgumentException before the
        // child is measured.
        if (Float.compare(this.padding.measureStart(scope.getLayoutDirection()), (float) 0) < 0 || Float.compare(this.padding.offset(), (float) 0) < 0 || Float.compare(this.padding.measureEnd(scope.getLayoutDirection()), (float) 0) < 0 || Float.compare(this.padding.length(), (float) 0) < 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        } else {
            int horizontal = scope.I(this.padding.measureStart(scope.getLayoutDirection())) + scope.I(this.padding.measureEnd(scope.getLayoutDirection()));
            int vertical = scope.I(this.padding.offset()) + scope.I(this.padding.length());
            // measureStart plus measureEnd form the horizontal total, and offset plus length the
            // vertical total. With 8 and 6 pixels, a child measured at 100 by 50 reports 108 by
            // 56, and that size then passes through constrainWidth and constrainHeight with the
            // original constraints.
            final LayoutPlaceable placeable = measurable.b(AppUtils.offsetConstraints(-horizontal, -vertical, constraints));
            int width = AppUtils.constrainWidth(placeable.width + horizontal, constraints);
            int height = AppUtils.constrainHeight(placeable.height + vertical, constraints);
            N2 placement = new N2(placeable, scope, this, 21);
            return scope.z(width, height, qo0.k, placement);
        }
    }

    /**
     * The four intrinsic-size queries are forwarded to IX0 together with this modifier.
     */
    @Override
    public final int b(DensityScope scope, sp1 measurable, int height) {
        return IX0.c(this, scope, measurable, height);
    }

    @Override
    public final int d(DensityScope scope, sp1 measurable, int height) {
        return IX0.f(this, scope, measurable, height);
    }

    @Override
    public final int g(DensityScope scope, sp1 measurable, int width) {
        return IX0.i(this, scope, measurable, width);
    }

    @Override
    public final int h(DensityScope scope, sp1 measurable, int width) {
        return IX0.l(this, scope, measurable, width);
    }
}
