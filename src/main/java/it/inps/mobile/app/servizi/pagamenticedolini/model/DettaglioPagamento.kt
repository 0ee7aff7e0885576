package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import o.Go1

/**
 * It is responsible to define the DettaglioPagamento object
 * */
@Keep
data class DettaglioPagamento(

	@field:Go1("esito")
	var esito: Esito? = null,

	@field:Go1("mandatoUfficioPagatore")
	var mandatoUfficioPagatore: MandatoUfficioPagatore? = null,

	@field:Go1("listaVoceContabile")
	var listaVoceContabile: List<VoceContabile>? = null,

	@field:Go1("importoTotaleMandato")
	var importoTotaleMandato: String? = null,

	@field:Go1("importoEstesoTotaleMandato")
	var importoEstesoTotaleMandato: String? = null,

	@field:Go1("anno")
	var anno: String? = null,

	@field:Go1("mese")
	var mese: String? = null,

	@field:Go1("progressivo")
	var progressivo: String? = null,

	@field:Go1("chiaveMandato")
	var chiaveMandato: String? = null,

	@field:Go1("descrizioneCausale")
	var descrizioneCausale: String? = null,

	@field:Go1("dataValuta")
	var dataValuta: String? = null,

	@field:Go1("labelMandatoPagamento")
	var labelMandatoPagamento: String? = null,

	@field:Go1("notaServizio")
	var notaServizio: String? = null
)
