package common

/** What the PagoPA notices step hands back (LavoratoriDomesticiIscrizioneAvvisiViewModel.updateFromSelection): the whole draft or the notices' address. */
enum class AvvisoSelection { AVVISI, PAGO_PA }
