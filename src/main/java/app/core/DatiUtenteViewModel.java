/*
 * Holds the context, cookies, service gateway url, service and method for a user-data screen,
 * together with a Compose state that holds a DatiUtenteState. A ScreenLoadTask is started on the
 * view model as soon as it is constructed.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DatiUtenteViewModel extends ViewModel {
    public final String TAG;
    public final Context context;
    public final String cookies;
    public final String metodo;
    public final String servizio;
    public final String urlSgw;

    public DatiUtenteViewModel(Context context, String cookies, String urlSgw, String servizio, String metodo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        this.context = context;
        this.cookies = cookies;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodo = metodo;
        this.TAG = DatiUtenteViewModel.class.getSimpleName();
        // The state is assigned before ScreenLoadTask receives this, so the task cannot find the
        // field unset. An empty DatiUtenteState is the starting value.
        this.datiUtenteState = SnapshotStateKt.mutableStateOf(new DatiUtenteState(), SnapshotStateKt.structuralEqualityPolicy());
        // Loading starts from the constructor, so each new instance runs execute exactly once,
        // with no arguments.
        new ScreenLoadTask(this).execute(new Unit[0]);
    }

    public final MutableState datiUtenteState;

    public final DatiUtenteState getDatiUtente() {
        return (DatiUtenteState) this.datiUtenteState.getValue();
    }

    /**
     * Under structuralEqualityPolicy, setting a value equal to the current one does not notify
     * readers.
     */
    public final void setDatiUtente(DatiUtenteState datiUtenteState) {
        this.datiUtenteState.setValue(datiUtenteState);
    }
}
