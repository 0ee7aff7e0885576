/*
 * Loads the pay kinds off the main thread and copies either the list or the error into the pay
 * step's state.
 */
package o

import android.os.AsyncTask
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel

/** The kinds of agreed pay (metodoRetribuzioni) for the registration's pay step. */
class RetribuzioniLoadTask(private val model: LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel, private val kind: Int) : AsyncTask<Void, Void, GatewayJson>() {
    override fun onPreExecute() {
        // Paired with the decrement below, so loads running at the same time keep the indicator
        // until the last one ends.
        model.incrementLoading()
    }

    override fun doInBackground(vararg params: Void?): GatewayJson =
        GatewayJson.post(model.context, model.urlSgw, model.user, model.appVersion, model.service, model.metodoRetribuzioni, "")

    override fun onPostExecute(result: GatewayJson) {
        model.decrementLoading()
        // On error the earlier list is kept.
        model.setState(
            if (result.error != null) model.getState().copy(error = result.error)
            else model.getState().copy(listaRetribuzioni = LoadServiceTask.tipologie(result))
        )
    }
}
