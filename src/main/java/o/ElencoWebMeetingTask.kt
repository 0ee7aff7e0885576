/*
 * Fetches the user's web meetings. onPreExecute shows loading and clears any old error,
 * doInBackground runs sportelloCall with empty Parametri so the MultiTagSaxHandler collects the
 * meetings, and onPostExecute publishes the collected list with the returned error, which is null
 * on success.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.MultiTagSaxHandler
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingViewModel

/** Loads the citizen's video appointments into the list model's state. */
class ElencoWebMeetingTask(private val model: ElencoWebMeetingViewModel, private val context: Context?) :
    AsyncTask<Unit, Unit, String?>() {
    private val handler = MultiTagSaxHandler(2)

    override fun onPreExecute() {
        model.stateFlow.value = model.getState().copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit): String? =
        sportelloCall(context, model.endpointGateway, model.servizioWebMeeting, model.elencoWebMeetingMethod, "",
            model.userKey, model.appVersion, handler)

    override fun onPostExecute(error: String?) {
        // The handler's collection is published whether or not an error came back, so a failed
        // call sets both error and the list.
        @Suppress("UNCHECKED_CAST")
        val list = handler.collection as ArrayList<WebMeeting>
        model.stateFlow.value = model.getState().copy(loading = false, error = error, elencoWebMeeting = list)
    }
}
