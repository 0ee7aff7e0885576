package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

@Keep
data class DettaglioDomanda(
    @Go1("codiceRapportoLavoro")
    val rdl: String,
    @Go1("codiceFiscale")
    val codiceFiscale: String? = null,
    @Go1("codiceMansione")
    val codiceMansione: String? =null,
    @Go1("codiceTipologiaContratto")
    val codiceTipologiaContratto: String? = null,
    @Go1("codiceRetribuzioneBase")
    val codiceRetribuzioneBase: String? = null,
    @Go1("datore")
    val datore: DettaglioDomandaDatore,
    @Go1("lavoratore")
    val lavoratore: DettaglioDomandaLavoratore,
    @Go1("mansione")
    val mansione: String = "",
    @Go1("tipologiaContratto")
    val tipologiaContratto: String = "",
    @Go1("retribuzioneBase")
    val retribuzioneBase: String = "",
    @Go1("importoRetribuzione")
    val importoRetribuzione: Float,
    @Go1("oreSettimanali")
    val oreSettimanali: Int,
    @Go1("isLuogoLavoroResidenza")
    val isLuogoLavoroResidenza: Boolean,
    @Go1("isServizioContinuato")
    val isServizioContinuato: Boolean,
    @Go1("isConiuge")
    val isConiuge: Boolean,
    @Go1("isParente")
    val isParente: Boolean,
    @Go1("isConvivente")
    val isConvivente: Boolean,
    @Go1("isInvalidoConAssegno")
    val isInvalidoConAssegno: Boolean,
    @Go1("isSacerdote")
    val isSacerdote: Boolean,
    @Go1("isAvvisiPagoPA")
    val isAvvisiPagoPA: Boolean,
) : Serializable
