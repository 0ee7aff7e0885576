/*
 * Holds, as read-only properties, the values a detail view displays: an item list, a service,
 * loading, progress and error flags, dialog switches and many text fields. Every property has a
 * default, so a blank state needs no arguments, and each change is made by copying the state with
 * new values.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.consultazionedomandeanfld.model.DomandaRichiedenteVO

/**
 * Keep stops code shrinking from removing or renaming the class. The nullable Boolean flags have
 * three states, so null, meaning not yet set, stays distinct from false.
 */
@Keep
data class DettaglioDomandeRichiedenteANFLDState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: ArrayList<DomandaRichiedenteVO>? = null,
    val showApriDialog: Boolean = false,
    val onBackOnError: Boolean = false,

    val numeroProtocollo: String? = null,
    val richiedenteTitolareNominativo: String? = null,

    val titolareDeiContributiNominativo: String? = null,
    val titolareDeiContributiTipologiaRichiedente: String? = null,

    val altroGenitoreBenefNominativo: String? = null,
    val altroGenitoreBenefCfRichiedente: String? = null,

    val datiDomandaSedeInpsCompetenza: String? = null,
    val datiDomandaSedeInpsPeriodoRichiesto: String? = null,
    val datiDomandaSedeInpsDataInvio: String? = null,
    val comunicazioneEmail: String? = null,
    val modalitaPagamentoDomiciliato: String? = null,
    val isTitolareContributiVisible: Boolean? = null,
    val isAltroGenitoreBenefVisible: Boolean? = null,
    val isModalitaPagamentoVisibleTitle: String? = null,
    val boolRicevuta: Boolean? = null,
    val boolRiepilogo: Boolean? = null,
    val boolAccoglimento: Boolean? = null,
    val boolReiezione: Boolean? = null,
    val showDialogBeforeDownload: Boolean = false,
)
