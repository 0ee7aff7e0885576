package li

import com.google.gson.annotations.SerializedName

/**
 * A booked ticket as the ticket screens (detail, expired detail, cancel menu) read it. It is kept
 * in the same stored list (KEY_PREF/KEY_LISTA_TICKETS) as the bookings screen's TicketVO, so the
 * fields that hold the same data are stored under TicketVO's names.
 */
class PrenotazioneTicket {
    @SerializedName("idTicket")
    var idPrenotazione: String = ""

    /** The booking's id, as the older screens name it. */
    var id: String
        get() = idPrenotazione
        set(value) {
            idPrenotazione = value
        }

    @SerializedName("cf")
    var codiceFiscale: String = ""

    @SerializedName("numCoda")
    var numeroCoda: String? = null

    @SerializedName("progressivoTicket")
    var progressivoPrenotazione: String? = null

    /** The ticket's number, as the expired booking's screen names it. */
    val numeroTicket: String?
        get() = progressivoPrenotazione

    @SerializedName("codiceSede")
    var codice: String? = null

    @SerializedName("nomeSede")
    var sede: String? = null

    var nomeSportello: String? = null
    var idSportello: String? = null
    var dataPrenotazione: String? = null

    @SerializedName("numSportelli")
    var sportelliAperti: String? = null

    var tempoMedio: String? = null

    @SerializedName("tipologiaServizioErogato")
    var tipologia: String = ""

    @SerializedName("oraPrenotazioneSlot")
    var orario: String? = null

    @SerializedName("indirizzoSede")
    var indirizzo: String? = null

    @SerializedName("motivazionePrenotazione")
    var descrizione: String? = null

    /** Same booking when the id and the counter match, as for TicketVO. */
    override fun equals(other: Any?): Boolean =
        other is PrenotazioneTicket && idPrenotazione == other.idPrenotazione && idSportello == other.idSportello

    override fun hashCode(): Int = 31 * idPrenotazione.hashCode() + (idSportello?.hashCode() ?: 0)
}
