/*
 * Hosts a Compose screen with Hilt support: onCreate enables edge-to-edge drawing, runs the Hilt
 * setup in initOnCreate, reads the optional SRC_PORTAL extra into sourcePortal and then sets the
 * default content. The component manager is built lazily, at most once, and generatedComponent and
 * componentManager both use it. The saved-state holder fetched at creation is cleared in
 * onDestroy.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.activity;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import o.BaseActivity;

public final class EstrattoContoContrActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public String sourcePortal;

    public final String tag = "EstrattoContoContrActivity";

    public EstrattoContoContrActivity() {
        addOnContextAvailableListener(context -> injected = true);
        this.sourcePortal = "";
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application holds a generated component; if it is
        // invalid, it receives the default view-model creation extras.
        if ((getApplication() instanceof GeneratedComponentManagerHolder) && (this.stateHolder = getActivityComponent().getSavedStateHandleHolder()).isInvalid()) {
            this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        return getActivityComponent();
    }

    public final ActivityComponentManager getActivityComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        initOnCreate(savedInstanceState);
        Timber.Forest.d(this.tag + "/onCreate");
        BaseBundle extras = getIntent().getExtras();
        // A portal value of "1" is treated as no portal
        if (extras != null && Intrinsics.areEqual(this.sourcePortal = extras.getString("SRC_PORTAL", ""), "1")) {
            this.sourcePortal = "";
        }
        ComponentActivityKt.setContent(this, null, ContentDefinitions.defaultContent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stateHolder is null when the application holds no generated component, hence the check.
        SavedStateHandleHolder componentDelegate = this.stateHolder;
        if (componentDelegate != null) {
            componentDelegate.clear();
        }
    }
}
