/*
 * Placement callback that positions a list of placeables by priority group inside the layout scope
 * passed to invoke. PriorityFilters splits the items into Positive, Text, Negative and
 * Accessibility lists. The first three lists are walked as one sequence and each item is placed
 * with layout.d. Afterward only the first Accessibility item is placed, at accessibilityOffset and
 * at totalHeight minus its l.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.LG2;
import app.core.bI;
import app.core.eQ1;
import app.core.fQ1;
import app.core.g71;
import app.core.mS;
import app.core.sB0;
import app.core.yR0;

public final class PlacementLayout extends g71 implements sB0 {
    public final int accessibilityOffset;
    public final long contentSize;
    public final ArrayList items;
    public final boolean reversed;
    public final int spacing;
    public final int startOffset;
    public final int totalHeight;

    public PlacementLayout(long j, int i, ArrayList arrayList, int i2, int i3, boolean z, int i4) {
        super(1);
        this.contentSize = j;
        this.startOffset = i;
        this.items = arrayList;
        this.accessibilityOffset = i2;
        this.totalHeight = i3;
        this.reversed = z;
        this.spacing = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        eQ1 layout = (eQ1) obj;
        yR0.w(layout, "$this$layout");
        int intValue = mS.h(this.contentSize);
        ArrayList arrayList = this.items;
        ArrayList filterByPriority = PriorityFilters.filterByPriority(arrayList, LayoutPriority.Positive);
        ArrayList filterByPriority2 = PriorityFilters.filterByPriority(arrayList, LayoutPriority.Negative);
        ArrayList filterByPriorityText = PriorityFilters.filterByPriority(arrayList, LayoutPriority.Text);
        ArrayList filterByPriority3 = PriorityFilters.filterByPriority(arrayList, LayoutPriority.Accessibility);
        // Iterates the sequence that bI.O0 builds from the Positive, Text and Negative lists; the
        // Accessibility list is handled separately below.
        Iterator it = bI.O0(bI.O0(filterByPriority, filterByPriorityText), filterByPriority2).iterator();
        int i = this.startOffset;
        int i2 = intValue;
        while (it.hasNext()) {
            fQ1 layoutPlaceable = (fQ1) it.next();
            // When reversed, the first coordinate is the fixed edge from mS.h minus the item's k,
            // and the second coordinate advances by l plus spacing. For example, edge 100, start
            // 0, spacing 4 and items (k 30, l 10) and (k 20, l 10) give (70, 0) and then (80, 14).
            if (this.reversed) {
                layout.d(layoutPlaceable, i2 - layoutPlaceable.k, i, 0.0f);
                i = layoutPlaceable.l + this.spacing + i;
            } else {
                // Otherwise the edge moves back by each k while the second coordinate stays at
                // startOffset, so the same items give (70, 0) and then (50, 0), and spacing is
                // never applied.
                i2 -= layoutPlaceable.k;
                layout.d(layoutPlaceable, i2, i, 0.0f);
            }
        }
        if (!filterByPriority3.isEmpty()) {
            fQ1 layoutPlaceable2 = (fQ1) filterByPriority3.get(0);
            layout.d(layoutPlaceable2, this.accessibilityOffset, this.totalHeight - layoutPlaceable2.l, 0.0f);
        }
        return LG2.a;
    }
}
