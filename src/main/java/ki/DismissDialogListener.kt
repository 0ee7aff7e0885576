package ki

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of the "session ended" dialog (kind tells the screens apart): the signed-in session is
 * gone, so the service's activity is closed and the user signs in again from the app.
 */
class DismissDialogListener(private val kind: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
