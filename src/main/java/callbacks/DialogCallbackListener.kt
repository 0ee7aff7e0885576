package callbacks

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The Ok of the dialog with the backend's own message (code tells the screens apart): closes it, the user stays on the screen. */
class DialogCallbackListener(private val activity: Activity, private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
