package dismisslisteners

import android.content.DialogInterface

/** The Ok of an information dialog (code tells the dialogs apart): closes it. */
class AlertDismissListener(private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
