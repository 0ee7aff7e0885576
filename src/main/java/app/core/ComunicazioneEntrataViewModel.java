package app.core;

import android.content.Context;

import java.util.List;

import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;

/**
 * Builds the detail state for one incoming communication from the saved state handle, then reads
 * the signed-in user's data from the "Impostazioni" preferences.
 */
public final class ComunicazioneEntrataViewModel extends ViewModelRef {
    public final Context appContext;
    public final String logTag;
    public final MutableStateHolder stateFlow;
    public final ReadOnlyStateHolder stateHolder;
    public final String placeholder = "";
    public String rowId = "";
    public String requestType = "";
    public String userFiscalCode = "";
    public String userName = "";
    public final String identifier;
    public final String sgwUrl;
    public final String serviceName;

    public ComunicazioneEntrataViewModel(Context context, SavedStateReader savedStateHandle, String identifier, String urlSgw, String servizio, String metodo, String metodoSendResponse, String metodoGetAttachment, String metodoSetMessageRead) {
        super();
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(savedStateHandle, "savedStateHandle");
        NullChecks.checkParameter(urlSgw, "urlSgw");
        NullChecks.checkParameter(servizio, "servizio");
        NullChecks.checkParameter(metodo, "metodo");
        NullChecks.checkParameter(metodoSendResponse, "metodoSendResponse");
        NullChecks.checkParameter(metodoGetAttachment, "metodoGetAttachment");
        NullChecks.checkParameter(metodoSetMessageRead, "metodoSetMessageRead");
        this.appContext = context;
        this.identifier = identifier;
        this.sgwUrl = urlSgw;
        this.serviceName = servizio;
        this.logTag = DettaglioRichiestaViewModel.class.getSimpleName();
        this.stateFlow = CoroutineBuilders.newStateHolder(new DettaglioComunicazioneEntrataState(false, null, null, null, null, null, false, false, false, false, 1023, null));
        this.stateHolder = new ReadOnlyStateHolder(this.stateFlow);
        // A missing "rowId" or "requestType" key becomes an empty string, so neither field is ever
        // null.
        String savedRowId = (String) savedStateHandle.get("rowId");
        this.rowId = savedRowId == null ? "" : savedRowId;
        String savedRequestType = (String) savedStateHandle.get("requestType");
        this.requestType = savedRequestType == null ? "" : savedRequestType;
        new ScreenLoadTask(this, 11).execute(new UnitValue[0]);
        String userDocument = (PreferencesProvider.getPreferences(context, "Impostazioni").getString("KEY_DATI_UTENTE", ""));
        String userNameValue = "";
        // The stored user record is split on ";" into at most 6 parts, with any extra separators
        // left in the last part. Part 0 becomes the fiscal code and part 1 the user name, so
        // "A;B;C" gives "A" and "B".
        List list = userDocument != null ? StringUtils2.split(userDocument, new String[]{";"}, 6) : null;
        String userFiscalCodeValue = list != null ? (String) list.get(0) : null;
        if (userFiscalCodeValue == null) {
            userFiscalCodeValue = "";
        }
        this.userFiscalCode = userFiscalCodeValue;
        String userNameEntry = userDocument != null ? (String) StringUtils2.split(userDocument, new String[]{";"}, 6).get(1) : null;
        // A null entry keeps the empty default, so userName is never null.
        if (userNameEntry != null) {
            userNameValue = userNameEntry;
        }
        this.userName = userNameValue;
        PreferencesProvider.getPreferences(context, "Impostazioni").getString("textCFperservizi", "");
    }
}
