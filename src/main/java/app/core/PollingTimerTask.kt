package app.core

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/**
 * Timer job of the web meeting's documents page: kind 0 reloads the meeting's attachment lists,
 * so documents the officer adds during the meeting appear.
 */
class PollingTimerTask(private val kind: Int, private val viewModel: WebMeetingViewModel) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val context = viewModel.context ?: return
                // AsyncTask must start on the main thread
                Handler(Looper.getMainLooper()).post { EndpointTask(viewModel, context).execute() }
            }
        }
    }
}
