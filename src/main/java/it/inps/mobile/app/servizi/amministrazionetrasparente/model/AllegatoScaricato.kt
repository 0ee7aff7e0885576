package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Success is a nullable Boolean, so null is distinct from false and must be checked separately.
 */
@Keep
data class AllegatoScaricato(
    @field:Go1("Blob")
    var blob: String? = null,
    @field:Go1("Estensione")
    var estensione: String? = null,
    @field:Go1("Message")
    var message: String? = null,
    @field:Go1("NomeAllegato")
    var nomeAllegato: String? = null,
    @field:Go1("Success")
    var success: Boolean? = null
) : Serializable
