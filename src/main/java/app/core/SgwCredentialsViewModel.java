/*
 * Loads saved user data for a credentials screen and starts two background requests as soon as it
 * is built. The constructor null-checks every argument, keeps the session values, and exposes a
 * read-only StateFlow over a mutable state that starts as a default HomeConCredenzialiState. It
 * then splits the stored user string into userCode and userDetail, and finally launches
 * RequestTask codes 2 and 3.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiState;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SgwCredentialsViewModel extends ViewModel {
    public final Context context;
    public final String cookies;
    public final String urlSgw;
    public final String servizio;
    public final String metodo;
    public final String tag;
    /**
     * credentialsStateHolder is a read-only view of this same flow, so values set here appear
     * there.
     */
    public final MutableStateFlow credentialsState;

    public final StateFlow credentialsStateHolder;
    public String userCode;
    public String userDetail;

    public SgwCredentialsViewModel(Context context, String cookies, String urlSgw, String servizio, String metodo, String metodoGetWaitingRequestsNumber) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        Intrinsics.checkNotNullParameter(metodoGetWaitingRequestsNumber, "metodoGetWaitingRequestsNumber");
        this.context = context;
        this.cookies = cookies;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodo = metodo;
        this.tag = SgwCredentialsViewModel.class.getSimpleName();
        this.credentialsState = StateFlowKt.MutableStateFlow(new HomeConCredenzialiState());
        this.credentialsStateHolder = FlowKt.asStateFlow(this.credentialsState);
        String stringDatiUtente = "";
        this.userCode = "";
        this.userDetail = "";
        // The KEY_DATI_UTENTE entry in the Impostazioni preferences holds fields separated by ";",
        // and a missing entry reads as "".
        String stringDatiUtente2 = PreferencesHelper.getPreferences(this.context, "Impostazioni").getString("KEY_DATI_UTENTE", "");
        String userCodeValue;
        // "ABC;XYZ" gives userCode "ABC" and userDetail "XYZ", while "" splits into one empty
        // part, so both stay "".
        if (stringDatiUtente2 == null || (userCodeValue = StringsKt.split((CharSequence) stringDatiUtente2, new String[]{";"}, false, 0).get(0)) == null) {
            userCodeValue = "";
        }
        this.userCode = userCodeValue;
        if (stringDatiUtente2 != null) {
            java.util.List parts = StringsKt.split((CharSequence) stringDatiUtente2, new String[]{";"}, false, 0);
            // A value with no ";" has a single part, which leaves userDetail as "".
            String string = parts.size() > 1 ? (String) parts.get(1) : null;
            if (string != null) {
                stringDatiUtente = string;
            }
        }
        this.userDetail = stringDatiUtente;

        // The tasks start last, after every field is assigned, because each receives this view
        // model.
        new RequestTask(this, 2).execute(new Unit[0]);

        new RequestTask(this, 3).execute(new Unit[0]);
    }

}
