/*
 * An AsyncTask that loads TicketCassetto data for CassettoDettaglioFragment in one of two modes
 * chosen by taskType. The default mode posts the fragment's ticket id and parses the reply with a
 * TicketXmlHandler. On success it stores the ticket in the fragment, seeds its related ids and
 * starts a type-0 task. Type 0 walks those related ids round by round in the background and hands
 * the collected tickets to onPostExecute, which appends them to the fragment's items and starts a
 * BackgroundTask. Background failures only set flags, which onPostExecute turns into dialogs on
 * the UI thread, and a tagged progress dialog spans each run.
 */
package app.core;

import zm.ProgressDialogHelper;
import java.util.Collections;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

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


import org.xml.sax.SAXException;

public final class TicketLoadTask extends AsyncTask {
    /**
     * Set by network and generic failures, and also when the fallback parse after a SAXException
     * fails. onPostExecute tests it before every other flag, so it wins when several are set.
     */
    public boolean errore;
    /**
     * Set when the reply does not parse as a ticket. The body is then reparsed as a Segnalazione
     * so its description can serve as the dialog message.
     */
    public boolean erroreXML;
    /**
     * Set only by SessionExpiredException; onPostExecute answers it with the session-ended dialog.
     */
    public boolean sessioneScaduta;
    /**
     * Latest reply body, kept so the SAXException branch can reparse it. IOException and the
     * catch-all clear it.
     */
    public String responseBody;
    // 0 loads the related tickets, any other value the main ticket
    public final int taskType;
    public final CassettoDettaglioFragment fragment;
    /**
     * Read right after each parse. In type 0 the same handler serves every related ticket in turn.
     */
    public TicketXmlHandler loader;
    /**
     * Error report taken from a reply that the ticket handler rejected. If its description is not
     * null, that description becomes the XML-error dialog text.
     */
    public Segnalazione segnalazione;
    // the related tickets fetched, which the list's adapter must not see change off the UI thread
    public final ArrayList fetched = new ArrayList();

    /**
     * taskType fixes the branch that every callback takes for the life of this task. onPreExecute
     * replaces the handler created here.
     */
    public TicketLoadTask(CassettoDettaglioFragment cassettoDettaglioFragment, int taskType) {
        this.taskType = taskType;
        this.fragment = cassettoDettaglioFragment;
        this.loader = new TicketXmlHandler();
        this.segnalazione = new Segnalazione();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            // Breadth-first walk over related tickets. Each round takes the pending ids from the
            // fragment's filteredItems, empties that list, fetches each id not in seenIds and
            // queues that ticket's related ids, until a round queues nothing. Example: pending [A,
            // B], seen {M}, A relates to [M, C] and B to [A]. Round one fetches A and B and leaves
            // [M, C, A]. Round two skips M and A and fetches C. C relates to nothing, so the walk
            // ends with fetched [A, B, C].
            case 0: {
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "doInBackground");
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
                    // Cancellation is tested once before the walk, and after that only before each
                    // parse.
                    if (!isCancelled()) {
                        while (true) {
                            ArrayList filteredItems = fragment.getFilteredItems();
                            // A null filteredItems leaves size null, so requireNonNull throws and
                            // the catch-all turns that into errore.
                            Integer size = filteredItems != null ? Integer.valueOf(filteredItems.size()) : null;
                            Objects.requireNonNull(size);
                            if (size.intValue() <= 0) {
                                break;
                            }
                            // Iterating a copy and clearing the fragment's list makes ids added
                            // during this round wait for the next round instead of extending this
                            // one.
                            ArrayList arrayList = new ArrayList(fragment.getFilteredItems());
                            ArrayList pendingItems = fragment.getFilteredItems();
                            if (pendingItems != null) {
                                pendingItems.clear();
                            }
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                String ticketId = (String) it.next();
                                // seenIds keeps a ticket from being fetched twice and keeps cycles
                                // among related tickets from looping forever. A null set throws
                                // and becomes errore.
                                HashSet seenIds = fragment.getSeenIds();
                                Objects.requireNonNull(seenIds);
                                if (!seenIds.contains(ticketId)) {
                                    HashSet seenIds2 = fragment.getSeenIds();
                                    if (seenIds2 != null) {
                                        seenIds2.add(ticketId);
                                    }
                                    HashMap hashMap = new HashMap();
                                    hashMap.put("idTicket", ticketId);
                                    // One blocking request per unseen id, built from the
                                    // fragment's endpoint, cookie, getVersioneApp and getSrcPortal
                                    // values. Its failures surface as the exceptions caught below.
                                    this.responseBody = InpsHttpClient.postForm(fragment.getEndpoint(), hashMap, fragment.getCookie(), fragment.getVersioneApp(), fragment.getSrcPortal());
                                    if (!isCancelled()) {
                                        InpsHttpClient.parseXml(this.responseBody, this.loader);
                                    }
                                    // Each fetched ticket is kept in fetch order, for onPostExecute
                                    // to append to the list's items on the UI thread. A null
                                    // ticket fails and becomes errore.
                                    ArrayList items = this.fetched;
                                    if (items != null) {
                                        TicketCassetto ticketCassetto = this.loader.ticket;
                                        Objects.requireNonNull(ticketCassetto);
                                        items.add(ticketCassetto);
                                    }
                                    // The related ids of the ticket just parsed join the pending
                                    // list. A null related-id list throws and ends the whole walk
                                    // as errore.
                                    ArrayList nextItems = fragment.getFilteredItems();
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
                    Log.e(fragment.getTAG(), "IOException", e);
                } catch (SAXException e2) {
                    this.erroreXML = true;
                    try {
                        SegnalazioneHandler segnalazioneHandler = new SegnalazioneHandler();
                        InpsHttpClient.parseXml(this.responseBody, segnalazioneHandler);
                        this.segnalazione = segnalazioneHandler.getSegnalazione();
                    } catch (Exception e3) {
                        this.errore = true;
                        Log.e(fragment.getTAG(), "Exception1", e3);
                    }
                    Log.e(fragment.getTAG(), "SAXException", e2);
                } catch (SessionExpiredException e4) {
                    this.sessioneScaduta = true;
                    Log.e(fragment.getTAG(), "SessioneUtenteTerminataException");
                } catch (Exception e5) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.getTAG(), "Exception", e5);
                }
                // The result carries nothing; every outcome reaches onPostExecute through the
                // flags and fields.
                return Unit.INSTANCE;
            }
            // Fetches the single ticket named by fragment.getTicketId() and leaves the parse
            // result in loader for onPostExecute. A null id throws and becomes errore.
            default: {
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "doInBackground");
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
                        HashMap hashMap = new HashMap();
                        String ticketId = fragment.getTicketId();
                        Objects.requireNonNull(ticketId);
                        hashMap.put("idTicket", ticketId);
                        this.responseBody = InpsHttpClient.postForm(fragment.getEndpoint(), hashMap, fragment.getCookie(), fragment.getVersioneApp(), fragment.getSrcPortal());
                        if (!isCancelled()) {
                            InpsHttpClient.parseXml(this.responseBody, this.loader);
                        }
                    }
                } catch (IOException e) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.getTAG(), "IOException", e);
                } catch (SAXException e2) {
                    this.erroreXML = true;
                    try {
                        SegnalazioneHandler segnalazioneHandler = new SegnalazioneHandler();
                        InpsHttpClient.parseXml(this.responseBody, segnalazioneHandler);
                        this.segnalazione = segnalazioneHandler.getSegnalazione();
                    } catch (Exception e3) {
                        this.errore = true;
                        Log.e(fragment.getTAG(), "Exception1", e3);
                    }
                    Log.e(fragment.getTAG(), "SAXException", e2);
                } catch (SessionExpiredException e4) {
                    this.sessioneScaduta = true;
                    Log.e(fragment.getTAG(), "SessioneUtenteTerminataException");
                } catch (Exception e5) {
                    this.responseBody = "";
                    this.errore = true;
                    Log.e(fragment.getTAG(), "Exception", e5);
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
                Log.d(this.fragment.getTAG(), "onCancelled");
                return;
            default:
                super.onCancelled();
                Log.d(this.fragment.getTAG(), "onCancelled");
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 0: {
                super.onPreExecute();
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "onPreExecute");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AsyncTask loadTask = fragment.getAsyncTask();
                    String loadingText = fragment.getString(R.string.caricamento);
                    ProgressDialogHelper.newInstance(activity, loadTask, loadingText, false).show(activity.getSupportFragmentManager(), "progressDialogFragmentForTask");
                }
                // Replaces the constructor's handler just before the background work starts using
                // it.
                this.loader = new TicketXmlHandler();
                return;
            }
            default: {
                super.onPreExecute();
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "onPreExecute");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AsyncTask loadTask = fragment.getAsyncTask();
                    String loadingText = fragment.getString(R.string.caricamento);
                    ProgressDialogHelper.newInstance(activity, loadTask, loadingText, false).show(activity.getSupportFragmentManager(), "progressDialogFragmentForTask");
                }
                this.loader = new TicketXmlHandler();
                return;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0: {
                super.onPostExecute((Unit) result);
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "onPostExecute");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Removal is committed only when the tagged dialog is found. commit()
                    // schedules the transaction, so the dialog goes away after this method
                    // returns.
                    Fragment progressDialog = activity.getSupportFragmentManager().findFragmentByTag("progressDialogFragmentForTask");
                    if (progressDialog != null) {
                        transaction.remove(progressDialog);
                        transaction.commit();
                    }
                    if (this.errore) {
                        // Each dialog here builds its listener with a distinct int: 0, 1, 2 and
                        // session 0 in this branch, and 5, 6, 7 and session 2 in the main-ticket
                        // branch.
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 0);
                        String errorTitle = activity.getString(R.string.attenzione);
                        String errorMessage = activity.getString(R.string.MessageDialogError);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(errorTitle);
                        params.setMessage(errorMessage);
                        params.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, listener);
                        builder.create().show();
                    } else if (this.sessioneScaduta) {
                        AlertDialog.Builder title = new AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS);
                        title.setTitle(R.string.attenzione);
                        title.setMessage(R.string.sessione_utente_terminata);
                        title.setPositiveButton(android.R.string.ok, new SessionExpiredClickListener(fragment, 0));
                        title.show();
                    } else if (this.erroreXML) {
                        // A null description falls back to the generic error text.
                        String descrizione = this.segnalazione.getDescrizione();
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 1);
                        String errorTitle = activity.getString(R.string.attenzione);
                        String errorMessage = descrizione == null ? activity.getString(R.string.MessageDialogError) : descrizione;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(errorTitle);
                        params.setMessage(errorMessage);
                        params.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, listener);
                        builder.create().show();
                    } else if (fragment.getTicket() == null) {
                        String title2 = fragment.getString(R.string.attenzione);
                        String message = fragment.getString(R.string.msg_errore_generico);
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 2);
                        String dialogTitle = title2 == null ? activity.getString(R.string.attenzione) : title2;
                        String dialogMessage = message == null ? activity.getString(R.string.MessageDialogError) : message;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(dialogTitle);
                        params.setMessage(dialogMessage);
                        params.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, listener);
                        Dialog create = builder.create();
                        create.setCancelable(false);
                        create.show();
                    } else {
                        // Fetched tickets are appended here on the UI thread and the whole list is
                        // re-sorted, which needs mutually Comparable elements. A null items list
                        // skips this step, but BackgroundTask still starts.
                        ArrayList items = fragment.getItems();
                        if (items != null) {
                            items.addAll(this.fetched);
                            Collections.sort(items);
                        }
                        new BackgroundTask(fragment).execute(new Unit[0]);
                    }
                }
                return;
            }
            default: {
                super.onPostExecute((Unit) result);
                CassettoDettaglioFragment fragment = this.fragment;
                Log.d(fragment.getTAG(), "onPostExecute");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment progressDialog = activity.getSupportFragmentManager().findFragmentByTag("progressDialogFragmentForTask");
                    if (progressDialog != null) {
                        transaction.remove(progressDialog);
                        transaction.commit();
                    }
                    if (this.errore) {
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 5);
                        String errorTitle = activity.getString(R.string.attenzione);
                        String errorMessage = activity.getString(R.string.MessageDialogError);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(errorTitle);
                        params.setMessage(errorMessage);
                        params.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, listener);
                        builder.create().show();
                    } else if (this.sessioneScaduta) {
                        AlertDialog.Builder title3 = new AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS);
                        title3.setTitle(R.string.attenzione);
                        title3.setMessage(R.string.sessione_utente_terminata);
                        title3.setPositiveButton(android.R.string.ok, new SessionExpiredClickListener(fragment, 2));
                        title3.show();
                    } else if (this.erroreXML) {
                        String descrizione2 = this.segnalazione.getDescrizione();
                        ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 6);
                        String errorTitle = activity.getString(R.string.attenzione);
                        String errorMessage = descrizione2 == null ? activity.getString(R.string.MessageDialogError) : descrizione2;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(errorTitle);
                        params.setMessage(errorMessage);
                        params.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, listener);
                        builder.create().show();
                    } else {
                        // Success needs the handler to hold a parsed ticket. A reply that parsed
                        // but produced no ticket gets the generic error dialog.
                        TicketCassetto ticketCassetto = this.loader.ticket;
                        if (ticketCassetto == null) {
                            String title4 = fragment.getString(R.string.attenzione);
                            String message2 = fragment.getString(R.string.msg_errore_generico);
                            ErrorDialogClickListener listener = new ErrorDialogClickListener(activity, fragment, 7);
                            String dialogTitle = title4 == null ? activity.getString(R.string.attenzione) : title4;
                            String dialogMessage = message2 == null ? activity.getString(R.string.MessageDialogError) : message2;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            AlertDialog.Builder params = builder;
                            params.setTitle(dialogTitle);
                            params.setMessage(dialogMessage);
                            params.setCancelable(false);
                            builder.setPositiveButton(android.R.string.ok, listener);
                            Dialog create2 = builder.create();
                            create2.setCancelable(false);
                            create2.show();
                        } else {
                            // The ticket becomes the fragment's main ticket, and its related ids
                            // seed the pending list that the follow-up type-0 walk consumes.
                            fragment.setTicket(ticketCassetto);
                            fragment.setFilteredItems(ticketCassetto.getIdCorrelati());
                            // Marking the main id as seen stops the walk from fetching it again
                            // when a related ticket lists it back.
                            HashSet seenIds = fragment.getSeenIds();
                            if (seenIds != null) {
                                TicketCassetto currentTicket = fragment.getTicket();
                                String idTicket = currentTicket != null ? currentTicket.getIdTicket() : null;
                                Objects.requireNonNull(idTicket);
                                seenIds.add(idTicket);
                            }
                            ArrayList items = fragment.getItems();
                            if (items != null) {
                                TicketCassetto currentTicket = fragment.getTicket();
                                Objects.requireNonNull(currentTicket);
                                items.add(currentTicket);
                            }
                            ArrayList allItems = fragment.getItems();
                            Objects.requireNonNull(allItems);
                            // Contact values come from the first element of items. When items was
                            // empty beforehand, that element is the ticket just added.
                            TicketCassetto ticketCassetto2 = (TicketCassetto) allItems.get(0);
                            HashMap hashMap = new HashMap();
                            // A new ContactDataHandler is installed and gets this map, under the
                            // keys below, as its results.
                            fragment.setLoader(new ContactDataHandler());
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
                            ContactDataHandler contactDataHandler = fragment.getLoader();
                            Objects.requireNonNull(contactDataHandler);
                            contactDataHandler.results = hashMap;
                            // Starts the related-ticket walk last, after filteredItems and seenIds
                            // have been set, since the walk reads both.
                            new TicketLoadTask(fragment, 0).execute(new Unit[0]);
                        }
                    }
                }
                return;
            }
        }
    }
}
