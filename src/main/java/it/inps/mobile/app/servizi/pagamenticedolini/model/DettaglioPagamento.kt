package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import it.inps.mobile.app.home.model.Esito

/**
 * It is responsible to define the DettaglioPagamento object
 * */
@Keep
data class DettaglioPagamento(

	@field:SerializedName("esito")
	var esito: Esito? = null,

	@field:SerializedName("mandatoUfficioPagatore")
	var mandatoUfficioPagatore: MandatoUfficioPagatore? = null,

	@field:SerializedName("listaVoceContabile")
	var listaVoceContabile: List<VoceContabile>? = null,

	@field:SerializedName("importoTotaleMandato")
	var importoTotaleMandato: String? = null,

	@field:SerializedName("importoEstesoTotaleMandato")
	var importoEstesoTotaleMandato: String? = null,

	@field:SerializedName("anno")
	var anno: String? = null,

	@field:SerializedName("mese")
	var mese: String? = null,

	@field:SerializedName("progressivo")
	var progressivo: String? = null,

	@field:SerializedName("chiaveMandato")
	var chiaveMandato: String? = null,

	@field:SerializedName("descrizioneCausale")
	var descrizioneCausale: String? = null,

	@field:SerializedName("dataValuta")
	var dataValuta: String? = null,

	@field:SerializedName("labelMandatoPagamento")
	var labelMandatoPagamento: String? = null,

	@field:SerializedName("notaServizio")
	var notaServizio: String? = null
)
