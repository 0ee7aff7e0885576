package it.inps.mobile.app.servizi.webcrm.model

/** A request of the citizen as the history lists it. */
typealias Request = Richiesta

/** An incoming communication as the list shows it. */
typealias Message = RichiestaComunicazioneEntrata
