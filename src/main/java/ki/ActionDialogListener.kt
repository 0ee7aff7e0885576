package ki

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of the "session ended" dialog of the bulletin screens (kind tells them apart): the
 * session is gone, so the service's activity is closed.
 */
class ActionDialogListener(private val kind: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
