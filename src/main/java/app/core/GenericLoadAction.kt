package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * SAX handler of the domestic work relationships of an employer ([ScreenLoadTask] kinds 22 and 25):
 * one `<rapportoLavoro>` per relationship, one child per field, and the session `<cookie>` the
 * answer hands back.
 */
class GenericLoadAction : RecordGroupsHandler("rapportoLavoro") {
    private val records = groups[0]

    val items: ArrayList<RapportoLavoroDomestico>
        get() = records.records.mapTo(ArrayList()) { it.toModel(RapportoLavoroDomestico::class.java) }

    val cookie: String? get() = records.fields["cookie"]
}
