/*
 * Contract for a source that yields a data stream per class id and also exposes an item
 * collection.
 */
package app.core;

import java.util.Collection;

public interface FlowSource extends SourceBase {
    DataStream getFlow(ClassIdValue classId);

    Collection getItems();
}
