package dialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The Ok of a screen's error dialog: closes it and leaves the screen that could not load. */
class DialogClickListener(private val activity: FragmentActivity, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) activity.supportFragmentManager.popBackStack()
    }
}
