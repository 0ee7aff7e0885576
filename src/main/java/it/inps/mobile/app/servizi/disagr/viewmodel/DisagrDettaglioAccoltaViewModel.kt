/*
 * Turns one application record into six titled groups of label/value rows for a Compose screen. At
 * construction it decodes a JSON Pratica from the saved-state argument "domanda", stores it in a
 * snapshot-backed DisagrDettaglioAccoltaState and starts DisagrTask with itself. buildListData
 * later reads the DomandaAccolta held in that state and fills one ChildData list per header
 * string. It then writes the map back and raises the errore and avviso flags if any row reports
 * them. All state changes go through setState, which replaces the whole state object, so each
 * getState call sees the latest copy.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import app.core.PreferencesHelper
import common.DisagrTask
import common.DomandaAccolta
import common.Familiare
import common.FormatoUtil
import common.ChildData
import common.Pratica

/**
 * Keeps the Context for the whole view model lifetime so buildListData can resolve R.string
 * labels; the lint warning about a field holding a Context is suppressed for the class.
 */
@SuppressLint("StaticFieldLeak")
class DisagrDettaglioAccoltaViewModel(
    val context: Context,
    val versioneApp: String,
    val identificativoDomanda: String?,
    val nomeServizio: String,
    val nomeMetodo: String,
    val urlToService: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    
    /**
     * Compose snapshot state: assigning stato.value through setState notifies any composable
     * reading getState(). Updates swap in a copied state object; the only in-place change is the
     * familiari fix at the end of buildListData, which alters the DomandaAccolta the state already
     * holds.
     */
    private val stato = mutableStateOf(DisagrDettaglioAccoltaState())

    val tipoClasse = "javaClass"

    /**
     * Set once in init from the decoded argument and also copied into the state; buildListData
     * reads tipoPratica, codiceTipo and descrizioneTipo from this property, not from the state.
     */
    val pratica: Pratica?
    var titolo:String? = null

    init {
        PreferencesHelper.getPreferences(context, "Impostazioni")

        // A missing "domanda" argument yields an empty string; Gson returns null for an empty
        // document, so pratica ends up null rather than init failing.
        val domandaEncode: String = savedStateHandle.get<String?>("domanda") ?: ""
        // Reverses the encoding used for the argument, where each slash was written as "££": for
        // example "01££02££2020" becomes "01/02/2020". Any literal "££" in the data is turned into
        // a slash as well.
        val domanda = domandaEncode.replace("££", "/")
        val gson = Gson()
        // The TypeToken gives Gson the target type; malformed JSON makes fromJson throw, which
        // stops construction of the view model.
        pratica = gson.fromJson<Pratica>(domanda, object : TypeToken<Pratica?>() {}.type)
        // Publishes the pratica in the state before DisagrTask is started with this view model.
        setState(getState().copy(pratica = pratica))
        // This runs last in init, so pratica and stato are already assigned when DisagrTask
        // receives this view model. Property initializers and init blocks run in textual order, so
        // stato must stay declared above this block or getState() would read an unassigned field.
        DisagrTask(this).execute()
    }

    /**
     * Returns the current snapshot; a value read before a later setState is stale, which is why
     * buildListData calls getState() afresh for each flag check.
     */
    fun getState(): DisagrDettaglioAccoltaState {
        return stato.value
    }

    /**
     * Precondition: getState().domanda and pratica must be set, and every field or method result
     * dereferenced with !! must be non-null; the first null throws NullPointerException and
     * nothing reaches the state, since the map is stored only at the end. Fields shown with
     * R.string.nd as fallback may be null. Calling it again rebuilds the map from scratch but
     * leaves errore and avviso true if they were already set.
     */
    fun buildListData() {
        // Index for the dependents loop; it starts at 1 there because the first dependent is
        // emitted separately with the section title.
        var i = 0
        val domanda: DomandaAccolta? = getState().domanda

        // Keyed by the translated header text, so two headers resolving to the same string would
        // make the later put replace the earlier section. A HashMap keeps no insertion order, so
        // the header string is the only link between a list and its section.
        var listDataChild = HashMap<String, java.util.ArrayList<ChildData>>()
        // Order matters: entries 0 to 5 of this list are paired at the end with elencoImporti1 to
        // elencoImporti6.
        var listDataHeader = listOf<String>(
            context.resources.getString(R.string.disagr_informazioni_richiedente),
            context.resources.getString(R.string.disagr_prestazioni_richieste),
            context.resources.getString(R.string.disagr_patronato_e_sindacato),
            context.resources.getString(R.string.disagr_modalità_di_pagamento),
            context.resources.getString(R.string.disagr_assegno_nucleo_familiare),
            context.resources.getString(R.string.disagr_dati_calcolo)
        )

        // Applicant section. Each row gets a fresh ChildData because the list stores the object
        // reference; reusing one instance would make every row show the last values set.
        var elencoImporti1 = ArrayList<ChildData>()
        var importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_nome))
        importo.setValore(domanda?.nome!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_cognome))
        importo.setValore(domanda?.cognome!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_data_di_nascita))
        importo.setValore(domanda?.dataNascita!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_codice_fiscale))
        importo.setValore(domanda?.codiceFiscale!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_indirizzo))
        importo.setValore(domanda?.indirizzo!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_comune_di_residenza))
        importo.setValore(domanda?.comuneResidenza!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_sede))
        // Office and province are joined with a space, each falling back to R.string.nd: sede null
        // and sedeProvincia "RM" give "<nd> RM".
        importo.setValore((domanda?.sede ?: context.resources.getString(R.string.nd)) + " " + (domanda?.sedeProvincia ?: context.resources.getString(R.string.nd)))
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_codice_pratica))
        // tipoPratica comes from the Pratica decoded in init, not from domanda, and must be
        // non-null.
        importo.setValore(pratica?.tipoPratica!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_tipo_pratica))
        // Shaped as "<codiceTipo> (<descrizioneTipo>)", each part passed to
        // FormatoUtil.valoreOrDefault with R.string.nd as the default argument.
        importo.setValore(
            FormatoUtil.valoreOrDefault(
                context,
                pratica?.codiceTipo,
                context.resources.getString(R.string.nd)
            ) + " (" + FormatoUtil.valoreOrDefault(
                context,
                pratica?.descrizioneTipo,
                context.resources.getString(R.string.nd)
            ) + ")"
        )
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_anno))
        importo.setValore(domanda?.dataPresentazione!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_data_presentazione))
        importo.setValore(domanda?.dataElaborazione!!)
        elencoImporti1.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_data_elaborazione))
        importo.setValore(domanda?.dataElaborazioneFinale!!)
        elencoImporti1.add(importo)

        // Requested-benefits section: a row is added only for a flag equal to "true" ignoring
        // case; a null flag compares as false.
        var elencoImporti2 = ArrayList<ChildData>()
        importo = ChildData()
        importo.setSottotitolo("")
        // Logs the raw disoccupazione value at info level before it is tested.
        Log.i("dsts---", "-->" + domanda?.disoccupazione)
        if (domanda?.disoccupazione.equals("true", ignoreCase = true)) {
            importo.setValore(context.resources.getString(R.string.disagr_disoccupazione))
            elencoImporti2.add(importo)
        } else {
            importo.setValore(" ")
        }
        importo = ChildData()
        importo.setSottotitolo("")
        if (domanda?.saldoAnf.equals("true", ignoreCase = true)) {
            importo.setValore(context.resources.getString(R.string.disagr_saldo_anf))
            elencoImporti2.add(importo)
        } else {
            importo.setValore(" ")
        }
        // With neither flag true the section would be empty, so a single R.string.nd row is added:
        // disoccupazione "TRUE" with saldoAnf null gives one benefit row, while both "false" give
        // only the nd row.
        if (elencoImporti2.size == 0) {
            importo = ChildData()
            importo.setSottotitolo("")
            importo.setValore(context.resources.getString(R.string.nd))
            elencoImporti2.add(importo)
        }

        var elencoImporti3 = ArrayList<ChildData>()
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_patronato))
        importo.setValore(domanda?.patronato!!)
        elencoImporti3.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_ufficio_patronato))
        importo.setValore(domanda?.sindacato!!)
        elencoImporti3.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_sindacato))
        importo.setValore(domanda?.importoPatronato!!)
        elencoImporti3.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo))
        importo.setValore(domanda?.importoSindacato!!)
        elencoImporti3.add(importo)

        // Single row with a blank subtitle; the value comes from DomandaAccolta.periodo(), which
        // must not return null.
        var elencoImporti4 = ArrayList<ChildData>()
        importo = ChildData()
        importo.setSottotitolo("")
        importo.setValore(domanda?.periodo()!!)
        elencoImporti4.add(importo)

        // The first row of each year block carries the year in its title, for example "<label>
        // (2020)". A null year shows as R.string.nd.
        var elencoImporti5 = ArrayList<ChildData>()
        importo = ChildData()
        importo.setTitolo(
            context.resources.getString(R.string.disagr_reddito_relativo_anno) + " (" + (domanda?.redditoRelativoAnno ?: context.resources.getString(R.string.nd)) + ")"
        )
        importo.setSottotitolo(context.resources.getString(R.string.disagr_presente))
        // Only the text "false" (ignoring case) shows R.string.disagr_no; null, "true" or any
        // other text shows R.string.disagr_si.
        if (domanda?.presenteReddito.equals("false", ignoreCase = true)) {
            importo.setValore(context.resources.getString(R.string.disagr_no))
        } else {
            importo.setValore(context.resources.getString(R.string.disagr_si))
        }
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo))
        importo.setValore(domanda?.importoLavoroDipendente!!)
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_percentuale_da_lavoro_dipendente))
        importo.setValore(domanda?.percentualeLavoro!!)
        elencoImporti5.add(importo)
        importo = ChildData()

        importo.setTitolo(
            context.resources.getString(R.string.disagr_reddito_relativo_anno) + " (" + (domanda?.redditoRelativoAnnoSecondo ?: context.resources.getString(R.string.nd)) + ")"
        )
        importo.setSottotitolo(context.resources.getString(R.string.disagr_presente))
        // Same rule for the second year: presenteRedditoSecondo "FALSE" shows no, null shows si.
        if (domanda?.presenteRedditoSecondo.equals("false", ignoreCase = true)) {
            importo.setValore(context.resources.getString(R.string.disagr_no))
        } else {
            importo.setValore(context.resources.getString(R.string.disagr_si))
        }
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo))
        importo.setValore(domanda?.importoLavoroDipendenteSecondo!!)
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_percentuale_da_lavoro_dipendente))
        importo.setValore(domanda?.percentualeLavoroSecondo!!)
        elencoImporti5.add(importo)
        importo = ChildData()

        // Opens the ANF sub-block with its own title; the subtitle appends dataPresentazione, or
        // R.string.nd when it is null, after the disagr_acconto_semestrale label.
        importo.setTitolo(
            context.resources.getString(R.string.disagr_dati_anf)
        )
        importo.setSottotitolo(
            context.resources.getString(R.string.disagr_acconto_semestrale) + " " + (domanda?.dataPresentazione ?: context.resources.getString(R.string.nd))
        )
        importo.setValore(domanda?.importoAnfDetrarre!!)
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(
            context.resources.getString(R.string.disagr_importo_anf_da_detrarre_perche_gia_percepito)
        )
        importo.setValore(domanda?.anfErogare!!)
        elencoImporti5.add(importo)
        importo = ChildData()
        importo.setSottotitolo(
            context.resources.getString(R.string.disagr_anf_da_erogare_per_malattia_maternità_infortunio_giornate_n)
        )
        importo.setValore(domanda?.giornateMalattia!!)
        elencoImporti5.add(importo)

        // Dependents block, added only for a non-null, non-empty list. Each dependent contributes
        // six rows ending with the estero row flagged ultimo, which closes its group; three
        // dependents give 18 rows, and only the first row of the first dependent carries the block
        // title.
        val familiari = domanda?.familiari
        if (familiari != null && familiari.size > 0) {
            importo = ChildData()

            importo.setTitolo(context.resources.getString(R.string.disagr_dati_famigliari_a_carico))
            importo.setSottotitolo(context.resources.getString(R.string.disagr_codice_fiscale))
            importo.setValore(familiari[0].codiceFiscale)
            elencoImporti5.add(importo)
            importo = ChildData()
            importo.setSottotitolo(context.resources.getString(R.string.disagr_data_di_nascita))
            importo.setValore(familiari[0].dataNascita)
            elencoImporti5.add(importo)
            importo = ChildData()
            importo.setSottotitolo(context.resources.getString(R.string.disagr_inizio_diritto))
            importo.setValore(familiari[0].inizioDiritto)
            elencoImporti5.add(importo)
            importo = ChildData()
            importo.setSottotitolo(context.resources.getString(R.string.disagr_fine_diritto))
            importo.setValore(familiari[0].fineDiritto)
            elencoImporti5.add(importo)
            importo = ChildData()
            importo.setSottotitolo(context.resources.getString(R.string.disagr_tipologia))
            importo.setValore(familiari[0].tipologia)
            elencoImporti5.add(importo)
            importo = ChildData()
            importo.setSottotitolo(context.resources.getString(R.string.disagr_estero))
            // Only "false" ignoring case shows no; any other estero value shows si.
            if (familiari[0].estero.equals("false", ignoreCase = true)) {
                importo.setValore(context.resources.getString(R.string.disagr_no))
            } else {
                importo.setValore(context.resources.getString(R.string.disagr_si))
            }
            importo.ultimo = true
            elencoImporti5.add(importo)

            // Starts at the second dependent because index 0 was emitted above with the title; a
            // list of one dependent skips the loop.
            i = 1
            while (i < familiari.size) {
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_codice_fiscale))
                importo.setValore(familiari[i].codiceFiscale)
                elencoImporti5.add(importo)
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_data_di_nascita))
                importo.setValore(familiari[i].dataNascita)
                elencoImporti5.add(importo)
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_inizio_diritto))
                importo.setValore(familiari[i].inizioDiritto)
                elencoImporti5.add(importo)
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_fine_diritto))
                importo.setValore(familiari[i].fineDiritto)
                elencoImporti5.add(importo)
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_tipologia))
                importo.setValore(familiari[i].tipologia)
                elencoImporti5.add(importo)
                importo = ChildData()
                importo.setSottotitolo(context.resources.getString(R.string.disagr_estero))
                if (familiari[i].estero
                        .equals("false", ignoreCase = true)
                ) {
                    importo.setValore(context.resources.getString(R.string.disagr_no))
                } else {
                    importo.setValore(context.resources.getString(R.string.disagr_si))
                }
                importo.ultimo = true
                elencoImporti5.add(importo)
                i++
            }
        }

        // Calculation section; each row that sets a title opens a new sub-block within it.
        var elencoImporti6 = ArrayList<ChildData>()
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_data_elaborazione))
        importo.setValore(domanda?.dataElaborazioneFinale!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_prestazioni_spettanti))
        // Each entry is followed by a newline, so ["A", "B"] becomes "A\nB\n"; an empty list adds
        // a row with an empty value, while null adds no row, and the title set just above is then
        // shown nowhere.
        if (domanda?.prestazioniSpettanti != null) {
            var item: String = ""
            for (s in domanda.prestazioniSpettanti!!) {
                item = item + s + "\n"
            }
            importo.setSottotitolo("")
            importo.setValore(item)
            elencoImporti6.add(importo)
        }

        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_reiezione))
        // Rejections use the same joining rule without a title; a null reiezioni list adds no row.
        if (domanda?.reiezioni != null) {
            var item : String = ""
            for (s in domanda.reiezioni!!) {
                item = item + s + "\n"
            }
            importo.setValore(item)
            elencoImporti6.add(importo)
        }

        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_dettagli_calcolo))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_gg_ind_ds))
        importo.setValore(domanda?.importoIndennitaDs()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_ds))
        importo.setValore(domanda?.giornateAnfLav()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_gg_anf_lav))
        importo.setValore(domanda?.importoAnfLav()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_anf_lav))
        importo.setValore(domanda?.giornateAnfDs()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_gg_anf_ds))
        importo.setValore(domanda?.importoAnfDs()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_anf_ds))
        importo.setValore(domanda?.giornateAccreditoFigurativo()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_gg_accrd_fig))
        importo.setValore(domanda?.accontoAnf()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_acc_anf))
        importo.setValore(domanda?.baseCalcolo()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        // The salary in the subtitle may be null and falls back to R.string.nd, while the value on
        // the same row must be non-null.
        importo.setSottotitolo(
            context.resources.getString(R.string.disagr_salario) + " (" + (domanda?.salario() ?: context.resources.getString(R.string.nd)) + ") " + context.resources.getString(
                R.string.disagr_utilizzato_per_il_calcolo
            )
        )
        importo.setValore(domanda?.importoCalcolato()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_calcolato))
        importo.setValore(domanda?.contributoSolidarieta()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_contributo_solidarieta))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_giornate))
        importo.setValore(domanda?.giornateSolidarieta()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo))
        importo.setValore(domanda?.importoSolidarieta()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_sindacati))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_sindacato))
        importo.setValore(domanda?.importoPatronato!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo))
        importo.setValore(domanda?.importoSindacato!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_dati_trattenute_anf))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_recuperato_vecchio_anf))
        importo.setValore(domanda?.trattenuteAnf()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_dati_trattenute_irpef))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_tipo_tassazione))
        importo.setValore(domanda?.imponibileIrpef()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_imponibile_irpef))
        importo.setValore(domanda?.detrazioneApplicata()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_detrazione_applicata))
        importo.setValore(domanda?.trattenuteIrpef()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(
            context.resources.getString(R.string.disagr_importo_trattenute_irpef) + " (" + (domanda?.tipoTassazione() ?: context.resources.getString(R.string.nd)) + ")"
        )
        importo.setValore(domanda?.addizionaleRegionale()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_addizionale_regionale))
        importo.setValore(domanda?.addizionaleComunale()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setSottotitolo(context.resources.getString(R.string.disagr_importo_addizionale_comunale))
        importo.setValore(domanda?.totaliBase()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        importo.setTitolo(context.resources.getString(R.string.disagr_totali))
        importo.setSottotitolo(context.resources.getString(R.string.disagr_totale_trattenute))
        importo.setValore(domanda?.totaleTrattenute()!!)
        elencoImporti6.add(importo)
        importo = ChildData()
        // The final row carries the attachment and receipt markers: mostraAllegati only when
        // detrazioniA has entries, mostraRicevute only when detrazioniB has entries, and both can
        // be set on the same row. ultimo marks it as the end of the section.
        if (domanda?.detrazioniA != null && domanda.detrazioniA!!.size > 0) {
            importo.mostraAllegati()
        }
        if (domanda?.detrazioniB != null && domanda.detrazioniB!!.size > 0) {
            importo.mostraRicevute()
        }
        importo.ultimo = true
        importo.setSottotitolo(context.resources.getString(R.string.disagr_totale_pagato))
        importo.setValore(domanda?.totalePagato()!!)
        elencoImporti6.add(importo)

        // Each of the six lists holds at least one row here, so every header maps to a non-empty
        // section.
        listDataChild.put(listDataHeader.get(0), elencoImporti1)
        listDataChild.put(listDataHeader.get(1), elencoImporti2)
        listDataChild.put(listDataHeader.get(2), elencoImporti3)
        listDataChild.put(listDataHeader.get(3), elencoImporti4)
        listDataChild.put(listDataHeader.get(4), elencoImporti5)
        listDataChild.put(listDataHeader.get(5), elencoImporti6)

        // Replaces a null familiari with an empty list on the DomandaAccolta held in the state,
        // after its rows were built, so later readers of getState().domanda see a non-null list.
        domanda?.let {
            if (it.familiari == null) {
                it.familiari = ArrayList<Familiare>()
            }
        }

        // Stored before the checks below, which read the map back from the state.
        setState(getState().copy(listDataChild = listDataChild))

        // errore becomes true when any row in any section reports isErrore(); this method only
        // ever raises the flag, never clears it.
        val errore = getState().listDataChild.values.any { it -> it.any { it.isErrore() } }
        if (errore) {
            setState(getState().copy(errore = true))
        }

        // avviso follows the same rule with isAvviso(), applied to a state that may already hold
        // errore = true, so both flags can end up set together.
        val avviso = getState().listDataChild.values.any { it -> it.any { it.isAvviso() } }
        if (avviso) {
            setState(getState().copy(avviso = true))
        }
    }

    /**
     * Replaces the whole state object; callers build the new value with copy() on getState() so
     * untouched fields are kept.
     */
    fun setState(state: DisagrDettaglioAccoltaState) {
        stato.value = state
    }

}
