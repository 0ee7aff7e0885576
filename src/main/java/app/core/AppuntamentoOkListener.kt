package app.core

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

/**
 * Ok of the dialogs that close the appointment confirmation ([ConfermaAppuntamentoFragment],
 * [BackgroundTask] task 0). Code 0, the expired session: the activity ends with result 403, so the
 * caller goes back to sign-in. Code 1, the appointment booked: the booking screens are taken off
 * and the service's first screen shows again.
 */
class AppuntamentoOkListener(private val fragment: ConfermaAppuntamentoFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = fragment.activity ?: return
        if (code == 0) {
            activity.setResult(403)
            activity.finish()
        } else {
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
