/*
 * Mutable holder for a RecyclerView, an enabled flag, scroll offsets and a pending position.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
    public boolean enabled;
    public RecyclerView recyclerView;
    public int scrollX;
    public int scrollY;
    public int pendingPosition;
}
