package app.core

import android.content.DialogInterface

/** Ok of the expired-session dialog of [HoursEditFragment]: its activity ends with result 403. */
class HoursEditOkListener(private val fragment: HoursEditFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.setResult(403)
        fragment.activity?.finish()
    }
}
