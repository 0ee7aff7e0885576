/*
 * Bundles everything a detail view needs into one immutable value: loading, error and progress,
 * dialog switches, text for each data section, and per-section visibility flags. Every property
 * has a default, so a no-argument instance starts empty and idle, with no section decided.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

/**
 * As a data class it is updated through copy(), which replaces only the named properties. The
 * nullable Boolean flags have three values, where null means not yet set.
 * isModalitaPagamentoVisibleTitle holds a String, not a flag.
 */
@Keep
data class DettaglioDomandeRichiedenteANFGSState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val showApriDialog: Boolean = false,
    val onBackOnError: Boolean = false,
    val numeroProtocollo: String? = null,
    // dati richiedente/titolare
    val richiedenteTitolareNominativo: String? = null,
    // dati titolare contributi
    val titolareDeiContributiNominativo: String? = null,
    val titolareDeiContributiTipologiaRichiedente: String? = null,
    // dati altro genitore
    val altroGenitoreBenefNominativo: String? = null,
    val altroGenitoreBenefCfRichiedente: String? = null,
    // dati sede INPS competente
    val datiDomandaSedeInpsCompetenza: String? = null,
    val datiDomandaSedeInpsPeriodoRichiesto: String? = null,
    val datiDomandaSedeInpsDataInvio: String? = null,
    // comunicazioni e modalità di pagamento
    val comunicazioneEmail: String? = null,
    val modalitaPagamentoDomiciliato: String? = null,
    // visibilità sezioni titolare contributi - altro genitore - modalità pagamento
    val isTitolareContributiVisible: Boolean?= null,
    val isAltroGenitoreBenefVisible: Boolean?= null,
    val isModalitaPagamentoVisibleTitle: String?= null,
    // visibilità sezione Ricevuta - riepilogo - accoglimento - reiezione
    val boolRicevuta: Boolean? = null,
    val boolRiepilogo: Boolean? = null,
    val boolAccoglimento: Boolean? = null,
    val boolReiezione: Boolean? = null,
    val showDialogBeforeDownload: Boolean = false
)
