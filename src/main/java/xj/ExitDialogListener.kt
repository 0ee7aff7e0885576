package xj

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of the "session ended" dialog (kind tells the screens apart): the session is gone, so the
 * service's activity is closed.
 */
class ExitDialogListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
