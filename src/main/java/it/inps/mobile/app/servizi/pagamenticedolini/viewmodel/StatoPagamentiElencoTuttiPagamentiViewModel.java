package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import o.DelegatedProperty;
import o.NamedPropertyReference;
import o.ObservableState;
import o.ServizioViewModel;
import o.StateHolders;
import o.StatePolicies;
import o.TaskParams;
import o.TuttiPagamentiTask;
import o.ViewModelAction;

@SuppressLint({"StaticFieldLeak"})
public final class StatoPagamentiElencoTuttiPagamentiViewModel extends ServizioViewModel
{
    // Single-entry table describing the "anno" property, filled by the static initializer.
    public static final DelegatedProperty[] $$delegatedProperties;
    public final String anno;
    public final Context context;
    public final ViewModelAction retryAction;
    public int pageIndex;
    public final String sgwUrl;
    public final String appVersion;
    public final String serviceName;
    public final String method;
    public final ObservableState state;
    public final String tag;
    
    public StatoPagamentiElencoTuttiPagamentiViewModel(final Context context, final String anno, final String sgwUrl, final String appVersion, final String serviceName, final String method) {
        super();
        this.context = context;
        this.anno = anno;
        this.sgwUrl = sgwUrl;
        this.appVersion = appVersion;
        this.serviceName = serviceName;
        this.method = method;
        this.tag = "StatoPagamentiElencoTuttiPagamentiViewModel";
        // Starts from default values, which the screen shows until the loading task replaces the
        // state.
        this.state = StateHolders.create(new StatoPagamentiElencoTuttiPagamentiState(null, false, null, null, false, false, 63, null), StatePolicies.DEFAULT);
        this.retryAction = new ViewModelAction(this, 17);
        // Loading begins in the constructor, so every new instance fetches the list again.
        new TuttiPagamentiTask(this).execute(new TaskParams[0]);
    }
    
    // The cast relies on the holder only ever holding StatoPagamentiElencoTuttiPagamentiState
    // values.
    public final StatoPagamentiElencoTuttiPagamentiState getState() {
        return (StatoPagamentiElencoTuttiPagamentiState) this.state.getValue();
    }
    
    public final void setState(final StatoPagamentiElencoTuttiPagamentiState statoPagamentiElencoTuttiPagamentiState) {
        this.state.setValue(statoPagamentiElencoTuttiPagamentiState);
    }
    
    static {
        final NamedPropertyReference property = new NamedPropertyReference(StatoPagamentiElencoTuttiPagamentiViewModel.class, "anno", "getAnno()Ljava/lang/String;", 0);
        $$delegatedProperties = new DelegatedProperty[] { property };
    }
}
