/*
 * Reacts to the autocomplete dropdown closing by updating state on the owning
 * ExposedDropdownEndIconDelegate.
 */
package app.core;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownEndIconDelegate owner;

    public DropdownDismissListener(ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate) {
        this.owner = exposedDropdownEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate = this.owner;
        // The dirty flag and timestamp are written before setPopupShowing(false), so both are
        // current when that call runs.
        exposedDropdownEndIconDelegate.dropdownPopupDirty = true;
        exposedDropdownEndIconDelegate.dropdownPopupActivatedAt = System.currentTimeMillis();
        exposedDropdownEndIconDelegate.setPopupShowing(false);
    }
}
