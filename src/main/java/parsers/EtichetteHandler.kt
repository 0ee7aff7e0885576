package parsers

import it.inps.mobile.app.servizi.assegnounico.model.Etichette
import parser.RecordParser

/** SAX handler for the service's labels: one Etichette per element holding a NomeLabel. */
class EtichetteHandler : RecordParser<Etichette>(::Etichette) {
    val etichette = ArrayList<Etichette>()

    override fun field(name: String?): ((Etichette, String) -> Unit)? = when (name) {
        "Lingua" -> { e, v -> e.Lingua = v }
        "NomeLabel" -> { e, v -> e.NomeLabel = v }
        "Valore" -> { e, v -> e.Valore = v }
        else -> null
    }

    override fun add(item: Etichette) {
        if (item.NomeLabel != null) etichette.add(item)
    }
}
