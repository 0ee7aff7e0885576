/*
 * Declares the three requests that the quarter's contribution screen passes up to its host, each
 * carrying the data the host needs to act.
 */
package app.core

import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * The host of PagamentiLDDettaglioPagamentoFragment (one quarter's contributions): pay, see the
 * period's weeks, or change the bulletin.
 */
interface OnPagamentiLDDettaglioPagamentoListener {
    fun invokePaga(importoTotale: String?, importoQuotaAssociativa: String?, importoContributi: String?)

    /**
     * Employer and relationship arrive here as JSON strings, while invokeChangeBulletinInformation
     * receives parsed model objects and an Int quarter and year.
     */
    fun invokeDetail(
        datoreJson: String?, rapportoJson: String?, trimestre: String, anno: String,
        codiceRapporto: String?, codiceTrimestre: String?
    )

    fun invokeChangeBulletinInformation(
        dettaglio: PagamentiDettaglioJson?, rapporto: RapportoLavoroDomestico?, trimestre: Int, anno: Int,
        datore: it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico?
    )
}
