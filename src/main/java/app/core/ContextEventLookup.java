/*
 * Runs one of two lookups in the event store for a registry item, chosen by mode. Mode 0 returns
 * whether any event row exists for the item's context id. Any other mode passes a query handler to
 * the store and returns the store's result as an Iterable.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventLookup implements GuardedTask {
    public final RegistryItem context;
    public final int mode;
    public final RegistryStore source;

    public ContextEventLookup(RegistryStore registryStore, RegistryItem registryItem, int i) {
        this.mode = i;
        this.source = registryStore;
        this.context = registryItem;
    }

    @Override
    public final Object execute() {
        Boolean hasEvents;
        switch (this.mode) {
            case 0:
                RegistryItem ctx = this.context;
                EventStore store = (EventStore) this.source.eventStore;
                SQLiteDatabase database = store.getDatabase();
                // The id lookup and the existence query share one transaction. endTransaction in
                // the finally block commits only if setTransactionSuccessful was reached, so an
                // exception rolls it back.
                database.beginTransaction();
                try {
                    Long contextId = EventStore.findContextId(database, ctx);
                    // With no stored context id there can be no events, so the answer is false and
                    // the events table is not queried.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        String[] args = {contextId.toString()};
                        Cursor rawQuery = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args);
                        try {
                            // With LIMIT 1, moveToNext is true exactly when at least one matching
                            // row exists. The cursor is closed even if the call throws.
                            hasEvents = rawQuery.moveToNext();
                        } finally {
                            rawQuery.close();
                        }
                    }
                    database.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    database.endTransaction();
                }
            default:
                EventStore registryHelper = (EventStore) this.source.eventStore;
                RegistryItem cid = this.context;
                // getClass serves as a null check on the store before the query runs.
                registryHelper.getClass();
                return (Iterable) registryHelper.runQuery(new MultiActionHandler(8, registryHelper, cid));
        }
    }
}
