package gf

/** The old-age pension data the backend gives "I tuoi dati" for the access data. */
class DatiPensioneBean {
    var dataDecorrenzaVecchiaia: String? = null
    var dataPresentazione: String? = null
    var dataMinimaPresentazione: String? = null
    var dataMassimaPresentazione: String? = null
    var infoDataPresentazione: String? = null
    var flagProseguireFinanziamento: String? = null
    var datoObbligatorio: String? = null
}
