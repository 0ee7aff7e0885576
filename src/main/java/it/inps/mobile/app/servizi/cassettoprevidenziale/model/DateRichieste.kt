/*
 * Pairs a date string with a label string, both starting empty.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class DateRichieste(
    private var data: String = "",
    private var oggiDomani: String = ""

    ) {

    /**
     * This is an ordinary method, not a constructor: its first argument goes to oggiDomani and its
     * second to data, the reverse of the constructor's order.
     */
    fun DateRichieste(ieriEOggi: String, data2: String) {
        this.data = data2
        this.oggiDomani = ieriEOggi
    }

    fun getData(): String {
        return data
    }

    fun setData(data: String) {
        this.data = data
    }

    fun getOggiDomani(): String {
        return oggiDomani
    }

    fun setOggiDomani(oggiDomani: String) {
        this.oggiDomani = oggiDomani
    }




}
