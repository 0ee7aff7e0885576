/*
 * Lists three selection handle kinds: the cursor, the selection start and the selection end.
 */
package app.core;

public enum SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
