/*
 * Mutable holder pairing a count with a primary and a secondary StateEntry.
 */
package app.core;

public final class HolderState {
    public int count;
    public StateEntry primary;
    public StateEntry secondary;
}
