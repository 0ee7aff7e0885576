package app.core

import android.content.DialogInterface

/**
 * Ok of a [NuovoAppuntamentoFragment] dialog: kind 2, the file notice, opens the file chooser; the
 * others (the expired session) end its activity with result 403.
 */
class AlertDismissListener(private val fragment: NuovoAppuntamentoFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (code == 2) { fragment.uploader?.openFileChooser(); return }
        fragment.activity?.setResult(403)
        fragment.activity?.finish()
    }
}
