package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import shared.BaseViewModel;
import shared.ListaDomandeTask;
import shared.MutableUiState;
import shared.StateAdapter;
import shared.StateFlowsKt;
import shared.TaskParams;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaListaDomandeViewModel extends BaseViewModel {

    public final Context context;
    public final String token;
    public final String urlSgw;
    public final String appVersion;
    public final String serviceName;
    public final String metodo;
    /**
     * Starts from an empty state. stateFlow below exposes the same object.
     */
    public final MutableUiState uiState = StateFlowsKt.create(new RedditoCittadinanzaListaDomandeState(null, false, null, 7, null));
    public final StateAdapter stateFlow = new StateAdapter(uiState);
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
        // The request starts from the constructor, so every field it may read must already be
        // assigned. Each new instance fetches the list once.
        new ListaDomandeTask(this).execute(new TaskParams[0]);
    }
}
