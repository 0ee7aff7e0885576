/*
 * Makes two gateway calls in order with the same idAppuntamento parameter, each parsed into its
 * own handler, and returns the first error or null when both succeed. On success, onPostExecute
 * copies both handlers' results into the view model and its state flow; on failure, only the error
 * is set. The loading counter goes up before the work and down after it on both paths.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.AttachmentListParser
import app.core.MultiTagSaxHandler
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads the attachments of the consultation (officer's and citizen's lists) and the operations
 * the citizen may do, into the document-exchange model's state.
 */
class DocumentiLoadTask(private val model: ScambioDocumentiViewModel, private val context: Context?) :
    AsyncTask<Unit, Unit, String?>() {
    private val allegati = AttachmentListParser()
    private val operazioni = MultiTagSaxHandler(4)

    override fun onPreExecute() {
        ScambioDocumentiViewModel.incrementLoading(model)
    }

    override fun doInBackground(vararg params: Unit): String? {
        val parametri = "idAppuntamento;" + model.appointmentId
        // The elvis operator chains the calls: the operations are requested only when the
        // attachment call returned null, so a first failure skips the second call.
        return sportelloCall(context, model.endpointGateway, model.webMeetingService, model.getElencoAllegatiEndpoint,
            parametri, model.userKey, model.appVersion, allegati)
            ?: sportelloCall(context, model.endpointGateway, model.webMeetingService, model.getOperazioniPossibiliEndpoint,
                parametri, model.userKey, model.appVersion, operazioni)
    }

    override fun onPostExecute(error: String?) {
        @Suppress("UNCHECKED_CAST")
        if (error == null) {
            val cittadino = allegati.citizenAttachments as ArrayList<Allegato>
            model.availableOperations = operazioni.collection as OperazioniPossibili
            // The badge turns on only when the officer list grows and was already non-empty, so
            // the first load never lights it; once on, it stays on.
            model.state.update {
                // a new document from the officer lights the badge
                val nuovi = allegati.officerAttachments.size > it.elencoAllegatiFunzionario.size && it.elencoAllegatiFunzionario.isNotEmpty()
                // The citizen list object from the old state is cleared and refilled in place,
                // while the officer list is replaced by a new reference.
                it.elencoAllegatiCittadino.clear()
                it.elencoAllegatiCittadino.addAll(cittadino)
                it.copy(elencoAllegatiFunzionario = allegati.officerAttachments as ArrayList<Allegato>,
                    operazioniPossibili = model.availableOperations, showBadge = it.showBadge || nuovi)
            }
        } else {
            model.state.update { it.copy(error = error) }
        }
        ScambioDocumentiViewModel.decrementLoading(model)
    }
}
