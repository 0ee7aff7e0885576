/*
 * Holds call parameters and screen state, publishing state through stateAdapter, a read-only
 * StateFlow view of stateFlow, which starts with an empty LavoratoriDomesticiCessazioneEsitoState.
 * Nothing is loaded in the constructor. The rdl value is served by a ViewModelAction delegate, and
 * retryCount starts at 0.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import o.BaseViewModel;
import o.ViewModelAction;

@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiCessazioneEsitoViewModel extends BaseViewModel {
    /**
     * Kotlin delegated-property metadata: entry 0 describes rdl, a String property read through
     * rdl$delegate.
     */
    public static final KProperty[] delegatedProperties = {
            new PropertyReference1Impl(LavoratoriDomesticiCessazioneEsitoViewModel.class, "rdl", "getRdl()Ljava/lang/String;", 0)
    };
    public final String appVersion;
    public final StateFlow stateAdapter;
    /**
     * Keeping a Context in a field is what the StaticFieldLeak suppression on the class silences
     * in lint.
     */
    public final Context context;
    public final MutableStateFlow stateFlow;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final String logTag;
    public final String method;
    public final ViewModelAction rdl$delegate;
    public int retryCount;

    public LavoratoriDomesticiCessazioneEsitoViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodo) {
        // Only these four strings are checked; context and authToken may be null as far as this
        // constructor goes.
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        this.stateFlow = StateFlowKt.MutableStateFlow(new LavoratoriDomesticiCessazioneEsitoState());
        this.stateAdapter = FlowKt.asStateFlow(stateFlow);
        this.logTag = "LavoratoriDomesticiCessazioneEsitoViewModel";
        // Built last, with this view model and the integer 6, so the delegate is handed a fully
        // initialized instance.
        this.rdl$delegate = new ViewModelAction(this, 6);
    }
}
