package it.inps.mobile.app.servizi.cassettapostale.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import o.CassettaPostaleDescrizioneTask;
import o.CommonViewModelBase;
import o.CoroutineExtensionsKt;
import o.MutableUiState;
import o.PreferencesHelper;
import o.StateAdapter;
import o.TaskParams;

/**
 * The ViewModel keeps a Context in a field; the annotation silences the lint warning about it.
 */
@SuppressLint("StaticFieldLeak")
public final class CassettaPostaleDescrizioneViewModel extends CommonViewModelBase {

    public final Context context;

    public final String serviceName;

    public final String appVersion;

    public final String urlSgw;

    // Mutable state interno
    public final MutableUiState uiState =
            CoroutineExtensionsKt.createMutableStateFlow(new CassettaPostaleDescrizioneState(null, false, false, null, null, 31, null));

    public final StateAdapter state;

    public final String logTag;

    public final SharedPreferences preferences;

    public CassettaPostaleDescrizioneViewModel(Context context, String serviceName, String appVersion, String urlSgw) {
        super();
        this.context = context;
        this.serviceName = serviceName;
        this.appVersion = appVersion;
        this.urlSgw = urlSgw;
        // Field initializers run before this body, so uiState already exists when it is wrapped
        // here.
        this.state = new StateAdapter(uiState);
        this.logTag = "CassettaPostaleDescrizioneViewModel";
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        // The task starts last, after context, strings, state and preferences are set.
        new CassettaPostaleDescrizioneTask(this).execute(new TaskParams[0]);
    }
}
