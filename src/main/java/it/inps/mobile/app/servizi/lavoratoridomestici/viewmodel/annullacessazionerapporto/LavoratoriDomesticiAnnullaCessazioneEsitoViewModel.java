/*
 * Holds the outcome state in a MutableStateFlow with a read-only stateWrapper view, and keeps the
 * context and request parameters as fields. Unlike the list view model, it starts no load in its
 * constructor. The callback field holds a ViewModelAction bound to this instance, built last,
 * after the state and tag exist.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto;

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

@SuppressLint({"StaticFieldLeak"})
public final class LavoratoriDomesticiAnnullaCessazioneEsitoViewModel extends BaseViewModel {

    // One-element array with a reflective reference to a property named rdl, read through getRdl()
    // returning String.
    public static final KProperty[] rdlProperties = {new PropertyReference1Impl(LavoratoriDomesticiAnnullaCessazioneEsitoViewModel.class, "rdl", "getRdl()Ljava/lang/String;", 0)};
    public final Context context;
    public final String identifier;
    public final String sgwUrl;
    public final String appVersion;
    public final String service;
    public final String method;
    public final MutableStateFlow uiState;
    public int retryCount;
    public final StateFlow stateWrapper;
    public final String tag;
    public final ViewModelAction callback;

    public LavoratoriDomesticiAnnullaCessazioneEsitoViewModel(Context context, String entityId, String urlSgw, String appVersion, String service, String metodo) {
        // Only the URL, app version, service and method are null-checked; context and entityId are
        // stored as given, possibly null.
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        this.context = context;
        this.identifier = entityId;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        MutableStateFlow createUiState = StateFlowKt.MutableStateFlow(new LavoratoriDomesticiAnnullaCessazioneEsitoState());
        this.uiState = createUiState;
        // Both fields share one flow, so values written to uiState are what stateWrapper observers
        // see.
        this.stateWrapper = FlowKt.asStateFlow(createUiState);
        this.tag = "LavoratoriDomesticiAnnullaCessazioneEsitoViewModel";
        this.callback = new ViewModelAction(this, 4);
    }
}
