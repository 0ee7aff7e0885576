/*
 * Hosts a Compose screen with Hilt wiring for its component and view models. Construction
 * registers an injection listener and a lazy services list, and onCreate runs createWithSavedState
 * (base onCreate plus saved-state linking) before styling the status bar and setting the Compose
 * content. openServizio looks up a service by code and forwards it, along with selectedAction, to
 * a ServiceNavigator. onDestroy clears any saved-state holder.
 */
package it.inps.mobile.app.home.activity.temp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import it.inps.mobile.app.model.Servizio;

import java.util.List;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.ActionBar;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import o.BaseActivity;
import o.FamigliaContent;
import o.ServiziSupplier;
import shared.InjectionListener;
import o.ServiceNavigator;


public final class AreaFamigliaActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so a non-null value read outside the lock refers to a fully constructed manager.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Forwarded as the last argument of openService; nothing in this class assigns it, so it stays
     * 0 unless set from outside.
     */
    public int selectedAction;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    /**
     * Services list filled on the first getValue; the default lazy mode is synchronized, so the
     * supplier runs at most once.
     */
    public final Lazy servizi;

    public AreaFamigliaActivity() {
        // Added in the constructor so it runs once the context is available, before onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 6));
        this.servizi = LazyKt.lazy(new ServiziSupplier(0, this));
    }

    // Double-checked lazy creation of the component holder.
    public final ActivityComponentManager componentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * Runs super.onCreate, so onCreate must not call it again. savedStateHolder is set only when
     * the application implements GeneratedComponentManagerHolder, and it is null otherwise.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManagerHolder
                && (savedStateHolder = componentHolder().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory decorates the default one: Hilt view models are injected and others fall
        // through.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Has to run before any window or content call because it contains super.onCreate.
        createWithSavedState(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // setStatusBarColor takes effect only when translucent status is off and system-bar
        // backgrounds are drawn, hence these two flags first.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        // Dark icons on the white status bar set below.
        insetsControllerCompat.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        FamigliaContent content = new FamigliaContent(this, 1);
        // The content object becomes the activity's Compose root, wrapped as a composable lambda.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1136632978, true, content));
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after base teardown; it is null when the application is not a
        // GeneratedComponentManagerHolder.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void openServizio(String serviceCode) {
        // Triggers the supplier on first use only.
        List serviziValue = (List) this.servizi.getValue();
        // Stands in when no entry matches, so openService never receives null.
        Servizio currentServizio = new Servizio();
        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            // areEqual tolerates nulls on either side. For entries coded "X" and "Y", serviceCode
            // "Y" selects the second one and "Z" leaves the fallback; the loop stops at the first
            // match.
            if (Intrinsics.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServiceNavigator servizioNavigator = new ServiceNavigator(19);
        servizioNavigator.openService(currentServizio, this, "", this.selectedAction);
    }
}
