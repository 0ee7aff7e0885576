package actions

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The Ok of a fragment's dialog showing the backend's message (kind 12): back to the previous screen. */
class FragmentActionListener(private val activity: FragmentActivity, private val kind: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded && activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        }
    }
}
