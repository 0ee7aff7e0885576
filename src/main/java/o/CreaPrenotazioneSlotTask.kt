/*
 * Sends one form POST on a background thread and parses the XML reply into a booking parser. On
 * the main thread, success needs both no recorded error and a booking from the parser. The booking
 * is then filled from the view model's slot, branch, date and time, so those must be set before
 * execute, and stored as the ticket. Loading is switched on in onPreExecute and off in
 * onPostExecute on every path that reaches it.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.OtpVerificationViewModel
import app.core.SegnalazioneHandler
import app.core.XmlResponseHandler2
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import org.xml.sax.SAXException

/**
 * The booking without sign-in, confirmed with the code received by SMS
 * (`endpoint_infosportellisede_confermaprenotazioneslotam`), as the merged ViewModelTask's
 * CreaPrenotazioneSlotTask sends it: the form's data, the slot and the code. The booking made goes
 * to [onPrenotazione] with the slot's day, time and counter; a refusal shows in the state.
 */
class CreaPrenotazioneSlotTask(
    val viewModel: OtpVerificationViewModel,
    val context: Context,
    val codiceOtp: String,
    val onPrenotazione: (TicketVO) -> Unit
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Parsed in doInBackground and read in onPostExecute, which AsyncTask does not call for a
     * cancelled task.
     */
    private val parser = XmlResponseHandler2(2)
    private var error: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.setState(viewModel.getState().copy(loading = true, error = null))
    }

    override fun doInBackground(vararg params: Unit?) {
        // Declared outside the try so the SAXException branch can parse the same reply again.
        var response: String? = null
        try {
            val state = viewModel.getState()
            val form = hashMapOf(
                "motivoAccesso" to state.motivazionePrenotazione,
                "idTipologiaServizioErogato" to state.idTipologia,
                "idSlotPrenotazione" to (viewModel.timeSlot?.id ?: ""),
                "cellulare" to state.telefonoCellulare,
                "codiceFiscale" to (viewModel.branchId ?: ""),
                "email" to state.email,
                "codiceFiscaleDelegante" to state.codiceFiscaleDelegante,
                "codiceOTP" to codiceOtp
            )
            // In this task srcPortal is always sent empty.
            response = InpsHttpClient.postForm(viewModel.confirmSlotUrl, form, viewModel.preferences.getString("KEY_COOKIE", ""), viewModel.appVersion, "")
            if (!isCancelled) InpsHttpClient.parseXml(response, parser)
        } catch (e: SAXException) {
            // A reply the booking parser rejects is parsed again as a segnalazione to show its
            // description; if that also fails, the generic message is used.
            error = try {
                SegnalazioneHandler().also { InpsHttpClient.parseXml(response, it) }.segnalazione.descrizione
            } catch (ex: Exception) {
                context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
            }
        } catch (e: Exception) {
            Log.e(viewModel.logTag, "CreaPrenotazioneSlotTask", e)
            error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        // A null booking counts as a failure even when no exception was caught, so a reply without
        // a booking still shows the generic error.
        val prenotazione = parser.ensureBookingDate()
        if (error == null && prenotazione == null) error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        viewModel.setState(viewModel.getState().copy(loading = false, error = error))
        if (error != null || prenotazione == null) return
        // Reached only on success; every assignment below completes the booking before it is
        // handed on.
        viewModel.confirmed = true
        // Fields are taken from the view model, not from the reply, with empty text for any
        // missing value; cf takes branchId, the same value sent as codiceFiscale.
        prenotazione.cf = viewModel.branchId ?: ""
        prenotazione.idTicket = viewModel.timeSlot?.id ?: ""
        prenotazione.motivazionePrenotazione = viewModel.getState().motivazionePrenotazione
        prenotazione.dataPrenotazioneSlot = viewModel.date ?: ""
        prenotazione.oraPrenotazioneSlot = viewModel.time ?: ""
        prenotazione.nomeSede = viewModel.branch?.nomeSede ?: ""
        prenotazione.nomeSportello = viewModel.branch?.denominazione ?: ""
        prenotazione.idSportello = viewModel.branch?.idSportello ?: ""
        viewModel.ticket = prenotazione
        onPrenotazione(prenotazione)
    }
}
