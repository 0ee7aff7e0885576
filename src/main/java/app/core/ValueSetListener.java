/*
 * Callback contract for item changes, removals and scrolls, each given by item index.
 */
package app.core;

public interface ValueSetListener {
    void onItemChanged(int index);

    void onItemRemoved(int index);

    void onItemScrolled(int index, float offset);
}
