/*
 * Mirrors list change events onto RippleConfigValues. Inserts, moves and removals go to the target
 * object, while clearing and detaching act on the source object.
 */
package app.core;

public final class ItemChangeObserver extends Context2 {
	public ItemChangeObserver(Object obj) {
		super(obj);
	}

	/**
	 * Only casts the item, so a value that is not a RippleConfigValues throws ClassCastException;
	 * nothing is updated.
	 */
	@Override
	public final void onItemChanged(int index, Object obj) {
		RippleConfigValues rippleConfigValues = (RippleConfigValues) obj;
	}

	@Override
	public final void onItemInserted(int index, Object obj) {
		RippleConfigValues rippleConfigValues = (RippleConfigValues) obj;
		((RippleConfigValues) this.target).insertItem(index, rippleConfigValues);
	}

	@Override
	public final void onItemMoved(int from, int to, int count) {
		((RippleConfigValues) this.target).moveItem(from, to, count);
	}

	@Override
	public final void onItemRemoved(int index, int count) {
		((RippleConfigValues) this.target).removeItems(index, count);
	}

	@Override
	public final void onCleared() {
		((RippleConfigValues) this.source).clearAll();
	}

	/**
	 * Clears focus from the source's focusable view when one is set.
	 */
	@Override
	public final void onDetached() {
		FocusableView focusableView = ((RippleConfigValues) this.source).focusable;
		if (focusableView != null) {
			focusableView.clearFocus();
		}
	}
}
