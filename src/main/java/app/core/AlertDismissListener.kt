package app.core

import android.content.DialogInterface

/** Ok of the expired-session dialog of [NuovoAppuntamentoFragment]: its activity ends with result 403. */
class AlertDismissListener(private val fragment: NuovoAppuntamentoFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.setResult(403)
        fragment.activity?.finish()
    }
}
