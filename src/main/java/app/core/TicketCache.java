/*
 * Loads the saved ticket list from shared preferences and keeps the tickets booked within the last
 * 30 days. The JSON list under KEY_LISTA_TICKETS is parsed with Gson and filtered by booking date.
 * That result goes through AppUtils2.filterNonAnnulled into the tickets field, while the
 * date-filtered list is the one saved back and returned.
 */
package app.core;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import o.BaseViewModel;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class TicketCache extends BaseViewModel {
    public final Context context;
    /**
     * Replaced on each loadRecentTickets call; afterwards it holds the date-filtered tickets that
     * filterNonAnnulled leaves.
     */
    public ArrayList<TicketVO> tickets;
    public final String tag;
    
    public TicketCache(Context ctx) {
        super();
        
        this.tag = TicketCache.class.getSimpleName();
        this.context = ctx;
    }
    
	
    public final ArrayList<TicketVO> loadRecentTickets() {
        Context ctx = context;
        Context appCtx = ctx.getApplicationContext();
        // Mode 0 is MODE_PRIVATE. With no application context there are no preferences, so nothing
        // is loaded and nothing is saved.
        SharedPreferences sharedPreferences = appCtx != null ? appCtx.getSharedPreferences("KEY_PREF", 0) : null;
        String string = null;
        if (sharedPreferences != null) {
            string = sharedPreferences.getString("KEY_LISTA_TICKETS", null);
        }
        tickets = new ArrayList<TicketVO>();
        ArrayList<TicketVO> lista = new ArrayList<TicketVO>();
        
        // RICARICA LA LISTA
        if (string != null) {
            // The anonymous TypeToken keeps the ArrayList<TicketVO> element type, so Gson builds
            // TicketVO objects rather than generic maps.
            Type type = new TypeToken<ArrayList<TicketVO>>() {}.getType();
            tickets = (ArrayList<TicketVO>) new Gson().fromJson(string, type);
        }

        Log.d("1 - abbiamo", "n ticket-> " + tickets.size());

        Iterator iterator = tickets.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            TicketVO ticketvo = (TicketVO) next;
            Date date = new Date();
            Calendar calendarTicket = Calendar.getInstance();
            Calendar trenta_giorni_fa = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so this is the current moment minus 30 days, with the time
            // of day kept.
            trenta_giorni_fa.add(5, -30);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
                // If the booking date is missing or unparseable, the exception is logged and date
                // stays at now, so the ticket is kept.
                date = simpleDateFormat.parse(ticketvo.getDataPrenotazione());
            } catch (ParseException e) {
                Log.e("DettaglioTicket", "ParseException", e);
            } catch (IllegalArgumentException e) {
                Log.e("DettaglioTicket", "IllegalArgumentException", e);
            } catch (Exception e) {
                Log.e("DettaglioTicket", "Exception", e);
            }
            calendarTicket.setTime(date);
    
            
			// Calendar.compareTo returns 1 only when the cutoff is later, so a ticket survives
			// when its date is at or after the cutoff. For example, with a cutoff of 01/03 at
			// 10:00, a ticket dated 01/03 parses to midnight and is dropped.
			if (trenta_giorni_fa.compareTo(calendarTicket) != 1) {
                lista.add(ticketvo);
            }
        }
		
		
		
        ArrayList ticketsNonAnnullati = AppUtils2.filterNonAnnulled(lista);
        if (ticketsNonAnnullati == null) {
            ticketsNonAnnullati = new ArrayList();
        }
        tickets = ticketsNonAnnullati;
        Log.d("abbiamo", "n ticket-> " + Integer.valueOf(ticketsNonAnnullati.size()));
        // SALVA LA LISTA
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("KEY_LISTA_TICKETS", new Gson().toJson(lista));
			//BACKUP LISTA TICKETS
			try {
				BackupManager bm = new BackupManager(ctx);
				bm.dataChanged();
			} catch (Exception e) {}
            edit.apply();
        }
        return lista;
    }
}
