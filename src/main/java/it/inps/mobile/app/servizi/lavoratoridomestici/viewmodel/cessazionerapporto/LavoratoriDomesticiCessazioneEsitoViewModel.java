package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.BaseViewModel;
import o.CoroutineHelpers;
import o.DelegatedProperty;
import o.DelegatedPropertyReference;
import o.MutableUiState;
import o.ParameterChecks;
import o.SessionInitializer;
import o.StateAdapter;
import o.ViewModelAction;

/**
 * The context field keeps the Context for the whole life of the view model, so the StaticFieldLeak
 * lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiCessazioneEsitoViewModel extends BaseViewModel {
    /**
     * Describes the rdl property, backed by rdl$delegate, as a getter with no arguments that
     * returns String.
     */
    public static final DelegatedProperty[] delegatedProperties = {
            new DelegatedPropertyReference(LavoratoriDomesticiCessazioneEsitoViewModel.class, "rdl", "getRdl()Ljava/lang/String;", 0)
    };
    public final String appVersion;
    public final StateAdapter stateAdapter;
    public final Context context;
    public final MutableUiState stateFlow;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final String logTag;
    public final String method;
    public final ViewModelAction rdl$delegate;
    /**
     * Starts at 0, the Java default for an int field.
     */
    public int retryCount;

    public LavoratoriDomesticiCessazioneEsitoViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodo) {
        ParameterChecks.checkParameter("urlSgw", urlSgw);
        ParameterChecks.checkParameter("appVersion", appVersion);
        ParameterChecks.checkParameter("service", service);
        ParameterChecks.checkParameter("metodo", metodo);
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        this.stateFlow = CoroutineHelpers.mutableUiStateOf(new LavoratoriDomesticiCessazioneEsitoState());
        this.stateAdapter = new StateAdapter(stateFlow);
        (new SessionInitializer()).start();
        this.logTag = "LavoratoriDomesticiCessazioneEsitoViewModel";
        // The delegate is created last, once every other field has its value.
        this.rdl$delegate = new ViewModelAction(this, 6);
    }
}
