package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.BaseViewModel;
import o.DelegatedProperty;
import o.DelegatedPropertyReference;
import o.JsonHelper;
import o.ObservableState;
import o.ObservableStates;
import o.ParameterChecks;
import o.StatePolicies;
import o.Strings;
import o.ViewModelAction;

/**
 * The context field keeps the Context for the whole life of the view model, hence the lint
 * suppression.
 */
@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiIscrizioneImpegniDatoreViewModel extends BaseViewModel {
    /**
     * Describes the bozza property, backed by bozza$delegate, as a getter with no arguments that
     * returns String.
     */
    public static final DelegatedProperty[] delegatedProperties = {
            new DelegatedPropertyReference(LavoratoriDomesticiIscrizioneImpegniDatoreViewModel.class, "bozza", "getBozza()Ljava/lang/String;", 0)
    };
    public final String appVersion;
    public final ObservableState stateFlow;
    public final ViewModelAction bozza$delegate;
    public final Context context;
    public final String logTag;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final JsonHelper gson;
    public final String updateDraftMethod;
    /**
     * isDirty starts as false and retryCount as 0.
     */
    public boolean isDirty;
    public int retryCount;

    public LavoratoriDomesticiIscrizioneImpegniDatoreViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodoUpdateBozze) {
        ParameterChecks.checkParameter("urlSgw", urlSgw);
        ParameterChecks.checkParameter("appVersion", appVersion);
        ParameterChecks.checkParameter("service", service);
        ParameterChecks.checkParameter("metodoUpdateBozze", metodoUpdateBozze);
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.updateDraftMethod = metodoUpdateBozze;
        // The state starts as a new default LavoratoriDomesticiIscrizioneImpegniDatoreState, so
        // getState never sees an empty value after construction.
        this.stateFlow = ObservableStates.create(new LavoratoriDomesticiIscrizioneImpegniDatoreState(), StatePolicies.DEFAULT);
        this.logTag = "LavoratoriDomesticiIscrizioneImpegniDatoreViewModel";
        this.gson = Strings.create();
        this.bozza$delegate = new ViewModelAction(this, 10);
    }
    
    /**
     * The cast holds because setState only accepts this state type. Writing another type into
     * stateFlow anywhere else would make it throw ClassCastException.
     */
    public final LavoratoriDomesticiIscrizioneImpegniDatoreState getState() {
        return (LavoratoriDomesticiIscrizioneImpegniDatoreState) this.stateFlow.getValue();
    }
    
    public final void setState(LavoratoriDomesticiIscrizioneImpegniDatoreState state) {
        this.stateFlow.setValue(state);
    }
}
