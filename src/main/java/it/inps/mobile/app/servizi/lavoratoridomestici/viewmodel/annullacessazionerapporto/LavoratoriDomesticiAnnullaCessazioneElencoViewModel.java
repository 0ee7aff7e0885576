/*
 * Keeps the list state in a MutableStateFlow, exposed read-only as stateWrapper, and starts
 * LoadTask at construction with this view model and the given context. The context is only passed
 * to the task and is not stored. retryCount starts at zero.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import o.BaseViewModel;
import o.LoadTask;

@SuppressLint({"StaticFieldLeak"})
public final class LavoratoriDomesticiAnnullaCessazioneElencoViewModel extends BaseViewModel {
    public final String identifier;
    public final String sgwUrl;
    public final String appVersion;
    public final String service;
    public final String method;
    public final MutableStateFlow uiState;
    public int retryCount;
    public final StateFlow stateWrapper;
    public final String tag;

    public LavoratoriDomesticiAnnullaCessazioneElencoViewModel(Context context, String entityId, String urlSgw, String appVersion, String service, String metodo) {
        // Only the URL, app version, service and method are checked for null; entityId may be
        // null.
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        this.identifier = entityId;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        // One MutableStateFlow backs both uiState and stateWrapper, so both refer to the same state
        // object.
        MutableStateFlow createUiState = StateFlowKt.MutableStateFlow(new LavoratoriDomesticiAnnullaCessazioneElencoState());
        this.uiState = createUiState;
        // Observers given stateWrapper cannot emit, while uiState stays the writable side.
        this.stateWrapper = FlowKt.asStateFlow(createUiState);
        this.tag = "LavoratoriDomesticiCessazioneElencoStateViewModel";
        // Launched after every field is assigned, because the task receives this view model.
        new LoadTask(this, context).execute(new Void[0]);
    }
}
