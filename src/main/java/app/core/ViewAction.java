/*
 * Function object whose kind picks one of two actions on a host view group. Kind 0 takes an owner,
 * queues a PendingAction on it when it is a FocusableView, and then removes all child views in
 * layout. Any other kind forwards a MotionEvent to the view and returns whether it was handled.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAction extends LambdaBase implements Function1 {
    public final int kind;
    public final HostViewGroup target;

    public ViewAction(HostViewGroup target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    Owner owner = (Owner) arg;
                    FocusableView focusableView;
                    if (owner instanceof FocusableView) {
                        focusableView = (FocusableView) owner;
                    } else {
                        focusableView = null;
                    }
                    ViewGroup viewGroup = this.target;
                    if (focusableView != null) {
                        PendingAction action = new PendingAction(4, focusableView, viewGroup);
                        ActionList actions = focusableView.pendingActions;
                        // The contains check keeps an equal action from being added to the list
                        // twice.
                        if (!actions.contains(action)) {
                            actions.add(action);
                        }
                    }
                    // Children are removed even when the owner is not a FocusableView and nothing
                    // was queued.
                    viewGroup.removeAllViewsInLayout();
                    return Unit.INSTANCE;
                }
            default:
                {
                    MotionEvent event = (MotionEvent) arg;
                    int actionMasked = event.getActionMasked();
                    View view = this.target;
                    // Masked actions 0 to 6, from ACTION_DOWN through ACTION_POINTER_UP, are touch
                    // events and go to dispatchTouchEvent. Higher codes, such as hover and scroll,
                    // go to dispatchGenericMotionEvent.
                    return Boolean.valueOf((
                                    (0 <= actionMasked && actionMasked < 7) ? view.dispatchTouchEvent(event): view.dispatchGenericMotionEvent(event)));
                }
        }
    }
}
