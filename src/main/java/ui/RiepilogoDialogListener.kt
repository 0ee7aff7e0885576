package ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Ok of the summary's dialogs: [code] 0 (the session is over) closes the activity, so the user
 * signs in again from the service's start; any other code only closes the dialog.
 */
class RiepilogoDialogListener(private val fragment: Fragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (code == 0) fragment.activity?.finish()
    }
}
