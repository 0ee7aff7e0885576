package app.core;

import android.app.Activity;
import android.os.Bundle;

import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;

/**
 * Shared activity base in which kind picks the concrete activity. Kind 1 registers for
 * MostraNotificheInpsActivity and any other kind for InfoSportelliSedeActivity; a subclass of
 * another type fails on the cast in the constructor.
 */
public abstract class HiltActivityBase extends DefaultsHolder implements ComponentOwner {
    /**
     * Marked volatile so a thread that skips the lock still sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object lock;
    public ConnectionHolder delegate;
    public boolean injected;
    public final int kind;

    public HiltActivityBase(int kind) {
        super();
        this.kind = kind;
        this.lock = new Object();
        this.injected = false;
        switch (kind) {
            case 1:
                addContextListener(new BaseItemProvider((MostraNotificheInpsActivity) this, 8));
                return;
            default:
                addContextListener(new BaseItemProvider((InfoSportelliSedeActivity) this, 4));
                return;
        }
    }

    private ActivityComponentHolder createComponent() {
        // Double-checked locking: the holder is created once
        if (this.componentHolder == null) {
            // The second check under the lock stops two threads that both saw null from each
            // creating a holder.
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Both branches run the same double-checked creation on the same field and lock, so one
     * activity never gets two holders.
     */
    public final ActivityComponentHolder getComponent() {
        switch (this.kind) {
            case 0:
                return createComponent();
            default:
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return this.componentHolder;
        }
    }

    @Override
    public final Object component() {
        switch (this.kind) {
            case 0:
                return getComponent().component();
            default:
                return getComponent().component();
        }
    }

    @Override
    public final ViewModelFactory getViewModelFactory() {
        switch (this.kind) {
            case 0:
                // Both kinds wrap the parent factory the same way.
                return AppUtils.createRequestHandler(this, super.getViewModelFactory());
            default:
                return AppUtils.createRequestHandler(this, super.getViewModelFactory());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.kind) {
            case 0:
                super.onCreate(savedInstanceState);
                // Without a ComponentOwner application no component is built and delegate stays
                // null, which onDestroy tolerates.
                if (!(getApplication() instanceof ComponentOwner)) {
                    return;
                }
                ConnectionHolder holder = getComponent().retainedHolder();
                this.delegate = holder;
                // Extras are filled only when the holder is unset; a holder that is already set
                // keeps its existing extras.
                if (holder.isUnset()) {
                    holder.extras = getCreationExtras();
                    return;
                }
                return;
            default:
                super.onCreate(savedInstanceState);
                if (!(getApplication() instanceof ComponentOwner)) {
                    return;
                }
                ConnectionHolder holder2 = getComponent().retainedHolder();
                this.delegate = holder2;
                if (holder2.isUnset()) {
                    holder2.extras = getCreationExtras();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                super.onDestroy();
                // Drops the extras set in onCreate. Skipped when onCreate returned before delegate
                // was assigned.
                ConnectionHolder connectionHolder = this.delegate;
                if (connectionHolder != null) {
                    connectionHolder.extras = null;
                    return;
                }
                return;
            default:
                super.onDestroy();
                ConnectionHolder connectionHolder2 = this.delegate;
                if (connectionHolder2 != null) {
                    connectionHolder2.extras = null;
                    return;
                }
                return;
        }
    }
}
