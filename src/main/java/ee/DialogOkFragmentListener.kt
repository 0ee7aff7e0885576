package ee

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The Ok of a screen's error dialog (kind tells the screens apart): closes the dialog and leaves
 * the screen that could not load, going back to the previous one.
 */
class DialogOkFragmentListener(private val activity: Activity?, private val kind: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        else activity?.finish()
    }
}
