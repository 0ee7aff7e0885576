/*
 * Background request that loads the dates a calendar fragment shows as selected. onPreExecute
 * shows a tagged progress dialog and resets result. doInBackground turns up to eight parameters
 * into a form, posts it with the owner's endpoint, cookie, appVersion and srcPortal, and parses
 * the XML into result, recording failures only in flags. onPostExecute removes the progress dialog
 * and then shows one outcome: a generic error, a session notice, the server's description after a
 * parse failure, or the dates handed to the fragment.
 */
package app.core;

import zm.ProgressDialogHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import it.inps.mobile.app.model.Segnalazione;
import it.inps.mobile.app.servizi.activity.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.SAXException;

public final class SegnalazioniTask extends AsyncTask<Unit, Void, Unit> {
    public SegnalazioniTask(CassettoCalendarFragment cassettoCalendarFragment, ArrayList<String> arrayList) {
        this.owner = cassettoCalendarFragment;
        this.params = arrayList;
    }

    /**
     * Form keys in parameter order: index 0 companyRegistryKey, 1 objectIdKey, 2 stateIdKey, 3
     * inpsOfficeCodeKey, 4 and 5 the date range, 6 and 7 the time range.
     */
    public final String objectIdKey = "idOggetto";
    public final String stateIdKey = "idStato";
    public final String companyRegistryKey = "matricolaAzienda";
    public final String inpsOfficeCodeKey = "codiceSedeInps";
    public final String appointmentDateFromKey = "dataAppuntamentoDa";
    public final String appointmentDateToKey = "dataAppuntamentoA";
    public final String appointmentTimeFromKey = "oraAppuntamentoDa";
    public final String appointmentTimeToKey = "oraAppuntamentoA";
    public final CassettoCalendarFragment owner;
    public final ArrayList params;
    /**
     * Filled by parseXml in doInBackground; onPostExecute reads its results list.
     */
    public ResponseXmlHandler2 result = new ResponseXmlHandler2(0);
    public String response;
    /**
     * Replaced only in the SAXException path, where a second parse extracts a description to show.
     */
    public Segnalazione segnalazione = new Segnalazione();
    /**
     * Outcome flags are set in doInBackground and read once in onPostExecute, where hasError wins
     * over sessionExpired, which wins over hasParseError.
     */
    public boolean hasError;
    public boolean hasParseError;
    public boolean sessionExpired;

    @Override
    public final Unit doInBackground(Unit... unitArr) {
        String tag;
        String endpoint;
        String cookie;
        String appVersion;
        String srcPortal;
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(unitArr, "params");
        tag = this.owner.getTAG();
        Log.d(tag, "doInBackground");
        try {
            // The calls below throw these checked exceptions without declaring them.
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (SAXException) null;
            }
            if (false) {
                throw (SessionExpiredException) null;
            }
            // A cancel before or after the network call skips the remaining work and leaves all
            // flags false; AsyncTask then calls onCancelled instead of onPostExecute.
            if (!isCancelled()) {
                HashMap hashMap = new HashMap();
                ArrayList arrayList = this.params;
                // With more than one entry, all eight indices are read, so the list must hold at
                // least eight; two to seven entries throw and end in the last catch as hasError.
                // Empty strings are left out of the form, so each field is sent only when filled.
                if (arrayList.size() > 1) {
                    if (!Intrinsics.areEqual(arrayList.get(0), "")) {
                        hashMap.put(this.companyRegistryKey, arrayList.get(0));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(1), "")) {
                        hashMap.put(this.objectIdKey, arrayList.get(1));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(2), "")) {
                        hashMap.put(this.stateIdKey, arrayList.get(2));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(3), "")) {
                        hashMap.put(this.inpsOfficeCodeKey, arrayList.get(3));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(4), "")) {
                        hashMap.put(this.appointmentDateFromKey, arrayList.get(4));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(5), "")) {
                        hashMap.put(this.appointmentDateToKey, arrayList.get(5));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(6), "")) {
                        hashMap.put(this.appointmentTimeFromKey, arrayList.get(6));
                    }
                    if (!Intrinsics.areEqual(arrayList.get(7), "")) {
                        hashMap.put(this.appointmentTimeToKey, arrayList.get(7));
                    }
                }
                // The owner's connection values are read on the background thread at call time.
                endpoint = this.owner.endpoint;
                cookie = this.owner.cookie;
                appVersion = this.owner.appVersion;
                srcPortal = this.owner.srcPortal;
                String postForm = InpsHttpClient.postForm(endpoint, hashMap, cookie, appVersion, srcPortal);
                this.response = postForm;
                if (!isCancelled()) {
                    InpsHttpClient.parseXml(postForm, this.result);
                }
            }
        } catch (IOException e) {
            this.response = "";
            this.hasError = true;
            Log.e(tag, "IOException", e);
        } catch (SAXException e) {
            this.hasParseError = true;
            try {
                SegnalazioneHandler mh = new SegnalazioneHandler();
                InpsHttpClient.parseXml(this.response, mh);
                this.segnalazione = mh.getSegnalazione();
            } catch (Exception e1) {
                this.hasError = true;
                Log.e(tag, "Exception1", e1);
            }
            Log.e(tag, "SAXException", e);
        } catch (SessionExpiredException tf) {
            this.sessionExpired = true;
            Log.e(tag, "SessioneUtenteTerminataException");
        } catch (Exception e) {
            this.response = "";
            this.hasError = true;
            Log.e(tag, "Exception", e);
        }
        // Always returns Unit; results travel through the fields.
        return unit;
    }

    @Override
    public final void onCancelled() {
        String tag;
        super.onCancelled();
        tag = this.owner.getTAG();
        Log.d(tag, "onCancelled");
    }

    @Override
    public final void onPostExecute(Unit unit) {
        String tag;
        super.onPostExecute(unit);
        CassettoCalendarFragment cassettoCalendarFragment = this.owner;
        tag = cassettoCalendarFragment.getTAG();
        Log.d(tag, "onPostExecute");
        FragmentActivity host = cassettoCalendarFragment.getActivity();
        // With no attached activity nothing happens: no dialog is removed, no message shown, and
        // setSelectedDates is not called.
        if (host != null) {
            FragmentManager fragmentManager = host.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Found by the same tag onPreExecute used, and removed with commit.
            Fragment progressFragment = host.getSupportFragmentManager().findFragmentByTag("progressDialogFragmentForTask");
            if (progressFragment != null) {
                transaction.remove(progressFragment);
                transaction.commit();
            }
            if (this.hasError) {
                DialogClickListener2 dialogClickListener2 = new DialogClickListener2(host, cassettoCalendarFragment, 0);
                String string = host.getString(R.string.attenzione);
                String string2 = host.getString(R.string.MessageDialogError);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(host);
                AlertDialog.Builder alertParams = alertDialogBuilder;
                alertParams.setTitle(string);
                alertParams.setMessage(string2);
                alertParams.setCancelable(false);
                alertDialogBuilder.setPositiveButton(android.R.string.ok, dialogClickListener2);
                alertDialogBuilder.create().show();
            } else if (this.sessionExpired) {
                AlertDialog.Builder clientCallback = new AlertDialog.Builder(cassettoCalendarFragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS);
                clientCallback.setTitle(R.string.attenzione);
                clientCallback.setMessage(R.string.sessione_utente_terminata);
                clientCallback.setPositiveButton(android.R.string.ok, new GenericOkListener(1, cassettoCalendarFragment));
                clientCallback.show();
            } else if (this.hasParseError) {
                // Shows the description parsed in the SAXException path, or the generic error text
                // when it is null.
                String descrizione = this.segnalazione.getDescrizione();
                DialogClickListener2 dialogClickListener22 = new DialogClickListener2(host, cassettoCalendarFragment, 1);
                String string3 = host.getString(R.string.attenzione);
                if (descrizione == null) {
                    descrizione = host.getString(R.string.MessageDialogError);
                }
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(host);
                AlertDialog.Builder alertParams2 = alertDialogBuilder2;
                alertParams2.setTitle(string3);
                alertParams2.setMessage(descrizione);
                alertParams2.setCancelable(false);
                alertDialogBuilder2.setPositiveButton(android.R.string.ok, dialogClickListener22);
                alertDialogBuilder2.create().show();
            } else {
                // setSelectedDates receives the list even when it is null or empty. Such a list
                // then shows a generic error dialog; otherwise initGrid runs.
                ArrayList arrayList = this.result.results;
                cassettoCalendarFragment.setSelectedDates(arrayList);
                if (arrayList == null || arrayList.size() == 0) {
                    String title = cassettoCalendarFragment.getString(R.string.attenzione);
                    String message = cassettoCalendarFragment.getString(R.string.msg_errore_generico);
                    DialogClickListener2 dialogClickListener23 = new DialogClickListener2(host, cassettoCalendarFragment, 2);
                    if (title == null) {
                        title = host.getString(R.string.attenzione);
                    }
                    if (message == null) {
                        message = host.getString(R.string.MessageDialogError);
                    }
                    AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(host);
                    AlertDialog.Builder alertParams3 = alertDialogBuilder3;
                    alertParams3.setTitle(title);
                    alertParams3.setMessage(message);
                    alertParams3.setCancelable(false);
                    alertDialogBuilder3.setPositiveButton(android.R.string.ok, dialogClickListener23);
                    Dialog dialog = alertDialogBuilder3.create();
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    cassettoCalendarFragment.initGrid();
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        String tag;
        super.onPreExecute();
        CassettoCalendarFragment cassettoCalendarFragment = this.owner;
        tag = cassettoCalendarFragment.getTAG();
        Log.d(tag, "onPreExecute");
        FragmentActivity host = cassettoCalendarFragment.getActivity();
        if (host != null) {
            // The dialog gets the fragment's task from getLoadTask, not this instance, and is
            // shown under the tag onPostExecute looks up.
            AsyncTask asyncTask = cassettoCalendarFragment.getLoadTask();
            String string = cassettoCalendarFragment.getString(R.string.caricamento);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ProgressDialogHelper.newInstance(host, asyncTask, string, false).show(host.getSupportFragmentManager(), "progressDialogFragmentForTask");
        }
        // Replaced on the UI thread before doInBackground starts, so parsing writes into a fresh
        // handler.
        this.result = new ResponseXmlHandler2(0);
    }
}
