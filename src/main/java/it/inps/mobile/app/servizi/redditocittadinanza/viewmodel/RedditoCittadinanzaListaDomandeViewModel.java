/*
 * Stores the session parameters for listing applications. It keeps a MutableStateFlow of
 * RedditoCittadinanzaListaDomandeState, exposed read-only as stateFlow. It starts a
 * ListaDomandeTask as soon as it is constructed, so loading begins when the ViewModel is created
 * and not on a later call.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import shared.ListaDomandeTask;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaListaDomandeViewModel extends ViewModel {

    public final Context context;
    public final String token;
    public final String urlSgw;
    public final String appVersion;
    public final String serviceName;
    public final String metodo;
    /**
     * Collectors see the default state until something replaces it.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new RedditoCittadinanzaListaDomandeState());
    public final StateFlow stateFlow = FlowKt.asStateFlow(uiState);
    public final String tag = "RedditoCittadinanzaListaDomandeViewModel";

    public RedditoCittadinanzaListaDomandeViewModel(
            Context context,
            String token,
            String urlSgw,
            String appVersion,
            String serviceName,
            String metodo
    ) {
        super();
        this.context = context;
        this.token = token;
        this.urlSgw = urlSgw;
        this.appVersion = appVersion;
        this.serviceName = serviceName;
        this.metodo = metodo;
        // Runs after every field is assigned, because the task receives this ViewModel.
        new ListaDomandeTask(this).execute();
    }
}
