package app.core

import android.content.DialogInterface
import android.widget.EditText

/**
 * A choice in the association list that HoursEditFragment's codiceass field opens (kind 4): the
 * chosen index is kept (0 is the blank entry, the associations start at 1) and its name fills the
 * field.
 */
class SelectionClickListener(
    private val kind: Int,
    private val items: Array<String?>,
    private val fragment: HoursEditFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.selectedIndex = which
        (fragment.binding?.codiceass as EditText?)?.setText(items[which]?.trim())
        dialog.dismiss()
    }
}
