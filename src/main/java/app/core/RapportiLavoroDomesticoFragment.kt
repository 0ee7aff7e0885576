/*
 * Fragment that lists an employer's domestic work relationships and hands the selected one to the
 * host activity. onAttach requires the host to be a PagamentiLDListaRapportiListener. onCreate
 * copies endpoint, session, token, relationship-code and period arguments into fields, then starts
 * ScreenLoadTask. Once the view exists, onViewCreated sets the header and click handling and fills
 * the list if rapporti is already non-empty. A click, or a matching codiceRdl, passes the
 * relationship and the employer data as Gson JSON to the listener.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRapportiLavoroBinding
import android.widget.AdapterView
import com.google.gson.Gson

class RapportiLavoroDomesticoFragment : BaseFragment() {
    var trimestre: String? = null
    var anno: String? = null
    var codiceRdl: String? = null
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var token: String? = null
    var datiDatore: DatiDatoreLavoroDomestico? = null
    /**
     * Holds the relationships to display. onViewCreated calls populateList only when this is
     * non-null and non-empty.
     */
    var rapporti: ArrayList<RapportoLavoroDomestico>? = null
    var listener: PagamentiLDListaRapportiListener? = null
    var task: AsyncTask<*, *, *>? = null
    var adapter: ListaRapportiAttiviCessatiAdapter? = null
    var versioneApp: String? = null
    var binding: PagamentiLdRapportiLavoroBinding? = null
    /**
     * Makes the automatic opening for codiceRdl happen at most once per fragment instance, even if
     * populateList runs again.
     */
    private var autoOpenDone = false
    val logTag: String = RapportiLavoroDomesticoFragment::class.java.simpleName
    /**
     * Argument key under which onCreate reads the token.
     */
    val TOKEN: String = "TOKEN"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        arguments?.let { args ->
                endpoint = args.getString("KEY_ENDPOINT")
                cookie = args.getString("KEY_Cookie")
                srcPortal = args.getString("KEY_SRC_PORTAL")
                versioneApp = args.getString("KEY_VERSIONE_APP")
                token = args.getString(TOKEN)
                codiceRdl = args.getString("codRdl")
                trimestre = args.getString("trimestre")
                anno = args.getString("anno")
            }
        // The running task is kept in task, and a new one is started on every onCreate.
        task = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PagamentiLdRapportiLavoroBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, so any binding!! access before the next onCreateView
        // throws.
        binding = null
    }


    override fun onViewCreated(view: View) {
        val IndusItemHeaderWidget = getString(it.inps.mobile.app.servizi.activity.R.string.pagamentild_rapporti_di_lavoro_attivi)
        binding!!.headerText.text = IndusItemHeaderWidget

        // token!! throws if no TOKEN argument was supplied. trimestre and anno are passed on as
        // they are, possibly null.
        binding!!.result.setOnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
            val rapporto = parent.getItemAtPosition(position) as RapportoLavoroDomestico
            val jsonm = Gson()
            val jsonObject= jsonm.toJson(rapporto)
            val jsonObject2 = jsonm.toJson(datiDatore)
            listener?.showRapportoLavoro(jsonObject , jsonObject2 , token!!, trimestre , anno)
        }
        // Covers the case where the data arrived before the view was created.
        if (rapporti != null && rapporti!!.isNotEmpty()) {
            populateList(rapporti!!)
        }
    }

    fun populateList(list: ArrayList<RapportoLavoroDomestico>) {
          val host = activity
        // With no host activity, neither an adapter is built nor an auto-open done.
        if (host != null) {
            adapter = ListaRapportiAttiviCessatiAdapter(host, list, false)
            binding!!.result.adapter = adapter

            // When a relationship code was passed in, open that relationship right away, once
            if (codiceRdl != null && codiceRdl!!.isNotEmpty() && !autoOpenDone) {
                // If no relationship has codiceRapporto equal to codiceRdl, this returns after the
                // adapter is already set. autoOpenDone then stays false, so a later call with a
                // matching list can still open it. For example, "X" absent in the first list but
                // present in a second list opens on the second call.
                val selected = list.firstOrNull { it.codiceRapporto == codiceRdl } ?: return
                autoOpenDone = true
                        val jsonm = Gson()
                        val jsonObject= jsonm.toJson(selected)
                        val jsonObject2 = jsonm.toJson(datiDatore)
                        listener?.showRapportoLavoro(jsonObject , jsonObject2 , token!!, trimestre , anno)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as PagamentiLDListaRapportiListener
        } catch (e: ClassCastException) {
            // A host that does not implement the listener fails at attach time with a message
            // naming the context.
            throw ClassCastException("$context must implement OnPagamentiLDListaRapportiListener")
        }
    }
}
