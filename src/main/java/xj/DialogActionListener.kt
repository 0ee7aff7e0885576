package xj

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of the bulletin screen's error dialogs (kind 0: the call failed, kind 1: no new amount
 * came back): closes the dialog and goes back to the payment detail.
 */
class DialogActionListener(private val activity: Activity, private val fragment: Fragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
