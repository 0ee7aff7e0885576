/*
 * Loads the relationships off the main thread and lists each one as "surname name (code)". A tap
 * opens ServiziFragment for that code in the same container. The request gives either a message
 * String or a list, and the two are told apart by type on return. The binding lives from
 * onCreateView to onDestroyView and is checked again after the request.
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
import common.DettaglioRapporto
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheListaBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * The employer's domestic-work relationships (endpoint_gestionenotifiche_lista_rapporti); a
 * relationship opens the services whose notices it gets (the services list for its code).
 */
class RapportiFragment : BaseFragment() {
    private var binding: GestionenotificheListaBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GestionenotificheListaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        binding!!.headerText.text = getString(R.string.gestionenotifiche_rapporti)
        (activity as? TitleCallbacks)?.onTitle(binding!!.headerText.text.toString())
        // The scope is tied to the view, so the result is not used once the view is destroyed.
        // Going back from the services list recreates the view and loads the list again.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val xml = InpsHttpClient.postForm(args.getString(bn.FragmentFactory.KEY_ENDPOINT_RAPPORTI, ""), HashMap<String, String>(),
                        args.getString("KEY_Cookie", ""), args.getString("KEY_VERSIONE_APP", ""), args.getString("KEY_SRC_PORTAL", ""))
                    // Only Rapporto records are kept; a missing field becomes an empty string.
                    XmlRecords.parse(xml).filter { it.name.equals("Rapporto", true) }.map {
                        DettaglioRapporto(it["codiceRapporto"] ?: "", it["nome"] ?: "", it["cognome"] ?: "", it["email"] ?: "", it["emailPec"] ?: "", it["cellulare"] ?: "")
                    }
                } catch (e: XmlRecords.SegnalazioneException) {
                    // A Segnalazione from the service shows its own message; any other failure
                    // shows the generic error.
                    e.message
                } catch (e: Exception) {
                    getString(R.string.msg_errore_generico)
                }
            }
            // The view may have gone while the request ran.
            val b = binding ?: return@launch
            if (result is String) {
                b.messageText.text = result
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            val rapporti = result as List<DettaglioRapporto>
            // An empty list shows the message and still installs an empty adapter.
            if (rapporti.isEmpty()) b.messageText.text = getString(R.string.gestionenotifiche_nessun_rapporto)
            b.result.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rapporti.map { it.cognome + " " + it.nome + " (" + it.codiceRapporto + ")" })
            // The labels and rapporti share the same order, so the row position picks the matching
            // relationship.
            b.result.setOnItemClickListener { _, _, position, _ -> openServizi(rapporti[position]) }
        }
    }

    private fun openServizi(rapporto: DettaglioRapporto) {
        val args = requireArguments()
        val fragment = ServiziFragment()
        fragment.arguments = Bundle().apply {
            // The services endpoint goes under the key that ServiziFragment reads as its own
            // endpoint. The session values pass through unchanged.
            putString("KEY_ENDPOINT", args.getString(bn.FragmentFactory.KEY_ENDPOINT_SERVIZI, ""))
            putString("KEY_Cookie", args.getString("KEY_Cookie", ""))
            putString("KEY_SRC_PORTAL", args.getString("KEY_SRC_PORTAL", ""))
            putString("KEY_VERSIONE_APP", args.getString("KEY_VERSIONE_APP", ""))
            putString("codiceRapporto", rapporto.codiceRapporto)
            putString("nominativo", rapporto.cognome + " " + rapporto.nome)
        }
        // Added to the back stack so that back returns to this list.
        parentFragmentManager.beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
