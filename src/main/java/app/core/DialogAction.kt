package app.core

import android.content.DialogInterface

/**
 * The Ok or Annulla of a dialog that only informs or asks (kind names the dialog: 3, 7, 10 missing
 * fields or saved filters, 4, 6, 11 the cancel of "clear the form?", 5 a contact-data warning, 14 an
 * attachment too large, 15 the login error's Chiudi): the dialog closes and nothing else happens.
 */
class DialogAction(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
