package common

import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaRiepilogoViewModel

/**
 * Sends the new request summed up in the summary model (sgw_webcrm_send_request), then [onSent] with
 * whether the office took it (its esito begins with "0"). The signed-in citizen's request carries their
 * personal data; an anonymous one its tax code.
 */
class SendRequestTask(private val model: NuovaRichiestaRiepilogoViewModel, private val onSent: (Boolean) -> Unit) : WebCrmTask() {
    override fun onPreExecute() = model.setState(model.getState().copy(isLoading = true))

    override fun call(): WebCrmResult {
        val r = model.riepilogo
        val d = r.datiUtente
        val param = StringBuilder("numRequest;1")
        if (!AccessFlags.DEFAULT) param.append("|cf;").append(d?.codiceFiscale.orEmpty())
        param.append("|argomento_1;").append(r.oggetto.orEmpty()).append("|cellulare_1;").append(d?.cellulare.orEmpty())
        if (AccessFlags.DEFAULT) param.append("|anagrafica_1;").append("Nome: ").append(d?.nome.orEmpty())
            .append("    Cognome: ").append(d?.cognome.orEmpty()).append("    Data di nascita: ").append(d?.dataNascita.orEmpty())
            .append("    Provincia di nascita: ").append(d?.provincia.orEmpty()).append("    Comune di nascita: ").append(d?.comune.orEmpty())
            .append("    Provincia di residenza: ").append(d?.provinciaResidenza.orEmpty())
            .append("    Comune di residenza: ").append(d?.comuneResidenza.orEmpty())
            .append("    Indirizzo: ").append(d?.indirizzoResidenza.orEmpty()).append("    Civico: ").append(d?.civico.orEmpty())
            .append("    CAP: ").append(d?.cap.orEmpty())
        param.append("|email_1;").append(d?.email.orEmpty()).append("|motivi_1;").append(r.motivo.orEmpty())
            .append("|idSede_1;").append(r.sedeCompetenza?.Row_Id.orEmpty()).append("|idTripla_1;").append(r.idTripla.orEmpty())
            .append("|pratica_1;").append(r.pratica.orEmpty()).append("|tipoPratica_1;").append(r.tipoPratica.orEmpty())
            .append("|telefono_1;").append(d?.telefono.orEmpty()).append("|testo_1;").append(r.testoRichiesta.orEmpty())
            .append("|numAllegati;").append(r.allegatiRichiesta.size)
        r.allegatiRichiesta.forEachIndexed { i, a -> param.append("|attachmentId_").append(i + 1).append(";").append(a.id) }
        return webCrmCall(NuovaRichiestaRiepilogoViewModel.getUrlSgw(model),
            if (AccessFlags.DEFAULT) NuovaRichiestaRiepilogoViewModel.getServizio(model) else NuovaRichiestaRiepilogoViewModel.getServizioNoAuth(model),
            NuovaRichiestaRiepilogoViewModel.getMetodo(model), param.toString(), NuovaRichiestaRiepilogoViewModel.getCookies(model), "risposta")
    }

    override fun apply(result: WebCrmResult) {
        model.setState(model.getState().copy(isLoading = false, error = result.error, isSegnalazione = result.segnalazione,
            isSessioneUtenteTerminata = result.sessionExpired))
        if (result.error == null && !result.sessionExpired) onSent(result.records.firstOrNull()?.get("esito")?.startsWith("0") == true)
    }
}
