package it.inps.mobile.app.servizi.lavoratoridomestici.activity;

import android.app.Activity;
import android.os.Bundle;

import it.inps.mobile.app.model.Servizio;

import java.util.Iterator;
import java.util.List;

import o.ActivityComponentLoader;
import o.ActivityFactoryHelper;
import o.BaseActivity;
import o.Checks;
import o.ComponentDelegate;
import o.ComponentHolder;
import o.ComposeHelper;
import o.ContextReadyListener;
import o.LazyValue;
import o.ServiceNavigator;
import o.ServicesContentDefinitions;
import o.ServicesSupplier;
import o.ViewModelFactory;

public final class LavoratoriDomesticiActivity extends BaseActivity implements ComponentHolder {
    public ComponentDelegate stateHolder;
    public volatile ActivityComponentLoader activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final LazyValue services;

    public static final int DEFAULT_CODE = 0;

    public LavoratoriDomesticiActivity() {
        addContextListener(new ContextReadyListener(this, 22));
        // The supplier builds the service list lazily, on the first getValue call, not at
        // construction.
        this.services = new LazyValue(new ServicesSupplier(16, this));
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // stateHolder is set only when the application implements ComponentHolder, so onDestroy
        // must null-check it.
        if ((getApplication() instanceof ComponentHolder) && (this.stateHolder = getActivityComponent().create()).isReady()) {
            this.stateHolder.state = getActivityState();
        }
    }

    @Override
    public final Object getComponent() {
        return getActivityComponent().getComponent();
    }

    public final ActivityComponentLoader getActivityComponent() {
        // This is the same double-checked locking as in the other activities, giving one loader
        // per activity instance.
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
        initOnCreate(savedInstanceState);
        ComposeHelper.setContent(this, ServicesContentDefinitions.defaultContent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentDelegate componentDelegate = this.stateHolder;
        if (componentDelegate != null) {
            componentDelegate.state = null;
        }
    }

    // Opens the service with the given code, or an empty service if none matches.
    public final void openServiceByCode(String code) {
        Object next;
        // The list is scanned in order and the first Servizio whose codice equals code wins. Later
        // duplicates are never reached.
        Iterator it = ((List) this.services.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                // When nothing matches, including when the list is empty, a Servizio with all
                // defaults is opened instead of returning early.
                next = new Servizio(null, null, null, null, null, false, null, null, null, null, false, null, 4095, null);
                break;
            } else {
                next = it.next();
                // The cast assumes every element is a Servizio; any other element type throws
                // ClassCastException.
                if (Checks.equal(((Servizio) next).getCodice(), code)) {
                    break;
                }
            }
        }
        // The last two arguments are always an empty string and 0, whether or not a match was
        // found.
        new ServiceNavigator(19).openService((Servizio) next, this, "", 0);
    }
}
