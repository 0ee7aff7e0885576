/*
 * ActionProvider with two modes chosen by constructor: mode 0 wraps an action menu item view and
 * works through its popup chain, mode 1 wraps a menu host and drives its presenter's overflow
 * menu. Each override branches on mode and casts the view field to the type that mode was built
 * with.
 */
package app.core;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuActionProvider extends ActionProvider {
    public final int mode;
    public final View view;

    public MenuActionProvider(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    @Override
    public final SubMenuCallback getSubMenuContent() {
        // Returns null when any link toward the action-button popup provider is missing.
        if (this.mode == 0) {
            ItemPopupCallback popupCallback = ((ActionMenuItemView) this.view).x;
            MenuPopup popup = null;
            if (popupCallback != null) {
                PopupProvider popupProvider = ((MenuItemImplHolder) popupCallback).presenter.actionButtonPopup;
                if (popupProvider != null) {
                    popup = popupProvider.getPopup();
                }
            }
            return popup;
        }
        PopupProvider popupProvider = ((MenuItemHost) this.view).presenter.overflowPopup;
        return popupProvider == null ? null : popupProvider.getPopup();
    }

    @Override
    public final boolean hasSubMenu() {
        if (this.mode == 0) {
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
            ItemInvoker itemInvoker = actionMenuItemView.v;
            // Reports whether the item was invoked and its popup is now showing; a missing invoker
            // or a refused invocation gives false.
            if (itemInvoker == null || !itemInvoker.invokeItem(actionMenuItemView.s)) {
                return false;
            }
            SubMenuCallback popup = getSubMenuContent();
            return popup != null && popup.isShowing();
        }
        else {
            ((MenuItemHost) this.view).presenter.showOverflowMenu();
            return true;
        }
    }

    @Override
    public boolean onPerformDefaultAction() {
        if (this.mode == 0) {
            return super.onPerformDefaultAction();
        }
        OverflowMenuPresenter presenter = ((MenuItemHost) this.view).presenter;
        // While an open request is still posted, the overflow menu is left alone and false is
        // returned.
        if (presenter.postedOpenRunnable != null) {
            return false;
        }
        presenter.hideOverflowMenu();
        return true;
    }

    /**
     * The anchor goes to the superclass, while the host is kept for the mode 1 calls.
     */
    public MenuActionProvider(MenuItemHost menuItemHost, MenuItemHost anchor) {
        super(anchor);
        this.mode = 1;
        this.view = menuItemHost;
    }

}
