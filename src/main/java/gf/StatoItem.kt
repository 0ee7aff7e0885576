package gf

/** A foreign state of residence offered by "I tuoi dati". */
class StatoItem(var nome: String = "")
