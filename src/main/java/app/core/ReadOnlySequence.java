/*
 * List extension adding indexed element access, a snapshot and a plain List view.
 */
package app.core;

import java.util.List;

public interface ReadOnlySequence extends List {
    Object getElement(int index);

    ReadOnlySequence snapshot();

    List asList();
}
