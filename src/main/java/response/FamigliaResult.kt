package response

import com.google.gson.Gson
import hl.PensionItem
import hl.RedditoAltro
import hl.RedditoLavoroAutonomo
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import parser.CedolinoXmlHandler

/**
 * RED Est campaign detail: each `<reddito>` (tipo PI, PE, LA or AR; soggetto = the member's number
 * in the campaign, 1 the holder, 2 the spouse, then the children in order) joins its member's list.
 * The family stays null when the answer holds no `<soggetti>`, such as a `<segnalazione>`.
 */
class FamigliaResult : DefaultHandler() {
    var famiglia: CedolinoXmlHandler? = null
    private var reddito: MutableMap<String, String>? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        when (localName) {
            "soggetti" -> famiglia = CedolinoXmlHandler()
            "reddito" -> reddito = HashMap()
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        val r = reddito
        if (r == null) return
        if (localName != "reddito") {
            r[localName] = text.toString().trim()
            return
        }
        reddito = null
        val f = famiglia ?: return
        val ruolo = RUOLI.getOrNull((r["soggetto"]?.toIntOrNull() ?: 0) - 1) ?: return
        val json = Gson().toJsonTree(r)
        when (r["tipo"]) {
            "PI" -> f.pensioniItaliane.getOrPut(ruolo) { ArrayList() }.add(Gson().fromJson(json, PensionItem::class.java))
            "PE" -> f.pensioniEstere.getOrPut(ruolo) { ArrayList() }.add(Gson().fromJson(json, PensionItem::class.java))
            "LA" -> f.lavoroAutonomo.getOrPut(ruolo) { ArrayList() }.add(Gson().fromJson(json, RedditoLavoroAutonomo::class.java))
            "AR" -> f.altriRedditi.getOrPut(ruolo) { ArrayList() }.add(Gson().fromJson(json, RedditoAltro::class.java))
        }
    }

    companion object {
        private val RUOLI = listOf("Titolare", "Coniuge", "PrimoFiglio", "SecondoFiglio", "TerzoFiglio", "QuartoFiglio", "QuintoFiglio")
    }
}
