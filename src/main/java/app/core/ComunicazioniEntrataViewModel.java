/*
 * View model that keeps screen state in a MutableStateFlow, exposes it read-only through
 * stateHolder, and starts a ScreenLoadTask from its constructor. cookies, urlSgw and servizio are
 * kept as fields, and metodo is null-checked but not stored.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataState;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ComunicazioniEntrataViewModel extends ViewModel {
    public final Context context;
    public final String cookies;
    public List items;
    public final String servizio;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    public final String tag;
    public final String urlSgw;

    public ComunicazioniEntrataViewModel(Context context, String cookies, String urlSgw, String servizio, String metodo) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        this.context = context;
        this.cookies = cookies;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.tag = ComunicazioniEntrataViewModel.class.getSimpleName();
        // The state starts as a default ComunicazioniEntrataState until the load task publishes
        // something else.
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(new ComunicazioniEntrataState());
        this.stateFlow = initialState;
        // stateHolder is a read-only view of the same flow, so observers see every value written
        // to stateFlow.
        this.stateHolder = FlowKt.asStateFlow(initialState);
        // Loading starts only after both flows are assigned, so the task can use them. It receives
        // this view model and an empty Unit array.
        new ScreenLoadTask(this).execute(new Unit[0]);
    }
}
