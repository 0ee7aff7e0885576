/*
 * Downloads a domestic-work receipt for one of three outcome view models, taking the URL, token,
 * service and method from the owner by its runtime type. onPreExecute and onPostExecute both go
 * through update, which writes loading, error and file into that owner's state. After a successful
 * reply, the JSON is read as a Ricevuta and its documento opened as a PDF. An owner of any other
 * type gets an empty GatewayJson and no state change.
 */
package o

import android.os.AsyncTask
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiRicevutaViewModel

/**
 * The receipt (Base64 PDF, Parametri "rdl;<code>") of a domestic-work relationship's registration,
 * ending or cancelled ending, kept in the outcome screen's state and opened in the PDF viewer.
 */
class LDRicevutaTask(private val owner: Any, private val rdl: String?) : AsyncTask<Void, Void, GatewayJson>() {
    override fun onPreExecute() = update(loading = true, error = null, file = null)

    /**
     * The annulment owner sends its identifier where the other two send authToken, and the
     * registration owner uses downloadMethod; all send Parametri rdl;<code>.
     */
    override fun doInBackground(vararg params: Void?): GatewayJson = when (owner) {
        is LavoratoriDomesticiCessazioneEsitoViewModel -> GatewayJson.post(owner.context, owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.method, "rdl;$rdl")
        is LavoratoriDomesticiAnnullaCessazioneEsitoViewModel -> GatewayJson.post(owner.context, owner.sgwUrl, owner.identifier, owner.appVersion, owner.service, owner.method, "rdl;$rdl")
        is LavoratoriDomesticiRicevutaViewModel -> GatewayJson.post(owner.context, owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.downloadMethod, "rdl;$rdl")
        else -> GatewayJson(null, null)
    }

    override fun onPostExecute(result: GatewayJson) {
        // GatewayJson.post sets either body or error, so a receipt is parsed only on success.
        val file = result.body?.let { Gson().fromJson(it, Ricevuta::class.java) }
        update(loading = false, error = result.error, file = file)
        val context = when (owner) {
            is LavoratoriDomesticiCessazioneEsitoViewModel -> owner.context
            is LavoratoriDomesticiAnnullaCessazioneEsitoViewModel -> owner.context
            is LavoratoriDomesticiRicevutaViewModel -> owner.context
            else -> null
        }
        // Opened only when a receipt was parsed and a context was found; the file is named
        // Ricevuta followed by the rdl code.
        if (file != null && context != null) FileUtils.openAttachment(context, file.documento, "LavoratoriDomestici", ".pdf", "Ricevuta $rdl")
    }

    @Suppress("UNCHECKED_CAST")
    private fun update(loading: Boolean, error: String?, file: Ricevuta?) {
        // The first two owners keep a state flow whose value is cast to their state type before
        // the copy; the third also sets receiptName, then goes through setState. Owners of any
        // other type are left unchanged.
        when (owner) {
            is LavoratoriDomesticiCessazioneEsitoViewModel -> owner.stateFlow.value =
                (owner.stateFlow.value as it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoState)
                    .copy(loading = loading, segnalazione = error, rdl = rdl, file = file)
            is LavoratoriDomesticiAnnullaCessazioneEsitoViewModel -> owner.uiState.value =
                (owner.uiState.value as it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoState)
                    .copy(loading = loading, segnalazione = error, rdl = rdl, file = file)
            is LavoratoriDomesticiRicevutaViewModel -> {
                owner.receiptName = "Ricevuta $rdl"
                owner.setState(owner.getState().copy(loading = loading, error = error, file = file))
            }
        }
    }
}
