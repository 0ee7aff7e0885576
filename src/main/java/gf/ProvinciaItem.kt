package gf

/** An Italian province of residence offered by "I tuoi dati". */
class ProvinciaItem(var nome: String = "")
