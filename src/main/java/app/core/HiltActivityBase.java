/*
 * Base activity that creates one ActivityComponentManager on first use and ties a
 * SavedStateHandleHolder to the activity lifecycle. The kind passed to the constructor picks which
 * context-available listener is registered. The other methods switch on kind, but both branches do
 * the same work. onCreate takes the holder from the component only when the application is itself
 * a component manager, and onDestroy clears it.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import o.BaseActivity;

import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation publishes a fully built manager to other
     * threads. lock guards the creation.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object lock;
    public SavedStateHandleHolder delegate;
    public boolean injected;
    /**
     * Kind 1 registers a BaseItemProvider built with 8, and any other kind one built with 4. After
     * construction the value only picks between switch branches that run the same code.
     */
    public final int kind;

    public HiltActivityBase(int kind) {
        super();
        this.kind = kind;
        this.lock = new Object();
        this.injected = false;
        switch (kind) {
            case 1:
                addOnContextAvailableListener(new BaseItemProvider(this, 8));
                return;
            default:
                addOnContextAvailableListener(new BaseItemProvider(this, 4));
                return;
        }
    }

    private ActivityComponentManager createComponent() {
        // Double-checked locking: the holder is created once
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Kind 0 delegates to createComponent. Other kinds repeat the same double-checked creation
     * inline, so every kind ends up with one manager per activity.
     */
    public final ActivityComponentManager getComponent() {
        switch (this.kind) {
            case 0:
                return createComponent();
            default:
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentHolder;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // Both branches go through getComponent, so the first call here may create the
                // manager.
                return getComponent().generatedComponent();
            default:
                return getComponent().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                return super.getDefaultViewModelProviderFactory();
            default:
                return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.kind) {
            case 0:
                super.onCreate(savedInstanceState);
                // When the application does not implement GeneratedComponentManager, no holder is
                // fetched and delegate stays null, which onDestroy allows for.
                if (!(getApplication() instanceof GeneratedComponentManager)) {
                    return;
                }
                SavedStateHandleHolder holder = getComponent().getSavedStateHandleHolder();
                this.delegate = holder;
                // Extras are set only when the holder reports itself invalid. A valid holder keeps
                // what it already has.
                if (holder.isInvalid()) {
                    holder.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            default:
                super.onCreate(savedInstanceState);
                // Same steps as the kind 0 branch: the application check, then the holder fetch,
                // then extras only for an invalid holder.
                if (!(getApplication() instanceof GeneratedComponentManager)) {
                    return;
                }
                SavedStateHandleHolder holder2 = getComponent().getSavedStateHandleHolder();
                this.delegate = holder2;
                if (holder2.isInvalid()) {
                    holder2.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the holder stored in onCreate is cleared if there is
        // one.
        switch (this.kind) {
            case 0:
                super.onDestroy();
                SavedStateHandleHolder connectionHolder = this.delegate;
                if (connectionHolder != null) {
                    connectionHolder.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder connectionHolder2 = this.delegate;
                if (connectionHolder2 != null) {
                    connectionHolder2.clear();
                    return;
                }
                return;
        }
    }
}
