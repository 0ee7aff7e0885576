/*
 * Holds one counter ticket or booking as mutable properties with defaults. Two setters store
 * "n.d." in place of the exact value "0". Equality and hashing rest only on idTicket and
 * idSportello, so records differing elsewhere count as one in sets and maps, and a hashed ticket's
 * hash changes if either field is reassigned.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
class TicketVO {
    var idTicket: String = ""
        get() = field
    var cf: String = ""
        get() = field
    var numCoda: String = ""
        get() = field
    var codiceSede: String? = null
        get() = field
    var nomeSede: String? = null
        get() = field
    var isEsito: Boolean = false
        get() = field
    var messaggioSede: String? = null
        get() = field
    var tempoMedio: String = ""
        get() = field
        set(tempoMedio) {
            // Example: assigning "0" stores "n.d.", while "00" or "" are stored unchanged, since
            // only an exact match is replaced.
            field = if ("0" == tempoMedio) "n.d." else tempoMedio
        }
    var nomeSportello: String = ""
        get() = field
    var dataPrenotazioneSlot: String = ""
        get() = field
    var oraPrenotazioneSlot: String = ""
        get() = field
    var motivazionePrenotazione: String = ""
        get() = field
    var isPrenotazioneConPin: Boolean = false
        get() = field
    var codStato: String = ""
        get() = field
    var tipologiaServizioErogato: String = ""
        get() = field
    var indirizzoSede: String = ""
        get() = field
    var sportelloPerPoloSpecialistico: String = ""
        get() = field
    var idPrenotazioneMobile: String = ""
        get() = field
    var denominazionePuntoInps: String = ""
        get() = field
    var codiceOtp: String = ""
        get() = field
    var numSportelli: String? = null
        get() = field
        set(numSportelli) {
            // Same rule as tempoMedio; null stays null, since only the exact string "0" is
            // replaced.
            field = if ("0" == numSportelli) "n.d." else numSportelli
        }
    var progressivoTicket: String? = null
        get() = field
    var idSportello: String? = null
        get() = field
    var dataPrenotazione: String? = null
        get() = field
    var orariSportelloMattina: String? = null
        get() = field
    var orariSportelloPomeriggio: String? = null
        get() = field
    var stato: String? = null
        get() = field
    /** Whether the booking is over (the slot booking counts the user's open ones). */
    var chiuso: Boolean = false

    override fun equals(o: Any?): Boolean {
        // A null idSportello matches only another null idSportello.
        return if (o is TicketVO) idTicket == o.idTicket && idSportello == o.idSportello else false
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals so equal tickets hash alike; a null idSportello adds
        // 0.
        return 31 * idTicket.hashCode() + (idSportello?.hashCode() ?: 0)
    }
}
