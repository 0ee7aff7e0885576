/*
 * Holds a snapshot of the pensioner area's screen state: an error text, an optional dialog, one
 * loading flag per background task, the pensioner flag, and the loaded payment, position and
 * application data. Every property is a mutable var with a default, so an empty instance can be
 * built and then updated piece by piece.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.DomandaVO
import it.inps.mobile.app.home.model.PosizioneAssicurativaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.pagamenticedolini.model.DettaglioPagamento
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.home.model.PagamentoMovimentazione
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null object it references is also
 * serializable. listaPosEcc starts as null, while listaStatoPag and listaEsitoDomande start as
 * empty objects.
 */
@Keep
data class AreaPensionatoState(
    var error: String?=null,
    var sirioDialog: SirioDialogModel? = null,
    var loadingPensionatoTask: Boolean = false,
    var loadingPopolaCampiStatoPagTask: Boolean = false,
    var loadingEsitoDomandeTask: Boolean = false,
    var loadingDownloadUltimoCUDTask: Boolean = false,
    var loadingPosEcc: Boolean = false,
    var loadingPdfTask: Boolean = false,
    var loadingObismTask: Boolean = false,
    var isPensionato: Boolean = false,
    var listaStatoPag: ListaPagamenti = ListaPagamenti(),
    var listaPosEcc: ArrayList<PosizioneAssicurativaVO>? = null,
    var listaEsitoDomande: ArrayList<DomandaVO> = ArrayList(),
    var pagamento : PagamentoMovimentazione? = null,
    var dettaglioPagamento : DettaglioPagamento?=null

) : Serializable
