package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R

/** The service description and the privacy notice; from here the user goes on with or without PIN. */
class InfoFragment : RispondeBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val descrizione = text(null)
        val privacy = text(null)
        // The same InpsRisponde documents as the home's contact page: <testo>, and the privacy
        // notice's two titles and texts.
        call(args.getString("KEY_ENDPOINT_1") ?: "", emptyMap()) { records, errore ->
            descrizione.text = records?.firstOrNull()?.get("testo") ?: errore
        }
        call(args.getString("KEY_ENDPOINT") ?: "", emptyMap()) { records, errore ->
            privacy.text = records?.firstOrNull()?.let { r -> listOf("titolo_196", "testo_196", "titolo_445", "testo_445").mapNotNull { r[it] }.joinToString("\n\n") } ?: errore
        }
        button(getString(R.string.inpsrisponde_accedi_pin)) { (activity as HomeCallback).goHome(true) }
        button(getString(R.string.inpsrisponde_senza_pin)) { (activity as HomeCallback).goHome(false) }
    }
}
