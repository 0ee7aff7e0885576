package listeners

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The Ok of a fragment's error dialog (kind 0: the call failed; kind 1: nothing found): closes
 * the dialog and goes back to the previous screen of the activity.
 */
class DialogButtonListener(private val activity: FragmentActivity, private val fragment: Fragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded && activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        }
    }
}
