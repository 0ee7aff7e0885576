package o

import android.os.Handler
import android.os.Looper
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import java.util.TimerTask

/**
 * Timer job of the document exchange: kind 1 reloads the consultation's attachments and
 * operations, so documents the officer adds during the meeting appear.
 */
class PollingTask(private val kind: Int, private val model: ScambioDocumentiViewModel) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> {
                // AsyncTask must start on the main thread
                Handler(Looper.getMainLooper()).post { DocumentiLoadTask(model, model.context).execute() }
            }
        }
    }
}
