package alerts

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The Ok of the dialog with the backend's own message while a ticket loads: closes it (code tells the screens apart). */
class AlertOkListener(private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
