package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R

/** The service description and the privacy notice; from here the user goes on with or without PIN. */
class InfoFragment : RispondeBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val titolo = text(null)
        val descrizione = text(null)
        val privacy = text(null)
        call(args.getString("KEY_ENDPOINT_1") ?: "", emptyMap()) { records, errore ->
            val servizio = records?.firstOrNull()
            titolo.text = servizio?.get("titolo") ?: errore
            descrizione.text = servizio?.get("descrizione") ?: ""
        }
        call(args.getString("KEY_ENDPOINT") ?: "", emptyMap()) { records, errore ->
            privacy.text = records?.firstOrNull()?.get("testo") ?: errore
        }
        button(getString(R.string.inpsrisponde_accedi_pin)) { (activity as HomeCallback).goHome(true) }
        button(getString(R.string.inpsrisponde_senza_pin)) { (activity as HomeCallback).goHome(false) }
    }
}
