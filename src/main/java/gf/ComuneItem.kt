package gf

/** A municipality of the chosen province, as the backend lists it. */
class ComuneItem(var nome: String = "")
