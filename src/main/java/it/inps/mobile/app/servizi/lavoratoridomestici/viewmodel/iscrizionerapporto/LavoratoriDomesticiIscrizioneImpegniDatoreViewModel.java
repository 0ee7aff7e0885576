/*
 * Holds call parameters, a Gson instance, and screen state kept in a Compose MutableState, so
 * composables that read getState() recompose when setState stores a different value. The draft
 * string bozza is a delegated property backed by a ViewModelAction. isDirty and retryCount start
 * as false and 0 and are not changed in this class.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.BaseViewModel;
import com.google.gson.Gson;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import o.ViewModelAction;

@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiIscrizioneImpegniDatoreViewModel extends BaseViewModel {
    /**
     * Kotlin delegated-property metadata: entry 0 describes bozza, a String property read through
     * bozza$delegate.
     */
    public static final KProperty[] delegatedProperties = {
            new PropertyReference1Impl(LavoratoriDomesticiIscrizioneImpegniDatoreViewModel.class, "bozza", "getBozza()Ljava/lang/String;", 0)
    };
    public final String appVersion;
    public final MutableState stateFlow;
    public final ViewModelAction bozza$delegate;
    public final Context context;
    public final String logTag;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final Gson gson;
    public final String updateDraftMethod;
    public boolean isDirty;
    public int retryCount;

    public LavoratoriDomesticiIscrizioneImpegniDatoreViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodoUpdateBozze) {
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodoUpdateBozze, "metodoUpdateBozze");
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.updateDraftMethod = metodoUpdateBozze;
        // Structural equality means that a new state which equals() the current one is not
        // recorded as a change and triggers no recomposition.
        this.stateFlow = SnapshotStateKt.mutableStateOf(new LavoratoriDomesticiIscrizioneImpegniDatoreState(), SnapshotStateKt.structuralEqualityPolicy());
        this.logTag = "LavoratoriDomesticiIscrizioneImpegniDatoreViewModel";
        // One Gson instance is created per view model and reused.
        this.gson = new Gson();
        this.bozza$delegate = new ViewModelAction(this, 10);
    }
    
    /**
     * The cast holds as long as values only enter through setState.
     */
    public final LavoratoriDomesticiIscrizioneImpegniDatoreState getState() {
        return (LavoratoriDomesticiIscrizioneImpegniDatoreState) this.stateFlow.getValue();
    }
    
    /**
     * Pass a new instance: if the current object is mutated and set again, it compares equal to
     * itself, so no change is signalled.
     */
    public final void setState(LavoratoriDomesticiIscrizioneImpegniDatoreState state) {
        this.stateFlow.setValue(state);
    }
}
