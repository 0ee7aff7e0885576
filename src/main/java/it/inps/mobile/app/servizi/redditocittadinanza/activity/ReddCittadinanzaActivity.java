package it.inps.mobile.app.servizi.redditocittadinanza.activity;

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
import shared.ReddCittadinanzaComposables;
import shared.SavedStateHandleHolder;
import shared.SupportFunctions;
import shared.ViewModelFactory;

/**
 * Hosts the Reddito di Cittadinanza screen. The component manager is created lazily, and the
 * status bar is white with dark icons.
 */
public final class ReddCittadinanzaActivity extends BaseComponentActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ReddCittadinanzaActivity() {
        // Registered in the constructor so injection is hooked up before the context becomes
        // available and before onCreate runs.
        addOnContextAvailableListener(new InjectionListener(this, 28));
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        // super.onCreate must run first. The holder is only set when the application is a
        // GeneratedComponentManager; otherwise it stays null.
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
        // This runs after onCreateInternal, so the window is ready when its flags change.
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController keyboardController = new KeyboardController(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerImpl insetsController;
        // From API 30 the platform insets controller is used, and its window is set after
        // construction.
        if (sdkInt >= 30) {
            InsetsControllerImpl30 controller30 = new InsetsControllerImpl30(window.getInsetsController(), keyboardController);
            insetsController = controller30;
            controller30.window = window;
        } else {
            // Older levels fall through the 26 and 23 thresholds to the oldest implementation.
            insetsController = sdkInt >= 26 ? new InsetsControllerImpl26(window, keyboardController)
                    : sdkInt >= 23 ? new InsetsControllerImpl23(window, keyboardController)
                    : new InsetsControllerImpl20(window, keyboardController);
        }
        // Light status bar appearance gives dark icons, to match the white (-1, 0xFFFFFFFF) colour
        // set next.
        insetsController.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(-1);
        // Content is set only after the window setup, so the first frame uses the final bar style.
        ActivityContent.setContent(this, ReddCittadinanzaComposables.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager. Clearing
        // extras drops them with the activity.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * Checked once without the lock and again inside it. The volatile field guarantees a single,
     * fully built manager.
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
