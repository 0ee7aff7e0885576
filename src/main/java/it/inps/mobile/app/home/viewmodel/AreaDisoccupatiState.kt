/*
 * Bundles one screen's state into a serializable value: an error text, an optional dialog, three
 * loading flags and three nullable results, all defaulted so a no-argument instance is empty and
 * idle.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import common.DomandaDisagr
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaElenco
import java.io.Serializable

@Keep
data class AreaDisoccupatiState(
    var error: String? = null,
    var sirioDialog: SirioDialogModel? = null,
    var loadingPopolaCampiTask: Boolean = false,
    var loadingDisagrTask: Boolean = false,
    var loadingDownloadUltimoCUD: Boolean = false,
    var listaPagamenti: ListaPagamenti? = null,
    var ultimaDomandaStato: StatoDomandaElenco? = null,
    var ultimaDomandaDisAgr: DomandaDisagr? = null
) : Serializable
