/*
 * Keeps view models in insertion order; clearAll calls each one's
 * clear$lifecycle_viewmodel_release in that order, then empties the map.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.lifecycle.ViewModel;

public final class ViewModelStore {
    public final LinkedHashMap stores = new LinkedHashMap();

    public final void clearAll() {
        Iterator it = this.stores.values().iterator();
        while (it.hasNext()) {
            ((ViewModel) it.next()).clear$lifecycle_viewmodel_release();
        }
        this.stores.clear();
    }
}
