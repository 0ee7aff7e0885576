/*
 * Lays out children stacked on one another. Children whose parent data holds a true state flag are
 * measured first, the rest afterwards, all with the same incoming constraints. In a lookahead pass
 * the layout size comes from the last flagged child; otherwise it is the widest child's width and
 * the tallest child's height, and that size is published to the shared state holder. Each
 * intrinsic query returns the maximum of the matching intrinsic over all children, or 0 with no
 * children.
 */
package app.core;

import java.util.List;

public final class StackMeasurePolicy implements MeasurePolicy2 {
    /**
     * Receives the packed measured size after each pass that is not lookahead.
     */
    public final StackStateHolder stateHolder;

    public StackMeasurePolicy(StackStateHolder stackStateHolder) {
        this.stateHolder = stackStateHolder;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        int size = list.size();
        LayoutPlaceable[] layoutPlaceableArr = new LayoutPlaceable[size];
        int count = list.size();
        // Packed size of the last flagged child; stays 0 if none is flagged, so lookahead then
        // reports 0 by 0.
        long matchedSize = 0;
        int index = 0;
        while (true) {
            if (index >= count) {
                break;
            }
            IntrinsicMeasureScope measurable = (IntrinsicMeasureScope) list.get(index);
            Object parentData = measurable.parentData();
            ParentDataHolder parentDataHolder = parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : null;
            // Only a ParentDataHolder whose state is true qualifies here; each such child
            // overwrites matchedSize, so with several flagged children the last one decides the
            // lookahead size.
            if (parentDataHolder != null && (Boolean) parentDataHolder.state.getValue()) {
                LayoutPlaceable placeable = measurable.measure(constraints);
                matchedSize = ContextUtil.pack(placeable.width, placeable.height);
                layoutPlaceableArr[index] = placeable;
            }
            index++;
        }
        int count2 = list.size();
        // Measures every child skipped above, so each child is measured once and each slot of the
        // array is set.
        for (int i = 0; i < count2; i++) {
            IntrinsicMeasureScope measurable2 = (IntrinsicMeasureScope) list.get(i);
            if (layoutPlaceableArr[i] == null) {
                layoutPlaceableArr[i] = measurable2.measure(constraints);
            }
        }
        int width;
        if (measureScope.isLookingAhead()) {
            // The width is read from the upper 32 bits of the packed value.
            width = (int) (matchedSize >> 32);
        } else {
            LayoutPlaceable widest;
            // Picks the widest placeable; only a strictly larger width replaces the current one,
            // so ties keep the earliest, e.g. widths 50, 80, 80 select index 1.
            if (size == 0) {
                widest = null;
            } else {
                widest = layoutPlaceableArr[0];
                int lastIndex = size - 1;
                int maxWidth = widest != null ? widest.width : 0;
                if (lastIndex != 0) {
                    IntProgressionIterator it = new IntProgression(1, lastIndex, 1).iterator();
                    while (it.hasNext) {
                        LayoutPlaceable candidate = layoutPlaceableArr[it.nextInt()];
                        int candidateWidth = candidate != null ? candidate.width : 0;
                        if (maxWidth < candidateWidth) {
                            widest = candidate;
                            maxWidth = candidateWidth;
                        }
                    }
                }
            }
            if (widest != null) {
                width = widest.width;
            } else {
                width = 0;
            }
        }
        int height = 0;
        if (measureScope.isLookingAhead()) {
            // The height is read from the lower 32 bits of the packed value.
            height = (int) (matchedSize & 4294967295L);
        } else {
            // Picks the tallest placeable with the same first-wins tie rule as for width.
            LayoutPlaceable tallest = null;
            if (size != 0) {
                tallest = layoutPlaceableArr[0];
                int lastIndex2 = size - 1;
                if (lastIndex2 != 0) {
                    int maxHeight = tallest != null ? tallest.height : 0;
                    IntProgressionIterator it2 = new IntProgression(1, lastIndex2, 1).iterator();
                    while (it2.hasNext) {
                        LayoutPlaceable candidate2 = layoutPlaceableArr[it2.nextInt()];
                        int candidateHeight = candidate2 != null ? candidate2.height : 0;
                        if (maxHeight < candidateHeight) {
                            tallest = candidate2;
                            maxHeight = candidateHeight;
                        }
                    }
                }
            }
            if (tallest != null) {
                height = tallest.height;
            }
        }
        // Lookahead passes do not publish; only the main pass stores width and height, packed and
        // wrapped in a FloatCompare.
        if (!measureScope.isLookingAhead()) {
            this.stateHolder.state.setValue(new FloatCompare(ContextUtil.pack(width, height)));
        }
        // Placement is deferred to PlacementBlock, which gets every placeable and the final size.
        return measureScope.layout(width, height, EmptyList2.kind, new PlacementBlock(layoutPlaceableArr, this, width, height));
    }

    @Override
    public final int maxIntrinsicWidth(Density density, List list, int extent) {
        Comparable result;
        Integer maxValue = null;
        if (list.isEmpty()) {
            result = null;
        } else {
            Comparable max = Integer.valueOf(((IntrinsicMeasureScope) list.get(0)).maxIntrinsicWidth(extent));
            int lastIndex = ListFactory.lastIndex(list);
            // The loop covers the second through last child inclusive; with a single child the
            // first value is returned unchanged.
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((IntrinsicMeasureScope) list.get(index)).maxIntrinsicWidth(extent));
                    if (max.compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            result = max;
        }
        if (result != null) {
            maxValue = (Integer) result;
        }
        return maxValue != null ? maxValue.intValue() : 0;
    }

    @Override
    public final int maxIntrinsicHeight(Density density, List list, int extent) {
        Comparable result;
        Integer maxValue = null;
        if (list.isEmpty()) {
            result = null;
        } else {
            Comparable max = Integer.valueOf(((IntrinsicMeasureScope) list.get(0)).maxIntrinsicHeight(extent));
            int lastIndex = ListFactory.lastIndex(list);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((IntrinsicMeasureScope) list.get(index)).maxIntrinsicHeight(extent));
                    if (max.compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            result = max;
        }
        if (result != null) {
            maxValue = (Integer) result;
        }
        return maxValue != null ? maxValue.intValue() : 0;
    }

    @Override
    public final int minIntrinsicWidth(Density density, List list, int extent) {
        Comparable result;
        Integer maxValue = null;
        if (list.isEmpty()) {
            result = null;
        } else {
            Comparable max = Integer.valueOf(((IntrinsicMeasureScope) list.get(0)).minIntrinsicWidth(extent));
            int lastIndex = ListFactory.lastIndex(list);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((IntrinsicMeasureScope) list.get(index)).minIntrinsicWidth(extent));
                    if (max.compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            result = max;
        }
        if (result != null) {
            maxValue = (Integer) result;
        }
        return maxValue != null ? maxValue.intValue() : 0;
    }

    @Override
    public final int minIntrinsicHeight(Density density, List list, int extent) {
        Comparable result;
        Integer maxValue = null;
        if (list.isEmpty()) {
            result = null;
        } else {
            Comparable max = Integer.valueOf(((IntrinsicMeasureScope) list.get(0)).minIntrinsicHeight(extent));
            int lastIndex = ListFactory.lastIndex(list);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((IntrinsicMeasureScope) list.get(index)).minIntrinsicHeight(extent));
                    if (max.compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            result = max;
        }
        if (result != null) {
            maxValue = (Integer) result;
        }
        return maxValue != null ? maxValue.intValue() : 0;
    }
}
