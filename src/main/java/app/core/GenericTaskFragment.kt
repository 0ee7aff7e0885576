package app.core

import android.os.AsyncTask
import android.widget.ListView
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * Screen that lists the domestic work relationships of one code ([ScreenLoadTask] kind 22): the
 * task posts codiceRapporto and token, keeps the relationships in [items] and the session the
 * answer hands back in [cookie], then shows them through [adapter] in the list of [binding].
 */
abstract class GenericTaskFragment : Fragment() {
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var codiceRapporto: String? = null
    var token: String? = null
    var loadTask: AsyncTask<*, *, *>? = null
    var items: ArrayList<RapportoLavoroDomestico>? = null
    var adapter: ListaRapportiAttiviCessatiAdapter? = null
    var binding: Views? = null

    /** The views the task fills. */
    class Views(val listView: ListView)
}
