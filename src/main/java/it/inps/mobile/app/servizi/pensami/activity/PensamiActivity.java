/*
 * Hosts a Compose screen in a Hilt-injected activity. onCreate first runs the Hilt setup in
 * onCreateInternal, then makes the status bar white with dark icons, then installs
 * PensamiComposables content. A lazily created component manager backs both generatedComponent and
 * the saved-state holder, and onDestroy clears that holder.
 */
package it.inps.mobile.app.servizi.pensami.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import shared.InjectionListener;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import shared.PensamiComposables;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public final class PensamiActivity extends ComponentActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Assigned once under componentManagerLock. It is volatile so a thread that sees it non-null
     * outside the lock also sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PensamiActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 26));
    }

    /**
     * super.onCreate runs first. The holder is fetched only when the application is itself a Hilt
     * component manager; otherwise savedStateHandleHolder stays null.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory in Hilt's activity factory, which builds
        // Hilt-managed ViewModels and falls back to the wrapped factory for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        // Drop the translucent status flag and let the window draw the system bar backgrounds
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat insetsController;
        // getInsetsController is only available from API 30.
        if (sdkInt >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window, decorView);
            insetsController = controller30;
        } else {
            insetsController = sdkInt >= Build.VERSION_CODES.O ? new WindowInsetsControllerCompat(window, decorView)
                    : sdkInt >= Build.VERSION_CODES.M ? new WindowInsetsControllerCompat(window, decorView)
                    : new WindowInsetsControllerCompat(window, decorView);
        }
        // Asks for dark icons so they stay visible on the white bar set next. That colour shows
        // only because system bar backgrounds are drawn by the window.
        insetsController.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        ComponentActivityKt.setContent(this, null, PensamiComposables.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null when onCreateInternal never assigned it, which happens when the application
        // is not a Hilt component manager.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
        if (activityComponentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return activityComponentManager;
    }
}
