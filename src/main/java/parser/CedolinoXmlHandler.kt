package parser

import hl.PensionItem
import hl.RedditoAltro
import hl.RedditoLavoroAutonomo

/**
 * RED Est: a campaign's family and the incomes each member declared, by type (1 Italian pensions,
 * 2 foreign pensions, 3 self-employment, 4 other incomes). Members are named by role (Titolare,
 * Coniuge, PrimoFiglio...); a type with nothing declared is an empty list.
 */
class CedolinoXmlHandler {
    val pensioniItaliane = HashMap<String, MutableList<PensionItem>>()
    val pensioniEstere = HashMap<String, MutableList<PensionItem>>()
    val lavoroAutonomo = HashMap<String, MutableList<RedditoLavoroAutonomo>>()
    val altriRedditi = HashMap<String, MutableList<RedditoAltro>>()

    fun getRedditiTipo1(soggetto: String): List<PensionItem> = pensioniItaliane[soggetto] ?: emptyList()
    fun getRedditiTipo2(soggetto: String): List<PensionItem> = pensioniEstere[soggetto] ?: emptyList()
    fun getRedditiTipo3(soggetto: String): List<RedditoLavoroAutonomo> = lavoroAutonomo[soggetto] ?: emptyList()
    fun getRedditiTipo4(soggetto: String): List<RedditoAltro> = altriRedditi[soggetto] ?: emptyList()
}
