/*
 * Attaches composable content to a ContainerView, reusing what an earlier call left behind.
 * setComposeContent first performs one-time global setup, then finds or creates the FocusableView
 * child, finds or creates the ComposeViewHolder stored in that view's tag, sets the content and
 * aligns the view's coroutine context with the parent's. Repeated calls on the same container
 * therefore update one holder instead of stacking new views.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import it.inps.mobile.app.servizi.activity.R;

import java.util.Collection;

public abstract class ComposeViewHelper {
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final ComposeViewHolder setComposeContent(ContainerView viewGroup, CompositionParent compositionParent, ComposableSlot composableSlot) {
        FocusableView focusableView;
        // compareAndSet lets exactly one call, across all threads, launch the polling worker and
        // register the apply observer; later calls skip this block.
        if (ComposeInitState.started.compareAndSet(false, true)) {
            SignalChannel createChannel = PreferencesHelper.createChannel(1, 6, null);
            CoroutineLauncher.launch(Coroutines2.scopeFor((ExecutionContext) ChoreographerDispatcher.frameScopeLazy.getValue()), null, null, new PollingWorker(createChannel, null), 3);
            ProviderCallback d = new ProviderCallback(0, createChannel);
            // The observer list is replaced under the global lock so concurrent registrations do
            // not lose entries.
            synchronized (SnapshotRegistry.globalLock) {
                SnapshotRegistry.applyObservers = ListUtils.plus((Collection) SnapshotRegistry.applyObservers, d);
            }
            SnapshotRegistry.ensureInitialized();
        }
        if (viewGroup.getChildCount() > 0) {
            View childAt = viewGroup.getChildAt(0);
            if (childAt instanceof FocusableView) {
                focusableView = (FocusableView) childAt;
            } else {
                focusableView = null;
            }
        } else {
            focusableView = null;
            viewGroup.removeAllViews();
        }
        if (focusableView == null) {
            focusableView = new FocusableView(viewGroup.getContext(), compositionParent.getCoroutineContext());
            viewGroup.addView(focusableView.getView(), wrapContentParams);
        }
        ItemChangeObserver observer = new ItemChangeObserver(focusableView.getRoot());
        HostWrapper hostWrapper = new HostWrapper(compositionParent, observer);
        // The holder is cached under R.id.wrapped_composition_tag; finding it there keeps the
        // existing composition and only swaps its content.
        Object tag = focusableView.getView().getTag(R.id.wrapped_composition_tag);
        ComposeViewHolder composeViewHolder = tag instanceof ComposeViewHolder ? (ComposeViewHolder) tag : null;
        if (composeViewHolder == null) {
            composeViewHolder = new ComposeViewHolder(focusableView, hostWrapper);
            focusableView.getView().setTag(R.id.wrapped_composition_tag, composeViewHolder);
        }
        composeViewHolder.setContent(composableSlot);
        // Only a differing context is written back, so an unchanged parent leaves the view's
        // context untouched.
        if (!NullSafety.areEqual(focusableView.getCoroutineContext(), compositionParent.getCoroutineContext())) {
            focusableView.setCoroutineContext(compositionParent.getCoroutineContext());
        }
        return composeViewHolder;
    }
}
