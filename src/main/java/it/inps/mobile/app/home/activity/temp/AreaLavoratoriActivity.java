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

import o.ActivityComponentHolder;
import o.ActivityUtils;
import o.BaseActivity;
import o.ComposableContent;
import o.ComposeUtils;
import o.ContextListener;
import o.DecorViewHelper;
import o.GeneratedComponentHolder;
import o.InsetsControllerApi23;
import o.InsetsControllerApi26;
import o.InsetsControllerApi30;
import o.InsetsControllerCompat;
import o.InsetsControllerLegacy;
import o.LavoratoriContent;
import o.LazyList;
import o.ObjectChecks;
import o.SavedStateHolder;
import o.ServiziSupplier;
import o.ServizioNavigator;
import o.SupportActionBar;
import o.ViewModelFactory;

/**
 * Full-screen Compose screen with a hidden action bar and a white status bar with dark icons. It
 * can open the "EstrattoConto" service with a request code.
 */
public final class AreaLavoratoriActivity extends BaseActivity implements GeneratedComponentHolder {
    public static final int $stable = 0;
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile so that componentHolder()'s unlocked first read never sees a partly built holder.
     */
    public volatile ActivityComponentHolder componentHolder;
    /**
     * Set by openEstrattoConto and read by every later openServizio call, so the last request code
     * sticks until replaced.
     */
    public int selectedAction;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    public final LazyList servizi;

    public AreaLavoratoriActivity() {
        addContextListener(new ContextListener(this, 7));
        this.servizi = new LazyList(new ServiziSupplier(5, this));
    }

    // Double-checked lazy creation of the component holder.
    public final ActivityComponentHolder componentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                // The second null check under the lock prevents duplicate holders when two threads
                // race.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * Calls super.onCreate, so onCreate must not call it a second time. Without an application
     * implementing GeneratedComponentHolder, savedStateHolder stays null.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHolder = componentHolder().getSavedStateHolder()).isInvalid()) {
            // Extras are only filled in when the holder is invalid.
            savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Navigates to the first service with a matching code. An empty list or no match still
     * navigates, using a placeholder Servizio without a code.
     */
    public final void openServizio(String serviceCode) {
        List serviziValue = (List) this.servizi.getValue();
        Servizio currentServizio = new Servizio(null, null, null, null, null, false, null, null, null, null, false, null, 4095, null);
        // Each element is cast to Servizio, and any other type throws ClassCastException.
        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            if (ObjectChecks.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServizioNavigator servizioNavigator = new ServizioNavigator(19);
        servizioNavigator.navigate(currentServizio, this, "", this.selectedAction);
    }

    /**
     * selectedAction must be assigned before openServizio reads it. The lookup code is always
     * "EstrattoConto".
     */
    public final void openEstrattoConto(int requestCode, String serviceCode) {
        this.selectedAction = requestCode;
        openServizio("EstrattoConto");
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ActivityUtils.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithSavedState(savedInstanceState);
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The white colour set later only appears with translucent status cleared and bar
        // backgrounds drawn by the window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerCompat insetsControllerCompat;
        // Pick the insets controller implementation for the running API level.
        if (sdkInt >= 30) {
            InsetsControllerApi30 api30Controller = new InsetsControllerApi30(window.getInsetsController(), decorViewHelper);
            insetsControllerCompat = api30Controller;
            api30Controller.window = window;
        } else {
            insetsControllerCompat = sdkInt >= 26 ? new InsetsControllerApi26(window, decorViewHelper)
                    : sdkInt >= 23 ? new InsetsControllerApi23(window, decorViewHelper)
                    : new InsetsControllerLegacy(window, decorViewHelper);
        }
        // Dark icons pair with the white bar set next.
        insetsControllerCompat.setLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        LavoratoriContent content = new LavoratoriContent(this, 1);
        ComposeUtils.setContent(this, new ComposableContent(1245397368, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        // Clears the extras once the activity is destroyed.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
