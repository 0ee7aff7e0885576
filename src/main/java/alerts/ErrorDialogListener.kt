package alerts

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Ok of the dialog with the backend's own message: closes it, the user stays on the screen. */
class ErrorDialogListener(private val activity: Activity, private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
