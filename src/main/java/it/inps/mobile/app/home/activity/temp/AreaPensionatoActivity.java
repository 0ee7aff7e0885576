/*
 * Hosts a Compose screen with Hilt wiring for its component and view models. The constructor
 * registers an injection listener and a lazy services list. onCreate calls createWithSavedState,
 * which runs the base onCreate and links the saved-state holder, then sets up a white status bar
 * with dark icons and installs the Compose content. openServizio picks a service by code from the
 * lazy list and passes it to a ServiceNavigator with 0 as the final argument, and onDestroy clears
 * the holder if present.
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
import o.ActivityLazyInitializer;
import o.BaseActivity;
import o.PensionatoContent;
import o.ServiziSupplier;
import shared.InjectionListener;
import o.ServiceNavigator;


public final class AreaPensionatoActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so a reader outside the lock never sees a partly constructed manager.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Lock used only by componentHolder(), keeping creation off the activity's own monitor.
     */
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    /**
     * Filled on the first getValue call; the default lazy mode is synchronized, so the supplier
     * runs once.
     */
    public final Lazy servizi;

    public AreaPensionatoActivity() {
        // Registered at construction so it fires when the context becomes available, before
        // onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 8));
        // The lazy value created here is not kept.
        LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ActivityLazyInitializer(this, 0));

        this.servizi = LazyKt.lazy(new ServiziSupplier(7, this));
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
     * Invokes super.onCreate, so onCreate must not repeat it. savedStateHolder is assigned only
     * when the application implements GeneratedComponentManagerHolder and remains null otherwise.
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
        // Hilt's activity factory wraps the default one, injecting Hilt view models and delegating
        // the others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate, so it precedes every window and content call below.
        createWithSavedState(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The status-bar colour is honoured only with translucent status cleared and system-bar
        // backgrounds drawn, so these flags are set before the colour.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        // Dark icons, so they are visible on the white bar.
        insetsControllerCompat.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        PensionatoContent content = new PensionatoContent(this, 1);
        // The content object, wrapped as a composable lambda, becomes the activity's Compose root.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(592636666, true, content));
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after base teardown and is null when the application is not a
        // GeneratedComponentManagerHolder.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void openServizio(String serviceCode) {
        // First access runs the supplier, and the list is reused afterwards.
        List serviziValue = (List) this.servizi.getValue();
        // Used when nothing matches, so the navigator always gets a non-null Servizio.
        Servizio currentServizio = new Servizio();

        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            // Null-safe; the first match ends the loop. With entries "P" and "Q", serviceCode "Q"
            // selects the second, while "R" keeps the empty fallback.
            if (Intrinsics.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServiceNavigator servizioNavigator = new ServiceNavigator(19);
        servizioNavigator.openService(currentServizio, this, "", 0);
    }
}
