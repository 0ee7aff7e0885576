package app.core

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Ok of the "session ended" dialog of a screen's background task (kind tells the screens apart):
 * ends the host activity with result 403, so the screen that opened it asks for a new sign-in.
 */
class SessionExpiredClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    constructor(kind: Int, fragment: Fragment) : this(fragment, kind)

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = fragment.activity ?: return
        activity.setResult(403)
        activity.finish()
    }
}
