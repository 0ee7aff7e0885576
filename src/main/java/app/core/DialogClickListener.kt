package app.core

import android.content.DialogInterface

/**
 * Dialogs of [PagamentiDettaglioFragment]: 0, the "yes" of the leave-payment question, cancels the
 * cart ([ScreenLoadTask]); 1, the expired session, ends the activity with result 403; 2 (the
 * backend's segnalazione) and 3 (no result code) go back.
 */
class DialogClickListener(private val fragment: PagamentiDettaglioFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (code == 0) {
            ScreenLoadTask(fragment).execute()
            return
        }
        val activity = fragment.activity ?: return
        if (code == 1) {
            activity.setResult(403)
            activity.finish()
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
