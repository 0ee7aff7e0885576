/*
 * Hosts a Compose screen in a Hilt-injected activity, built the same way as the other service
 * activities. Hilt setup in onCreateInternal must come before the window styling. Then a white
 * status bar with dark icons is set, and ReddCittadinanzaComposables content is installed last.
 * The saved-state holder from the lazily built component manager is kept so onDestroy can clear
 * it.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.activity;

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
import shared.ReddCittadinanzaComposables;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public final class ReddCittadinanzaActivity extends ComponentActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that, once the manager is published under the lock, unlocked reads see it fully
     * constructed.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ReddCittadinanzaActivity() {
        // Registered in the constructor so it runs when the context first becomes available, which
        // the activity framework does before onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 28));
    }

    /**
     * The holder is looked up only for a Hilt application, and it gets creation extras only when
     * it reports itself invalid. In every other case the field keeps its previous value, null on a
     * fresh activity.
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
        // ViewModels for this activity go through Hilt's factory, which falls back to the
        // framework default for classes Hilt does not manage.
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
        // From API 30 the platform insets controller is used.
        if (sdkInt >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window, decorView);
            insetsController = controller30;
        } else {
            insetsController = sdkInt >= Build.VERSION_CODES.O ? new WindowInsetsControllerCompat(window, decorView)
                    : sdkInt >= Build.VERSION_CODES.M ? new WindowInsetsControllerCompat(window, decorView)
                    : new WindowInsetsControllerCompat(window, decorView);
        }
        // Light-status-bar appearance gives dark icons that stay readable on the white colour set
        // next. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added above lets that colour apply.
        insetsController.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        ComponentActivityKt.setContent(this, null, ReddCittadinanzaComposables.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreateInternal skipped the assignment, so there is nothing to clear.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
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
