/*
 * Adapts a list of strings for a spinner whose dropdown rows use a multiline layout; rows are
 * inflated through the fragment's activity unless Android passes a recycled row to reuse.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import it.inps.mobile.app.servizi.activity.R

import java.util.ArrayList

class MultilineSpinnerAdapter(val myFragment: CassettoRicercaFragment,
                              context: Context,
                              objects: ArrayList<String?>
) : ArrayAdapter<String?>(
    context,
    R.layout.multiline_spinner_dropdown_item,
    objects
) {

    val layoutResourceId: Int = R.layout.multiline_spinner_dropdown_item
    val emptyLabel = "Nessuno"

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // activity!! throws if the fragment is not attached when a new row is needed.
            val inflater = myFragment.activity!!.layoutInflater
            view = inflater.inflate(layoutResourceId, parent, false)
        }
        val label = view as TextView

        label.text = getItem(position)
        // The dropdown row at position 0 shows emptyLabel, whatever item is stored there; the
        // closed spinner uses ArrayAdapter's own getView, which is not overridden.
        if (position == 0) {
            // Default selected Spinner item
            label.text = emptyLabel
        }
        return view
    }
}
