/*
 * Static forwarders that read or set the selected-child-view-enabled flag on a given AbsListView
 * through its own methods.
 */
package app.core;

import android.widget.AbsListView;

public abstract class AbsListViewHelper {
    public static boolean isSelectedChildViewEnabled(AbsListView _this) {
        return _this.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView _this, boolean value) {
        _this.setSelectedChildViewEnabled(value);
    }
}
