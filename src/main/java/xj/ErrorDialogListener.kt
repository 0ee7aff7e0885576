package xj

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The Ok of a payment screen's error dialog (kind tells the screens apart): closes the dialog. */
class ErrorDialogListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
