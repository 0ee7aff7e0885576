package app.core

import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.FragmentActivity

/**
 * Ok of an error dialog of the drawer's request search ([CassettoRicercaFragment], loaded by
 * [BackgroundRequestTask] 0): code 0 a failed call, 1 the backend's segnalazione, 2 no filter list
 * at all. The search cannot be used, so the user goes back to the previous screen.
 */
class ComunicazioneDialogListener(
    private val activity: FragmentActivity,
    private val owner: CassettoRicercaFragment,
    private val code: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Log.i(owner.logTag, listOf("errorService", "segnalazione", "erroreGenerico")[code % 3])
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
