/*
 * Loads the user's requests for the tax code and protocol from the arguments. It shows the one
 * whose protocol matches, as a single formatted text.
 */
package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R

/** The detail of one of the user's requests: question, state and answer. */
class LineaInpsFragment : RispondeBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val protocollo = args.getString("KEY_PROTO") ?: ""
        val dettaglio = text(null)
        call(args.getString("KEY_ENDPOINT") ?: "",
            mapOf("cf" to (args.getString("KEY_CF") ?: ""), "numProcotollo" to protocollo)) { records, errore ->
            val richiesta = records?.firstOrNull { it["numProcotollo"] == protocollo }
            // The record is chosen by protocol, not by position. When the call succeeds but no
            // record matches, errore is null, so the generic error message is shown.
            dettaglio.text = richiesta?.let {
                getString(R.string.inpsrisponde_dettaglio, protocollo, it["descStato"] ?: "", it["testo"] ?: "", it["noteRisoluzione"] ?: "")
            } ?: errore ?: getString(R.string.msg_errore_generico)
        }
    }
}
