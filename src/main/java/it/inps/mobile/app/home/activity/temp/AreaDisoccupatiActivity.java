/*
 * Hosts a Compose screen with Hilt wiring for its component and view models. The constructor
 * registers an injection listener and a lazy services list. onCreate goes through
 * createWithSavedState, which runs the base onCreate and links the saved-state holder, then styles
 * the status bar and sets the Compose content. openServizio resolves a service code against the
 * lazy list and hands the result to a ServiceNavigator, and onDestroy clears the holder if one was
 * set.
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
import o.DisoccupatiContent;
import o.ServiziSupplier;
import shared.InjectionListener;
import o.ServiceNavigator;


public final class AreaDisoccupatiActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so a thread that reads a non-null value outside the lock sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * A private lock object, so componentHolder() never synchronises on the activity itself.
     */
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    /**
     * Services list built on the first getValue call; LazyKt.lazy without a mode is synchronized,
     * so the supplier runs at most once.
     */
    public final Lazy servizi;

    public AreaDisoccupatiActivity() {
        // Registered in the constructor so it fires when the context becomes available, which
        // happens before onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 5));
        this.servizi = LazyKt.lazy(new ServiziSupplier(3, this));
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
     * This calls super.onCreate itself, so onCreate must not call it again. The saved-state holder
     * is looked up only when the application also implements GeneratedComponentManagerHolder; otherwise
     * savedStateHolder stays null, which onDestroy allows for.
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
        // Wraps the default factory so Hilt-annotated view models are created by Hilt and the rest
        // fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first because it performs super.onCreate, which the window and content calls
        // below rely on.
        createWithSavedState(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The platform applies setStatusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are fixed before the colour.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        // Dark status-bar icons, so they stay visible on the white bar set next.
        insetsControllerCompat.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        DisoccupatiContent content = new DisoccupatiContent(this, 1);
        // Wraps the content object as a composable lambda and makes it the activity's Compose
        // root.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-864719834, true, content));
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first; the null check covers the case where createWithSavedState
        // never assigned the holder.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void openServizio(String serviceCode) {
        // The first call runs the supplier, and later calls reuse the same list.
        List serviziValue = (List) this.servizi.getValue();
        // Fallback when no code matches, so the navigator gets an empty Servizio rather than null.
        Servizio currentServizio = new Servizio();

        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            // Null-safe equality, so a null code does not throw. With codes "A" and "B",
            // serviceCode "B" picks the second entry and "C" keeps the fallback; break keeps the
            // first match.
            if (Intrinsics.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServiceNavigator servizioNavigator = new ServiceNavigator(19);
        // Passes an empty string and 0 as the last two arguments.
        servizioNavigator.openService(currentServizio, this, "", 0);
    }
}
