/*
 * Runs one gateway call off the main thread through sportelloCall and treats the returned string
 * as the error, where null means success. Then, on the main thread, it clears loading, stores that
 * error in the view model's state and runs onDone only on success. Any kind other than 0 takes the
 * WebMeetingViewModel branch, so model must match kind or the casts throw ClassCastException.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.AttivazioneWebMeetingXmlHandler
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.sportellotelematico.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingViewModel
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.WebMeetingViewModel

/**
 * The video-meeting calls: kind 0 asks the meeting address of the model's appointment
 * (AttivazioneWebMeetingViewModel), kind 1 records that the citizen joins it (WebMeetingViewModel),
 * then [onDone] runs on the main thread.
 */
class AttivazioneWebMeetingTask(private val kind: Int, private val model: Any, private val context: Context?,
                                private val onDone: () -> Unit) : AsyncTask<Unit, Unit, String?>() {
    /**
     * Kept as a field because kind 0 parses into it in doInBackground and reads its target back in
     * onPostExecute.
     */
    private val handler = AttivazioneWebMeetingXmlHandler(1)

    override fun doInBackground(vararg params: Unit): String? = when (kind) {
        0 -> (model as AttivazioneWebMeetingViewModel).let {
            sportelloCall(context, it.endpointGateway, it.servizioWebMeeting, it.getTeamsUrlMethod,
                "idAppuntamento;" + it.appointmentId, it.userKey, it.appVersion, handler)
        }
        else -> (model as WebMeetingViewModel).let {
            sportelloCall(context, it.endpointGateway, it.servizioWebMeeting, it.aggiornaStatoMethod,
                "idAppuntamento;" + it.appointmentId + "|stato;AVVIATO", it.userKey, it.appVersion, SegnalazioneHandler())
        }
    }

    override fun onPostExecute(error: String?) {
        when (kind) {
            0 -> (model as AttivazioneWebMeetingViewModel).let {
                // A target of another type, or no target, leaves the meeting null instead of
                // failing.
                it.attivazioneWebMeeting = handler.target as? AttivazioneWebMeeting
                it.setState(it.getState().copy(loading = false, error = error))
            }
            else -> (model as WebMeetingViewModel).let {
                it.stateFlow.value = it.stateFlow.value.copy(loading = false, error = error)
            }
        }
        if (error == null) onDone()
    }
}
