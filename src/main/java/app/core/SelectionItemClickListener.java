/*
 * Item-click handler whose type picks the target: type 0 selects and forwards a click in a
 * DropdownPopupWindow, type 1 applies a choice in an AutoCompletePopup and notifies its listener,
 * and any other type hands the position to a SearchView. Both popup branches dismiss the popup
 * after handling.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public SelectionItemClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                DropdownPopupWindow dropdownPopupWindow = (DropdownPopupWindow) obj;
                // The row is selected before any click is forwarded, and performItemClick runs
                // only if the list has a listener; the popup is dismissed either way.
                dropdownPopupWindow.listView.setSelection(i);
                AdapterView listView = dropdownPopupWindow.listView;
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, i, dropdownPopupWindow.adapter.getItemId(i));
                }
                dropdownPopupWindow.dismiss();
                return;
            case 1:
                AutoCompletePopup autoCompletePopup = (AutoCompletePopup) obj;
                Object selectedItem;
                // A negative position means no row was given, so the item comes from the popup's
                // current selection, or is null while the popup is hidden.
                if (i < 0) {
                    ListPopup selectionPopup = autoCompletePopup.popup;
                    selectedItem = !selectionPopup.popupWindow.isShowing() ? null : selectionPopup.dropDownList.getSelectedItem();
                } else {
                    selectedItem = autoCompletePopup.getAdapter().getItem(i);
                }
                AutoCompletePopup.applySelection(autoCompletePopup, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = autoCompletePopup.getOnItemClickListener();
                ListPopup listPopup = autoCompletePopup.popup;
                if (onItemClickListener != null) {
                    // Without a clicked view or position, report the popup's current selection
                    if (view == null || i < 0) {
                        view = listPopup.popupWindow.isShowing() ? listPopup.dropDownList.getSelectedView() : null;
                        if (!listPopup.popupWindow.isShowing()) {
                            i = -1;
                        } else {
                            i = listPopup.dropDownList.getSelectedItemPosition();
                        }
                        if (!listPopup.popupWindow.isShowing()) {
                            // With the popup hidden, position -1 and id Long.MIN_VALUE are
                            // reported along with a null view.
                            j = Long.MIN_VALUE;
                        } else {
                            j = listPopup.dropDownList.getSelectedItemId();
                        }
                    }
                    // The listener receives the popup's drop-down list as the adapter view, not
                    // the view the click came from.
                    onItemClickListener.onItemClick(listPopup.dropDownList, view, i, j);
                }
                listPopup.dismiss();
                return;
            default:
                ((SearchView) obj).p(i);
                return;
        }
    }
}
