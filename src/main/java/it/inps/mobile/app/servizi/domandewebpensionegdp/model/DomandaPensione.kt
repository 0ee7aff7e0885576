package it.inps.mobile.app.servizi.domandewebpensionegdp.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Rappresenta una domanda di pensione
 *
 * @property cf the fiscal code.
 * @property id the application ID.
 */
@Keep
data class DomandaPensione(
    var cf: String? = null,
    var id: String? = null,
    var codiceModello: String? = null,
    var aooProtocollo: String? = null,
    var annoProtocollo: String? = null,
    var numeroProtocollo: String? = null,
    var dataProtocollo: String? = null
) : Serializable
