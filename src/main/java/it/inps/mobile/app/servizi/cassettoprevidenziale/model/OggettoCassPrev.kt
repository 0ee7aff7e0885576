/*
 * Holds an item's id, description and category as strings that start empty. The setters change the
 * values that equals and hashCode use, so an object changed while inside a hash set stays filed
 * under its old hash.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class OggettoCassPrev(
    private var id: String = "",
    private var descrizione: String = "",
    private var categoria: String = ""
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

    fun getCategoria(): String {
        return categoria
    }

    fun setCategoria(categoria: String) {
        this.categoria = categoria
    }

}
