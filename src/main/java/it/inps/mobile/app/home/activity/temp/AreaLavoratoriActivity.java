/*
 * Hosts a Compose screen with Hilt wiring for its component and view models, and adds an entry
 * point that opens a fixed service with a request code. The constructor registers an injection
 * listener and a lazy services list; onCreate runs createWithSavedState, then styles the status
 * bar and sets the Compose content. openEstrattoConto stores the request code in selectedAction
 * before calling openServizio, which forwards it to the ServiceNavigator, so that order matters.
 * onDestroy clears any saved-state holder.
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
import o.LavoratoriContent;
import o.ServiziSupplier;
import shared.InjectionListener;
import o.ServiceNavigator;


public final class AreaLavoratoriActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so the unlocked read in componentHolder() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Written by openEstrattoConto and read by openServizio as the last argument to openService;
     * otherwise 0.
     */
    public int selectedAction;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    /**
     * Services list built lazily on first access with the default synchronized mode.
     */
    public final Lazy servizi;

    public AreaLavoratoriActivity() {
        // Added in the constructor so it fires before onCreate, as soon as the context exists.
        addOnContextAvailableListener(new InjectionListener(this, 7));
        this.servizi = LazyKt.lazy(new ServiziSupplier(5, this));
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
     * Calls super.onCreate, so onCreate must not repeat it. savedStateHolder is set only when the
     * application implements GeneratedComponentManagerHolder and is left null otherwise.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManagerHolder
                && (savedStateHolder = componentHolder().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void openServizio(String serviceCode) {
        List serviziValue = (List) this.servizi.getValue();
        // Fallback for an unknown code, so openService receives an empty Servizio instead of null.
        Servizio currentServizio = new Servizio();
        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            // Null-safe comparison; the first entry whose code equals serviceCode wins, and with
            // no match the fallback is kept.
            if (Intrinsics.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServiceNavigator servizioNavigator = new ServiceNavigator(19);
        servizioNavigator.openService(currentServizio, this, "", this.selectedAction);
    }

    public final void openEstrattoConto(int requestCode, String serviceCode) {
        // Must be set before openServizio, which reads it. For example, requestCode 7 reaches
        // openService as its last argument.
        this.selectedAction = requestCode;
        // The service code is fixed to "EstrattoConto".
        openServizio("EstrattoConto");
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create annotated view models and falls back to the default factory for the
        // rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // First, because it contains super.onCreate.
        createWithSavedState(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Clearing translucent status and enabling bar backgrounds is what lets setStatusBarColor
        // below apply.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        // Dark icons for readability on the white bar.
        insetsControllerCompat.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        LavoratoriContent content = new LavoratoriContent(this, 1);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1245397368, true, content));
    }

    @Override
    public final void onDestroy() {
        // Base teardown first; the holder may be null, hence the check.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
