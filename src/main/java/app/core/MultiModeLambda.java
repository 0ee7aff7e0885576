/*
 * One Function1 class whose variant chooses one of four callbacks, sharing four Object slots and
 * an int whose meaning depends on the variant. Variant 0 places column children, and variant 1
 * records an anchor's size and works out a position inside the visible window. Variant 2 stores a
 * size and asks for a popup to be positioned. Variant 3 runs one animation frame that turns offset
 * changes into scroll calls.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public final class MultiModeLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int intValue;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor; note the int comes before the variant, and the caller must fill the
     * slots as the chosen variant casts them.
     */
    public MultiModeLambda(int intValue, int variant, Object first, Object second, Object third, Object fourth) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.intValue = intValue;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    LayoutMeasureScope layout = (LayoutMeasureScope) obj;
                    // Slots for variant 0: first holds the placeables, second the column policy,
                    // third the measure scope, fourth the y positions, and intValue the cross-axis
                    // size.
                    LayoutPlaceable[] placeables = (LayoutPlaceable[]) this.first;
                    int i3 = 0;
                    for (LayoutPlaceable layoutPlaceable : placeables) {
                        int i4 = i3 + 1;
                        Intrinsics.checkNotNull(layoutPlaceable);
                        Object parentData = layoutPlaceable.getParentData();
                        UiSupportUtils alignment = null;
                        TextLayoutHolder textLayoutHolder = parentData instanceof TextLayoutHolder ? (TextLayoutHolder) parentData : null;
                        LayoutDirection layoutDirection = ((MeasureScope) this.third).getLayoutDirection();
                        ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) this.second;
                        columnMeasurePolicy.getClass();
                        if (textLayoutHolder != null) {
                            alignment = textLayoutHolder.alignment;
                        }
                        int crossAxisSize = this.intValue;
                        int position;
                        // A child's own alignment from its parent data wins over the policy's;
                        // either way the free space is crossAxisSize minus width, for example 100
                        // - 40 = 60.
                        if (alignment != null) {
                            position = alignment.align(crossAxisSize - layoutPlaceable.width, layoutDirection);
                        } else {
                            position = columnMeasurePolicy.alignment.align(0, crossAxisSize - layoutPlaceable.width, layoutDirection);
                        }
                        // The y positions array is indexed in step with the placeables, so it must
                        // be at least as long.
                        LayoutMeasureScope.place(layout, layoutPlaceable, position, ((int[]) this.fourth)[i3]);
                        i3 = i4;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    IntSizeValue intSizeValue = (IntSizeValue) obj;
                    ObservableState observableState = (ObservableState) this.second;
                    // The new value is stored first so that the anchor bounds below are computed
                    // from it.
                    observableState.setValue(intSizeValue);
                    ((ScrollStateHolder) this.third).update((int) (intSizeValue.packedValue() >> 32));
                    // The visible window frame of the root view bounds the computed position.
                    View rootView = ((View) this.first).getRootView();
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    BoundsRect visibleBounds = UiUtils.fromRect(rect);
                    IntSizeValue intSizeValue2 = (IntSizeValue) observableState.getValue();
                    // A null stored value means no anchor has been measured yet, so empty bounds
                    // are used.
                    BoundsRect anchorBounds = intSizeValue2 == null
                            ? BoundsRect.EMPTY
                            : MapRendererLoader.offsetAndSizeToRect(intSizeValue2.position(0L), ContextUtil.toSize(intSizeValue2.packedValue()));
                    int iComputePosition = ToggleGroup.computePosition(this.intValue, visibleBounds, anchorBounds);
                    ((ScrollStateHolder) this.fourth).update(iComputePosition);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    IntSizeValue intSizeValue3 = (IntSizeValue) obj;
                    ((ScrollStateHolder) this.third).update((int) (intSizeValue3.packedValue() >> 32));
                    SizeHolder sizeHolder = (SizeHolder) this.first;
                    // The size is stored in the holder before positionPopup reads it back.
                    sizeHolder.size = intSizeValue3;
                    View rootView = ((View) this.second).getRootView();
                    IntSizeValue size = (IntSizeValue) sizeHolder.size;
                    PositionCallback positionCallback = new PositionCallback((ScrollStateHolder) this.fourth, 0);
                    IconCatalog.positionPopup(rootView, size, this.intValue, positionCallback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant other than 0, 1 or 2 runs this branch, with previous offset,
                    // scroll animator, target holder and scroll helper in the four slots.
                    SwipeState animateTo = (SwipeState) obj;
                    Intrinsics.checkNotNullParameter(animateTo, "$this$animateTo");
                    AnimatedValue offsetState = animateTo.offsetState;
                    float currentValue = ((Number) offsetState.getValue()).floatValue();
                    FloatWrapper previousValue = (FloatWrapper) this.first;
                    // Delta since the last frame; for example an offset moving from 30 to 40 with
                    // 30 recorded requests a scroll of 10.
                    float fFloatValue = currentValue - previousValue.value;
                    // scrollBy returns how much was consumed, which can be less than the delta
                    // requested.
                    float fScrollBy = ((ScrollAnimator) this.second).scrollBy(fFloatValue);
                    previousValue.value = ((Number) offsetState.getValue()).floatValue();
                    float targetValue = ((Number) animateTo.resolve()).floatValue();
                    ((FloatWrapper) this.third).value = targetValue;
                    ScrollHelper scrollHelper = (ScrollHelper) this.fourth;
                    LayoutSnapshot snapshot = scrollHelper.layoutSource.getSnapshot();
                    // Without a layout snapshot there is nothing to scroll against, so the
                    // animation stops.
                    if (snapshot == null) {
                        animateTo.cancelAnimation();
                    } else {
                        FunctionAdapter scrollByReference =
                                new FunctionAdapter(1, (ScrollAnimator) this.second, ScrollAnimator.class, "scrollBy", "scrollBy(F)F", 0, 29);
                        if (ScrollHelper.dispatchScroll(scrollHelper, animateTo, snapshot, this.intValue, scrollByReference)) {
                            animateTo.cancelAnimation();
                        } else if (Math.abs(fFloatValue - fScrollBy) > 0.5f) {
                            animateTo.cancelAnimation();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public MultiModeLambda(View view, int i, ObservableState observableState, ScrollStateHolder scrollStateHolder, ScrollStateHolder scrollStateHolder2) {
        super(1);
        this.variant = 1;
        this.first = view;
        this.intValue = i;
        this.second = observableState;
        this.third = scrollStateHolder;
        this.fourth = scrollStateHolder2;
    }

    public MultiModeLambda(FloatWrapper floatWrapper, ScrollAnimator scrollAnimator, FloatWrapper floatWrapper2, ScrollHelper scrollHelper, int i) {
        super(1);
        this.variant = 3;
        this.first = floatWrapper;
        this.second = scrollAnimator;
        this.third = floatWrapper2;
        this.fourth = scrollHelper;
        this.intValue = i;
    }
}
