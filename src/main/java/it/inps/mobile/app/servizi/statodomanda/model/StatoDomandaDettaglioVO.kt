package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import o.JsonName

@Keep
data class StatoDomandaDettaglioVO(
    @JsonName("prodotto")
    val prodotto: String?,
    @JsonName("nomeCompleto")
    val nomeCompleto: String?,
    @JsonName("dataPresentazione")
    val dataPresentazione: Long?,
    @JsonName("numeroDomus")
    val numeroDomus: String?,
    @JsonName("progressivoIstanza")
    val progressivoIstanza: Int?,
    @JsonName("numeroProtocollo")
    val numeroProtocollo: String?,
    @JsonName("siglaPatronato")
    val siglaPatronato: String?,
    @JsonName("modalitaPresentazione")
    val modalitaPresentazione: String?,
    @JsonName("listaStati")
    val listaStati: List<Stato>?,

    @JsonName("alert")
    val alert: List<Alert>?,
    @JsonName("adempimenti")
    val adempimenti: List<Adempimento>?,
    @JsonName("listaStoricoStati")
    val listaStoricoStati: List<StoricoStato>?,
    @JsonName("ultimoPagamento")
    val ultimoPagamento: Any?,
    @JsonName("listaPagamenti")
    val listaPagamenti: List<Any?>?,
    @JsonName("alertPagamenti")
    val alertPagamenti: String?,
    @JsonName("datiSpecifici")
    val datiSpecifici: String?,
    @JsonName("altriDati")
    val altriDati: List<AltroDato>?,
    @JsonName("codiceFiscaleTitolareDomanda")
    val codiceFiscaleTitolareDomanda: String?,
    @JsonName("scopeStatoCorrente")
    val scopeStatoCorrente: String?,
    @JsonName("codiceProdottoDomus")
    val codiceProdottoDomus: String?,
    @JsonName("codiceProceduraDomus")
    val codiceProceduraDomus: Int?,
    @JsonName("codiceStatoDomandaDomus")
    val codiceStatoDomandaDomus: String?,
    @JsonName("alertDocumentiDomanda")
    val alertDocumentiDomanda: AlertDocumentiDomanda?,
    @JsonName("codiceProdotto")
    val codiceProdotto: String?,
    @JsonName("codiceSottoprodotto")
    val codiceSottoprodotto: String?,
    @JsonName("mostraInstantFeedback")
    val mostraInstantFeedback: Boolean?,
    @JsonName("modalitaVisualizzazione")
    val modalitaVisualizzazione: String?,
    @JsonName("errore")
    val errore: Boolean,
    @JsonName("messaggioErrore")
    val messaggioErrore: String?,
    @JsonName("codiceErrore")
    val codiceErrore: String?
)
