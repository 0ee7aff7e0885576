package app.core;

import kotlin.Unit;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import it.inps.mobile.app.model.Segnalazione;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.core.G6;
import app.core.K6;
import app.core.MA0;
import app.core.Vn;
import app.core.fh;
import app.core.rA0;
import app.core.xo1;

import org.xml.sax.SAXException;

/**
 * Loads a ticket in the background and shows the result on the fragment. A non-zero taskType loads
 * the main ticket and, on success, starts a taskType 0 task. That task then walks the related
 * tickets.
 */
public final class TicketLoadTask extends AsyncTask {
    /**
     * These flags are set only in doInBackground. onPostExecute checks them in the order errore,
     * sessioneScaduta, erroreXML, so when more than one is set the earliest one decides the
     * dialog.
     */
    public boolean errore;
    public boolean erroreXML;
    public boolean sessioneScaduta;
    public String responseBody;
    // 0 loads the related tickets, any other value the main ticket
    public final int taskType;
    public final CassettoDettaglioFragment fragment;
    /**
     * Handler for the latest parsed response. It is replaced in onPreExecute so each run starts
     * with a new handler.
     */
    public TicketXmlHandler loader;
    public Segnalazione segnalazione;

    public TicketLoadTask(CassettoDettaglioFragment cassettoDettaglioFragment, int i) {
        this.taskType = i;
        this.fragment = cassettoDettaglioFragment;
        this.loader = new TicketXmlHandler();
        this.segnalazione = new Segnalazione();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Both task types map failures the same way. IOException and any other exception set
        // errore, SAXException sets erroreXML, and SessionExpiredException sets sessioneScaduta.
        // Any failure ends the whole run.
        switch (this.taskType) {
            case 0: {
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "doInBackground");
                try {
                    // lets the catch clauses below name these checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (SAXException) null;
                    }
                    if (false) {
                        throw (SessionExpiredException) null;
                    }
                    if (!isCancelled()) {
                        // Breadth-first walk over related ids, one round per pass, until a round
                        // queues nothing new. Example: main ticket A relates to [B, C], and B
                        // relates to [A, C]. Round one fetches B and C and queues A and C. Round
                        // two finds both already seen, queues nothing, and the loop ends.
                        while (true) {
                            ArrayList filteredItems = fragment.filteredItems;
                            Integer size = filteredItems != null ? Integer.valueOf(filteredItems.size()) : null;
                            // A null list fails here, and the generic catch turns that into
                            // errore.
                            Objects.requireNonNull(size);
                            if (size.intValue() <= 0) {
                                break;
                            }
                            // Iterate over a copy, because the live list is cleared and refilled
                            // with the next round's ids inside this loop.
                            ArrayList arrayList = new ArrayList(fragment.filteredItems);
                            ArrayList pendingItems = fragment.filteredItems;
                            if (pendingItems != null) {
                                pendingItems.clear();
                            }
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                String str = (String) it.next();
                                HashSet seenIds = fragment.seenIds;
                                Objects.requireNonNull(seenIds);
                                // Each id is fetched at most once, which keeps reference cycles
                                // between tickets from looping forever.
                                if (!seenIds.contains(str)) {
                                    HashSet seenIds2 = fragment.seenIds;
                                    if (seenIds2 != null) {
                                        seenIds2.add(str);
                                    }
                                    HashMap hashMap = new HashMap();
                                    hashMap.put("idTicket", str);
                                    // One POST per unseen id, with the id sent as the idTicket
                                    // form field.
                                    this.responseBody = InpsHttpClient.postForm(fragment.endpoint, hashMap, fragment.cookie, fragment.appVersion, fragment.sourcePortal);
                                    // If the task was cancelled after the request, the body is not
                                    // parsed.
                                    if (!isCancelled()) {
                                        InpsHttpClient.parseXml(this.responseBody, this.loader);
                                    }
                                    // Each fetched ticket is appended to items in fetch order. A
                                    // null ticket fails and becomes errore.
                                    ArrayList items = fragment.items;
                                    if (items != null) {
                                        TicketCassetto ticketCassetto = this.loader.ticket;
                                        Objects.requireNonNull(ticketCassetto);
                                        items.add(ticketCassetto);
                                    }
                                    // The ids related to this ticket become the next round's work.
                                    // A null list fails and becomes errore.
                                    ArrayList nextItems = fragment.filteredItems;
                                    if (nextItems != null) {
                                        TicketCassetto ticketCassetto2 = this.loader.ticket;
                                        ArrayList<String> idCorrelati = ticketCassetto2 != null ? ticketCassetto2.getIdCorrelati() : null;
                                        Objects.requireNonNull(idCorrelati);
                                        nextItems.addAll(idCorrelati);
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.tag, "IOException", e);
                } catch (SAXException e2) {
                    // An unparsable body is parsed again as a Segnalazione, whose description is
                    // then shown in the error dialog.
                    this.erroreXML = true;
                    try {
                        SegnalazioneHandler segnalazioneHandler = new SegnalazioneHandler();
                        InpsHttpClient.parseXml(this.responseBody, segnalazioneHandler);
                        this.segnalazione = segnalazioneHandler.segnalazione;
                    } catch (Exception e3) {
                        // If the second parse also fails, errore is set as well, so the generic
                        // error dialog takes precedence.
                        this.errore = true;
                        Log.e(fragment.tag, "Exception1", e3);
                    }
                    Log.e(fragment.tag, "SAXException", e2);
                } catch (SessionExpiredException e4) {
                    this.sessioneScaduta = true;
                    Log.e(fragment.tag, "SessioneUtenteTerminataException");
                } catch (Exception e5) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.tag, "Exception", e5);
                }
                return Unit.INSTANCE;
            }
            default: {
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "doInBackground");
                try {
                    // lets the catch clauses below name these checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (SAXException) null;
                    }
                    if (false) {
                        throw (SessionExpiredException) null;
                    }
                    if (!isCancelled()) {
                        // Single POST for the fragment's own ticketId. A null id fails and becomes
                        // errore.
                        HashMap hashMap = new HashMap();
                        String ticketId = fragment.ticketId;
                        Objects.requireNonNull(ticketId);
                        hashMap.put("idTicket", ticketId);
                        this.responseBody = InpsHttpClient.postForm(fragment.endpoint, hashMap, fragment.cookie, fragment.appVersion, fragment.sourcePortal);
                        if (!isCancelled()) {
                            InpsHttpClient.parseXml(this.responseBody, this.loader);
                        }
                    }
                } catch (IOException e) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.tag, "IOException", e);
                } catch (SAXException e2) {
                    this.erroreXML = true;
                    try {
                        SegnalazioneHandler segnalazioneHandler = new SegnalazioneHandler();
                        InpsHttpClient.parseXml(this.responseBody, segnalazioneHandler);
                        this.segnalazione = segnalazioneHandler.segnalazione;
                    } catch (Exception e3) {
                        this.errore = true;
                        Log.e(fragment.tag, "Exception1", e3);
                    }
                    Log.e(fragment.tag, "SAXException", e2);
                } catch (SessionExpiredException e4) {
                    this.sessioneScaduta = true;
                    Log.e(fragment.tag, "SessioneUtenteTerminataException");
                } catch (Exception e5) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.tag, "Exception", e5);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onCancelled() {
        switch (this.taskType) {
            case 0:
                super.onCancelled();
                Log.d(this.fragment.tag, "onCancelled");
                return;
            default:
                super.onCancelled();
                Log.d(this.fragment.tag, "onCancelled");
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 0: {
                super.onPreExecute();
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "onPreExecute");
                fh activity = fragment.f();
                if (activity != null) {
                    AsyncTask loadTask = fragment.loadTask;
                    String string = fragment.q(R.string.caricamento);
                    // The tag must match the lookup in onPostExecute, or the progress dialog is
                    // never removed.
                    ProgressDialogFactory.create(activity, loadTask, string, false).i0(activity.t(), "progressDialogFragmentForTask");
                }
                // A new handler per run, so no ticket from an earlier run is read as this run's
                // result.
                this.loader = new TicketXmlHandler();
                return;
            }
            default: {
                super.onPreExecute();
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "onPreExecute");
                fh activity = fragment.f();
                if (activity != null) {
                    AsyncTask loadTask = fragment.loadTask;
                    String string = fragment.q(R.string.caricamento);
                    ProgressDialogFactory.create(activity, loadTask, string, false).i0(activity.t(), "progressDialogFragmentForTask");
                }
                this.loader = new TicketXmlHandler();
                return;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0: {
                super.onPostExecute((LG2) obj);
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "onPostExecute");
                fh activity = fragment.f();
                if (activity != null) {
                    MA0 fragmentManager = activity.t();
                    Vn transaction = TransactionHelper.begin(fragmentManager, fragmentManager);
                    // Remove the progress dialog shown in onPreExecute, if it is still there,
                    // before any result dialog appears.
                    rA0 progressDialog = activity.t().F("progressDialogFragmentForTask");
                    if (progressDialog != null) {
                        transaction.j(progressDialog);
                        transaction.f();
                    }
                    if (this.errore) {
                        // Each branch passes its own code to the listener.
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 0);
                        String string = activity.getString(R.string.attenzione);
                        String string1 = activity.getString(R.string.MessageDialogError);
                        xo1 builder = new xo1(activity);
                        G6 params = (G6) builder.m;
                        params.d = string;
                        params.f = string1;
                        params.m = false;
                        builder.z(listener);
                        builder.f().show();
                    } else if (this.sessioneScaduta) {
                        K6 title = new K6(fragment.T(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS);
                        title.r(R.string.attenzione);
                        title.l(R.string.sessione_utente_terminata);
                        title.q(android.R.string.ok, new SessionExpiredClickListener(fragment, 0));
                        title.s();
                    } else if (this.erroreXML) {
                        String descrizione = this.segnalazione.getDescrizione();
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 1);
                        String string2 = activity.getString(R.string.attenzione);
                        // Falls back to the generic message when the report has no description.
                        String string3 = descrizione == null ? activity.getString(R.string.MessageDialogError) : descrizione;
                        xo1 builder = new xo1(activity);
                        G6 params = (G6) builder.m;
                        params.d = string2;
                        params.f = string3;
                        params.m = false;
                        builder.z(listener);
                        builder.f().show();
                    } else if (this.loader.ticket == null) {
                        String title2 = fragment.q(R.string.attenzione);
                        String message = fragment.q(R.string.msg_errore_generico);
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 2);
                        String dialogTitle = title2 == null ? activity.getString(R.string.attenzione) : title2;
                        String dialogMessage = message == null ? activity.getString(R.string.MessageDialogError) : message;
                        xo1 builder = new xo1(activity);
                        G6 params = (G6) builder.m;
                        params.d = dialogTitle;
                        params.f = dialogMessage;
                        params.m = false;
                        builder.z(listener);
                        Dialog create = builder.f();
                        // Made non-cancelable explicitly, in addition to the builder setting.
                        create.setCancelable(false);
                        create.show();
                    } else {
                        ArrayList items = fragment.items;
                        if (items != null) {
                            // Related tickets are sorted before BackgroundTask runs.
                            ListSorter.sort(items);
                        }
                        new BackgroundTask(fragment).execute(new LG2[0]);
                    }
                }
                return;
            }
            default: {
                super.onPostExecute((LG2) obj);
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.tag, "onPostExecute");
                fh activity = fragment.f();
                if (activity != null) {
                    MA0 fragmentManager = activity.t();
                    Vn transaction = TransactionHelper.begin(fragmentManager, fragmentManager);
                    rA0 progressDialog = activity.t().F("progressDialogFragmentForTask");
                    if (progressDialog != null) {
                        transaction.j(progressDialog);
                        transaction.f();
                    }
                    if (this.errore) {
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 5);
                        String string4 = activity.getString(R.string.attenzione);
                        String string5 = activity.getString(R.string.MessageDialogError);
                        xo1 builder = new xo1(activity);
                        G6 params = (G6) builder.m;
                        params.d = string4;
                        params.f = string5;
                        params.m = false;
                        builder.z(listener);
                        builder.f().show();
                    } else if (this.sessioneScaduta) {
                        K6 title3 = new K6(fragment.T(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS);
                        title3.r(R.string.attenzione);
                        title3.l(R.string.sessione_utente_terminata);
                        title3.q(android.R.string.ok, new SessionExpiredClickListener(fragment, 2));
                        title3.s();
                    } else if (this.erroreXML) {
                        String descrizione2 = this.segnalazione.getDescrizione();
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 6);
                        String string6 = activity.getString(R.string.attenzione);
                        String string7 = descrizione2 == null ? activity.getString(R.string.MessageDialogError) : descrizione2;
                        xo1 builder = new xo1(activity);
                        G6 params = (G6) builder.m;
                        params.d = string6;
                        params.f = string7;
                        params.m = false;
                        builder.z(listener);
                        builder.f().show();
                    } else {
                        TicketCassetto ticketCassetto = this.loader.ticket;
                        if (ticketCassetto == null) {
                            String title4 = fragment.q(R.string.attenzione);
                            String message2 = fragment.q(R.string.msg_errore_generico);
                            ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 7);
                            String dialogTitle = title4 == null ? activity.getString(R.string.attenzione) : title4;
                            String dialogMessage = message2 == null ? activity.getString(R.string.MessageDialogError) : message2;
                            xo1 builder = new xo1(activity);
                            G6 params = (G6) builder.m;
                            params.d = dialogTitle;
                            params.f = dialogMessage;
                            params.m = false;
                            builder.z(listener);
                            Dialog create2 = builder.f();
                            create2.setCancelable(false);
                            create2.show();
                        } else {
                            // The main ticket is stored before its related ids are handed to the
                            // related-ticket task.
                            fragment.ticket = ticketCassetto;
                            // Becomes the first round of the walk in the taskType 0 task.
                            fragment.filteredItems = ticketCassetto.getIdCorrelati();
                            HashSet seenIds = fragment.seenIds;
                            if (seenIds != null) {
                                TicketCassetto currentTicket = fragment.ticket;
                                String idTicket = currentTicket != null ? currentTicket.getIdTicket() : null;
                                // The main id is marked as seen, so a related ticket that points
                                // back to it is not fetched again.
                                Objects.requireNonNull(idTicket);
                                seenIds.add(idTicket);
                            }
                            ArrayList items = fragment.items;
                            if (items != null) {
                                TicketCassetto currentTicket = fragment.ticket;
                                Objects.requireNonNull(currentTicket);
                                items.add(currentTicket);
                            }
                            ArrayList allItems = fragment.items;
                            Objects.requireNonNull(allItems);
                            // The first entry of items. This is the main ticket only when the list
                            // was empty before the add above.
                            TicketCassetto ticketCassetto2 = (TicketCassetto) allItems.get(0);
                            HashMap hashMap = new HashMap();
                            // Contact fields are copied from that first ticket into a new
                            // ContactDataHandler on the fragment.
                            fragment.loader = new ContactDataHandler();
                            hashMap.put("NOME", ticketCassetto2.getNome());
                            hashMap.put("COGNOME", ticketCassetto2.getCognome());
                            hashMap.put("EMAIL", ticketCassetto2.getEmail());
                            hashMap.put("EmailPEC", ticketCassetto2.getEmailPec());
                            hashMap.put("InvioEmail", ticketCassetto2.getInvioEmailAgenda());
                            Log.d("Pec--->", "" + ticketCassetto2.getEmailPec());
                            hashMap.put("TELEFONO", ticketCassetto2.getTelefono());
                            hashMap.put("CELLULARE", ticketCassetto2.getCellulare());
                            hashMap.put("FAX", ticketCassetto2.getFax());
                            hashMap.put("SMS", ticketCassetto2.getSms());
                            ContactDataHandler contactDataHandler = fragment.loader;
                            Objects.requireNonNull(contactDataHandler);
                            contactDataHandler.results = hashMap;
                            // Starts the related-ticket walk. This runs only after the main
                            // ticket, its seen id and the contact data are all in place.
                            new TicketLoadTask(fragment, 0).execute(new LG2[0]);
                        }
                    }
                }
                return;
            }
        }
    }
}
