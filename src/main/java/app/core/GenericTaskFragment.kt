package app.core

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRapportiLavoroBinding
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * Screen that lists the domestic work relationships of one code ([ScreenLoadTask] kind 22): the
 * task posts codiceRapporto and token, keeps the relationships in [items] and the session the
 * answer hands back in [cookie], then shows them through [adapter] in the list of [binding].
 * The payments' code search opens it with the code under [codeKey] and the token under [tokenKey];
 * a tapped relationship opens through [ItemClickRouter] (kind 8).
 */
class GenericTaskFragment : BaseFragment() {
    val codeKey = "KEY_CODICE_RAPPORTO"
    val tokenKey = "TOKEN"
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var codiceRapporto: String? = null
    var token: String? = null
    var anno: String? = null
    var datore: DatiDatoreLavoroDomestico? = null
    var loadTask: AsyncTask<*, *, *>? = null
    var items: ArrayList<RapportoLavoroDomestico>? = null
    var adapter: ListaRapportiAttiviCessatiAdapter? = null
    var binding: Views? = null

    /** The views the task fills. */
    class Views(val listView: ListView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let { args ->
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")
            codiceRapporto = args.getString(codeKey)
            token = args.getString(tokenKey)
            // ItemClickRouter (8) hands anno on as the period search's token, where the active
            // relationships' row hands their token: the one the caller sent under tokenKey.
            anno = args.getString(tokenKey)
        }
        // The task reads the fields above, so it starts after they are set.
        loadTask = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val layout = PagamentiLdRapportiLavoroBinding.inflate(inflater, container, false)
        binding = Views(layout.result)
        layout.result.onItemClickListener = ItemClickRouter(this, 8)
        // A list loaded before the view was made again is shown at once.
        if (adapter != null) layout.result.adapter = adapter
        return layout.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
