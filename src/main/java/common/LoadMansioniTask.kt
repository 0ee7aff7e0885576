/*
 * Loads the duty and contract lists for two domestic-work view models, picking the requests by the
 * owner's type. The change-of-pay screen makes one post with the session cookie. The registration
 * screen makes two posts in order, duties then contracts, sent with its codice. onPostExecute uses
 * the first error found in any answer. Without an error, it turns the answers, by position, into
 * lists through LoadServiceTask.tipologie.
 */
package common

import android.os.AsyncTask
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel
import o.GatewayJson
import o.LoadServiceTask
import o.ServicesContentDefinitions

/**
 * The domestic duties (metodoMansioni) for the change of hours, duties and pay, and the duties and
 * kinds of contract (metodoContratti) for the registration's relationship step.
 */
class LoadMansioniTask(private val owner: Any) : AsyncTask<Void, Void, List<GatewayJson>>() {
    override fun onPreExecute() {
        // The two owners mark loading differently. The registration model uses companion functions
        // that take the model, matched by stopLoading in onPostExecute.
        when (owner) {
            is LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel -> owner.beginLoading()
            is LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel -> LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.startLoading(owner)
        }
    }

    override fun doInBackground(vararg params: Void?): List<GatewayJson> = when (owner) {
        is LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, ServicesContentDefinitions.cookie(owner.context), owner.appVersion, owner.service, owner.metodoMansioni, "")
        )
        is LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel -> listOf(owner.metodoMansioni, owner.metodoContratti)
            .map { GatewayJson.post(owner.context, owner.urlSgw, owner.codice, owner.appVersion, owner.service, it, "") }
        else -> emptyList()
    }

    override fun onPostExecute(result: List<GatewayJson>) {
        // One failing answer is enough to store an error. The lists are then left unchanged, even
        // if the other answer succeeded.
        val error = result.firstNotNullOfOrNull { it.error }
        when (owner) {
            is LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel -> {
                owner.endLoading()
                // On success only listaMansioni changes. result[0] is the single duties answer.
                owner.setState(if (error != null) owner.getState().copy(error = error) else owner.getState().copy(listaMansioni = LoadServiceTask.tipologie(result[0])))
            }
            is LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel -> {
                LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.stopLoading(owner)
                owner.updateState(
                    if (error != null) owner.currentState.copy(error = error)
                    else owner.currentState.copy(listaMansioni = LoadServiceTask.tipologie(result[0]), listaContratti = LoadServiceTask.tipologie(result[1]))
                )
            }
        }
    }
}
