package parser

import it.inps.mobile.app.servizi.assegnounico.model.Paese

/** SAX handler for the countries: one Paese per element that holds an Id. */
class PaesiParser : RecordParser<Paese>(::Paese) {
    var listaPaesi: ArrayList<Paese>? = null

    override fun field(name: String?): ((Paese, String) -> Unit)? = when (name) {
        "Id" -> { p, v -> p.Id = v }
        "Paese" -> { p, v -> p.Paese = v }
        "SiglaPaese" -> { p, v -> p.SiglaPaese = v }
        else -> null
    }

    override fun add(item: Paese) {
        (listaPaesi ?: ArrayList<Paese>().also { listaPaesi = it }).add(item)
    }
}
