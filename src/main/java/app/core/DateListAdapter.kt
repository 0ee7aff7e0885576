/*
 * Binds each DateRichieste item to a row showing its oggi/domani text and its date in two
 * TextViews, reusing the recycled row view when one is passed in. getView reads items, inflater
 * and layoutId through !!, so a caller must assign all three before the list is drawn.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.DateRichieste

class DateListAdapter : ArrayAdapter<DateRichieste> {
    /**
     * The constructor never assigns this, so rows are read from whatever list the caller sets here
     * rather than from the list handed to ArrayAdapter.
     */
    var items: ArrayList<DateRichieste>? = null
    var inflater: LayoutInflater? = null
    var layoutId: Int? = null
    /**
     * Chooses the getView branch: 0 takes the first, and any other value takes the second. Both
     * fill the same two TextViews from the same item.
     */
    val type: Int

    /**
     * position indexes items, not the adapter's own list, so items must hold at least position + 1
     * entries or get throws.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        when (type) {
            0 -> {
                // A null view means there is no row to recycle, so a new one is inflated from
                // layoutId with no parent.
                val itemView = view ?: inflater!!.inflate(layoutId!!, null)

                val oggiDomaniView = itemView!!.findViewById<View>(R.id.oggi_domani_sezione) as TextView
                val dataView = itemView.findViewById<View>(R.id.data_sezione) as TextView

                val oggiDomani = items!!.get(position).getOggiDomani()
                val data = items!!.get(position).getData()

                oggiDomaniView.text = oggiDomani
                dataView.text = data

                return itemView
            }

            else -> {
                val list = items
                val oggiDomani = list!!.get(position).getOggiDomani()
                val data = list.get(position).getData()

                // In this branch the item is read before inflation, so an out-of-range position
                // throws before any view is created.
                val itemView = view ?: inflater!!.inflate(layoutId!!, null)

                val oggiDomaniView = itemView!!.findViewById<TextView>(R.id.oggi_domani_sezione)!!
                val dataView = itemView.findViewById<TextView>(R.id.data_sezione)!!

                oggiDomaniView.text = oggiDomani
                dataView.text = data

                return itemView
            }
        }
    }

    constructor (context: Context, resource: Int, list: List<DateRichieste>, type: Int) : super(context, resource, list) {
        this.type = type
    }
}
