/*
 * Holds one immutable snapshot of a screen's state: session, loading and error flags, the loaded
 * service data and verification result, plus visibility flags paired with ready-made texts. Every
 * property has a default, so a no-argument instance shows no section, is not loading and has no
 * error. Updates are made through copy().
 */
package it.inps.servizi.verificainvalidita.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.verificainvalidita.model.EsitoVerificaQrCodeVO
import java.io.Serializable

@Keep
data class VerificaInvaliditaEsitoVerificaState(
	val isSessioneUtenteTerminata: Boolean = false,
	val servizio: Servizio? = null,
	val loading: Boolean = false,
	val error: String? = null,
	val descrizioneServizio: DescrizioneServizio? = null,
	val esitoVerifica: EsitoVerificaQrCodeVO? = null,
	val showSezioneGiudizioPrimario: Boolean = false,
	val showSezioneGiudizioSecondario: Boolean = false,
	val showGiudizioPrimoGrado: Boolean = false,
	val showGiudizioPrimoGradoDa: Boolean = false,
	val giudizioPrimoGradoTxt: String = "",
	val giudizioPrimoGradoDaTxt: String = "",
	val showGiudizioSecondoGrado: Boolean = false,
	val giudizioSecondoGradoTxt: String = "",
	val showGiudizioSecondoGradoDa: Boolean = false,
	val giudizioSecondoGradoDaTxt: String = "",
	val showArticolo4: Boolean = false,
	val showDataRevisione: Boolean = false,
	val listArticolo4dl: List<String> = listOf(),
	val dataRevisioneTxt: String = ""
) : Serializable
