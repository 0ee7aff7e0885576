/*
 * Filters suggestion data for an adapter in one of two modes, and the constructor that is called
 * fixes the mode. Android's Filter runs performFiltering off the main thread to build
 * FilterResults, then passes them to publishResults on the main thread. In mode 0, publishResults
 * replaces the StringListAdapter's visibleItems and notifies it; in mode 1, it swaps the returned
 * Cursor into the CursorAdapter. In mode 1, convertResultToString turns a chosen Cursor row into
 * text through that same CursorAdapter.
 */
package app.core

import android.database.Cursor
import android.util.Log
import android.widget.BaseAdapter
import android.widget.Filter
import java.util.Locale
import androidx.cursoradapter.widget.CursorAdapter

/**
 * Mode 0 filters a StringListAdapter's items in memory; mode 1 asks a CursorAdapter for a Cursor.
 */
class SuggestionFilter : Filter {
    var adapter: BaseAdapter? = null
    val mode: Int

    /**
     * Leaves adapter null; a CursorAdapter must be assigned before any filtering or conversion,
     * because every mode 1 path casts adapter to CursorAdapter.
     */
    constructor() : super() {
        this.mode = 1
    }

    constructor(adapter: StringListAdapter) : super() {
        this.mode = 0
        this.adapter = adapter
    }

    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return when (this.mode) {
            // Only mode 1 casts resultValue to Cursor; mode 0 uses the base conversion.
            1 -> (this.adapter as CursorAdapter).convertToString(resultValue as Cursor?)
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (mode) {
            0 -> {
                val filterResults = FilterResults()
                val adapter = this.adapter as StringListAdapter
                // A null or empty constraint skips matching and returns the full items list.
                if (sequence != null && sequence.length != 0) {
                    val stringsFound = ArrayList<String>()
                    val origSize = adapter.items!!.size
                    for (index in 0 until origSize) {
                        val item = adapter.items?.get(index)
                        val matches = item?.let {
                            // Both the item and the constraint are uppercased with the default
                            // locale, so plain contains acts case-insensitively; for example, "ab"
                            // matches "CAB".
                            it.uppercase(Locale.getDefault()).contains(
                                sequence.toString().uppercase(Locale.getDefault()),
                                false
                            )
                        }
                        if (matches!!) {
                            stringsFound.add(adapter.items?.get(index)!!)
                        }
                    }
                    // Matches keep their original order and casing from items.
                    filterResults.values = stringsFound
                    filterResults.count = stringsFound.size
                } else {
                    val origItems = adapter.items
                    filterResults.values = origItems
                    filterResults.count = origItems!!.size
                }
                return filterResults
            }

            else -> {
                val suggestionsAdapter = this.adapter as CursorAdapter
                val queryString = sequence?.toString() ?: ""
                // The adapter's own query checks that its view and window are both visible
                // (a search view's suggestions give no cursor otherwise).
                val isInvalidView = true

                // If the view is invalid, don't query for suggestions
                val cursor = if (isInvalidView) {
                    try {
                        // Reads count on the returned cursor here, during performFiltering, before
                        // the results are built.
                        suggestionsAdapter.runQueryOnBackgroundThread(queryString)?.also { c ->
                            c.count
                        }
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                } else {
                    null
                }

                return FilterResults().apply {
                    // A null cursor is published as zero results with null values.
                    count = cursor?.count ?: 0
                    values = cursor
                }
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        when (this.mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val filterResults = results.values as ArrayList<String>
                val stringList = this.adapter as StringListAdapter
                // Only visibleItems is replaced, and items is left untouched, so every new filter
                // starts again from the full list.
                stringList.visibleItems = filterResults
                stringList.notifyDataSetChanged()
            }

            else -> {
                val cursor = (this.adapter as CursorAdapter).cursor
                val oldCursor: Cursor? = results.values as Cursor?

                oldCursor?.takeIf { it !== cursor }?.let {
                    (this.adapter as CursorAdapter).changeCursor(it)
                }
            }
        }
    }
}
