/*
 * Holds Compose snapshot state for a single measure's detail screen and starts LoadServiceTask
 * from the constructor with itself and the context. Besides the endpoint, service, method and app
 * version, it reads the measure id and type from the SavedStateHandle under "IdProvv" and
 * "TipologiaProvvedimento". All fields are assigned before the task starts. Results are set
 * through setState, and getState returns the current snapshot. retryCount starts at 0 and is not
 * changed here.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

public final class AmmTrasparenteProvvedimentoServizioViewModel extends CommonViewModel {

    public final String appVersion;
    /**
     * Boxed, so it is null when the saved state has no "IdProvv" entry.
     */
    public final Integer idProvvedimento;

    public final MutableState state;

    public final String tag;

    public final String urlSgw;

    public int retryCount;

    public final String metodoGetProvvedimento;

    public final String servizio;

    public final String servizioName;
    public final String tipologiaProvvedimento;

    public AmmTrasparenteProvvedimentoServizioViewModel(Context context, String servizioName, String appVersion, String urlSgw, String servizio, String metodoGetProvvedimento, SavedStateHandle savedStateHandle) {
        super();
        // Each required argument throws on null before anything is assigned; servizioName and
        // context are not checked.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodoGetProvvedimento, "metodoGetProvvedimento");
        this.servizioName = servizioName;
        this.appVersion = appVersion;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodoGetProvvedimento = metodoGetProvvedimento;
        this.tag = "AmmTrasparenteProvvedimentoServizioViewModel";
        // Structural equality means an equal new state does not notify observers.
        this.state = SnapshotStateKt.mutableStateOf(new AmmTrasparenteProvvedimentoServizioState(), SnapshotStateKt.structuralEqualityPolicy());
        // A missing key yields null; a value that is not an Integer throws ClassCastException
        // here, before the task is started.
        this.idProvvedimento = (Integer) savedStateHandle.get("IdProvv");
        this.tipologiaProvvedimento = (String) savedStateHandle.get("TipologiaProvvedimento");
        // Started last, so the ids read from saved state are already set when the task receives
        // this view model.
        new LoadServiceTask(this, context).execute();
    }

    public final AmmTrasparenteProvvedimentoServizioState getState() {
        return (AmmTrasparenteProvvedimentoServizioState) this.state.getValue();
    }

    public final void setState(AmmTrasparenteProvvedimentoServizioState ammTrasparenteProvvedimentoServizioState) {
        this.state.setValue(ammTrasparenteProvvedimentoServizioState);
    }
}
