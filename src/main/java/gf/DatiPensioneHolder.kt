package gf

/**
 * What the user gave the APE screens: the access data (birth date, sex, gestione, gross pension)
 * and, from "I tuoi dati", the submission date.
 */
class DatiPensioneHolder(
    var dataNascita: String? = null,
    var sesso: String? = null,
    var gestione: String? = null,
    var importoPensione: String? = null,
    var dataPresentazione: String? = null
)
