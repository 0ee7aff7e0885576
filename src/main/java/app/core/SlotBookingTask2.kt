/*
 * Books a selected slot with an AsyncTask. onPreExecute logs the request and shows loading.
 * doInBackground posts the form fields and parses the XML reply. onPostExecute turns the outcome
 * into either an error message in the view model state or a filled ticket plus the success
 * callback. The background and UI steps share results only through the response, hasError,
 * hasParseError, ticketHolder and segnalazione fields. The view model must already hold a selected
 * slot and a fiscal code, and for success also a booking date and a selected sportello, because
 * all of these are read with !!.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import org.xml.sax.SAXException

class SlotBookingTask2(
    private val viewModel: Controller,
    private val context: Context,
    private val motivazione: String,
    private val idTipologia: String,
    private val telefonoCellulare: String,
    private val email: String,
    private val codiceFiscaleDelegante: String,
    private val onSuccess: ViewModelCallbackFactory
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Raw reply body. It is cleared to empty on IO or generic failures and kept on a SAX failure
     * so it can be parsed again as a Segnalazione.
     */
    private var response: String? = null
    /**
     * Marks a failure with no usable server message; onPostExecute checks it first, so it outranks
     * hasParseError.
     */
    private var hasError: Boolean = false
    /**
     * Set whenever parsing into ticketHolder throws SAXException, even if the fallback parse then
     * fails too.
     */
    private var hasParseError: Boolean = false
    /**
     * Receives the parsed booking and is replaced with a new handler in onPreExecute before any
     * parsing.
     */
    private var ticketHolder: XmlResponseHandler2 = XmlResponseHandler2(2)
    /**
     * Filled only when the SAX fallback parse succeeds; its descrizione becomes the error shown to
     * the user.
     */
    private var segnalazione: Segnalazione = Segnalazione()

    override fun onPreExecute() {
        super.onPreExecute()
        Log.d(viewModel.tag, "onPreExecute")

        // One log line carries every form value, including fiscal code and contact data, and is
        // logged through Timber together with the endpoint.
        val message = buildString {
            append(viewModel.tag)
            append("/CreaPrenotazioneSlotTask motivoAccesso: ")
            append(motivazione)
            append(" idTipologiaServizioErogato: ")
            append(idTipologia)
            append(" idSlotPrenotazione: ")
            // Throws if no slot is selected, before loading is shown or the task's background work
            // begins.
            append(viewModel.selectedSlot!!.id)
            append("cellulare: ")
            append(telefonoCellulare)
            append("codiceFiscale: ")
            append(viewModel.fiscalCode)
            append("email: ")
            append(email)
            append("codiceFiscaleDelegante: ")
            append(codiceFiscaleDelegante)
        }

        Timber.i(
            LogEntry.build(
                message,
                viewModel.endpoint
            )
        )

        // Loading is hidden again in either onPostExecute or onCancelled.
        viewModel.showLoading()
        ticketHolder = XmlResponseHandler2(2)
    }

    override fun doInBackground(vararg params: Unit) {
        Log.d(viewModel.tag, "doInBackground")

        val endpoint = viewModel.endpoint
        try {
            // Cancellation is checked before the post and again before parsing; a task cancelled
            // during the request skips parsing but still runs pingEndpoint.
            if (!this.isCancelled) {
                val formParams = HashMap<String, String>().apply {
                    put("motivoAccesso", motivazione)
                    put("idTipologiaServizioErogato", idTipologia)
                    put("idSlotPrenotazione", viewModel.selectedSlot!!.id)
                    put("cellulare", telefonoCellulare)
                    put("codiceFiscale", viewModel.fiscalCode!!)
                    put("email", email)
                    put("codiceFiscaleDelegante", codiceFiscaleDelegante)
                }
                // Blocking POST on the background thread. Missing fields surface as a
                // NullPointerException from the !! reads above and reach the generic catch.
                response = InpsHttpClient.postForm(
                    endpoint,
                    formParams,
                    viewModel.contentType,
                    viewModel.charset,
                    viewModel.cookieValue
                )

                if (!this.isCancelled) {
                    InpsHttpClient.parseXml(response, ticketHolder)
                }
                // Runs only after a successful post. An exception thrown here is still caught
                // below and marks the task failed even though the reply was already parsed.
                InpsHttpClient.pingEndpoint(context, "piwik_infosportellisede_prenota_slot")
            }
        } catch (e: IOException) {
            // Cleared first, so the response logged in this branch is always empty.
            response = ""
            hasError = true
            Log.e(viewModel.tag, "IOException", e)
            val logger = Timber.Forest
            val tag = (viewModel.tag + "/CreaPrenotazioneSlotTask")
            val respStr = response ?: ""
            val excMsg = e.message ?: ""
            val builder = ErrorMessageBuilder.create(tag, "screen", endpoint, "endpointOrUrl", "screen;")
            StringConcat.appendFourTo(builder, tag, "|endpoint;", endpoint, "|response;")
            logger.e(ErrorMessageBuilder.build(builder, respStr, "|exception;", excMsg))
        } catch (e: SAXException) {
            var innerSax: SAXException? = e
            hasParseError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                val seg = segHandler.segnalazione
                segnalazione = seg
                val logger = Timber.Forest
                val tag = viewModel.tag + "/CreaPrenotazioneSlotTask"
                val respStr = response ?: ""
                val descStr = seg.descrizione
                logger.e("screen;" + tag + "|endpoint;" + endpoint + "|response;" + respStr + "|exception;" + descStr)
            } catch (ex: Exception) {
                // When the fallback parse also fails, both flags end up true and onPostExecute
                // shows the generic message.
                hasError = true
                Log.e(viewModel.tag, "Exception", ex)
                val logger = Timber.Forest
                val tag = (viewModel.tag + "/CreaPrenotazioneSlotTask")
                val respStr = response ?: ""
                val excMsg = ex.message ?: ""
                val builder = ErrorMessageBuilder.create(tag, "screen", endpoint, "endpointOrUrl", "screen;")
                StringConcat.appendFourTo(builder, tag, "|endpoint;", endpoint, "|response;")
                logger.e(ErrorMessageBuilder.build(builder, respStr, "|exception;", excMsg))
            }
            // The original SAXException is logged in every case, after whichever fallback log ran.
            Log.e(viewModel.tag, "SAXException", innerSax)
            val logger = Timber.Forest
            val tag = (viewModel.tag + "/CreaPrenotazioneSlotTask")
            val respStr = response ?: ""
            val excMsg = innerSax?.message ?: ""
            val builder = ErrorMessageBuilder.create(tag, "screen", endpoint, "endpointOrUrl", "screen;")
            StringConcat.appendFourTo(builder, tag, "|endpoint;", endpoint, "|response;")
            logger.e(ErrorMessageBuilder.build(builder, respStr, "|exception;", excMsg))
        } catch (e: Exception) {
            response = ""
            hasError = true
            Log.e(viewModel.tag, "Exception", e)
            val logger = Timber.Forest
            val tag = (viewModel.tag + "/CreaPrenotazioneSlotTask")
            val respStr = response ?: ""
            val excMsg = e.message ?: ""
            val builder = ErrorMessageBuilder.create(tag, "screen", endpoint, "endpointOrUrl", "screen;")
            StringConcat.appendFourTo(builder, tag, "|endpoint;", endpoint, "|response;")
            logger.e(ErrorMessageBuilder.build(builder, respStr, "|exception;", excMsg))
        }
    }

    /**
     * Runs on the main thread and picks exactly one outcome, checking hasError first, then
     * hasParseError, then the parsed ticket.
     */
    override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)
        Log.d(viewModel.tag, "onPostExecute")
        viewModel.hideLoading()

        if (hasError) {
            viewModel.updateState(
                viewModel.currentState().copy(
                    errorMessage = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                )
            )
        } else if (hasParseError) {
            viewModel.updateState(
                viewModel.currentState().copy(
                    errorMessage = segnalazione.descrizione
                )
            )
        } else {
            // A null ticket gets the same generic error message as hasError.
            val ticket = ticketHolder.ensureBookingDate()
            if (ticket == null) {
                viewModel.updateState(
                    viewModel.currentState().copy(
                        errorMessage = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                    )
                )
            } else {
                // The ticket is filled from the view model's selections, not the reply.
                // bookingDate and selectedSportello must be set by now, or this throws on the main
                // thread.
                ticket.setCf(viewModel.fiscalCode!!)
                val selectedSlot = viewModel.selectedSlot!!
                ticket.setIdTicket(selectedSlot.id)
                ticket.setMotivazionePrenotazione(motivazione)
                ticket.setDataPrenotazioneSlot(viewModel.bookingDate!!)
                ticket.setOraPrenotazioneSlot(selectedSlot.ora)
                ticket.setPrenotazioneConPin(viewModel.pinEnabled)
                val sportello = viewModel.selectedSportello!!
                ticket.setNomeSede(sportello.nomeSede)
                ticket.setNomeSportello(sportello.denominazione)
                ticket.setIdSportello(sportello.idSportello)
                // ticket and completed are set before onSuccess runs, so the callback can read
                // both.
                viewModel.ticket = ticket
                viewModel.completed = true
                onSuccess.invoke()
            }
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancellation, so only loading is hidden
     * and the state keeps no error or ticket.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d(viewModel.tag, "onCancelled")
        viewModel.hideLoading()
    }
}
