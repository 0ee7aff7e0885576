/*
 * Reads or deletes the employer's saved registration draft through the gateway, then puts the
 * answer into the welcome view model's state. onPreExecute and onPostExecute call beginLoading and
 * endLoading around the background post. kind picks the gateway method, and the result picks one
 * of three state updates.
 */
package common

import android.os.AsyncTask
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiBenvenutoIscrizioneViewModel
import o.GatewayJson

/**
 * The employer's saved draft of a registration (kind 1: read it with metodoGetBozze; kind 2: delete
 * it with metodoDeleteBozze), kept in the welcome screen's state.
 */
class LoadBozzeTask(private val model: LavoratoriDomesticiBenvenutoIscrizioneViewModel, private val kind: Int) : AsyncTask<Void, Void, GatewayJson>() {
    override fun onPreExecute() = model.beginLoading()

    override fun doInBackground(vararg params: Void?): GatewayJson =
        GatewayJson.post(model.context, model.urlSgw, model.userToken, model.appVersion, model.service, if (kind == 2) model.metodoDeleteBozze else model.metodoGetBozze, "")

    override fun onPostExecute(result: GatewayJson) {
        model.endLoading()
        model.setState(
            when {
                // A missing body is checked before kind. The gateway error is stored and bozza
                // keeps its earlier value, even for a delete.
                result.body == null -> model.getState().copy(error = result.error)
                kind == 2 -> model.getState().copy(bozza = null, successDelete = true)
                else -> model.getState().copy(bozza = Gson().fromJson(result.body, Lavoratore::class.java)?.takeIf { it.lavoratore != null })
            }
        )
    }
}
