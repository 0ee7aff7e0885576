package it.inps.mobile.app.servizi.estrattocontocontributivo.activity;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import o.ActivityComponentLoader;
import o.ActivityFactoryHelper;
import o.AppDefaults;
import o.BarStyle;
import o.BaseActivity;
import o.Checks;
import o.ComponentDelegate;
import o.ComponentHolder;
import o.ComposeHelper;
import o.ContentDefinitions;
import o.ContextReadyListener;
import o.EdgeToEdgeHelper;
import o.LogHolder;
import o.TextHelper;
import o.ViewModelFactory;

public final class EstrattoContoContrActivity extends BaseActivity implements ComponentHolder {
    public ComponentDelegate stateHolder;
    public volatile ActivityComponentLoader activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public String sourcePortal;

    public final String tag = "EstrattoContoContrActivity";

    public EstrattoContoContrActivity() {
        addContextListener(new ContextReadyListener(this, 15));
        this.sourcePortal = "";
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The component is created only when the application also implements ComponentHolder.
        // Otherwise stateHolder stays null, so onDestroy must null-check it.
        if ((getApplication() instanceof ComponentHolder) && (this.stateHolder = getActivityComponent().create()).isReady()) {
            this.stateHolder.state = getActivityState();
        }
    }

    @Override
    public final Object getComponent() {
        return getActivityComponent().getComponent();
    }

    public final ActivityComponentLoader getActivityComponent() {
        // Double-checked locking. The volatile field lets this unlocked read see a fully built
        // loader, and the lock ensures two racing threads still create only one loader.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentLoader((Activity) this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public final ViewModelFactory getViewModelFactory() {
        return ActivityFactoryHelper.createFactory(this, super.getViewModelFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, which runs inside initOnCreate.
        EdgeToEdgeHelper.enable(this, new BarStyle(), new BarStyle());
        initOnCreate(savedInstanceState);
        LogHolder.logger.log(AppDefaults.formatMessage(TextHelper.concat(new StringBuilder(), this.tag, "/onCreate"), null, null, null, 14));
        // With no extras, sourcePortal keeps the empty string set in the constructor. A missing
        // SRC_PORTAL key also gives an empty string.
        BaseBundle extras = getIntent().getExtras();
        // A portal value of "1" is treated as no portal
        if (extras != null && Checks.equal(this.sourcePortal = extras.getString("SRC_PORTAL", ""), "1")) {
            this.sourcePortal = "";
        }
        ComposeHelper.setContent(this, ContentDefinitions.defaultContent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentDelegate componentDelegate = this.stateHolder;
        if (componentDelegate != null) {
            // Drops the state reference so the delegate no longer holds it once the activity is
            // destroyed.
            componentDelegate.state = null;
        }
    }
}
