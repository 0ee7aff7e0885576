package details

/** One row of a detail group: a label, its value and a second label. */
class DettaglioItem(var type: Int) {
    var id: Int = 0
    var title: String? = null
    var value: String? = null
    var subtitle: String? = null
}

/** A titled group of detail rows (an expandable group). */
class DettaglioGroup(var items: List<DettaglioItem>?) {
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
}

/** A file's detail as the backend gives it: its data and the groups of its processing steps. */
class CedolinoXmlHandler {
    var numeroPratica: String? = null
    var tipologia: String? = null
    var titolare: String? = null
    var protocollo: String? = null
    var sedeLavorazione: String? = null
    var groups: ArrayList<DettaglioGroup>? = null
}
