package gf

/** One row of an APE simulation: what it is (a period, a rate) and its value. */
class Simulazione(var descrizione: String = "", var valore: String = "")
