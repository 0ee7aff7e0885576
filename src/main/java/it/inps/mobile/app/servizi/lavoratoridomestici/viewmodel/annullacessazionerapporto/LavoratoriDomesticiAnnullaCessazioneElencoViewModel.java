package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.Checks;
import o.LoadTask;
import o.MutableUiState;
import o.ServiceViewModel;
import o.StateAdapter;
import o.StateFlowsKt;
import o.TaskParams;

@SuppressLint({"StaticFieldLeak"})
public final class LavoratoriDomesticiAnnullaCessazioneElencoViewModel extends ServiceViewModel {
    public final String identifier;
    public final String sgwUrl;
    public final String appVersion;
    public final String service;
    public final String method;
    public final MutableUiState uiState;
    public int retryCount;
    public final StateAdapter stateWrapper;
    public final String tag;

    // entityId is the only parameter not passed to Checks.requireParam.
    public LavoratoriDomesticiAnnullaCessazioneElencoViewModel(Context context, String entityId, String urlSgw, String appVersion, String service, String metodo) {
        Checks.requireParam("urlSgw", urlSgw);
        Checks.requireParam("appVersion", appVersion);
        Checks.requireParam("service", service);
        Checks.requireParam("metodo", metodo);
        this.identifier = entityId;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        // One MutableUiState backs both uiState and stateWrapper, so both refer to the same state
        // object.
        MutableUiState createUiState = StateFlowsKt.createUiState(new LavoratoriDomesticiAnnullaCessazioneElencoState(null, null, false, null, false, 31, null));
        this.uiState = createUiState;
        this.stateWrapper = new StateAdapter(createUiState);
        this.tag = "LavoratoriDomesticiCessazioneElencoStateViewModel";
        // Loading starts only after every field is assigned. The context is passed only to the
        // task and is not kept in a field.
        new LoadTask(this, context).execute(new TaskParams[0]);
    }
}
