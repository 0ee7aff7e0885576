package app.core

import android.content.DialogInterface
import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Ok of the expired-session dialog of a screen loaded by [ScreenLoadTask] (code names the screen):
 * its activity ends with result 403, so the caller goes back to sign-in.
 */
class DialogOkListener(private val code: Int, private val owner: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = if (owner is Fragment) owner.activity else owner as? Activity
        activity?.setResult(403)
        activity?.finish()
    }
}
