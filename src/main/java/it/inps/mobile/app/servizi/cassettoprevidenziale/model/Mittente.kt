/*
 * Pairs a sender id with its description; both start empty, and equals and hashCode compare their
 * values as they stand after the setters.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class Mittente(
    private var id: String = "",
    private var descrizione: String = ""
) {

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getDescrizione(): String {
        return descrizione
    }

    fun setDescrizione(descrizione: String) {
        this.descrizione = descrizione
    }
}
