package ri

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of the dialog that shows the service's own message (its segnalazione): closes it and
 * goes back to the previous screen.
 */
class SegnalazioneListener(private val activity: Activity?, private val fragment: Fragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        else activity?.finish()
    }
}
