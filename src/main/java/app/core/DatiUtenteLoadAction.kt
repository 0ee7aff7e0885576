package app.core

import common.toModel
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente

/**
 * SAX handler of the signed-in citizen's data for the web CRM ([ScreenLoadTask] kind 9): the
 * `<DatiUtente>` element, one child per field.
 */
class DatiUtenteLoadAction : RecordGroupsHandler("DatiUtente") {
    private val records = groups[0]

    val datiUtente: DatiUtente? get() = records.records.firstOrNull()?.toModel(DatiUtente::class.java)
}
