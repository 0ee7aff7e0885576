/*
 * A ViewModel that exposes a read-only StateFlow over a private mutable state, seeded with an
 * empty DettaglioComunicazioneEntrataState. At construction it restores rowId and requestType from
 * the SavedStateHandle, starts a ScreenLoadTask for itself, and then fills userFiscalCode and
 * userName from a semicolon-separated entry in the "Impostazioni" preferences.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel;

public final class ComunicazioneEntrataViewModel extends ViewModel {
    public final Context appContext;
    public final String logTag;
    /**
     * This is the writable side of the state. stateHolder wraps it through asStateFlow, so holders
     * of stateHolder can only read.
     */
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    public final String placeholder = "";
    public String rowId = "";
    public String requestType = "";
    public String userFiscalCode = "";
    public String userName = "";
    public final String identifier;
    public final String sgwUrl;
    public final String serviceName;

    /**
     * identifier is not null-checked and may be null. metodo, metodoSendResponse,
     * metodoGetAttachment and metodoSetMessageRead are checked but not stored.
     */
    public ComunicazioneEntrataViewModel(Context context, SavedStateHandle savedStateHandle, String identifier, String urlSgw, String servizio, String metodo, String metodoSendResponse, String metodoGetAttachment, String metodoSetMessageRead) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        Intrinsics.checkNotNullParameter(metodoSendResponse, "metodoSendResponse");
        Intrinsics.checkNotNullParameter(metodoGetAttachment, "metodoGetAttachment");
        Intrinsics.checkNotNullParameter(metodoSetMessageRead, "metodoSetMessageRead");
        this.appContext = context;
        this.identifier = identifier;
        this.sgwUrl = urlSgw;
        this.serviceName = servizio;
        this.logTag = DettaglioRichiestaViewModel.class.getSimpleName();
        this.stateFlow = StateFlowKt.MutableStateFlow(new DettaglioComunicazioneEntrataState());
        this.stateHolder = FlowKt.asStateFlow(this.stateFlow);
        // A key missing from the saved state becomes an empty string, so rowId and requestType are
        // never null.
        String savedRowId = (String) savedStateHandle.get("rowId");
        this.rowId = savedRowId == null ? "" : savedRowId;
        String savedRequestType = (String) savedStateHandle.get("requestType");
        this.requestType = savedRequestType == null ? "" : savedRequestType;
        // The task starts before the user fields below are filled. At that moment userFiscalCode
        // and userName still hold their initial empty strings.
        new ScreenLoadTask(this, 11).execute(new Unit[0]);
        // The stored value is split on ";". Part 0 becomes userFiscalCode and part 1 becomes
        // userName. For example, "AAA;BBB" gives "AAA" and "BBB", while "AAA" with no separator
        // gives "AAA" and an empty name.
        String userDocument = (PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_DATI_UTENTE", ""));
        String userNameValue = "";
        // The null checks cover a null stored value, which leaves both fields empty. An empty
        // stored value splits to a single empty part, which gives the same result.
        List list = userDocument != null ? StringsKt.split(userDocument, new String[]{";"}, false, 6) : null;
        String userFiscalCodeValue = list != null ? (String) list.get(0) : null;
        if (userFiscalCodeValue == null) {
            userFiscalCodeValue = "";
        }
        this.userFiscalCode = userFiscalCodeValue;
        // The size check prevents an IndexOutOfBoundsException when the value has no separator.
        String userNameEntry = list != null && list.size() > 1 ? (String) list.get(1) : null;
        if (userNameEntry != null) {
            userNameValue = userNameEntry;
        }
        this.userName = userNameValue;
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "");
    }
}
