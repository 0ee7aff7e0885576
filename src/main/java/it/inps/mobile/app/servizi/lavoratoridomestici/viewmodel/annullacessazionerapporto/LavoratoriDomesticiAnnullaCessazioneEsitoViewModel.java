package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.Checks;
import o.MutableUiState;
import o.PropertyInfo;
import o.PropertyRef;
import o.ResetHelper;
import o.ServiceViewModel;
import o.StateAdapter;
import o.StateFlowsKt;
import o.ViewModelAction;

@SuppressLint({"StaticFieldLeak"})
public final class LavoratoriDomesticiAnnullaCessazioneEsitoViewModel extends ServiceViewModel {

    // This describes the rdl property by its name and its JVM getter signature.
    public static final PropertyInfo[] rdlProperties = {new PropertyRef(LavoratoriDomesticiAnnullaCessazioneEsitoViewModel.class, "rdl", "getRdl()Ljava/lang/String;", 0)};
    public final Context context;
    public final String identifier;
    public final String sgwUrl;
    public final String appVersion;
    public final String service;
    public final String method;
    public final MutableUiState uiState;
    public int retryCount;
    public final StateAdapter stateWrapper;
    public final String tag;
    public final ViewModelAction callback;

    public LavoratoriDomesticiAnnullaCessazioneEsitoViewModel(Context context, String entityId, String urlSgw, String appVersion, String service, String metodo) {
        Checks.requireParam("urlSgw", urlSgw);
        Checks.requireParam("appVersion", appVersion);
        Checks.requireParam("service", service);
        Checks.requireParam("metodo", metodo);
        this.context = context;
        this.identifier = entityId;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        // uiState and stateWrapper share this single state object.
        MutableUiState createUiState = StateFlowsKt.createUiState(new LavoratoriDomesticiAnnullaCessazioneEsitoState(null, null, false, null, null, 31, null));
        this.uiState = createUiState;
        this.stateWrapper = new StateAdapter(createUiState);
        // ResetHelper is reset on every construction, before the callback exists.
        new ResetHelper().reset();
        this.tag = "LavoratoriDomesticiAnnullaCessazioneEsitoViewModel";
        // The callback is created last, once every field it can reach through this is assigned.
        // Unlike the Elenco view model, no load task starts here.
        this.callback = new ViewModelAction(this, 4);
    }
}
