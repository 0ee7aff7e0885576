package it.inps.mobile.app.servizi.estrattocontocontributivo.model

import androidx.annotation.Keep
import java.io.Serializable

/** The contributions of one position: its heading and its periods. */
@Keep
data class ListaContributiResponseVO(
    var descrizionePosizione: String? = null,
    var dataAggiornamento: String? = null,
    var periodi: ArrayList<PeriodoContributo> = ArrayList()
) : Serializable
