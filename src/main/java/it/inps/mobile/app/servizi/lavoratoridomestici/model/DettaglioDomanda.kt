/*
 * Holds a request detail decoded from JSON, where each @SerializedName ties a JSON key to a
 * property, so the key codiceRapportoLavoro is read into rdl. The datore and lavoratore keys map
 * to nested objects. The class implements java.io.Serializable, so Java serialization of an
 * instance also needs both nested types to be Serializable.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class DettaglioDomanda(
    @SerializedName("codiceRapportoLavoro")
    val rdl: String,
    @SerializedName("codiceFiscale")
    val codiceFiscale: String? = null,
    @SerializedName("codiceMansione")
    val codiceMansione: String? =null,
    @SerializedName("codiceTipologiaContratto")
    val codiceTipologiaContratto: String? = null,
    @SerializedName("codiceRetribuzioneBase")
    val codiceRetribuzioneBase: String? = null,
    @SerializedName("datore")
    val datore: DettaglioDomandaDatore,
    @SerializedName("lavoratore")
    val lavoratore: DettaglioDomandaLavoratore,
    @SerializedName("mansione")
    val mansione: String = "",
    @SerializedName("tipologiaContratto")
    val tipologiaContratto: String = "",
    @SerializedName("retribuzioneBase")
    val retribuzioneBase: String = "",
    @SerializedName("importoRetribuzione")
    val importoRetribuzione: Float,
    @SerializedName("oreSettimanali")
    val oreSettimanali: Int,
    @SerializedName("isLuogoLavoroResidenza")
    val isLuogoLavoroResidenza: Boolean,
    @SerializedName("isServizioContinuato")
    val isServizioContinuato: Boolean,
    @SerializedName("isConiuge")
    val isConiuge: Boolean,
    @SerializedName("isParente")
    val isParente: Boolean,
    @SerializedName("isConvivente")
    val isConvivente: Boolean,
    @SerializedName("isInvalidoConAssegno")
    val isInvalidoConAssegno: Boolean,
    @SerializedName("isSacerdote")
    val isSacerdote: Boolean,
    @SerializedName("isAvvisiPagoPA")
    val isAvvisiPagoPA: Boolean,
) : Serializable
