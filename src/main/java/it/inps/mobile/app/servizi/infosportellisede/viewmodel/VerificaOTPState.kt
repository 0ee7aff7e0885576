/*
 * State for an OTP verification screen, with booking fields such as motivazionePrenotazione,
 * idTipologia and contact details alongside error, loading and dialog fields.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel

/**
 * Defaults give empty strings and isOrarioLavorativo false.
 */
@Keep
data class VerificaOTPState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var motivazionePrenotazione :String = "",
    var idTipologia :String = "",
    var telefonoCellulare :String = "",
    var email :String = "",
    var codiceFiscaleDelegante :String = "",
    var isOrarioLavorativo :Boolean = false,
)
