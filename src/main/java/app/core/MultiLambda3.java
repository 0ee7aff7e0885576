/*
 * One Function1 class whose invoke runs one of eight behaviors picked by mode: recording
 * derived-state reads, building a view callback registration, horizontal and vertical placement
 * that follows a text cursor, two child searches, filling a navigation argument from a serializer
 * element, and placing row children. The four object fields are reinterpreted per mode, so every
 * caller must pass objects of the types the matching branch casts to, or invoke throws
 * ClassCastException.
 */
package app.core;

import android.view.View;

import java.util.Map;

public final class MultiLambda3 extends LambdaBase implements Function1 {
    public final Object subject;
    public final Object source;
    public final int offset;
    public final Object extra;
    public final int mode;

    public MultiLambda3(Object subject, Object source, Object extra, int offset, int mode) {
        super(1);
        this.mode = mode;
        this.subject = subject;
        this.source = source;
        this.offset = offset;
        this.extra = extra;
    }

    /**
     * Same as the first constructor except that offset precedes extra in the parameter list.
     */
    public MultiLambda3(Object subject, Object source, int offset, Object extra, int mode) {
        super(1);
        this.mode = mode;
        this.subject = subject;
        this.source = source;
        this.offset = offset;
        this.extra = extra;
    }

    /**
     * Fixes mode 4, the navigation-argument branch; offset is the element index in the
     * serializer's descriptor.
     */
    public MultiLambda3(ElementSerializer serializer, int offset, Map typeMap, String name) {
        super(1);
        this.mode = 4;
        this.subject = serializer;
        this.offset = offset;
        this.source = typeMap;
        this.extra = name;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.mode) {
            case 0: {
                if (item == ((DerivedState) this.subject)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (item instanceof StateObject) {
                    // Level is the source counter minus offset; an existing entry keeps the
                    // smaller of its old and new level, and a missing key counts as
                    // Integer.MAX_VALUE so the new level wins. Example: counter 5 and offset 2
                    // give level 3; a stored 1 stays 1, a stored 4 becomes 3.
                    int level = ((IntHolder)this.source).value - this.offset;
                    ObjectIntMap dependencies = (ObjectIntMap)this.extra;
                    int index = dependencies.findKeyIndex(item);
                    int previousLevel;
                    if (index >= 0) {
                        previousLevel = dependencies.values[index];
                    }
                    else {
                        previousLevel = 0x7FFFFFFF;
                    }
                    dependencies.put(item, Math.min(level, previousLevel));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View)this.subject;
                // This mode only builds the callback and its registration from the captured
                // fields; the item argument is not read.
                ViewUpdateCallback callback = new ViewUpdateCallback(view, ((ObservedState)this.source), this.offset, ((StateCallback)this.extra));
                ViewCallbackRegistration registration = new ViewCallbackRegistration(view, callback);
                return new DisposableResult(7, registration);
            }
            case 2: {
                LayoutMeasureScope placementScope = (LayoutMeasureScope)item;
                HorizontalScrollModifier scrollModifier = (HorizontalScrollModifier)this.source;
                int cursorOffset = scrollModifier.cursorOffset;
                LayoutResultHolder layoutResultHolder = (LayoutResultHolder)scrollModifier.textLayoutResultProvider.invoke();
                LayoutResult layoutResult = layoutResultHolder != null ? layoutResultHolder.value : null;
                MeasureDensityScope measureScope = (MeasureContext)this.subject;
                // Layout direction feeds the cursor measurement; the vertical branch below always
                // passes false.
                boolean rtl = measureScope.getLayoutDirection() == LayoutDirection.Rtl;
                LayoutPlaceable placeable = (LayoutPlaceable)this.extra;
                BoundsRect cursorRect = SignatureUtilsKt.measureItemOffset(measureScope, cursorOffset, scrollModifier.transformedText, layoutResult, rtl, placeable.width);
                // The scroller is updated with the cursor bounds, offset and placeable width
                // before placement, so the shift below reads the updated offset.
                scrollModifier.scrollerPosition.update(Orientation.Horizontal, cursorRect, this.offset, placeable.width);
                // The child moves left by the rounded scroll offset; for example an offset of 12.6
                // places it at x = -13.
                LayoutMeasureScope.placeRelative(placementScope, placeable, Math.round(-scrollModifier.scrollerPosition.offset.getFloatValue()), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                RouteCheck scope = (RouteCheck)item;
                boolean found = IconCatalog.generateAndSearchChildren((FocusTarget)this.subject, (FocusTarget)this.source, this.offset, ((CapturedLambda)this.extra));
                // Returns Boolean found when the target was found or there is no more content;
                // otherwise null, e.g. not found with more content still available gives null.
                return found || !scope.hasMoreContent() ? Boolean.valueOf(found) : null;
            }
            case 4: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)item;
                Intrinsics.checkNotNullParameter(argumentBuilder, "$this$navArgument");
                DescriptorProvider serializer = (ElementSerializer)this.subject;
                SerialDescriptor elementDescriptor = serializer.getDescriptor().getElementDescriptor(this.offset);
                boolean nullable = elementDescriptor.isNullable();
                Map typeMap = (Map)this.source;
                NavArgType navType = UiHelpers.findNavTypeForDescriptor(elementDescriptor, typeMap);
                // An element with no matching nav type in typeMap is an error; the message names
                // extra, the element and parent serial names, and the map.
                if(navType == null) {
                    throw new IllegalArgumentException(UiHelpers.noNavTypeMessage(((String)this.extra), elementDescriptor.getSerialName(), serializer.getDescriptor().getSerialName(), typeMap.toString()));
                }
                NavArgumentSpec spec = argumentBuilder.builder;
                spec.type = navType;
                spec.nullable = nullable;
                // Optional elements are marked as having a default value; required ones leave that
                // flag as it was.
                if(serializer.getDescriptor().isElementOptional(this.offset)) {
                    spec.defaultValuePresent = true;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LayoutMeasureScope placementScope = (LayoutMeasureScope)item;
                LayoutPlaceable[] placeables = (LayoutPlaceable[])this.subject;
                int index = 0;
                for (LayoutPlaceable placeable : placeables) {
                    int nextIndex = index + 1;
                    Intrinsics.checkNotNull(placeable);
                    Object parentData = placeable.getParentData();
                    FlexParentData flexParentData = parentData instanceof FlexParentData ? ((FlexParentData)parentData) : null;
                    CrossAlignment alignment = null;
                    RowPolicy policy = (RowPolicy)this.source;
                    if(flexParentData != null) {
                        alignment = flexParentData.crossAxisAlignment;
                    }
                    // Children with FlexParentData use its cross-axis alignment, others the row
                    // policy's vertical alignment, both over the free space offset minus child
                    // height; e.g. offset 100 and height 40 align within 60.
                    int crossPosition = alignment == null ? policy.verticalAlignment.align(0, this.offset - placeable.height) : alignment.align(this.offset - placeable.height, LayoutDirection.Ltr);
                    // X positions come from the extra int array at the same index, so that array
                    // must be at least as long as the placeables array.
                    LayoutMeasureScope.place(placementScope, placeable, ((int[])this.extra)[index], crossPosition);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RouteCheck scope = (RouteCheck)item;
                FocusTarget focusTarget = (FocusTarget)this.subject;
                // Same result rule as mode 3, here searching with the bounds rectangle held in
                // source.
                boolean found = ViewFinder.searchChildren(this.offset, ((CapturedLambda)this.extra), focusTarget, ((BoundsRect)this.source));
                return found || !scope.hasMoreContent() ? Boolean.valueOf(found) : null;
            }
            default: {
                LayoutMeasureScope placementScope = (LayoutMeasureScope)item;
                VerticalScrollModifier verticalScrollModifier = (VerticalScrollModifier)this.source;
                int cursorOffset = verticalScrollModifier.cursorOffset;
                LayoutResultHolder layoutResultHolder = (LayoutResultHolder)verticalScrollModifier.textLayoutResultProvider.invoke();
                LayoutResult layoutResult = layoutResultHolder != null ? layoutResultHolder.value : null;
                LayoutPlaceable placeable = (LayoutPlaceable)this.extra;
                BoundsRect cursorRect = SignatureUtilsKt.measureItemOffset((MeasureContext)this.subject, cursorOffset, verticalScrollModifier.transformedText, layoutResult, false, placeable.width);
                // Vertical counterpart of mode 2: the placeable height is passed to the update,
                // and the child shifts up by the rounded offset.
                verticalScrollModifier.scrollerPosition.update(Orientation.Vertical, cursorRect, this.offset, placeable.height);
                LayoutMeasureScope.placeRelative(placementScope, placeable, 0, Math.round(-verticalScrollModifier.scrollerPosition.offset.getFloatValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
