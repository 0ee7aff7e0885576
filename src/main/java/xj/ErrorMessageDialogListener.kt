package xj

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The Ok of the dialog showing the service's own message (kind tells the screens apart): closes it. */
class ErrorMessageDialogListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
