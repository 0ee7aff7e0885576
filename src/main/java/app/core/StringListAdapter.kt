/*
 * Adapts a string list to a list view. visibleItems supplies the count, the item lookups and the
 * row text. Each getFilter call returns a new SuggestionFilter built with this adapter, and
 * inflater must be set before any row is drawn.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.TextView
import it.inps.mobile.app.servizi.activity.R

/**
 * Adapter che filtra una lista di stringhe in memoria.
 */
class StringListAdapter : BaseAdapter(), ListAdapter, Filterable {

    var items: ArrayList<String>? = null
    var visibleItems: ArrayList<String>? = null
    var inflater: LayoutInflater? = null

    /**
     * Zero while visibleItems is unset.
     */
    override fun getCount(): Int = visibleItems?.size ?: 0

    override fun getFilter(): Filter = SuggestionFilter(this)

    /**
     * Requires visibleItems to be set and position to be within its size.
     */
    override fun getItem(position: Int): Any = visibleItems!!.get(position)

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val item = getItem(position) as String

        // reuse the recycled row if there is one
        var view: View = convertView ?: inflater!!.inflate(
            R.layout.common_lista_row_conlinea,
            null,
        )

        // The row layout must contain tvRow, otherwise `!!` throws.
        val text = view.findViewById<TextView>(R.id.tvRow)!!
        text.text = item
        return view
    }
}
