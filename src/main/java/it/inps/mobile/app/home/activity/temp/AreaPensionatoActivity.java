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
import o.ActivityLazyInitializer;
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
import o.LazyList;
import o.LazyMode;
import o.ObjectChecks;
import o.PensionatoContent;
import o.SavedStateHolder;
import o.ServiziSupplier;
import o.ServizioNavigator;
import o.SupportActionBar;
import o.ViewModelFactory;

/**
 * Full-screen Compose screen with a hidden action bar and a white status bar with dark icons. Its
 * component holder is created lazily on first request.
 */
public final class AreaPensionatoActivity extends BaseActivity implements GeneratedComponentHolder {
    public static final int $stable = 0;
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile keeps the double-checked read in componentHolder() from returning a holder that
     * another thread has not finished building.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    public final LazyList servizi;

    public AreaPensionatoActivity() {
        addContextListener(new ContextListener(this, 8));
        // The lazy value created here is not kept.
        ActivityUtils.lazy(LazyMode.NONE, new ActivityLazyInitializer(this, 0));

        this.servizi = new LazyList(new ServiziSupplier(7, this));
    }

    // Double-checked lazy creation of the component holder.
    public final ActivityComponentHolder componentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                // Rechecking inside the lock guarantees only one holder is created.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * Invokes super.onCreate, so onCreate must not repeat it. savedStateHolder is assigned only
     * when the application implements GeneratedComponentHolder and remains null otherwise.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHolder = componentHolder().getSavedStateHolder()).isInvalid()) {
            // Only an invalid holder is given the default creation extras.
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
        // Translucent status off and system bar backgrounds on are both needed for the white
        // status colour below to show.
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
        // Dark icons to match the white status bar.
        insetsControllerCompat.setLightStatusBars(true);
        getWindow().setStatusBarColor(Color.WHITE);
        PensionatoContent content = new PensionatoContent(this, 1);
        ComposeUtils.setContent(this, new ComposableContent(592636666, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        if (holder != null) {
            // Lets go of the extras when the activity ends.
            holder.extras = null;
        }
    }

    /**
     * Navigates to the first service whose code matches. If the list is empty or nothing matches,
     * a placeholder Servizio with no code is used, and the action argument is always 0.
     */
    public final void openServizio(String serviceCode) {
        List serviziValue = (List) this.servizi.getValue();
        Servizio currentServizio = new Servizio(null, null, null, null, null, false, null, null, null, null, false, null, 4095, null);

        for (Object serviceObject : serviziValue) {
            // A non-Servizio element here throws ClassCastException.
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
