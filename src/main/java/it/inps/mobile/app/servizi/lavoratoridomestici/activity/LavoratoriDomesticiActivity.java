/*
 * Hosts a Compose services screen with Hilt support and opens a service chosen by its code. The
 * service list comes from ServicesSupplier through a lazy value, so it is built only on first
 * access, in openServiceByCode. onCreate runs the Hilt setup before setting the default content.
 * The component manager is created once under componentLock, and the saved-state holder from
 * creation is cleared in onDestroy.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.activity;

import android.app.Activity;
import android.os.Bundle;

import it.inps.mobile.app.model.Servizio;

import java.util.Iterator;
import java.util.List;

import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import o.BaseActivity;
import o.ContextReadyListener;
import o.ServiceNavigator;
import o.ServicesContentDefinitions;
import o.ServicesSupplier;

public final class LavoratoriDomesticiActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final Lazy services;

    public static final int DEFAULT_CODE = 0;

    public LavoratoriDomesticiActivity() {
        addOnContextAvailableListener(new ContextReadyListener(this, 22));
        // Deferred, so the list is not built until a service is first looked up.
        this.services = LazyKt.lazy(new ServicesSupplier(16, this));
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application holds a generated component; if it is
        // invalid, it receives the default view-model creation extras.
        if ((getApplication() instanceof GeneratedComponentManagerHolder) && (this.stateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field keeps concurrent callers from building two
        // managers.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, ServicesContentDefinitions.defaultContent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentDelegate = this.stateHolder;
        if (componentDelegate != null) {
            componentDelegate.clear();
        }
    }

    // Opens the service with the given code, or an empty service if none matches.
    public final void openServiceByCode(String code) {
        Object next;
        // Linear scan where the first match wins: if two services share a code, the earlier one in
        // the list is opened. Intrinsics.areEqual is used, so a null code matches a service whose
        // code is null.
        Iterator it = ((List) this.services.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reached only after the whole list is exhausted, including when the list is
                // empty.
                next = new Servizio();
                break;
            } else {
                next = it.next();
                if (Intrinsics.areEqual(((Servizio) next).getCodice(), code)) {
                    break;
                }
            }
        }
        new ServiceNavigator(19).openService((Servizio) next, this, "", 0);
    }
}
