/*
 * XML node holding an ordered list of child nodes that callers can iterate over; equality and
 * hashing follow the list contents.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElementList extends XmlNode implements Iterable {
    public final ArrayList elements = new ArrayList();

    // Only a single-element list has a string value
    @Override
    public final String getStringValue() {
        ArrayList arrayList = this.elements;
        int size = arrayList.size();
        if (size != 1) {
            // Any other size throws, including zero for an empty list, so callers must know the
            // list has exactly one child before asking for its string.
            throw new IllegalStateException(ColorStateHelpersKt.formatSizeMessage(size, "Array must have size 1, but has size "));
        }
        return ((XmlNode) arrayList.get(0)).getStringValue();
    }

    public final boolean equals(Object obj) {
        // Two lists are equal when their children are equal in the same order.
        return obj == this || ((obj instanceof ElementList) && ((ElementList) obj).elements.equals(this.elements));
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.elements.iterator();
    }
}
