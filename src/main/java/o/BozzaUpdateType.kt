package o

/** Which part of the worker's section a registration draft update replaces (LavoratoriDomesticiSezioneLavoratoreViewModel.applyBozzaUpdate). */
enum class BozzaUpdateType { PERMESSO, DOCUMENTO, LAVORATORE }
