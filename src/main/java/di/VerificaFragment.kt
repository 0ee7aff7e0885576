/*
 * Looks up one request by protocol and tax code. The found request is kept in esito, which drives
 * both the shown text and the reminder button. The reminder button is created hidden and shown
 * only after a lookup finds a record. Tapping it passes that record's protocol and id to the
 * host's ToSollecitoFragment.
 */
package di

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.inpsrisponde.model.EsitoRicercaVO

/**
 * Looks up one request by protocol number and tax code (prefilled for a signed-in user) and shows
 * its state and answer; a found request can be reminded.
 */
class VerificaFragment : RispondeBaseFragment() {

    /**
     * Holds the latest lookup's record, or null; the reminder button reads it when tapped, not
     * when it is created.
     */
    var esito: EsitoRicercaVO? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cf = field(getString(R.string.inpsrisponde_codice_fiscale), arguments?.getString("KEYCF"))
        val protocollo = field(getString(R.string.inpsrisponde_protocollo))
        val risultato = text(null)
        // Declared before the verify button because that button's callback uses it, but assigned
        // after, so the reminder button appears below the result text.
        var sollecita: Button? = null
        button(getString(R.string.inpsrisponde_verifica)) {
            if (protocollo.text.isBlank() || cf.text.isBlank()) {
                risultato.text = getString(R.string.inpsrisponde_dati_mancanti)
                return@button
            }
            call(endpoint("endpoint_inpsrisponde_get_richiesta"),
                mapOf("numProtocollo" to protocollo.text.toString().trim(), "cf" to cf.text.toString().trim())) { records, errore ->
                val record = records?.firstOrNull()
                // A lookup that returns no record clears any earlier result, so a stale request
                // cannot be reminded.
                esito = record?.let { toEsito(it) }
                risultato.text = esito?.let {
                    getString(R.string.inpsrisponde_esito, it.numProtocollo, it.descArgomento, it.descrStatoRichiesta, it.testoRispostaCC)
                } ?: errore
                // Hidden again after a failed lookup or a not-found lookup.
                sollecita?.visibility = if (esito != null) View.VISIBLE else View.GONE
            }
        }
        // The host activity must implement ToSollecitoFragment, or the tap throws.
        sollecita = button(getString(R.string.inpsrisponde_sollecita)) {
            esito?.let { (activity as ToSollecitoFragment).goToRicSollecito(it.numProtocollo, it.idRichiestaInfo) }
        }.apply { visibility = View.GONE }
    }

    /**
     * Builds the result from the record's fields, and a missing field becomes "".
     */
    private fun toEsito(record: XmlRecords.Record) = EsitoRicercaVO(
        numProtocollo = record["numProtocollo"] ?: "",
        idRichiestaInfo = record["idRichiestaInfo"] ?: "",
        cf = record["cf"] ?: "",
        descArgomento = record["descArgomento"] ?: "",
        descrStatoRichiesta = record["descrStatoRichiesta"] ?: "",
        testoRispostaCC = record["testoRispostaCC"] ?: ""
    )
}
