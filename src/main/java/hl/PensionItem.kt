package hl

import androidx.annotation.Keep

/** RED Est: a pension declared by a subject, Italian (sede, categoria, certificato, ente) or foreign (stato, enteEstero, matricola, importoAnnuo, mesi). */
@Keep
data class PensionItem(
    var sede: String? = null,
    var categoria: String? = null,
    var certificato: String? = null,
    var ente: String? = null,
    var stato: String? = null,
    var enteEstero: String? = null,
    var matricola: String? = null,
    var importoAnnuo: String? = null,
    var mesi: String? = null
)
