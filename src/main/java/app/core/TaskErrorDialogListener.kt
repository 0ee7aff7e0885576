package app.core

import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Ok of an error dialog of a [BackgroundTask] screen (appointment detail, request list, request
 * detail, search, receipt download): the user leaves the screen whose call failed. The code tells
 * the outcome, rotating by 3: 0 a failed call, 1 the backend's segnalazione, 2 an answer without
 * data (so 3, 4, 5 are the same three of a second call).
 */
class TaskErrorDialogListener(
    private val activity: FragmentActivity,
    private val owner: Fragment,
    private val code: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        Log.i(owner.javaClass.simpleName, listOf("errorService", "segnalazione", "erroreGenerico")[code % 3])
    }
}
