/*
 * Holds a description screen's state as a StateFlow and starts loading it during construction. The
 * constructor stores its inputs, opens the Impostazioni preferences and then hands itself to
 * CassettaPostaleDescrizioneTask.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferencesHelper;
import it.inps.mobile.app.home.viewmodel.CommonViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@SuppressLint("StaticFieldLeak")
public final class CassettaPostaleDescrizioneViewModel extends CommonViewModel {

    public final Context context;

    public final String serviceName;

    public final String appVersion;

    public final String urlSgw;

    // Mutable state interno
    public final MutableStateFlow uiState =
            StateFlowKt.MutableStateFlow(new CassettaPostaleDescrizioneState());

    /**
     * Read-only view of uiState for observers, while writes go through uiState.
     */
    public final StateFlow state;

    public final String logTag;

    public final SharedPreferences preferences;

    public CassettaPostaleDescrizioneViewModel(Context context, String serviceName, String appVersion, String urlSgw) {
        super();
        this.context = context;
        this.serviceName = serviceName;
        this.appVersion = appVersion;
        this.urlSgw = urlSgw;
        this.state = FlowKt.asStateFlow(uiState);
        this.logTag = "CassettaPostaleDescrizioneViewModel";
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        // Started last, after every field is assigned, because the task receives this view model
        // and may read those fields.
        new CassettaPostaleDescrizioneTask(this).execute();
    }
}
