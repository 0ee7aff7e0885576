package app.core

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Ok of the expired-session dialog of a fragment loaded by [ScreenLoadTask] (code names the
 * screen): its activity ends with result 403, so the caller goes back to sign-in.
 */
class GenericOkListener(private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.setResult(403)
        fragment.activity?.finish()
    }
}
