/*
 * Hosts a Jetpack Compose screen inside a Hilt-managed activity. The constructor registers a
 * context-available listener. onCreate then runs framework creation and saved-state setup, paints
 * the status bar white with dark icons, and sets the Compose content. The component manager is
 * built lazily behind componentLock and shared by generatedComponent and injectAndCreate. The
 * saved-state holder it returns is kept in peer from onCreate and cleared in onDestroy.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import o.ContextReadyListener;
import o.CedoliniContent;

public final class PagamentiCedoliniActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Built once, on first use, by componentManager(); volatile so a thread that reads it without
     * taking the lock sees a fully built object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set in injectAndCreate only when the application is a GeneratedComponentManagerHolder;
     * otherwise it stays null and onDestroy skips clearing it.
     */
    public SavedStateHandleHolder peer;
    public boolean injected;

    public PagamentiCedoliniActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        final int n = 25;
        // ComponentActivity fires context-available listeners during onCreate, so registering here
        // in the constructor puts the listener in place before that dispatch.
        this.addOnContextAvailableListener(new ContextReadyListener(this, n));
    }

    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment sits inside the condition, so peer is set whenever the application is a
        // holder, whatever isInvalid returns; the default creation extras are copied in only when
        // it reports invalid.
        if (this.getApplication() instanceof GeneratedComponentManagerHolder && (this.peer = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.peer.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, passed in as the delegate, with the factory Hilt
        // provides for this activity, so ViewModels obtained without an explicit factory go
        // through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Framework creation and the saved-state setup run before any window or content changes.
        this.injectAndCreate(bundle);
        // the status bar draws its own background instead of being translucent
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor below only takes effect while this flag is set.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        WindowInsetsControllerCompat controller;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller = new WindowInsetsControllerCompat(window, decorView);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controller = new WindowInsetsControllerCompat(window, decorView);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            controller = new WindowInsetsControllerCompat(window, decorView);
        }
        else {
            controller = new WindowInsetsControllerCompat(window, decorView);
        }
        // dark status bar icons on the white status bar
        controller.setAppearanceLightStatusBars(true);
        this.getWindow().setStatusBarColor(Color.WHITE);
        // The null argument means no parent composition; the UI tree comes from
        // CedoliniContent.root.
        ComponentActivityKt.setContent(this, null, CedoliniContent.root);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copied into a local so the null check and the clear act on the same reference.
        final SavedStateHandleHolder peer = this.peer;
        if (peer != null) {
            peer.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    // The second check under the lock stops two threads that both saw null from
                    // each building a separate manager.
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }
}
