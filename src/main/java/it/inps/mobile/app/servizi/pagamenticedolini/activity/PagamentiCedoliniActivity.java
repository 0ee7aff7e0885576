package it.inps.mobile.app.servizi.pagamenticedolini.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import o.ActivityCallback;
import o.BaseComponentActivity;
import o.CedoliniContent;
import o.ComponentHolder;
import o.ComponentProvider;
import o.ComposeContent;
import o.DecorViewHandle;
import o.InsetsControllerApi23;
import o.InsetsControllerApi26;
import o.InsetsControllerApi30;
import o.InsetsControllerImpl;
import o.InsetsControllerLegacy;
import o.SavedStateHolder;
import o.ViewModelCreator;
import o.ViewModelCreators;

/**
 * Activity for the pay-slip payments screen. It exposes its component through a holder that is
 * created on first use.
 */
public final class PagamentiCedoliniActivity extends BaseComponentActivity implements ComponentProvider {
    /**
     * This is volatile so the double-checked creation in getComponentManager hands other threads a
     * fully built holder.
     */
    public volatile ComponentHolder componentManager;
    public final Object componentLock;
    public SavedStateHolder peer;
    public boolean injected;

    public PagamentiCedoliniActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        final int n = 25;
        // Registered at construction, before any lifecycle callback of this activity runs.
        this.addContextListener(new ActivityCallback(this, n));
    }

    /**
     * Calls super.onCreate. Only when the application is itself a ComponentProvider does it pass
     * the creation extras to the saved-state holder.
     */
    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        // peer is assigned only when the application check passes. Otherwise it stays null and
        // onDestroy skips it.
        if (this.getApplication() instanceof ComponentProvider && (this.peer = this.getComponentManager().savedStateHolder()).needsExtras()) {
            this.peer.extras = this.creationExtras();
        }
    }

    @Override
    public final Object component() {
        return this.getComponentManager().component();
    }

    @Override
    public final ViewModelCreator viewModelCreator() {
        return ViewModelCreators.forActivity(this, super.viewModelCreator());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.injectAndCreate(bundle);
        // the status bar draws its own background instead of being translucent
        this.getWindow().clearFlags(67108864);
        // This is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Without it, setStatusBarColor below has no
        // visible effect.
        this.getWindow().addFlags(Integer.MIN_VALUE);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final DecorViewHandle decorHandle = new DecorViewHandle(decorView);
        InsetsControllerImpl controller;
        // Picks the insets controller for the running platform level. From API 30 it wraps the
        // window's own controller.
        if (Build.VERSION.SDK_INT >= 30) {
            final InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), decorHandle);
            controller = api30;
            api30.window = window;
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            controller = new InsetsControllerApi26(window, decorHandle);
        }
        else if (Build.VERSION.SDK_INT >= 23) {
            controller = new InsetsControllerApi23(window, decorHandle);
        }
        else {
            controller = new InsetsControllerLegacy(window, decorHandle);
        }
        // dark status bar icons on the white status bar
        controller.setLightStatusBars(true);
        // -1 is 0xFFFFFFFF, opaque white.
        this.getWindow().setStatusBarColor(-1);
        ComposeContent.setContent(this, CedoliniContent.root);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The local copy makes the null check and the write act on the same holder.
        final SavedStateHolder peer = this.peer;
        if (peer != null) {
            peer.extras = null;
        }
    }

    /**
     * Double-checked locking builds the holder at most once, on first call.
     */
    public final ComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }
}
