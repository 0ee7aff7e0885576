/*
 * Shows a domanda's details above a list of either residual debts or recoveries. The factory
 * stores the domanda and the list in the argument Bundle as Gson JSON strings, together with a
 * boolean flag. onCreate parses them back into fields. onCreateView inflates the layout and builds
 * the binding, throwing if a required child is absent. onViewCreated fills the text views, chooses
 * the title from the flag and hands the list to DebitiAdapter. The binding exists only from
 * onCreateView until onDestroyView clears it.
 */
package it.inps.mobile.app.servizi.disagr.fragment

import ah.DebitoResiduo
import ah.Domanda
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import yg.DebitiAdapter
import ze.DisagrDettaglioRecuperiBinding

class DebitiResiduiErecuperiFragment : BaseFragment() {

    private val TAG: String = DebitiResiduiErecuperiFragment::class.java.simpleName

    private var domanda: Domanda? = null
    private var debiti: ArrayList<DebitoResiduo>? = null
    private var isRecupero = false
    private var binding: DisagrDettaglioRecuperiBinding? = null

    object Factory {
        /**
         * Passing the objects as JSON text keeps the Bundle to strings and a boolean; a null
         * domanda or list is written as the JSON text null and reads back as null.
         */
        fun newInstance(
            domanda: Domanda?,
            debiti: ArrayList<DebitoResiduo>?,
            isRecupero: Boolean
        ): DebitiResiduiErecuperiFragment {
            val fragment = DebitiResiduiErecuperiFragment()
            val args = Bundle()

            // These three keys must match the ones onCreate reads, or the fields keep their
            // defaults.
            args.putString("KEY_DOMANDA", Gson().toJson(domanda))
            args.putString("KEY_LISTA_DEBITI_RESIDUI_RECUPERI", Gson().toJson(debiti))
            args.putBoolean("IS_RECUPERO", isRecupero)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        r0()

        val args = arguments
        if (args != null) {
            var json = args.getString("KEY_DOMANDA")
            // The anonymous TypeToken subclass gives Gson the full target type at runtime.
            domanda = Gson().fromJson(json, object : TypeToken<Domanda>() {}.type)

            // If the key is absent the flag falls back to false, which selects the debts title.
            isRecupero = args.getBoolean("IS_RECUPERO", false)

            json = args.getString("KEY_LISTA_DEBITI_RESIDUI_RECUPERI")
            // Gson builds an ArrayList for a List target type, which lets the result be stored in
            // the ArrayList field.
            debiti =
                Gson().fromJson(json, object : TypeToken<List<DebitoResiduo>>() {}.type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.disagr_dettaglio_recuperi_e_debiti, container, false)

        // Id of the first required child view that could not be found
        var missingId = R.id.lvLista
        // Each lookup is preceded by updating missingId, so the first lookup that returns null
        // leaves its own id there for the exception message.
        val lvLista = ViewBindings.findChildViewById<ListView>(view, R.id.lvLista)
        if (lvLista != null) {
            missingId = R.id.tv_anno_competenza
            val tvAnnoCompetenza = ViewBindings.findChildViewById<TextView>(view, R.id.tv_anno_competenza)
            if (tvAnnoCompetenza != null) {
                missingId = R.id.tv_codice_pratica
                val tvCodicePratica = ViewBindings.findChildViewById<TextView>(view, R.id.tv_codice_pratica)
                if (tvCodicePratica != null) {
                    missingId = R.id.tv_stato_domanda
                    val tvStatoDomanda = ViewBindings.findChildViewById<TextView>(view, R.id.tv_stato_domanda)
                    if (tvStatoDomanda != null) {
                        missingId = R.id.tv_tipo_istanza
                        val tvTipoIstanza = ViewBindings.findChildViewById<TextView>(view, R.id.tv_tipo_istanza)
                        if (tvTipoIstanza != null) {
                            missingId = R.id.tvTitolo
                            val tvTitolo = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitolo)
                            if (tvTitolo != null) {
                                // The cast requires the layout's root view to be a LinearLayout.
                                binding = DisagrDettaglioRecuperiBinding(
                                    view as LinearLayout,
                                    lvLista,
                                    tvAnnoCompetenza,
                                    tvCodicePratica,
                                    tvStatoDomanda,
                                    tvTipoIstanza,
                                    tvTitolo
                                )

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed; getResourceName returns the qualified
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the fragment from holding views after they are destroyed; any access
        // through binding after this point fails.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each value gets a leading space; a null domanda or field shows as " n.d.".
        binding!!.tvStatoDomanda.text = " ${domanda?.statoDomanda ?: getString(R.string.nd)}"
        binding!!.tvAnnoCompetenza.text =" ${domanda?.annoCompetenza ?: getString(R.string.nd)}"
        binding!!.tvTipoIstanza.text = " ${domanda?.tipoIstanza ?: getString(R.string.nd)}"
        binding!!.tvCodicePratica.text =" ${domanda?.codicePratica ?: getString(R.string.nd)}"

        // For example, true shows the recoveries title and false the residual debts title, while
        // the list below uses the same adapter either way.
        if (isRecupero) {
            binding!!.tvTitolo.setText(getString(R.string.disagr_recuperi))
        } else {
            binding!!.tvTitolo.setText(getString(R.string.disagr_debiti_residui))
        }

        // The adapter receives the list parsed in onCreate.
        val adapter = DebitiAdapter(requireActivity(), debiti!!)
        binding!!.lvLista.setAdapter(adapter)
    }

    companion object {
        const val UNSET: Int = 0
    }
}
