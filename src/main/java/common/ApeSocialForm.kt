package common

import gf.GestioneItem

/**
 * The APE form's configuration as the backend gives it: the birth-date range and minimum pension
 * the access screen checks, its note and gestioni, and the texts of "I tuoi dati".
 */
class ApeSocialForm {
    var dataNascitaMinima: String? = null
    var dataNascitaMassima: String? = null
    var importoMinimoPensione: String? = null
    var nota: String? = null
    var informativaIntestazione: String? = null
    var informativaCalcolaRata: String? = null
    var gestioni: ArrayList<GestioneItem> = ArrayList()
}
