/*
 * Holds call parameters, including a download method name, and screen state kept in a Compose
 * MutableState under structural equality, so only a state unequal to the current one counts as a
 * change. receiptName starts empty and retryCount starts at 0. The constructor does no network
 * work.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import o.BaseViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class LavoratoriDomesticiRicevutaViewModel extends BaseViewModel {
    public final Context context;
    public final MutableState stateFlow;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final String logTag;
    public final String appVersion;
    public final String downloadMethod;
    /**
     * Initialized to an empty string rather than null, so readers can use it without a null check.
     */
    public String receiptName;
    public int retryCount;

    public LavoratoriDomesticiRicevutaViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodoDownload) {
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        // Only these four strings are checked; context and authToken may be null here.
        Intrinsics.checkNotNullParameter(metodoDownload, "metodoDownload");
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.downloadMethod = metodoDownload;
        this.stateFlow = SnapshotStateKt.mutableStateOf(new LavoratoriDomesticiRicevutaState(), SnapshotStateKt.structuralEqualityPolicy());
        this.receiptName = "";
        this.logTag = "LavoratoriDomesticiDomandaIscrizioneViewModel";
    }
    
    /**
     * Reads the current value; when read inside a composable, this read is tracked for
     * recomposition.
     */
    public final LavoratoriDomesticiRicevutaState getState() {
        return (LavoratoriDomesticiRicevutaState) this.stateFlow.getValue();
    }
    
    /**
     * Replaces the whole state; an equal or identical instance triggers no update.
     */
    public final void setState(LavoratoriDomesticiRicevutaState state) {
        this.stateFlow.setValue(state);
    }
}
