/*
 * Each instance undoes one registration. The tag picks what first and second are and how they are
 * released: unregistering component callbacks or lifecycle observers, removing entries from holder
 * collections, or cancelling a press. Because the fields are final, each instance always performs
 * the same single cleanup. The casts assume the tag matches the objects passed to the constructor;
 * a mismatch throws ClassCastException only when dispose runs. Any tag other than 0 to 12 falls
 * into the default branch, which treats first as an attach counter and second as its view.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public final class DisposableAction implements DisposableHandle {
    public final int tag;
    public final Object first;
    public final Object second;

    public DisposableAction(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        Object second = this.second;
        Object first = this.first;
        switch (this.tag) {
            // Tags 0 and 1 unregister from the application context, so the callback has to have
            // been registered on that same context to be removed.
            case 0:
                ((Context) first).getApplicationContext().unregisterComponentCallbacks((ComponentListener) second);
                return;
            case 1:
                ((Context) first).getApplicationContext().unregisterComponentCallbacks((ConfigListener) second);
                return;
            case 2:
                ((BackStackEntry) first).lifecycle.removeObserver((LifecycleSetObserver) second);
                return;
            case 3:
                {
                    ((ComputedStateOwner) first).holder.remove((ComputedStateHolder) second);
                    return;
                }
            case 4:
                {
                    ((TrackedKeyRegistry) first).trackedKeys.add(second);
                    return;
                }
            case 5:
                {
                    ListenerApi api = (StateHolder) first;
                    // The unregister key wraps the listener together with its class's simple name.
                    // Both are validated first, and the completion result of the unregister task
                    // is handed to the IGNORE callback.
                    String simpleName = EffectCallback.class.getSimpleName();
                    EffectCallback listener = (EffectCallback) second;
                    AppUiUtils.checkNotNullWithMessage(listener, "Listener must not be null");
                    AppUiUtils.checkNotEmptyWithMessage(simpleName, "Listener type must not be empty");
                    api.unregisterListener(new ListenerWrapper(listener, simpleName), 2418).addOnCompleteListener(CallbackExecutors.DEFAULT, TaskCallbacks.IGNORE);
                    return;
                }
            case 6:
                // Every back stack entry currently held in the state value is tracked again with
                // the registry's tracker; an empty list tracks nothing.
                for (BackStackEntry backStackEntry : (List<BackStackEntry>) ((StateValue) first).getValue()) {
                    ((BackStackRegistry) second).tracker().track(backStackEntry);
                }
                return;
            case 7:
                ((DataRepository) first).removeObserver((DataListener) second);
                return;
            case 8:
                {
                    MutableState pressState = (MutableState) first;
                    PressEvent press = (PressEvent) pressState.getValue();
                    // Only a press still in progress is cancelled. A cancel event goes to the
                    // indication scope if there is one, and the press state is then cleared; with
                    // no press, nothing changes.
                    if (press != null) {
                        PressCancel cancel = new PressCancel(press);
                        ScopeHolder indicationScope = (ScopeHolder) second;
                        if (indicationScope != null) {
                            indicationScope.emit(cancel);
                        }
                        pressState.setValue(null);
                    }
                    return;
                }
            case 9:
                {
                    ((CallbackHolder) first).callbacks.remove((Function1) second);
                    return;
                }
            case 10:
                {
                    ((AnimatedValueHolder) first).children.remove((AnimatedValueHolder) second);
                    return;
                }
            case 11:
                {
                    AnimatedValueHolder holder = (AnimatedValueHolder) first;
                    // getClass makes a null holder throw NullPointerException here, before
                    // anything else runs.
                    holder.getClass();
                    AnimatedValueState value = (AnimatedValueState) ((AnimatedStateHolder) second).state.getValue();
                    // A null animated value leaves activeStates untouched; otherwise only its
                    // current state is removed.
                    if (value != null) {
                        AnimatedState2 currentState = value.current;
                        holder.activeStates.remove(currentState);
                    }
                    return;
                }
            case 12:
                {
                    ((AnimatedValueHolder) first).activeStates.remove((AnimatedState2) second);
                    return;
                }
            default:
                {
                    // The count is shared by every handle on the same view. For example, with a
                    // count of 2 the first dispose drops it to 1 and returns, and the second
                    // reaches 0 and runs the cleanup.
                    AttachCounter counter = (AttachCounter) first;
                    // Only the last detach clears the view's listeners.
                    if (--counter.attachCount == 0) {
                        WeakHashMap cache = ViewCompatCache.cache;
                        View view = (View) second;
                        ViewHelper.setCallback(view, null);
                        ViewCompatCache.setListener(view, null);
                        view.removeOnAttachStateChangeListener(counter.attachListener);
                    }
                    return;
                }
        }
    }
}
