/*
 * Holds one JSON response that Gson fills through reflection, with each @SerializedName pinning a
 * property to its JSON key so that renaming a property does not change the key it reads. Every
 * field is nullable except errore, so a missing key leaves null rather than failing. The two
 * Any-typed payment fields receive Gson's generic maps, lists or primitives, which callers must
 * cast themselves. errore compiles to a primitive boolean, so an absent key reads as false, and
 * messaggioErrore and codiceErrore carry the details when it is true.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Stops code shrinking from removing or renaming this class and its members, which nothing
 * references directly and Gson reaches only by reflection.
 */
@Keep
data class StatoDomandaDettaglioVO(
    @SerializedName("prodotto")
    val prodotto: String?,
    @SerializedName("nomeCompleto")
    val nomeCompleto: String?,
    @SerializedName("dataPresentazione")
    val dataPresentazione: Long?,
    @SerializedName("numeroDomus")
    val numeroDomus: String?,
    @SerializedName("progressivoIstanza")
    val progressivoIstanza: Int?,
    @SerializedName("numeroProtocollo")
    val numeroProtocollo: String?,
    @SerializedName("siglaPatronato")
    val siglaPatronato: String?,
    @SerializedName("modalitaPresentazione")
    val modalitaPresentazione: String?,
    @SerializedName("listaStati")
    val listaStati: List<Stato>?,

    @SerializedName("alert")
    val alert: List<Alert>?,
    @SerializedName("adempimenti")
    val adempimenti: List<Adempimento>?,
    @SerializedName("listaStoricoStati")
    val listaStoricoStati: List<StoricoStato>?,
    @SerializedName("ultimoPagamento")
    val ultimoPagamento: Any?,
    @SerializedName("listaPagamenti")
    val listaPagamenti: List<Any?>?,
    @SerializedName("alertPagamenti")
    val alertPagamenti: String?,
    @SerializedName("datiSpecifici")
    val datiSpecifici: String?,
    @SerializedName("altriDati")
    val altriDati: List<AltroDato>?,
    @SerializedName("codiceFiscaleTitolareDomanda")
    val codiceFiscaleTitolareDomanda: String?,
    @SerializedName("scopeStatoCorrente")
    val scopeStatoCorrente: String?,
    @SerializedName("codiceProdottoDomus")
    val codiceProdottoDomus: String?,
    @SerializedName("codiceProceduraDomus")
    val codiceProceduraDomus: Int?,
    @SerializedName("codiceStatoDomandaDomus")
    val codiceStatoDomandaDomus: String?,
    @SerializedName("alertDocumentiDomanda")
    val alertDocumentiDomanda: AlertDocumentiDomanda?,
    @SerializedName("codiceProdotto")
    val codiceProdotto: String?,
    @SerializedName("codiceSottoprodotto")
    val codiceSottoprodotto: String?,
    @SerializedName("mostraInstantFeedback")
    val mostraInstantFeedback: Boolean?,
    @SerializedName("modalitaVisualizzazione")
    val modalitaVisualizzazione: String?,
    @SerializedName("errore")
    val errore: Boolean,
    @SerializedName("messaggioErrore")
    val messaggioErrore: String?,
    @SerializedName("codiceErrore")
    val codiceErrore: String?
)
