package app.core

import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.FragmentActivity

/**
 * Ok of an error dialog of the domestic work relationships ([ScreenLoadTask]): code 0 a failed call, 1 the backend's
 * segnalazione, 2 an answer without data. The user leaves the screen that could not load.
 */
class RapportiLavoroErrorListener(
    private val activity: FragmentActivity,
    private val owner: RapportiLavoroDomesticoFragment,
    private val code: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        Log.i(owner.javaClass.simpleName, listOf("errorService", "segnalazione", "erroreGenerico")[code % 3])
    }
}
