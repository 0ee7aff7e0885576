package app.core

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

/**
 * Screen that offers the free times of an appointment ([ScreenLoadTask] kind 2): the task posts
 * the meeting point, the office and the day, keeps the times it reads in [items] and calls
 * [updateList] when there is at least one. The drawer opens it with the meeting point's type
 * ([matricolaKey]), its code ([sedeKey]), the office ([puntoIncontroKey]) and the day ([dataKey]),
 * in the order the calendar hands them over; a tapped time goes to the new-appointment form as
 * "[prefix] time" ([ItemClickRouter] kind 4, below the header row).
 */
class MenuTaskFragment : BaseFragment() {
    val matricolaKey = "KEY_TIPO_PUNTO_INCONTRO"
    val sedeKey = "KEY_CODICE_PUNTO_INCONTRO"
    val puntoIncontroKey = "KEY_CODICE_SEDE"
    val dataKey = "KEY_DATA_APPUNTAMENTO"
    val logTag: String = MenuTaskFragment::class.java.simpleName
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var sourcePortal: String? = null
    var tipoPuntoIncontro: String? = null
    var codiceSedeInps: String? = null
    var codicePuntoIncontro: String? = null
    var dataAppuntamento: String? = null
    var prefix: String? = null
    var menuTask: AsyncTask<*, *, *>? = null
    var items: ArrayList<*>? = null
    var listView: ListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let { args ->
            tipoPuntoIncontro = args.getString(matricolaKey)
            codicePuntoIncontro = args.getString(sedeKey)
            codiceSedeInps = args.getString(puntoIncontroKey)
            dataAppuntamento = args.getString(dataKey)
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            sourcePortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")
        }
        // The chosen time is written after the day.
        prefix = dataAppuntamento
        menuTask = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val list = ListView(requireContext())
        val header = TextView(requireContext())
        header.text = dataAppuntamento
        list.addHeaderView(header, null, false)
        list.onItemClickListener = ItemClickRouter(this, 4)
        listView = list
        if (!items.isNullOrEmpty()) updateList()
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    /** Shows the times the task read, one row each. */
    fun updateList() {
        val list = listView ?: return
        val times = items?.map { it.toString() } ?: emptyList()
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, times)
    }
}
