/*
 * Holds a help page's title and body text, both nullable and starting empty; the setters change
 * the values that equals and hashCode compare.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class AiutoPage(private var titolo: String? = "",
                     private var testo: String? = "") {

    fun getTitolo(): String? {
        return titolo
    }

    fun setTitolo(titolo: String?) {
        this.titolo = titolo
    }

    fun getTesto(): String? {
        return testo
    }

    fun setTesto(testo: String?) {
        this.testo = testo
    }

}
