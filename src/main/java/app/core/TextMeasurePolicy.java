/*
 * A layout measure policy with two behaviours chosen by kind. Kind 0 takes its size from the
 * incoming constraints and hands the children to an ItemCallback. Any other kind measures the one
 * child whose androidx.compose.ui.layout.a.a value is "text" and sizes a bar around it. The four
 * intrinsic measurements are delegated to ErrorMessageBuilder with this policy.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class TextMeasurePolicy implements MeasurePolicy2 {
    public final int kind;
    public final TextFilter textPredicate;

    public TextMeasurePolicy(TextFilter textFilter, int kind) {
        this.kind = kind;
        this.textPredicate = textFilter;
    }

    /**
     * Each intrinsic method forwards this policy, the children and the given size to the matching
     * ErrorMessageBuilder method.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        int kind = this.kind;
        return ErrorMessageBuilder.maxIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        int kind = this.kind;
        return ErrorMessageBuilder.maxIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        int kind = this.kind;
        return ErrorMessageBuilder.minIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        int kind = this.kind;
        return ErrorMessageBuilder.minIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        switch (this.kind) {
            case 0:
                // Width and height come from Constraints.h and Constraints.g of j. The list is
                // passed untouched to ItemCallback together with this policy.
                return measureScope.z(Constraints.h(j), Constraints.g(j), EmptyList2.EMPTY, new ItemCallback(11, list, this));
            default:
                LayoutPlaceable placeable = null;
                // The search runs only when textPredicate is non-null, and then a list with no
                // "text" child throws NoSuchElementException. A null textPredicate leaves
                // placeable null, so the bar is sized from its minimum alone.
                ComposableSlot slot = (ComposableSlot) this.textPredicate;
                if (slot != null) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        MeasurableItem item = (MeasurableItem) it.next();
                        if (Intrinsics.areEqual(androidx.compose.ui.layout.a.a(item), "text")) {
                            // Only the first matching child is measured, with constraints derived
                            // from j by Constraints.a.
                            placeable = item.measure(Constraints.a(j, 0, 0, 0, 0, 11));
                            break;
                        }
                    }
                }
                int iMax = Math.max((placeable != null ? placeable.width : 0) + 0, 0);
                // Height is the larger of I(BarMetrics.minHeight) and the text height plus
                // C(BarMetrics.verticalPadding). If those give 48 and 16, a text 20 high yields 48
                // and a text 40 high yields 56. Width is the text width, or 0 when there is no
                // text.
                int iMax2 = Math.max(measureScope.I(BarMetrics.minHeight), (placeable != null ? placeable.height : 0) + 0 + measureScope.C(BarMetrics.verticalPadding));
                Integer firstValue;
                Integer lastValue;
                // Baselines are read from the text placeable only when it exists. Otherwise both
                // stay null, and BarPlacement receives nulls.
                if (placeable != null) {
                    firstValue = Integer.valueOf(placeable.alignmentValue(BaselineLines.first));
                    lastValue = Integer.valueOf(placeable.alignmentValue(BaselineLines.last));
                } else {
                    firstValue = null;
                    lastValue = null;
                }
                return measureScope.z(iMax, iMax2, EmptyList2.EMPTY, new BarPlacement(placeable, null, measureScope, iMax, iMax2, firstValue, lastValue));
        }
    }
}
