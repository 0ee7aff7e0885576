package ui

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Ok of the dialog with the backend's own message: closes it, the user stays on the screen. */
class ContextDialogListener(private val context: Context, private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
