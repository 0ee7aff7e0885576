/*
 * Layout modifier that measures its content with an unbounded height limit and reports a height
 * clamped to the incoming maximum. The content is placed through a lambda that also receives this
 * modifier. The scroller position, cursor offset, transformed text and layout result provider are
 * kept for that lambda and for value equality. Chaining and the four intrinsic sizes go to shared
 * helpers with this as an argument, while any and fold apply their function to this single
 * element.
 */
package app.core;

public final class VerticalScrollModifier implements MeasuringModifier {
    public final ScrollPositionState scrollerPosition;
    public final int cursorOffset;
    public final TransformedTextValue transformedText;
    public final ActionCallback3 textLayoutResultProvider;

    public VerticalScrollModifier(ScrollPositionState scrollerPosition, int cursorOffset, TransformedTextValue transformedText, ActionCallback3 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final Modifier2 adjustConstraints(Modifier2 other) {
        return ErrorMessageBuilder.combine(this, other);
    }

    @Override
    public final boolean any(TypedConstructor typedConstructor) {
        // Returns the predicate's answer for this element alone; the cast requires the function to
        // return a Boolean.
        return ((Boolean) typedConstructor.invoke(this)).booleanValue();
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 operation) {
        // Folding over a single element is one call of the operation with the accumulator and
        // this.
        return operation.invoke(obj, this);
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope densityScope, MeasurableItem measurable, int width) {
        return ErrorMessageBuilder.maxIntrinsicHeight(this, densityScope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope densityScope, MeasurableItem measurable, int height) {
        return ErrorMessageBuilder.maxIntrinsicWidth(this, densityScope, measurable, height);
    }

    @Override
    public final MeasuredLayout measure(MeasuringScope measuringScope, MeasurableItem measurable, long constraints) {
        // The child is measured against a copy of the constraints whose height limit is raised to
        // Integer.MAX_VALUE, so it may come out taller than the space offered.
        PlacedContent placed = measurable.measure(ConstraintValues.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // The reported height is the smaller of the child's height and the original maximum. A
        // 900-tall child with a 600 maximum reports 600, and a 400-tall child reports 400.
        int min = Math.min(placed.height, ConstraintValues.maxHeight(constraints));
        // No alignment lines are reported. Placement goes to the lambda, which receives the scope,
        // this modifier, the measured child and the clamped height.
        return measuringScope.layout(placed.width, min, EmptyList2.INSTANCE, new MultiLambda3(measuringScope, this, placed, min, 7));
    }

    @Override
    public final int minIntrinsicHeight(DensityScope densityScope, MeasurableItem measurable, int width) {
        return ErrorMessageBuilder.minIntrinsicHeight(this, densityScope, measurable, width);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope densityScope, MeasurableItem measurable, int height) {
        return ErrorMessageBuilder.minIntrinsicWidth(this, densityScope, measurable, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalScrollModifier)) {
            return false;
        }
        VerticalScrollModifier other = (VerticalScrollModifier) obj;
        // All four fields are compared, which keeps equals consistent with hashCode.
        if (!Checks.areEqual(this.scrollerPosition, other.scrollerPosition)) {
            return false;
        }
        if (this.cursorOffset != other.cursorOffset) {
            return false;
        }
        if (!Checks.areEqual(this.transformedText, other.transformedText)) {
            return false;
        }
        if (!Checks.areEqual(this.textLayoutResultProvider, other.textLayoutResultProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order: ((position * 31 + cursorOffset) * 31 + text) *
        // 31 + provider.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + (((this.scrollerPosition.hashCode() * 31) + this.cursorOffset) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the four fields in the same order that equals checks them.
        StringBuilder sb = new StringBuilder("VerticalScrollLayoutModifier(scrollerPosition=");
        sb.append(this.scrollerPosition);
        sb.append(", cursorOffset=");
        sb.append(this.cursorOffset);
        sb.append(", transformedText=");
        sb.append(this.transformedText);
        sb.append(", textLayoutResultProvider=");
        sb.append(this.textLayoutResultProvider);
        sb.append(')');
        return sb.toString();
    }
}
