package common

import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaRiepilogoViewModel

/** Sends the new request summed up in the summary model (sgw_webcrm_send_request), then [onSent]. */
class SendRequestTask(private val model: NuovaRichiestaRiepilogoViewModel, private val onSent: () -> Unit) : WebCrmTask() {
    override fun onPreExecute() = model.setState(model.getState().copy(isLoading = true))

    override fun call(): WebCrmResult {
        val r = model.riepilogo
        val parametri = "RowIdTripla;" + r.idTripla.orEmpty() + "|Oggetto;" + r.oggetto.orEmpty() + "|Motivo;" + r.motivo.orEmpty() +
            "|TestoRichiesta;" + r.testoRichiesta.orEmpty() + "|CodiceFiscale;" + r.datiUtente?.codiceFiscale.orEmpty()
        return webCrmCall(NuovaRichiestaRiepilogoViewModel.getUrlSgw(model),
            if (AccessFlags.DEFAULT) NuovaRichiestaRiepilogoViewModel.getServizio(model) else NuovaRichiestaRiepilogoViewModel.getServizioNoAuth(model),
            NuovaRichiestaRiepilogoViewModel.getMetodo(model), parametri, NuovaRichiestaRiepilogoViewModel.getCookies(model), "id")
    }

    override fun apply(result: WebCrmResult) {
        model.setState(model.getState().copy(isLoading = false, error = result.error, isSegnalazione = result.segnalazione,
            isSessioneUtenteTerminata = result.sessionExpired))
        if (result.error == null && !result.sessionExpired) onSent()
    }
}
