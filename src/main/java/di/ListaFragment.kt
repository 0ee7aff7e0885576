/*
 * Builds the new-question form: a topic line, a tax-code field prefilled from KEYCF, the question
 * field, the send button and a result text. The topic buttons are added below these when the topic
 * list arrives. Sending needs a topic chosen through those buttons, so the form cannot be sent
 * before the list loads.
 */
package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.inpsrisponde.model.ArgomentoVO
import it.inps.mobile.app.servizi.inpsrisponde.model.EsitoProtocolloVO

/**
 * A new question: the topics (KEY_ENDPOINT's first address), the chosen topic and the question's
 * text, sent with PIN (the 14th address) or without (the 15th, with the tax code).
 */
class ListaFragment : RispondeBaseFragment() {

    /**
     * Stays null until a topic button is tapped; while it is null, send only shows the
     * missing-data message.
     */
    var argomento: ArgomentoVO? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val endpoints = args.getStringArrayList("KEY_ENDPOINT") ?: arrayListOf()
        val isAuth = args.getBoolean("KEY_AUTENTICATO")
        val scelto = text(getString(R.string.inpsrisponde_scegli_argomento))
        val cf = field(getString(R.string.inpsrisponde_codice_fiscale), args.getString("KEYCF"))
        val domanda = field(getString(R.string.inpsrisponde_domanda), multiLine = true)
        val esito = text(null)
        button(getString(R.string.inpsrisponde_invia)) {
            val scelta = argomento
            // The tax code is required even for a signed-in user; it is only prefilled, not
            // skipped.
            if (scelta == null || domanda.text.isBlank() || cf.text.isBlank()) {
                esito.text = getString(R.string.inpsrisponde_dati_mancanti)
                return@button
            }
            // The list is zero-based, so 13 and 14 are the 14th and 15th addresses. A shorter list
            // gives "" as the URL.
            val url = endpoints.getOrElse(if (isAuth) 13 else 14) { "" }
            // The tax code is trimmed but the question text is sent as typed; the topic goes by
            // its id.
            call(url, mapOf("cf" to cf.text.toString().trim(), "idArgomento" to scelta.id, "testo" to domanda.text.toString())) { records, errore ->
                val risposta = records?.firstOrNull()?.let { EsitoProtocolloVO(esito = it["esito"] ?: "", protocollo = it["protocollo"] ?: "", idRichiesta = it["idRichiesta"] ?: "") }
                esito.text = risposta?.let { getString(R.string.inpsrisponde_inviata, it.protocollo) } ?: errore
            }
        }
        // The topics are requested as soon as the view exists, independently of any send.
        call(endpoints.getOrElse(0) { "" }, emptyMap()) { records, errore ->
            val argomenti = records?.filter { it.name == "Argomento" }?.map { ArgomentoVO(id = it["id"] ?: "", idCategoria = it["idCategoria"] ?: "", descrizione = it["descrizione"] ?: "") }
            // A failed call (records null) and an answer with no Argomento records both end here;
            // only a failure has errore set, otherwise the generic message is shown.
            if (argomenti.isNullOrEmpty()) {
                scelto.text = errore ?: getString(R.string.msg_errore_generico)
                return@call
            }
            // Each topic becomes a button appended at the bottom of the column, below the result
            // text; tapping it replaces any earlier choice.
            argomenti.forEach { voce ->
                button(voce.toString()) {
                    argomento = voce
                    scelto.text = getString(R.string.inpsrisponde_argomento_scelto, voce.descrizione)
                }
            }
        }
    }
}
