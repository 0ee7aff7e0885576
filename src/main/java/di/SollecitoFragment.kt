/*
 * Shows the request's protocol, a text field and a send button. The send posts the reminder text
 * with the protocol, request id and tax code from the arguments to KEY_ENDPOINT_1. The result text
 * then shows success or the call's error.
 */
package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R

/** A reminder for a request that has no answer yet: its text is sent with the request's ids. */
class SollecitoFragment : RispondeBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val protocollo = args.getString("KEY_PROTO") ?: ""
        text(getString(R.string.inpsrisponde_sollecito_di, protocollo))
        val testo = field(getString(R.string.inpsrisponde_domanda), multiLine = true)
        val esito = text(null)
        button(getString(R.string.inpsrisponde_invia)) {
            // Blank or whitespace-only text is refused before any call is made.
            if (testo.text.isBlank()) {
                esito.text = getString(R.string.inpsrisponde_dati_mancanti)
                return@button
            }
            // Missing argument values are sent as "".
            call(args.getString("KEY_ENDPOINT_1") ?: "", mapOf("numProtocollo" to protocollo,
                "idRichiesta" to (args.getString("KEY_ID") ?: ""), "cf" to (args.getString("KEY_CF") ?: ""),
                "testo" to testo.text.toString())) { records, errore ->
                esito.text = if (records != null) getString(R.string.inpsrisponde_sollecito_inviato) else errore
            }
        }
    }
}
