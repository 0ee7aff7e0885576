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
import o.DisoccupatiContent;
import o.GeneratedComponentHolder;
import o.InsetsControllerApi23;
import o.InsetsControllerApi26;
import o.InsetsControllerApi30;
import o.InsetsControllerCompat;
import o.InsetsControllerLegacy;
import o.LazyList;
import o.ObjectChecks;
import o.SavedStateHolder;
import o.ServiziSupplier;
import o.ServizioNavigator;
import o.SupportActionBar;
import o.ViewModelFactory;

/**
 * Full-screen Compose screen with a hidden action bar and a white status bar with dark icons. Its
 * dependency component comes from a holder created on first use.
 */
public final class AreaDisoccupatiActivity extends BaseActivity implements GeneratedComponentHolder {
    public static final int $stable = 0;
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile is needed by the double-checked read in componentHolder(). Without it, another
     * thread could see the reference before the holder is fully built.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    public final LazyList servizi;

    public AreaDisoccupatiActivity() {
        addContextListener(new ContextListener(this, 5));
        this.servizi = new LazyList(new ServiziSupplier(3, this));
    }

    // Double-checked lazy creation of the component holder.
    public final ActivityComponentHolder componentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                // The second check under the lock keeps two racing callers from each creating a
                // holder.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * This calls super.onCreate itself, so onCreate must not call it again. The saved-state holder
     * is looked up only when the application also implements GeneratedComponentHolder; otherwise
     * savedStateHolder stays null, which onDestroy allows for.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHolder = componentHolder().getSavedStateHolder()).isInvalid()) {
            // Written only when the holder reports invalid, so extras it already has are kept.
            savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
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
        // The status bar colour set below only shows with translucent status cleared and system
        // bar backgrounds drawn by the window.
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
        // Dark icons go with the white bar set next, so change the two together.
        insetsControllerCompat.setLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        DisoccupatiContent content = new DisoccupatiContent(this, 1);
        ComposeUtils.setContent(this, new ComposableContent(-864719834, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        if (holder != null) {
            // Drops the creation extras so the holder does not keep them after this activity is
            // gone.
            holder.extras = null;
        }
    }

    /**
     * Navigates to the first service whose code equals serviceCode. With no match or an empty
     * list, navigation still happens, with a placeholder Servizio that has no code. The action
     * argument is always 0 here.
     */
    public final void openServizio(String serviceCode) {
        List serviziValue = (List) this.servizi.getValue();
        Servizio currentServizio = new Servizio(null, null, null, null, null, false, null, null, null, null, false, null, 4095, null);

        for (Object serviceObject : serviziValue) {
            // Every element must be a Servizio; anything else throws ClassCastException.
            Servizio servizio = (Servizio) serviceObject;
            if (ObjectChecks.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        ServizioNavigator servizioNavigator = new ServizioNavigator(19);
        servizioNavigator.navigate(currentServizio, this, "", 0);
    }
}
