/*
 * Title and text of one help page, both empty by default.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

public data class AiutoPage (
        var titolo: String ="",
        var testo: String=""
)
