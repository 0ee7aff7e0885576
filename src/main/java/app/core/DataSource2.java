/*
 * Declares read access to a validity flag, entries, rows, classifier details and state.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public interface DataSource2 extends Marker14 {
    boolean isValid();

    Collection getEntries();

    ClassifierInfo getDettaglio();

    List getRows();

    StateInfo getState();
}
