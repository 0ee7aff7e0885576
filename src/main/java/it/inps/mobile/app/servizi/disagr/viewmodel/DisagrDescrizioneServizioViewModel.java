/*
 * Holds the state of a service description screen as Compose MutableState and starts loading it at
 * construction. The constructor stores the request parameters and opens the "Impostazioni"
 * preferences. Only then does it start DisagrTask with this instance, so every final field is
 * assigned before the task receives it. Screens read the current value through getState and
 * replace it whole through setState.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.core.PreferencesHelper;
import common.DisagrTask;
import kotlin.jvm.internal.Intrinsics;
import o.BaseViewModel;

/**
 * Silences the lint check for a Context kept in a field; context stays referenced for as long as
 * this view model lives.
 */
@SuppressLint("StaticFieldLeak")
public final class DisagrDescrizioneServizioViewModel extends BaseViewModel {
    public final Context context;
    public final String versioneApp;
    public final String urlWebService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String urlToService;
    /**
     * Uses structural equality, so setting a value equal to the current one is not treated as a
     * change and triggers no recomposition.
     */
    public final MutableState state;
    public final String tag;
    public String descrizioneServizio;
    public final SharedPreferences preferences;

    public DisagrDescrizioneServizioViewModel(Context context, String versioneApp, String urlWebService, String nomeServizio, String nomeMetodo, String urlToService) {
        super();
        Intrinsics.checkNotNullParameter(versioneApp, "versioneApp");
        Intrinsics.checkNotNullParameter(nomeServizio, "nomeServizio");
        Intrinsics.checkNotNullParameter(nomeMetodo, "nomeMetodo");
        Intrinsics.checkNotNullParameter(urlToService, "urlToService");
        this.context = context;
        this.versioneApp = versioneApp;
        this.urlWebService = urlWebService;
        this.nomeServizio = nomeServizio;
        this.nomeMetodo = nomeMetodo;
        this.urlToService = urlToService;
        this.state = SnapshotStateKt.mutableStateOf(new DisagrDescrizioneServizioState(), SnapshotStateKt.structuralEqualityPolicy());
        this.tag = "javaClass";
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        // Runs last, after state and preferences exist, because the task is handed this instance.
        new DisagrTask(this, 0).execute(new Void[0]);
    }

    public final DisagrDescrizioneServizioState getState() {
        return (DisagrDescrizioneServizioState) this.state.getValue();
    }

    /**
     * Replaces the whole state object; a null argument is rejected.
     */
    public final void setState(DisagrDescrizioneServizioState descrizioneServizioState) {
        Intrinsics.checkNotNullParameter(descrizioneServizioState, "<set-?>");
        this.state.setValue(descrizioneServizioState);
    }
}
