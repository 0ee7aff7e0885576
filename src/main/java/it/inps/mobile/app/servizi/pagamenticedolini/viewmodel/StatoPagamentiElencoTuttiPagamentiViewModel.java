/*
 * ViewModel for the full list of payments for one year. The constructor stores the request
 * parameters, seeds a Compose MutableState with an empty state object, builds a retry action bound
 * to this model, and then starts a TuttiPagamentiTask on itself. The task and the UI read and
 * replace the state through getState and setState. Under the structural equality policy, setting a
 * value equal to the current one does not notify observers.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import o.ServizioViewModel;
import o.TuttiPagamentiTask;
import o.ViewModelAction;

@SuppressLint({"StaticFieldLeak"})
public final class StatoPagamentiElencoTuttiPagamentiViewModel extends ServizioViewModel
{
    public static final KProperty[] $$delegatedProperties;
    public final String anno;
    public final Context context;
    public final ViewModelAction retryAction;
    // Starts at 0; nothing in this class changes it.
    public int pageIndex;
    public final String sgwUrl;
    public final String appVersion;
    public final String serviceName;
    public final String method;
    public final MutableState state;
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
        this.state = SnapshotStateKt.mutableStateOf(new StatoPagamentiElencoTuttiPagamentiState(), SnapshotStateKt.structuralEqualityPolicy());
        this.retryAction = new ViewModelAction(this, 17);
        // Started last, after state and retryAction are assigned, so the task finds every field
        // already set.
        new TuttiPagamentiTask(this).execute(new Void[0]);
    }
    
    public final StatoPagamentiElencoTuttiPagamentiState getState() {
        return (StatoPagamentiElencoTuttiPagamentiState) this.state.getValue();
    }
    
    public final void setState(final StatoPagamentiElencoTuttiPagamentiState statoPagamentiElencoTuttiPagamentiState) {
        this.state.setValue(statoPagamentiElencoTuttiPagamentiState);
    }
    
    static {
        // Kotlin reflection entry for the anno property; it is the only element of
        // $$delegatedProperties, at index 0.
        final PropertyReference1Impl property = new PropertyReference1Impl(StatoPagamentiElencoTuttiPagamentiViewModel.class, "anno", "getAnno()Ljava/lang/String;", 0);
        $$delegatedProperties = new KProperty[] { property };
    }
}
