package listeners

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Ok of the dialogs of a failed slot booking call (code tells them apart): closes the dialog and the
 * screen that made the call, back to the one before it.
 */
class ErroreDialogListener(private val activity: Activity, private val fragment: Fragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
