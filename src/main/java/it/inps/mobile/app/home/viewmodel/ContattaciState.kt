/*
 * Holds an immutable state that pairs each of three results (privacy notice, service description
 * and search outcome) with its own loading flag.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.EsitoRicercaVO
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.InformativaPrivacyVO
import java.io.Serializable

/**
 * Separate flags let each item show progress on its own, while loading and error apply to no
 * single item; every default is null or false.
 */
@Keep
data class ContattaciState(
    val loadingInformativa: Boolean = false,
    val informativaPrivacy: InformativaPrivacyVO? = null,
    val loadingDescrizioneServizio: Boolean = false,
    val descrizioneServizio: DescrizioneServizio? = null,
    val esito: EsitoRicercaVO? = null,
    val loadingEsito: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
): Serializable
