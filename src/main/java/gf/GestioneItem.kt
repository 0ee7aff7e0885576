package gf

/** A pension fund ("gestione") the APE access screen offers: its code, sent to the backend, and its name. */
class GestioneItem(var codice: String = "", var descrizione: String = "")
