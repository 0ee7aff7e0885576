package it.inps.mobile.app.servizi.disagr.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import common.BaseViewModel;
import common.DisagrDescrizioneServizioTask;
import common.MutableStates;
import common.MutableValue;
import common.NullChecks;
import common.PreferencesHelper;
import common.SharedInstances;
import common.TaskParams;

/**
 * The lint warning about holding a Context in a field is silenced here. The context is kept for
 * preferences and passed to the task.
 */
@SuppressLint("StaticFieldLeak")
public final class DisagrDescrizioneServizioViewModel extends BaseViewModel {
    public final Context context;
    public final String versioneApp;
    public final String urlWebService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String urlToService;
    public final MutableValue state;
    public final String tag;
    public String descrizioneServizio;
    public final SharedPreferences preferences;

    /**
     * context and urlWebService are not null-checked. The other four strings must not be null.
     */
    public DisagrDescrizioneServizioViewModel(Context context, String versioneApp, String urlWebService, String nomeServizio, String nomeMetodo, String urlToService) {
        NullChecks.checkParameter("versioneApp", versioneApp);
        NullChecks.checkParameter("nomeServizio", nomeServizio);
        NullChecks.checkParameter("nomeMetodo", nomeMetodo);
        NullChecks.checkParameter("urlToService", urlToService);
        super();
        this.context = context;
        this.versioneApp = versioneApp;
        this.urlWebService = urlWebService;
        this.nomeServizio = nomeServizio;
        this.nomeMetodo = nomeMetodo;
        this.urlToService = urlToService;
        // The UI reads and replaces this state through getState and setState, starting from the
        // default DisagrDescrizioneServizioState.
        this.state = MutableStates.create(new DisagrDescrizioneServizioState(null, null, false, 0, null, null, false, 127, null), SharedInstances.mutationPolicy);
        this.tag = "javaClass";
        this.preferences = PreferencesHelper.open(context, "Impostazioni");
        // The task starts as soon as construction ends and receives this view model. Every field
        // above must already be assigned before this line.
        new DisagrDescrizioneServizioTask(this).execute(new TaskParams[0]);
    }

    public final DisagrDescrizioneServizioState getState() {
        return (DisagrDescrizioneServizioState) this.state.getValue();
    }

    /**
     * Replaces the whole state value at once. Null is rejected.
     */
    public final void setState(DisagrDescrizioneServizioState descrizioneServizioState) {
        NullChecks.checkParameter("<set-?>", descrizioneServizioState);
        this.state.setValue(descrizioneServizioState);
    }
}
