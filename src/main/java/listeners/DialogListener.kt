package listeners

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Ok of the "session over" dialog: closes it and the activity, the user signs in again from the start. */
class DialogListener(private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
