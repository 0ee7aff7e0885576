/*
 * Shows the favourite services as rows in their current order, each with an up button that swaps
 * it with the row above and redraws the list. The services decoded from the JSON argument only
 * supply display names; the order lives in favoriteIds. Saving writes that order to shared
 * preferences and passes it to the host activity, which must implement FavoritesListener.
 */
package pc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

/**
 * Orders the favourite services (arguments KEY_SERVIZI, the services as JSON, and KEY_PREFERITI_ID,
 * the favourites' codes) and saves them in "SHARED_PREFERITI"/KEY_PREFERITI as "code;position_".
 */
class FavoritesFragment : Fragment() {
    interface FavoritesListener {
        fun onFavoritesLoaded(favorites: ArrayList<String>?)
    }

    private lateinit var favoriteIds: ArrayList<String>
    private var services: List<Servizio> = emptyList()
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Without a KEY_SERVIZI argument the JSON array "[]" gives an empty list, so the rows show
        // the raw codes.
        services = Gson().fromJson(arguments?.getString("KEY_SERVIZI") ?: "[]", object : TypeToken<List<Servizio>>() {}.type)
        // Copied into a new list so reordering leaves the argument's list as it was.
        favoriteIds = ArrayList(arguments?.getStringArrayList("KEY_PREFERITI_ID") ?: ArrayList())
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        page.addView(list)
        page.addView(Button(context).apply {
            text = getString(R.string.preferiti_salva)
            setOnClickListener { save() }
        })
        showRows()
        return ScrollView(context).apply { addView(page) }
    }

    private fun showRows() {
        list.removeAllViews()
        favoriteIds.forEachIndexed { index, id ->
            val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            row.addView(TextView(requireContext()).apply {
                // Falls back to the code when no service has a matching codice.
                text = services.firstOrNull { it.codice == id }?.nome ?: id
                setPadding(16, 24, 16, 24)
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            })
            row.addView(Button(requireContext()).apply {
                text = "↑"
                contentDescription = getString(R.string.preferiti_su) + " " + id
                isEnabled = index > 0
                // Moves the row up one place: removeAt(index) takes it out and add(index - 1) puts
                // it back above, so with [A, B, C] a tap on B gives [B, A, C]. The button is
                // disabled on the first row.
                setOnClickListener { favoriteIds.add(index - 1, favoriteIds.removeAt(index)); showRows() }
            })
            list.addView(row)
        }
    }

    private fun save() {
        // Each entry is "code;position" followed by "_", with positions counted from 0, so [A, B]
        // becomes "A;0_B;1_".
        val value = favoriteIds.mapIndexed { position, id -> "$id;$position" }.joinToString("") { it + "_" }
        requireContext().getSharedPreferences("SHARED_PREFERITI", Context.MODE_PRIVATE).edit().putString("KEY_PREFERITI", value).apply()
        (activity as FavoritesListener).onFavoritesLoaded(favoriteIds)
    }
}
