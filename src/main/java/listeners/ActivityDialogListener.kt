package listeners

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Ok of the generic error dialog: closes it, the user stays on the screen. */
class ActivityDialogListener(private val activity: Activity, private val fragment: Fragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
