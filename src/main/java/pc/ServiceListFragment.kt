/*
 * Lists every service, favourites first, each row with a checkbox and a name. The checkboxes edit
 * one shared set of marked codes that starts from the favourite codes and keeps insertion order.
 * The order button turns that set into services, in that order, and hands them to the host.
 * Tapping a name passes its code and the full list to the host, which must implement
 * ServiceListListener; newInstance builds the arguments read here.
 */
package pc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

/**
 * The services list of the favourites screen: a tap on a service chooses it, a tick marks it as a
 * favourite, and the button hands the marked services on to be ordered.
 */
class ServiceListFragment : Fragment() {
    interface ServiceListListener {
        fun onFavoritesUpdated(favorites: ArrayList<Servizio>)
        fun onServiceSelected(codServizio: String, allServices: ArrayList<Servizio>?)
    }

    private var services: ArrayList<Servizio> = ArrayList()
    private var favoriteIds: ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listener = activity as ServiceListListener
        // A missing argument, or one of another type, becomes an empty list through the safe cast.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        services = arguments?.getSerializable(KEY_SERVIZI) as? ArrayList<Servizio> ?: ArrayList()
        favoriteIds = arguments?.getStringArrayList(KEY_PREFERITI_ID) ?: ArrayList()
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // LinkedHashSet drops duplicate codes and keeps the order of adding, so unticking a
        // service and ticking it again moves it to the end of the favourites.
        val marked = LinkedHashSet(favoriteIds)
        // favourites first, in their order, then the other services as the catalogue lists them
        val ordered = favoriteIds.mapNotNull { id -> services.firstOrNull { it.codice == id } } + services.filter { it.codice !in marked }
        for (servizio in ordered) {
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            row.addView(CheckBox(context).apply {
                isChecked = servizio.codice in marked
                contentDescription = servizio.codice
                setOnCheckedChangeListener { _, checked -> if (checked) marked.add(servizio.codice) else marked.remove(servizio.codice) }
            })
            row.addView(TextView(context).apply {
                text = servizio.nome ?: servizio.codice
                setPadding(16, 24, 16, 24)
                setOnClickListener { listener.onServiceSelected(servizio.codice, services) }
            })
            list.addView(row)
        }
        list.addView(Button(context).apply {
            text = getString(R.string.preferiti_ordina)
            // Codes with no matching service are dropped, so marked [X, A] with no service X hands
            // on only A.
            setOnClickListener { listener.onFavoritesUpdated(ArrayList(marked.mapNotNull { id -> services.firstOrNull { it.codice == id } })) }
        })
        return ScrollView(context).apply { addView(list) }
    }

    companion object {
        const val KEY_SERVIZI = "KEY_SERVIZI"
        const val KEY_PREFERITI_ID = "KEY_PREFERITI_ID"

        fun newInstance(services: ArrayList<Servizio>, favoriteIds: ArrayList<String>): ServiceListFragment =
            ServiceListFragment().apply {
                arguments = Bundle().apply {
                    // Services travel as a Serializable ArrayList and are read back with
                    // getSerializable in onCreateView.
                    putSerializable(KEY_SERVIZI, services)
                    putStringArrayList(KEY_PREFERITI_ID, favoriteIds)
                }
            }
    }
}
