/*
 * Loads the notification services off the main thread, either for all relationships or, given
 * codiceRapporto, for one. Each service is listed as its description with an on or off label. The
 * result is handled as in RapportiFragment: a message String or the Servizio records, with the
 * binding checked again after the request.
 */
package mh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.core.InpsHttpClient
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheListaBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * The services whose notifications the user receives (endpoint_gestionenotifiche_lista_servizi),
 * each with whether its notifications are on; for one relationship when codiceRapporto is given.
 */
class ServiziFragment : BaseFragment() {
    private var binding: GestionenotificheListaBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GestionenotificheListaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val codiceRapporto = args.getString("codiceRapporto")
        // With a code, the title names the relationship, using nominativo when given and the code
        // itself otherwise.
        binding!!.headerText.text = if (codiceRapporto == null) getString(R.string.gestionenotifiche_servizi)
        else getString(R.string.gestionenotifiche_servizi_rapporto, args.getString("nominativo", codiceRapporto))
        (activity as? TitleCallbacks)?.onTitle(binding!!.headerText.text.toString())
        val params = HashMap<String, String>()
        // Without a code, the request goes out with no parameters.
        if (codiceRapporto != null) params["codiceRapporto"] = codiceRapporto
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // The endpoint, cookie, app version and portal all come from the arguments;
                    // any that are absent are sent as empty strings.
                    val xml = InpsHttpClient.postForm(args.getString("KEY_ENDPOINT", ""), params, args.getString("KEY_Cookie", ""),
                        args.getString("KEY_VERSIONE_APP", ""), args.getString("KEY_SRC_PORTAL", ""))
                    XmlRecords.parse(xml).filter { it.name.equals("Servizio", true) }
                } catch (e: XmlRecords.SegnalazioneException) {
                    // A Segnalazione shows the service's own message; any other failure shows the
                    // generic error.
                    e.message
                } catch (e: Exception) {
                    getString(R.string.msg_errore_generico)
                }
            }
            val b = binding ?: return@launch
            if (result is String) {
                b.messageText.text = result
            } else {
                @Suppress("UNCHECKED_CAST")
                val servizi = result as List<XmlRecords.Record>
                // An empty list shows the message above an empty list.
                if (servizi.isEmpty()) b.messageText.text = getString(R.string.gestionenotifiche_nessun_servizio)
                b.result.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, servizi.map {
                    // Only abilitato equal to exactly "true" counts as on; "TRUE", a missing field
                    // or any other value shows as not active.
                    it["descrizione"] + ": " + getString(if (it["abilitato"] == "true") R.string.gestionenotifiche_attive else R.string.gestionenotifiche_non_attive)
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the request's return finds a null binding once the view is gone.
        binding = null
    }
}
