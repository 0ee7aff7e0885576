package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import shared.DefaultDispatcher;
import shared.LoadServiceTask;
import shared.RuntimeChecks;
import shared.SavedStateStore;
import shared.StateHolder;
import shared.StateUtils;
import shared.TaskParams;

/**
 * Loads one measure, identified by values taken from saved state.
 */
public final class AmmTrasparenteProvvedimentoServizioViewModel extends CommonViewModel {

    public final String appVersion;
    public final Integer idProvvedimento;

    public final StateHolder state;

    public final String tag;

    public final String urlSgw;

    public int retryCount;

    public final String metodoGetProvvedimento;

    public final String servizio;

    public final String servizioName;
    public final String tipologiaProvvedimento;

    public AmmTrasparenteProvvedimentoServizioViewModel(Context context, String servizioName, String appVersion, String urlSgw, String servizio, String metodoGetProvvedimento, SavedStateStore savedStateHandle) {
        super();
        // Context and servizioName are not checked and may be null.
        RuntimeChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        RuntimeChecks.checkNotNullParameter("appVersion", appVersion);
        RuntimeChecks.checkNotNullParameter("urlSgw", urlSgw);
        RuntimeChecks.checkNotNullParameter("servizio", servizio);
        RuntimeChecks.checkNotNullParameter("metodoGetProvvedimento", metodoGetProvvedimento);
        this.servizioName = servizioName;
        this.appVersion = appVersion;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodoGetProvvedimento = metodoGetProvvedimento;
        this.tag = "AmmTrasparenteProvvedimentoServizioViewModel";
        this.state = StateUtils.createStateFlow(new AmmTrasparenteProvvedimentoServizioState(null, false, null, 7, null), DefaultDispatcher.DEFAULT);
        // The stored value must be an Integer, or null; any other type throws ClassCastException
        // during construction.
        this.idProvvedimento = (Integer) savedStateHandle.get("IdProvv");
        // The stored value must be a String, or null; any other type throws ClassCastException.
        this.tipologiaProvvedimento = (String) savedStateHandle.get("TipologiaProvvedimento");
        // Started last, so the identifiers and method names are already set when the task receives
        // this view model.
        new LoadServiceTask(this, context).execute(new TaskParams[0]);
    }

    public final AmmTrasparenteProvvedimentoServizioState getState() {
        return (AmmTrasparenteProvvedimentoServizioState) this.state.getValue();
    }

    public final void setState(AmmTrasparenteProvvedimentoServizioState ammTrasparenteProvvedimentoServizioState) {
        this.state.setValue(ammTrasparenteProvvedimentoServizioState);
    }
}
