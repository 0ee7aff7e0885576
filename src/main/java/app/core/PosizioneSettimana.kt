package app.core

/**
 * A week's state in the pagamentild answers (statoSettimana). PagamentiDettaglioXmlHandler turns
 * each into a digit of the month's summary by ordinal: selected "1", not selected "2", paid "3",
 * not selectable "4", not available "5".
 */
enum class PosizioneSettimana {
    SETTIMANA_PAGATA,
    SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO,
    SETTIMANA_NON_SELEZIONABILE,
    SETTIMANA_SELEZIONATA_PER_PAGAMENTO,
    SETTIMANA_NON_DISPONIBILE,
}
