/*
 * One-shot listener: on the first attach it unregisters itself from the view and then passes the
 * view to ViewAttachHandler.handleAttached; detach events are ignored.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap views = ViewRegistry.views;
        ViewAttachHandler.handleAttached(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {}
}
