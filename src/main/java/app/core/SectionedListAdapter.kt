/*
 * Shows either a flat list of strings or a run of sections, each a header row followed by the rows
 * of one child adapter, with the header views drawn from a separate DateListAdapter. The mode
 * decides how data and source are cast, so both must be set to matching types before the list
 * queries the adapter. Every positional method walks the map's entries in insertion order,
 * subtracting each segment's size (one header plus the child's count) until the position falls
 * inside a segment. Headers get view type 0 and are disabled, and child types are shifted past it.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.BaseAdapter
import android.widget.TextView

import it.inps.mobile.app.servizi.activity.R

import it.inps.mobile.app.servizi.cassettoprevidenziale.model.DateRichieste
import java.util.LinkedHashMap

// Mode 0 shows a plain list of strings; the other modes show adapters grouped under section headers.
class SectionedListAdapter(
    val mode: Int,
) : BaseAdapter() {

    /**
     * In mode 0 a List whose elements getView casts to String; in other modes a LinkedHashMap from
     * header key to child Adapter, whose insertion order fixes the section order.
     */
    var data: Any? = null
    /**
     * A LayoutInflater in mode 0; otherwise the DateListAdapter asked for each section's header
     * view.
     */
    var source: Any? = null

    /**
     * Builds a mode 1 adapter with an empty section map and a DateListAdapter over an empty dates
     * list using the section layout; the header of the k-th section is later requested at index k
     * of that adapter.
     */
    constructor(context: Context) : this(1) {
        this.data = LinkedHashMap<String, Adapter>()
        val dates = ArrayList<DateRichieste>()
        val adapter = DateListAdapter(context, 0, dates, 0).apply {
            this.items = dates
            layoutId = R.layout.cass_previ_item_section
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        this.source = adapter
    }

    /**
     * Mode 0 with null data counts 0; in the sectioned modes an empty map also gives 0, and
     * sections with 3 and 0 children give 4 + 1 = 5.
     */
    override fun getCount(): Int {
        return when (mode) {
            0 -> {
                val elements = data as List<*>?
                elements?.size ?: 0
            }

            1 -> {
                (data as LinkedHashMap<String, Adapter>).entries.sumOf { entry ->
                    1 + entry.value.count
                }
            }

            else -> {
                (data as LinkedHashMap<String, Adapter>).entries.sumOf { entry ->
                    1 + entry.value.count
                }
            }
        }
    }

    override fun getItem(position: Int): Any? {
        return when (mode) {
            0 -> {
                (data as List<*>)[position]
            }

            1 -> {
                (data as LinkedHashMap<String, Adapter>).entries.let { entries ->
                    var index = position
                    // With section A holding 2 items and B holding 1, positions 0 to 4 map to key
                    // A, A's items 0 and 1, key B, then B's item 0; a position past the end
                    // returns null.
                    for (entry in entries) {
                        val segmentSize = 1 + entry.value.count
                        if (index == 0) {
                            return entry.key
                        }
                        if (index < segmentSize) {
                            return entry.value.getItem(index - 1)
                        }
                        index -= segmentSize
                    }
                    null
                }
            }

            else -> {
                (data as LinkedHashMap<String, Adapter>).entries.let { entries ->
                    var index = position
                    for (entry in entries) {
                        val segmentSize = 1 + entry.value.count
                        if (index == 0) {
                            return entry.key
                        }
                        if (index < segmentSize) {
                            return entry.value.getItem(index - 1)
                        }
                        index -= segmentSize
                    }
                    null
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> position.toLong()
            1 -> position.toLong()
            else -> position.toLong()
        }
    }

    /**
     * Mode 0 reuses convertView when given, otherwise inflates common_lista_row without a parent,
     * and writes the string into tvRow.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return when (mode) {
            0 -> {
                val element = (data as List<*>)[position] as String?
                val row = convertView
                    ?: (source as LayoutInflater).inflate(R.layout.common_lista_row, null)
                row.findViewById<TextView>(R.id.tvRow)!!.text = element
                row
            }

            1 -> {
                val entries = (data as LinkedHashMap<String, Adapter>).entries
                var index = position
                var dateIndex = 0
                for (entry in entries) {
                    val segmentSize = 1 + entry.value.count
                    if (index == 0) {
                        // With a null parent the header is null and the non-null cast below
                        // throws, so mode 1 headers need a parent.
                        val header = if (parent != null) {
                            (source as DateListAdapter?)?.getView(dateIndex, convertView, parent)
                        } else {
                            null
                        }
                        return header as View
                    }
                    if (index < segmentSize) {
                        return entry.value.getView(index - 1, convertView, parent)
                    }
                    index -= segmentSize
                    // Counts the sections passed, so the header of the k-th section is taken from
                    // index k of the source adapter.
                    dateIndex++
                }
                null
            }

            else -> {
                // Mode 2 requires a non-null parent for every row and throws otherwise; a header
                // here returns null rather than throwing when source is null.
                parent!!
                val entries = (data as LinkedHashMap<String, Adapter>).entries
                var index = position
                var sectionIndex = 0
                for (entry in entries) {
                    val segmentSize = 1 + entry.value.count
                    if (index == 0) {
                        return (source as DateListAdapter?)?.getView(sectionIndex, convertView, parent)
                    }
                    if (index < segmentSize) {
                        return entry.value.getView(index - 1, convertView, parent)
                    }
                    index -= segmentSize
                    sectionIndex++
                }
                null
            }
        }
    }

    /**
     * One shared type for headers plus each child's type count, so children with 1 and 2 types
     * give 4; mode 0 keeps the BaseAdapter default.
     */
    override fun getViewTypeCount(): Int {
        return when (mode) {
            1 -> 1 + (data as LinkedHashMap<String, Adapter>).values.sumOf { it.viewTypeCount }
            2 -> 1 + (data as LinkedHashMap<String, Adapter>).values.sumOf { it.viewTypeCount }
            else -> super.getViewTypeCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val entries = (data as LinkedHashMap<String, Adapter>).entries
                var cursor = position
                // Type 0 is reserved for headers, so each child's types are shifted by 1 plus the
                // type counts of earlier children; with children of 1 and 2 types, the second
                // child's type 1 becomes 1 + 1 + 1 = 3, inside the range getViewTypeCount reports.
                // A position past the end returns -1.
                var typeOffset = 1
                for (entry in entries) {
                    val segmentSize = 1 + entry.value.count
                    if (cursor == 0) {
                        return 0
                    }
                    if (cursor < segmentSize) {
                        return typeOffset + entry.value.getItemViewType(cursor - 1)
                    }
                    cursor -= segmentSize
                    typeOffset += entry.value.viewTypeCount
                }
                -1
            }

            2 -> {
                val entries = (data as LinkedHashMap<String, Adapter>).entries
                var cursor = position
                var typeOffset = 1
                for (entry in entries) {
                    val segmentSize = 1 + entry.value.count
                    if (cursor == 0) {
                        return 0
                    }
                    if (cursor < segmentSize) {
                        return typeOffset + entry.value.getItemViewType(cursor - 1)
                    }
                    cursor -= segmentSize
                    typeOffset += entry.value.viewTypeCount
                }
                -1
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Header rows, typed 0, cannot be selected or clicked; child rows are enabled whatever the
     * child adapter reports.
     */
    override fun isEnabled(position: Int): Boolean {
        return when (mode) {
            1 -> getItemViewType(position) != 0
            2 -> getItemViewType(position) != 0
            else -> super.isEnabled(position)
        }
    }
}
