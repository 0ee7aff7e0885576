/*
 * Submits a new contact request and reports whether it was accepted. The task marks the summary
 * model as loading, posts the request through webCrmCall, then clears loading and copies the
 * outcome into the model's state. AccessFlags.DEFAULT picks both the service name and whether
 * buildRequestParameters adds the personal-data block or the tax code, so the two always match.
 * Parameters are key;value pairs joined by "|".
 */
package common

import it.inps.mobile.app.servizi.webcrm.model.Riepilogo
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaRiepilogoViewModel

/**
 * Sends the new request summed up in the summary model (sgw_webcrm_send_request), then [onSent] with
 * whether the office took it (its esito begins with "0"). The signed-in citizen's request carries their
 * personal data; an anonymous one its tax code.
 */
class SendRequestTask(private val model: NuovaRichiestaRiepilogoViewModel, private val onSent: (Boolean) -> Unit) : WebCrmTask() {
    override fun onPreExecute() = model.setState(model.getState().copy(isLoading = true))

    override fun call(): WebCrmResult = webCrmCall(NuovaRichiestaRiepilogoViewModel.getUrlSgw(model),
        if (AccessFlags.DEFAULT) NuovaRichiestaRiepilogoViewModel.getServizio(model) else NuovaRichiestaRiepilogoViewModel.getServizioNoAuth(model),
        NuovaRichiestaRiepilogoViewModel.getMetodo(model), buildRequestParameters(model.riepilogo, AccessFlags.DEFAULT),
        NuovaRichiestaRiepilogoViewModel.getCookies(model), "risposta")

    override fun apply(result: WebCrmResult) {
        model.setState(model.getState().copy(isLoading = false, error = result.error, isSegnalazione = result.segnalazione,
            isSessioneUtenteTerminata = result.sessionExpired))
        // onSent fires only when there is no error and the session is alive. It receives true only
        // if the first record's esito starts with "0": "0 OK" gives true, and no records gives
        // false through the == true check.
        if (result.error == null && !result.sessionExpired) onSent(result.records.firstOrNull()?.get("esito")?.startsWith("0") == true)
    }
}

/** The Parametri of a new request, as SubmitRequestTask.sendRequest sends them. */
fun buildRequestParameters(request: Riepilogo, withPersonalData: Boolean): String {
    val param = StringBuilder()
    // The request count is fixed at 1, which is why each per-request key carries the _1 suffix.
    param.append("numRequest;1")
    if (!withPersonalData) {
        // An anonymous request identifies the citizen by tax code alone, placed straight after
        // numRequest.
        param.append("|cf;").append(request.datiUtente?.codiceFiscale ?: "")
    }
    param.append("|argomento_1;").append(request.oggetto ?: "")
    param.append("|cellulare_1;").append(request.datiUtente?.cellulare ?: "")
    if (withPersonalData) {
        val datiUtente = request.datiUtente?.nome ?: ""
        val cognome = request.datiUtente?.cognome ?: ""
        val nascitaData = request.datiUtente?.dataNascita ?: ""
        val nascitaProv = request.datiUtente?.provincia ?: ""
        val nascitaComune = request.datiUtente?.comune ?: ""
        val residenzaprovincia = request.datiUtente?.provinciaResidenza ?: ""
        val residenzacomune = request.datiUtente?.comuneResidenza ?: ""
        val residenzaindirizzo = request.datiUtente?.indirizzoResidenza ?: ""
        val residenzaCivico = request.datiUtente?.civico ?: ""
        val residenzaCap = request.datiUtente?.cap ?: ""
        // All personal fields go into one value, each after a label and separated by four spaces.
        // A missing field leaves an empty value after its label.
        param.append("|anagrafica_1;")
            .append("Nome: ").append(datiUtente)
            .append("    Cognome: ").append(cognome)
            .append("    Data di nascita: ").append(nascitaData)
            .append("    Provincia di nascita: ").append(nascitaProv)
            .append("    Comune di nascita: ").append(nascitaComune)
            .append("    Provincia di residenza: ").append(residenzaprovincia)
            .append("    Comune di residenza: ").append(residenzacomune)
            .append("    Indirizzo: ").append(residenzaindirizzo)
            .append("    Civico: ").append(residenzaCivico)
            .append("    CAP: ").append(residenzaCap)
    }
    param.append("|email_1;").append(request.datiUtente?.email ?: "")
    param.append("|motivi_1;").append(request.motivo ?: "")
    val sedeCompetenza = request.sedeCompetenza
    param.append("|idSede_1;").append(sedeCompetenza?.Row_Id ?: "")
    param.append("|idTripla_1;").append(request.idTripla ?: "")
    param.append("|pratica_1;").append(request.pratica ?: "")
    param.append("|tipoPratica_1;").append(request.tipoPratica ?: "")
    param.append("|telefono_1;").append(request.datiUtente?.telefono ?: "")
    // "|" separates the pairs, so pipes in the free text become spaces: "a|b" is sent as "a b".
    param.append("|testo_1;").append((request.testoRichiesta ?: "").replace('|', ' '))
    // For two attachments this gives "|numAllegati;2|attachmentId_1;x|attachmentId_2;y". Numbering
    // starts at 1 because i is incremented before use.
    param.append("|numAllegati;").append(request.allegatiRichiesta.size)
    var i = 0
    for (allegato in request.allegatiRichiesta) {
        i++
        val id = allegato.id
        param.append("|attachmentId_").append(i).append(";").append(id)
    }
    return param.toString()
}
