/*
 * Lists the user's requests for the tax code from KEYCF as buttons under a title. Each button
 * opens that request's detail through the host's ToLineaFragment with the tax code, protocol and
 * request id.
 */
package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.inpsrisponde.model.RichiestaVO

/** The user's requests (questions and phone-line requests); a request opens its detail. */
class RispondeFragment : RispondeBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing tax code is sent as "", and the backend decides what that returns.
        val cf = arguments?.getString("KEYCF") ?: ""
        val titolo = text(getString(R.string.inpsrisponde_mie_richieste))
        call(endpoint("endpoint_inpsrisponde_get_richieste_inpsrisponde_lineainps"), mapOf("cf" to cf)) { records, errore ->
            val richieste = records?.filter { it.name == "Richiesta" }?.map {
                RichiestaVO(idRichiesta = it["idRichiesta"] ?: "", numProcotollo = it["numProcotollo"] ?: "",
                    dataRichiesta = it["dataRichiesta"] ?: "", descStato = it["descStato"] ?: "", testo = it["testo"] ?: "")
            }
            // A failed call shows its error text in the title. A successful call with no requests
            // shows the no-requests message instead.
            if (richieste.isNullOrEmpty()) {
                titolo.text = errore ?: getString(R.string.inpsrisponde_nessuna_richiesta)
                return@call
            }
            // The host activity must implement ToLineaFragment, or the tap throws.
            richieste.forEach { richiesta ->
                button(getString(R.string.inpsrisponde_richiesta, richiesta.numProcotollo, richiesta.dataRichiesta, richiesta.descStato)) {
                    (activity as ToLineaFragment).goToLineaInps(cf, richiesta.numProcotollo, richiesta.idRichiesta)
                }
            }
        }
    }
}
