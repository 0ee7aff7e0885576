/*
 * Holds one snapshot of the screen state: an error text, an optional dialog, separate loading
 * flags for each request, and the nullable lists and latest status that those requests fill.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.DomandaVO
import it.inps.mobile.app.home.model.PosizioneAssicurativaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaElenco
import java.io.Serializable

@Keep
data class AreaLavoratoriState(
    var error: String? = null,
    var sirioDialog: SirioDialogModel? = null,
    var loading: Boolean = false,
    var loadingPosEcc: Boolean = false,
    var loadingDomande: Boolean = false,
    var loadingDownload: Boolean = false,
    var listaPosEcc: ArrayList<PosizioneAssicurativaVO>? = null,
    var listaDomande: ArrayList<DomandaVO>? = null,
    var loadingStatoDomanda: Boolean = false,
    var ultimaDomandaStato: StatoDomandaElenco? = null,
): Serializable
