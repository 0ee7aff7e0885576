/*
 * Joins LG, u20, Ar1 and Kv2, adding an item list and a readiness check.
 */
package app.core;

import java.util.List;

public interface SelectableList extends LG, u20, Ar1, Kv2 {
    List getItems();

    boolean isReady();
}
