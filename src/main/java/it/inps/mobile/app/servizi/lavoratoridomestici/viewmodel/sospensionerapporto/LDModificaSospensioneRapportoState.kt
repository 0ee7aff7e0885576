/*
 * Holds the screen state as one immutable value in which every field has a default, so a
 * no-argument instance starts idle: not loading, no error text, every error and session flag
 * false, an empty certificate number, an unchecked checkbox and null lists and responses.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto

import android.net.Uri

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.DocumentoSelezionatoSospensioneLD
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetRicevutaSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneInfo
import it.inps.mobile.app.servizi.lavoratoridomestici.model.ListaAnnoTrimestre
import it.inps.mobile.app.servizi.lavoratoridomestici.model.ListaMotiviSospensione

import it.inps.mobile.app.servizi.lavoratoridomestici.model.PostSospensioneItem

/**
 * Keep stops code shrinking from removing or renaming this class, and its generated copy() lets a
 * caller change chosen fields while keeping the rest.
 */
@Keep
data class LDModificaSospensioneRapportoState(
    val errore: String? = null,
    val isLoading: Boolean = false,
    val valueSpinner: GetSospensioneInfo? = null,
    val emptyStateAvaiable: Boolean = false,
    val annoTrimestre: List<ListaAnnoTrimestre>? = null,
    val motivazioneSospensione: List<ListaMotiviSospensione>? = null,
    val numeroCertificato: String = "",
    val checkboxChecked: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val documentoSelezionato: DocumentoSelezionatoSospensioneLD = DocumentoSelezionatoSospensioneLD(),
    val result: Uri? = null,
    val postModificaSospensioneItem: PostSospensioneItem? = null,
    val ricevuta: GetRicevutaSospensioneItem? = null
)
