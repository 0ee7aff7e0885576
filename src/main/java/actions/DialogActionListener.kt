package actions

import android.app.Activity
import android.content.DialogInterface

/** The Ok of the scanner's "no camera permission" dialog (kind 28): the scanner closes. */
class DialogActionListener(private val kind: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
