/*
 * Holds a composition bound to a view and ties its teardown to lifecycle events. ON_DESTROY
 * disposes it, and ON_CREATE reapplies the stored content unless the holder is already disposed.
 * The first dispose clears the view's wrapped-composition tag and unregisters from the parent
 * repository, while onDispose is forwarded on every dispose call.
 */
package app.core;

import it.inps.mobile.app.servizi.activity.R;

public final class ComposeViewHolder implements DisposableComposition, LifecycleEventObserver {
    public boolean disposed;
    public DataRepository parentComposition;
    public final FocusableView view;
    public final DisposeCallback onDispose;
    public ComposableSlot content;

    public ComposeViewHolder(FocusableView focusableView, DisposeCallback disposeCallback) {
        this.view = focusableView;
        this.onDispose = disposeCallback;
        this.content = ComposableEmpty.INSTANCE;
    }

    @Override
    public final void dispose() {
        // The flag makes the tag clearing and unregistering happen once, even if both a lifecycle
        // ON_DESTROY and a direct call reach dispose.
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            DataRepository dataRepository = this.parentComposition;
            // A holder never attached to a parent has a null parentComposition, so there is
            // nothing to unregister.
            if (dataRepository != null) {
                dataRepository.unregister(this);
            }
        }
        // This sits outside the disposed guard, so a repeated dispose still forwards to onDispose
        // each time.
        this.onDispose.dispose();
    }

    public final void setContent(SuspendFunction2 suspendFunction2) {
        // The content is not applied here; it goes into a callback with this holder, and the view
        // runs that callback when its tree owners are available.
        this.view.setOnViewTreeOwnersAvailable(new OwnersCallback(26, this, (ComposableSlot) suspendFunction2));
    }

    @Override
    public final void onStateChanged(EventPayload eventPayload, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (lifecycleEvent == LifecycleEvent.ON_CREATE && !this.disposed) {
            // Content is reapplied only while the holder is live, so a create event after disposal
            // does nothing.
            setContent(this.content);
        }
    }
}
