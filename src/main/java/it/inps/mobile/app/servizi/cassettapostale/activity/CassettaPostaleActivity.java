/*
 * Runs a Compose screen inside a Hilt-enabled activity. onCreate first runs the Hilt setup in
 * initOnCreate, then reads the list type from the launching intent, styles the status bar and
 * installs the navigation content. The lazily built component manager is shared by
 * generatedComponent and initOnCreate, and the saved-state holder fetched during creation is
 * cleared in onDestroy.
 */
package it.inps.mobile.app.servizi.cassettapostale.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.compose.ComponentActivityKt;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import it.inps.mobile.app.servizi.cassettapostale.ui.CassettaPostaleNavigation;
import o.BaseActivity;

public final class CassettaPostaleActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Set only when the application is itself a component manager and stays null otherwise, which
     * is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder stateHolder;
    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * List type taken from the KEY_GET_ELENCO extra; it stays 0 when that extra is absent or the
     * intent carries no extras.
     */
    public int elencoType;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public CassettaPostaleActivity() {
    }

    /**
     * Performs the superclass creation itself, so onCreate calls this instead of super.onCreate
     * and it must run only once per creation.
     */
    public final void initOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager
                && (stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            elencoType = extras.getInt("KEY_GET_ELENCO", 0);
        }

        // The status bar colour set below only takes effect when the translucent flag is cleared
        // and system bar background drawing is enabled.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Implementazione scelta in base alla versione di Android (dal controller stesso)
        WindowInsetsControllerCompat windowInsetsHelper = new WindowInsetsControllerCompat(window, decorView);
        // Dark status bar icons, so they stay visible on the white bar set below.
        windowInsetsHelper.setAppearanceLightStatusBars(true);

        getWindow().setStatusBarColor(android.graphics.Color.WHITE);

        ComponentActivityKt.setContent(this, null, CassettaPostaleNavigation.content(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }
}
