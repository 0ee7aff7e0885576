package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.core.sL2;

public final class ViewModelStore {
    public final LinkedHashMap stores = new LinkedHashMap();

    public final void clearAll() {
        Iterator it = this.stores.values().iterator();
        // Each model's b runs in insertion order before the map is emptied.
        while (it.hasNext()) {
            ((sL2) it.next()).b();
        }
        this.stores.clear();
    }
}
