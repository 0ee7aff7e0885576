/*
 * Sends one request for the booking slot on a background thread and hands the parsed outcome to
 * the view model. onPreExecute starts loading, and doInBackground splits the closing date into
 * parts, posts them with the slot id and fiscal code to the view model's endpoint, and parses the
 * XML reply into the result holder. onPostExecute ends loading, publishes the parsed target to the
 * view model and its UI state, and records the booking id in preferences. On cancellation,
 * onCancelled only ends loading.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.xml.sax.SAXException

class SlotBookingTask(
    private val viewModel: WebMeetingViewModel,
    private val context: Context,
    private val fiscalCode: String?,
    private val slotId: String?,
    private val closingDate: String
) : AsyncTask<Unit, Void, Unit>() {

    /**
     * Filled only when the reply does not parse as the expected result and is read as an error
     * report instead.
     */
    private var segnalazione = Segnalazione()
    private var resultHolder = XmlResponseHandler4(0)
    /**
     * Holds the raw reply so the SAXException branch can parse the same text a second time; the
     * IOException and generic branches set it to empty.
     */
    private var lastResponse: String? = null

    @Deprecated("Deprecated")
    override fun onPreExecute() {
        super.onPreExecute()
        Log.d(viewModel.tag, "onPreExecute")
        viewModel.beginLoading()
        resultHolder = XmlResponseHandler4(0)
    }

    @Deprecated("Deprecated")
    override fun doInBackground(vararg params: Unit): Unit {
        val endpoint = viewModel.abilitaPersistenzaEndpoint
        Log.d(viewModel.tag, "doInBackground")

        try {
            // A task cancelled before the request returns without contacting the endpoint.
            if (isCancelled) return

            var giorno = ""
            var mese = ""
            var anno = ""
            var ore = ""
            var minuti = ""

            // Fields that cannot be read from the closing date stay empty
            try {
                Log.d(viewModel.tag, "dataChiusuraWebMeeting: $closingDate")
                // Expects day/month/year, a space, then hour.minute.second separated by dots. Day,
                // year and hour stay unpadded, while month and minute get two digits, so day 5,
                // month 3, hour 9 and minute 7 give "5", "03", "9" and "07". A string that does
                // not match leaves all five parts empty.
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy' 'HH.mm.ss")
                val date = LocalDateTime.parse(closingDate, formatter)
                giorno = date.dayOfMonth.toString()
                mese = "%02d".format(date.monthValue)
                anno = date.year.toString()
                ore = date.hour.toString()
                minuti = "%02d".format(date.minute)
            } catch (e: Exception) {
            }

            val parameters = hashMapOf<String?, String?>(
                "idSlotPrenotazione" to slotId,
                "codiceFiscale" to fiscalCode,
                "giorno" to giorno,
                "mese" to mese,
                "anno" to anno,
                "ore" to ore,
                "minuti" to minuti
            )

            Timber.i(
                buildLogEntry(
                    "${viewModel.tag}/AbilitaPersistenzaTask idSlotPrenotazione: $slotId codiceFiscale: cf giorno: $giorno mese: $mese anno: $anno ore: $ore minuti: $minuti ",
                    endpoint,
                    12,
                    null,
                    null
                )
            )
            // The reply is stored before parsing so that the error handlers below can log it.
            lastResponse = service4Post(endpoint, parameters, viewModel.codiceFiscale, viewModel.appVersion, "")
            // If the task is cancelled during the network call, nothing is parsed into the holder.
            if (isCancelled) return
            xmlParsing2(lastResponse, resultHolder)
        } catch (exception: IOException) {
            lastResponse = ""
            Log.e(viewModel.tag, "IOException", exception)
            Timber.e(
                "screen;${viewModel.tag}/AbilitaPersistenzaTask" +
                        "|endpoint;$endpoint" +
                        "|response;${lastResponse ?: ""}" +
                        "|exception;${exception.message ?: ""}"
            )
        } catch (exception: SAXException) {
            // The response is not the expected result: read it as an error report
            try {
                // A second handler reads the same reply text; if that also fails, only its
                // exception is logged.
                val handler = SegnalazioneHandler()
                xmlParsing2(lastResponse, handler)
                segnalazione = handler.result
                Timber.e(
                    "screen;${viewModel.tag}/AbilitaPersistenzaTask" +
                            "|endpoint;$endpoint" +
                            "|response;${lastResponse ?: ""}" +
                            "|exception;${segnalazione.descrizione}"
                )
            } catch (parseException: Exception) {
                Log.e(viewModel.tag, "Exception", parseException)
                Timber.e(
                    "screen;${viewModel.tag}/AbilitaPersistenzaTask" +
                            "|endpoint;$endpoint" +
                            "|response;${lastResponse ?: ""}" +
                            "|exception;${parseException.message ?: ""}"
                )
            }
            Log.e(viewModel.tag, "SAXException", exception)
            Timber.e(
                "screen;${viewModel.tag}/AbilitaPersistenzaTask" +
                        "|endpoint;$endpoint" +
                        "|response;${lastResponse ?: ""}" +
                        "|exception;${exception.message ?: ""}"
            )
        } catch (exception: Exception) {
            lastResponse = ""
            Log.e(viewModel.tag, "Exception", exception)
            Timber.e(
                "screen;${viewModel.tag}/AbilitaPersistenzaTask" +
                        "|endpoint;$endpoint" +
                        "|response;${lastResponse ?: ""}" +
                        "|exception;${exception.message ?: ""}"
            )
        }
    }

    @Deprecated("Deprecated")
    override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)
        Log.d(viewModel.tag, "onPostExecute")
        viewModel.endLoading()
        // Whatever target the holder ends with is published, and the nullable cast lets a null
        // target through.
        val persistenza = resultHolder.target as AbilitaPersistenzaInElencoPrenotazioniDaCfAM?
        viewModel.persistenzaPrenotazioni = persistenza

        // This runs for every completed task, successful or not. The booking id joins the stored
        // set of ids, and because it is a set, a repeated id is kept only once.
        val stringSet = openPreferences(context, "Impostazioni")
            .getStringSet("id_prenotazione_slot_post_sessione", emptySet())
        // The set returned by getStringSet is copied before adding, because that instance must not
        // be modified in place.
        val idPrenotazioni = HashSet(stringSet ?: emptySet())
        idPrenotazioni.add(viewModel.idPrenotazione)

        val editor = openPreferences(context, "Impostazioni").edit()
        editor.putStringSet("id_prenotazione_slot_post_sessione", idPrenotazioni)
        editor.apply()

        // Compare-and-set retry loop: it copies the current state with the new value and retries
        // if another writer changed the flow in between. The cast throws if the flow holds a
        // different state type.
        do {
            val state = viewModel.uiStateFlow.value as CaricaDocumentiWebMeetingState
            val newState = state.copy(persistenzaPrenotazioni = persistenza)
        } while (!viewModel.uiStateFlow.compareAndSet(state, newState))
    }

    @Deprecated("Deprecated")
    override fun onCancelled() {
        // Only the loading flag is cleared here; nothing is published or stored in preferences.
        super.onCancelled()
        Log.d(viewModel.tag, "onCancelled")
        viewModel.endLoading()
    }
}
