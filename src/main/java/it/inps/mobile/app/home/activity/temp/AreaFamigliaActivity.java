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
import o.FamigliaContent;
import o.FamigliaServiziSupplier;
import o.GeneratedComponentHolder;
import o.InsetsControllerApi23;
import o.InsetsControllerApi26;
import o.InsetsControllerApi30;
import o.InsetsControllerCompat;
import o.InsetsControllerLegacy;
import o.LazyList;
import o.ObjectChecks;
import o.SavedStateHolder;
import o.ServizioNavigator;
import o.SupportActionBar;
import o.ViewModelFactory;

/**
 * Full-screen Compose screen with a hidden action bar and a white status bar with dark icons. The
 * component holder is created lazily and shared by all callers.
 */
public final class AreaFamigliaActivity extends BaseActivity implements GeneratedComponentHolder {
    public static final int $stable = 0;
    public SavedStateHolder savedStateHolder;
    /**
     * Must stay volatile for the double-checked locking in componentHolder() to publish a fully
     * built holder.
     */
    public volatile ActivityComponentHolder componentHolder;
    /**
     * Forwarded as the action argument by openServizio. It is 0 until something assigns it.
     */
    public int selectedAction;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    public final LazyList servizi;

    public AreaFamigliaActivity() {
        addContextListener(new ContextListener(this, 6));
        this.servizi = new LazyList(new FamigliaServiziSupplier(this, 0));
    }

    // Double-checked lazy creation of the component holder.
    public final ActivityComponentHolder componentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                // Rechecked under the lock so only one holder is ever created.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * Runs super.onCreate, so onCreate must not call it again. savedStateHolder is set only when
     * the application implements GeneratedComponentHolder, and it is null otherwise.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHolder = componentHolder().getSavedStateHolder()).isInvalid()) {
            // Only an invalid holder gets the default creation extras, and a valid one keeps its
            // own.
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
        // Translucent status must be off and system bar backgrounds on, or the white status colour
        // below has no effect.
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
        // Dark status icons to stay visible on the white bar.
        insetsControllerCompat.setLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        FamigliaContent content = new FamigliaContent(this, 1);
        ComposeUtils.setContent(this, new ComposableContent(-1136632978, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        if (holder != null) {
            // Releases the extras when the activity is destroyed.
            holder.extras = null;
        }
    }

    /**
     * Looks up the first Servizio with a matching code, falling back to an empty placeholder when
     * none matches. It passes the current selectedAction to navigation.
     */
    public final void openServizio(String serviceCode) {
        List serviziValue = (List) this.servizi.getValue();
        Servizio currentServizio = new Servizio(null, null, null, null, null, false, null, null, null, null, false, null, 4095, null);
        for (Object serviceObject : serviziValue) {
            Servizio servizio = (Servizio) serviceObject;
            if (ObjectChecks.areEqual(servizio.getCodice(), serviceCode)) {
                currentServizio = servizio;
                break;
            }
        }
        // If the list holds a non-Servizio element, the cast throws ClassCastException.
        ServizioNavigator servizioNavigator = new ServizioNavigator(19);
        servizioNavigator.navigate(currentServizio, this, "", this.selectedAction);
    }
}
