/*
 * Shows each pension of a private-sector payslip as one text row, using Android's stock
 * simple_list_item_1 layout, whose root view is a TextView.
 */
package adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cedolino.CedolinoPensione

/** The pensions of a private-sector payslip, one row each with its category. */
class PensioniListAdapter(activity: Activity, pensioni: List<CedolinoPensione>) :
    ArrayAdapter<CedolinoPensione>(activity, android.R.layout.simple_list_item_1, pensioni) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The row shows the category's description. It falls back to the raw category, and to an
        // empty text when both are null.
        val pensione = getItem(position)
        (view as TextView).text = pensione?.descrizioneCategoria ?: pensione?.categoria ?: ""
        return view
    }
}
