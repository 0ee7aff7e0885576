package it.inps.mobile.app.servizi.pensami.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import shared.ActivityComponentManager;
import shared.ActivityContent;
import shared.BaseComponentActivity;
import shared.GeneratedComponentManager;
import shared.InjectionListener;
import shared.InsetsControllerImpl;
import shared.InsetsControllerImpl20;
import shared.InsetsControllerImpl23;
import shared.InsetsControllerImpl26;
import shared.InsetsControllerImpl30;
import shared.KeyboardController;
import shared.PensamiComposables;
import shared.SavedStateHandleHolder;
import shared.SupportFunctions;
import shared.ViewModelFactory;

/**
 * Hosts the Pensami screen. The component manager is created lazily, and the window is set up for
 * a white status bar with dark icons.
 */
public final class PensamiActivity extends BaseComponentActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PensamiActivity() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available, which happens before onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 26));
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        // super.onCreate runs first. The holder is fetched only when the application is a
        // GeneratedComponentManager, so it can remain null.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return SupportFunctions.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        // Drop the translucent status flag and let the window draw the system bar backgrounds
        getWindow().clearFlags(67108864);
        // This runs after super.onCreate, so the window already exists.
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController keyboardController = new KeyboardController(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerImpl insetsController;
        // getInsetsController is only available from API 30. The window is assigned to the
        // controller after it is built.
        if (sdkInt >= 30) {
            InsetsControllerImpl30 controller30 = new InsetsControllerImpl30(window.getInsetsController(), keyboardController);
            insetsController = controller30;
            controller30.window = window;
        } else {
            // Below API 30, the implementation is chosen by level: 26 and up, 23 and up, then the
            // fallback.
            insetsController = sdkInt >= 26 ? new InsetsControllerImpl26(window, keyboardController)
                    : sdkInt >= 23 ? new InsetsControllerImpl23(window, keyboardController)
                    : new InsetsControllerImpl20(window, keyboardController);
        }
        insetsController.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(-1);
        // Content is set last, after the window flags and bar colours are in place.
        ActivityContent.setContent(this, PensamiComposables.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The local copy lets the null check and the write act on the same reference.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * Double-checked locking. The volatile field makes a fully built manager visible to other
     * threads, and the lock ensures at most one is created.
     */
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
