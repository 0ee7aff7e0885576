/*
 * Feeds a list view one row per Simulazione from the list given at construction. Each row shows
 * the item's descrizione and valore in the ape_simulazione_item layout.
 */
package ef

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import gf.Simulazione
import it.inps.mobile.app.servizi.activity.R

/** The rows of an APE simulation: each row's description and value. */
class SimulazioneAdapter(private val activity: Activity, private val simulazioni: List<Simulazione>, val titolo: String) : BaseAdapter() {
    override fun getCount(): Int = simulazioni.size

    override fun getItem(position: Int): Simulazione = simulazioni[position]

    /**
     * Items have no ids of their own, so the position is the id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is and only its two texts are overwritten.
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.ape_simulazione_item, parent, false)
        val item = getItem(position)
        // The !! makes the call throw if the row layout has no tvDescrizione or tvValore.
        view.findViewById<TextView>(R.id.tvDescrizione)!!.text = item.descrizione
        view.findViewById<TextView>(R.id.tvValore)!!.text = item.valore
        return view
    }
}
