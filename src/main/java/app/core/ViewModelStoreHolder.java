package app.core;

import app.core.AL2;

/**
 * Mutable holder for a store. The field stays null until something assigns it.
 */
public final class ViewModelStoreHolder {
    public AL2 store;
}
