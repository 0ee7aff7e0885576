/*
 * A dispose handle that runs one of two cleanups, chosen by kind, and reuses four untyped fields
 * for both. Kind 0 reads the fields as observable values, a scope and a callback. Every other kind
 * reads them as a repository, a callback, a context and component callbacks, so the constructor
 * arguments must match the kind.
 */
package app.core;

import android.content.Context;

public final class CleanupTask implements EffectHandle {

    public final int kind;
    public final Object observer;
    public final Object owner;
    public final Object lifecycle;
    public final Object state;

    public CleanupTask(Object observer, Object owner, Object lifecycle, Object state, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.owner = owner;
        this.lifecycle = lifecycle;
        this.state = state;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ObservableValue hasAction = (ObservableValue) this.owner;
                // This branch acts only while the owner flag is true. A pending action, if there
                // is one, is launched as a coroutine in the state scope. The observer runs next if
                // the flag is still true, and the flag is cleared last, so disposing again does
                // nothing.
                if (((Boolean) hasAction.getValue()).booleanValue()) {
                    ActionCallback2 pending = (ActionCallback2) ((ObservableValue) this.lifecycle).getValue();
                    if (pending != null) {
                        LaunchedEffectBlock effectBlock = new LaunchedEffectBlock(pending, null);
                        CoroutineBuilders.launch((AddressSearcher) this.state, null, null, effectBlock, 3);
                    }
                    if (((Boolean) hasAction.getValue()).booleanValue()) {
                        ((ActionCallback3) this.observer).invoke();
                    }
                    hasAction.setValue(false);
                }
                return;
            default:
                // Any kind other than 0 removes the repository callback and then unregisters the
                // component callbacks from the context.
                DataRepository repository = (DataRepository) this.observer;
                CallbackListener callback = (CallbackListener) this.owner;
                repository.removeCallback(callback);
                LowMemoryCallbacks callbacks = (LowMemoryCallbacks) this.state;
                Context context = (Context) this.lifecycle;
                context.unregisterComponentCallbacks(callbacks);
        }
    }
}
