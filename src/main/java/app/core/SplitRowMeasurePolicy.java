/*
 * Measures two children against one height cap taken from minWidth, measuring the first child
 * before the second. Placement is handed to SplitRowPlacement, and the intrinsic sizes come from
 * ErrorMessageBuilder helpers.
 */
package app.core;

import java.util.List;

public final class SplitRowMeasurePolicy implements LayoutMeasurePolicy {
   /**
    * Used in measure as the total height cap, not as a width.
    */
   public final int minWidth;

   public SplitRowMeasurePolicy(int minWidth) {
      this.minWidth = minWidth;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      return ErrorMessageBuilder.maxIntrinsicHeight(this, scope, measurables, size);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      return ErrorMessageBuilder.maxIntrinsicWidth(this, scope, measurables, size);
   }

   // Measures the first child at its intrinsic height, gives the second child the rest of the limit.
   @Override
   public final LayoutResult measure(LayoutScope $this$Layout, List measurables, long constraints) {
      Checks.requireNotNull($this$Layout, "$this$Layout");
      Checks.requireNotNull(measurables, "measurables");
      // Needs at least two measurables, and any beyond the second are never measured. The first
      // child's intrinsic height is asked at the full max width.
      int firstHeight = ((LayoutChild)measurables.get(0)).intrinsicHeight(ConstraintsUtil.maxWidth(constraints));
      LayoutPlaceable first = ((LayoutChild)measurables.get(0)).measure(ConstraintsUtil.copy(constraints, 0, 0, 0, firstHeight, 3));
      LayoutChild secondChild = (LayoutChild)measurables.get(1);
      int usedHeight = first.height;
      int limit = this.minWidth;
      // Example: minWidth 300 and a first child 120 tall give the second child a bound of 180. The
      // layout height is then min(300, 120 + the second child's height).
      LayoutPlaceable second = secondChild.measure(ConstraintsUtil.copy(constraints, 0, 0, 0, limit - usedHeight, 3));
      int height = Math.min(limit, first.height + second.height);
      // The layout always takes the full max width of the incoming constraints.
      int width = ConstraintsUtil.maxWidth(constraints);
      SplitRowPlacement placement = new SplitRowPlacement(second, first, height);
      return $this$Layout.layout(width, height, EmptyList2.INSTANCE, placement);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      return ErrorMessageBuilder.minIntrinsicHeight(this, scope, measurables, size);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      return ErrorMessageBuilder.minIntrinsicWidth(this, scope, measurables, size);
   }
}
