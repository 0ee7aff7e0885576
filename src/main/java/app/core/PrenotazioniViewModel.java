/*
 * Holds the state behind a reservations list. The constructor resolves the portal, the settings
 * and two service endpoints, then starts SportelloAsyncTask with itself. mergeTicketList folds
 * fetched tickets into the list cached in the inherited tickets field and in shared preferences.
 * UI state lives in a MutableState2 read and written through getUiState and setUiState.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import it.inps.mobile.app.servizi.infosportellisede.AUtilsListaTicketViewModel$getListaMergiata$type$1;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState;

import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

public final class PrenotazioniViewModel extends TicketCache {
    public final String appVersion;
    public boolean flagA;
    public boolean flagB;
    public boolean loading;
    public boolean loadingFlag;
    public String lookupKey;
    public final String prenotazioniEndpoint;
    public final SharedPreferences prefs;
    public final String sedeInfo;
    public TicketVO selectedTicket;
    public final String tag4;
    public final MutableState2 uiState;
    public final String verificaEndpoint;
    public final String language;

    public PrenotazioniViewModel(Context context, String lookupKey, String appVersion, SavedStateHandle savedStateHandle) {
        super(context);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.lookupKey = lookupKey;
        this.appVersion = appVersion;
        this.tag4 = PrenotazioniViewModel.class.getSimpleName();
        this.uiState = StringFormatter.createMutableState(new LeMiePrenotazioniState(null, false, false, null, null, 31, null), AlignmentCompanion.defaultPolicy);
        InfoSportelliSedeActivity infoSportelliSedeActivity = ActivityFinder.findActivity(context);
        String portal;
        // An activity that is not found, or that has no srcPortal, leaves sedeInfo empty.
        if (infoSportelliSedeActivity == null || (portal = infoSportelliSedeActivity.srcPortal) == null) {
            portal = "";
        }
        this.sedeInfo = portal;
        SharedPreferences preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        this.prefs = preferences;
        String verifica;
        // The properties file is opened and parsed separately for each endpoint; a missing file, a
        // read error or an absent key gives an empty string.
        try (FileInputStream fileInputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fileInputStream);
            verifica = properties.getProperty("endpoint_infosportellisede_verifica_prenotazioni");
            if (verifica == null) {
                verifica = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            verifica = "";
        }
        this.verificaEndpoint = verifica;
        String prenotazioni;
        try (FileInputStream fileInputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fileInputStream);
            prenotazioni = properties.getProperty("endpoint_infosportellisede_getprenotazioni_conpin");
            if (prenotazioni == null) {
                prenotazioni = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            prenotazioni = "";
        }
        // The suffix is added even when the lookup failed, so an unreadable file yields exactly
        // "AM".
        this.prenotazioniEndpoint = prenotazioni.concat("AM");
        this.language = preferences.getString("lingua", "");
        this.loadingFlag = false;
        // Started last, after every field is assigned, because the task receives this view model.
        new SportelloAsyncTask(this, context).execute(new Unit[0]);
    }

    public static final ArrayList mergeTicketList(PrenotazioniViewModel prenotazioniViewModel, ArrayList arrayList) {
        // Dereferences the argument, so a null view model fails here with NullPointerException
        // before any preference access.
        prenotazioniViewModel.getClass();
        Context context = prenotazioniViewModel.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("KEY_PREF", 0);
        // The stored JSON list is loaded only while tickets is null. Later calls work on the
        // in-memory list and never reread preferences.
        if (prenotazioniViewModel.tickets == null) {
            String string = sharedPreferences.getString("KEY_LISTA_TICKETS", null);
            prenotazioniViewModel.tickets = new ArrayList();
            if (string != null) {
                Type type = new AUtilsListaTicketViewModel$getListaMergiata$type$1().getType();
                prenotazioniViewModel.tickets = (ArrayList) new JsonMapper().fromJson(string, type);
            }
        }
        // Covers fromJson returning null, so the loop below always has a list to work on.
        if (prenotazioniViewModel.tickets == null) {
            prenotazioniViewModel.tickets = new ArrayList();
        }
        for (TicketVO ticketVO : (ArrayList<TicketVO>) arrayList) {
            ArrayList currentTickets = prenotazioniViewModel.tickets;
            Intrinsics.checkNotNull(currentTickets);
            // Presence is decided by equals, while the update below matches on idTicket. A ticket
            // that fails equals is appended even if another entry shares its id.
            boolean contains = currentTickets.contains(ticketVO);
            String tag = prenotazioniViewModel.tag;
            if (!contains) {
                ArrayList mergedTickets = prenotazioniViewModel.tickets;
                if (mergedTickets != null) {
                    mergedTickets.add(ticketVO);
                }
                ArrayList updatedTickets = prenotazioniViewModel.tickets;
                Intrinsics.checkNotNull(updatedTickets);
                Log.i(tag, "lista mergiata -> " + updatedTickets.size());
                continue;
            }
            // Example: stored [A] and incoming [A2, B], where A2 equals A, leave two tickets: A
            // takes A2's indirizzoSede and B is appended.
            Log.i(tag, "ticket già presente: gli aggiorno l'indirizzo");
            ArrayList existingTickets = prenotazioniViewModel.tickets;
            if (existingTickets != null) {
                TicketVO existing = null;
                Iterator iterator = existingTickets.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((TicketVO) next).getIdTicket(), ticketVO.getIdTicket())) {
                        existing = (TicketVO) next;
                        break;
                    }
                }
                if (existing != null) {
                    existing.setIndirizzoSede(ticketVO.getIndirizzoSede());
                }
            }
        }
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The whole merged list is rewritten as JSON on each call. A failure from
        // BackupManager.dataChanged is swallowed, so apply still runs.
        editor.putString("KEY_LISTA_TICKETS", new JsonMapper().toJson(prenotazioniViewModel.tickets));
        try {
            new BackupManager(context).dataChanged();
        } catch (Exception unused) {
        }
        editor.apply();
        // Returns the same list object held in tickets, so a caller's changes also alter the
        // cache.
        return prenotazioniViewModel.tickets;
    }

    public final LeMiePrenotazioniState getUiState() {
        return (LeMiePrenotazioniState) this.uiState.getValue();
    }

    public final void setUiState(LeMiePrenotazioniState leMiePrenotazioniState) {
        this.uiState.setValue(leMiePrenotazioniState);
    }
}
