/*
 * Builds the summary's view in code with no layout file: a padded vertical list with one text per
 * month name from the arguments.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import xe.BaseFragment

/** The nursery bonus's summary: the attended months chosen (LIST_STRING_MESI), one a line. */
class RiepilogoFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(48, 48, 48, 48)
        // A missing month list is read as an empty one, so the screen shows no lines instead of
        // failing.
        for (mese in requireArguments().getStringArrayList("LIST_STRING_MESI") ?: arrayListOf()) {
            list.addView(TextView(requireContext()).apply { text = mese })
        }
        return list
    }
}
