/*
 * A List that also exposes its items, a scope, indexed items and listener registration.
 */
package app.core;

import java.util.List;

public interface ItemList extends List {
    List getItems();

    ItemScope getScope();

    ListItem getItemAt(int index);

    void addListener(ItemListener listener);
}
