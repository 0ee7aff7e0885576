package app.core

import android.database.Cursor
import android.util.Log
import android.widget.BaseAdapter
import android.widget.Filter
import java.util.Locale
import app.core.Tv2
import app.core.bW
import app.core.ev2

/**
 * Mode 0 filters a StringListAdapter's items in memory; mode 1 asks a Tv2 adapter for a Cursor.
 */
class SuggestionFilter : Filter {
    var adapter: BaseAdapter? = null
    val mode: Int

    /**
     * In this mode, adapter must be assigned before filtering, or the casts fail on null.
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
            1 -> (this.adapter as Tv2).c(resultValue as Cursor?)
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (mode) {
            0 -> {
                val filterResults = FilterResults()
                val adapter = this.adapter as StringListAdapter
                // A null or empty constraint returns the full original list.
                if (sequence != null && sequence.length != 0) {
                    val stringsFound = ArrayList<String>()
                    val origSize = adapter.items!!.size
                    for (index in 0 until origSize) {
                        val item = adapter.items?.get(index)
                        // Both sides are uppercased with the default locale, so matching ignores
                        // case.
                        val matches = item?.let {
                            ev2.Y(
                                it.uppercase(Locale.getDefault()),
                                sequence.toString().uppercase(Locale.getDefault()),
                                false
                            )
                        }
                        if (matches!!) {
                            stringsFound.add(adapter.items?.get(index)!!)
                        }
                    }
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
                val suggestionsAdapter = this.adapter as Tv2
                val queryString = sequence?.toString() ?: ""
                // True only when the view and its window are both visible; only then is the query
                // run.
                val isInvalidView = suggestionsAdapter.u.run {
                    this.visibility == android.view.View.VISIBLE && this.windowVisibility == android.view.View.VISIBLE
                }

                // If the view is invalid, don't query for suggestions
                val cursor = if (isInvalidView) {
                    try {
                        // Reading count makes the cursor do its work here, inside the try, so a
                        // failure is caught below.
                        suggestionsAdapter.g(suggestionsAdapter.v, queryString)?.also { c ->
                            c.count
                        }
                    } catch (e: RuntimeException) {
                        // A failing query is logged and treated as no results, never rethrown.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                } else {
                    null
                }

                return FilterResults().apply {
                    // No cursor gives a count of 0 and null values.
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
                // Only the shown items change; items is left intact for the next filtering pass.
                stringList.visibleItems = filterResults
                stringList.notifyDataSetChanged()
            }

            else -> {
                val cursor = (this.adapter as bW).m
                // The result is passed to b only when it differs from the adapter's current
                // cursor.
                val oldCursor: Cursor? = results.values as Cursor?

                oldCursor?.takeIf { it !== cursor }?.let {
                    (this.adapter as Tv2).b(it)
                }
            }
        }
    }
}
