package it.inps.mobile.app.servizi.cassettapostale.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import o.ActivityComponentProvider;
import o.ActivityContent;
import o.ActivityViewModelFactories;
import o.BaseActivity;
import o.ComposableContent;
import o.ComposeActivityKt;
import o.ContextAvailableCallback;
import o.DecorViewHelper;
import o.GeneratedComponentHolder;
import o.StateHandleHolder;
import o.ViewModelFactory;
import o.WindowInsetsHelper;
import o.WindowInsetsHelperApi21;
import o.WindowInsetsHelperApi23;
import o.WindowInsetsHelperApi26;
import o.WindowInsetsHelperApi30;

/**
 * Screen activity that owns a lazily created component manager; stateHolder stays null unless
 * initOnCreate assigns it.
 */
public final class CassettaPostaleActivity extends BaseActivity implements GeneratedComponentHolder {
    public StateHandleHolder stateHolder;
    public volatile ActivityComponentProvider componentManager;
    public int elencoType;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public CassettaPostaleActivity() {
        addContextAvailableListener(new ContextAvailableCallback(this, 9));
    }

    public final void initOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation extras go to the state holder only when the application is itself a
        // GeneratedComponentHolder and the holder reports it needs them; otherwise stateHolder
        // stays null.
        if (getApplication() instanceof GeneratedComponentHolder
                && (stateHolder = getComponentManager().getStateHandleHolder()).needsExtras()) {
            stateHolder.extras = getCreationExtras();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelFactory getViewModelFactory() {
        return ActivityViewModelFactories.create(this, super.getViewModelFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras bundle, or no "KEY_GET_ELENCO" key in it, elencoType keeps 0.
            elencoType = extras.getInt("KEY_GET_ELENCO", 0);
        }

        // setStatusBarColor below only takes effect when the translucent status flag is cleared
        // and the window draws the system bar backgrounds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        // Implementazione scelta in base alla versione di Android
        WindowInsetsHelper windowInsetsHelper;
        // Helper picked by API level: 30 and up, 26–29, 23–25, else 21. getInsetsController exists
        // only from API 30.
        if (sdk >= 30) {
            WindowInsetsHelperApi30 api30Helper = new WindowInsetsHelperApi30(window.getInsetsController(), decorViewHelper);
            windowInsetsHelper = api30Helper;
            // The API 30 helper gets the window through a field, since its constructor takes only
            // the controller and the decor helper.
            api30Helper.window = window;
        } else {
            windowInsetsHelper = sdk >= 26
                    ? new WindowInsetsHelperApi26(window, decorViewHelper)
                    : sdk >= 23
                            ? new WindowInsetsHelperApi23(window, decorViewHelper)
                            : new WindowInsetsHelperApi21(window, decorViewHelper);
        }
        // Light status bars give dark icons, which stay readable on the white bar set next.
        windowInsetsHelper.setLightStatusBars(true);

        getWindow().setStatusBarColor(android.graphics.Color.WHITE);

        ActivityContent content = new ActivityContent(this, 1);
        ComposeActivityKt.setContent(this, new ComposableContent(1717681419, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stateHolder is null when initOnCreate skipped it, so the check must stay.
        StateHandleHolder holder = stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    public final ActivityComponentProvider getComponentManager() {
        // Double-checked locking: volatile makes a non-null read see a fully built provider, and
        // the lock means only one is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentProvider((Activity) this);
                }
            }
        }
        return componentManager;
    }
}
