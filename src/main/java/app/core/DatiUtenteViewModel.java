package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteState;

import app.core.JD0;
import app.core.LG2;
import app.core.UJ1;
import app.core.sL2;
import app.core.sQ1;
import app.core.yR0;

/**
 * Holds the request parameters and the observable user-data state. All five constructor arguments
 * are checked.
 */
public final class DatiUtenteViewModel extends sL2 {
    public final String TAG;
    public final Context context;
    public final String cookies;
    public final String metodo;
    public final String servizio;
    public final String urlSgw;

    public DatiUtenteViewModel(Context context, String cookies, String urlSgw, String servizio, String metodo) {
        yR0.w(context, "context");
        yR0.w(cookies, "cookies");
        yR0.w(urlSgw, "urlSgw");
        yR0.w(servizio, "servizio");
        yR0.w(metodo, "metodo");
        this.context = context;
        this.cookies = cookies;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodo = metodo;
        this.TAG = DatiUtenteViewModel.class.getSimpleName();
        // The state holder is assigned before the load task starts, so the task finds it set when
        // it reaches this instance.
        this.datiUtenteState = sQ1.s(new DatiUtenteState(false, null, null, false, false, false, 63, null), JD0.j0);
        new ScreenLoadTask(this).execute(new LG2[0]);
    }

    public final UJ1 datiUtenteState;

    public final DatiUtenteState getDatiUtente() {
        return (DatiUtenteState) this.datiUtenteState.getValue();
    }

    /**
     * This replaces the whole state object rather than one field.
     */
    public final void setDatiUtente(DatiUtenteState datiUtenteState) {
        this.datiUtenteState.setValue(datiUtenteState);
    }
}
