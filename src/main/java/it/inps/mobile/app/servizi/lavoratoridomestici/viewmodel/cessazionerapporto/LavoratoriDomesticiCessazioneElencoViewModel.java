/*
 * Keeps the parameters for one remote service call and exposes screen state through stateAdapter,
 * a read-only StateFlow view of stateFlow, which starts with an empty
 * LavoratoriDomesticiCessazioneElencoState. The constructor also starts a LoadTask, so loading
 * begins as soon as the view model is built and observers see the empty initial state first.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import o.BaseViewModel;
import o.LoadTask;

@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiCessazioneElencoViewModel extends BaseViewModel {
    public final String appVersion;
    /**
     * Starts at 0 by Java default, and nothing in this class changes it.
     */
    public int currentPage;
    public final StateFlow stateAdapter;
    public final MutableStateFlow stateFlow;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final String logTag;
    public final String methodName;

    public LavoratoriDomesticiCessazioneElencoViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodo) {
        // Only these four strings are checked; context and authToken are stored or passed on as
        // given, null included.
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.methodName = metodo;
        this.stateFlow = StateFlowKt.MutableStateFlow(new LavoratoriDomesticiCessazioneElencoState());
        this.stateAdapter = FlowKt.asStateFlow(stateFlow);
        this.logTag = "LavoratoriDomesticiCessazioneElencoStateViewModel";
        
        // Runs last, so every field is set before the task receives this view model.
        new LoadTask(this, context).execute(new Void[0]);
    }
}
