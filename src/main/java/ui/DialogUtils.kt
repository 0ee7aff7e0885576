package ui

import androidx.appcompat.app.AlertDialog

/** Shows the services' message dialogs. */
object DialogUtils {
    /** Builds the dialog, sets whether a tap outside or back closes it, and shows it. */
    @JvmStatic
    fun show(builder: AlertDialog.Builder, cancelable: Boolean): AlertDialog {
        val dialog = builder.create()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
        return dialog
    }
}
