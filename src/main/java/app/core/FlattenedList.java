/*
 * Builds a list item whose children are flattened by one level, keeping input order; for example,
 * input [a, FlattenedList[b, c], d] gives items [a, b, c, d].
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class FlattenedList extends ListItem implements NestedList
{
    public final ArrayList items;

    public FlattenedList(final List list) {
        super();
        final ArrayList list2 = new ArrayList();
        for (final ListItem obj : (List<ListItem>) list) {
            if (obj instanceof FlattenedList) {
                // Only FlattenedList children are spliced; any other NestedList is added whole.
                CollectionUtils.addAll(list2, (Iterable) ((NestedList) obj).getItems());
                continue;
            }
            list2.add(obj);
        }
        this.items = list2;
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
