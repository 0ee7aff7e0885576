/*
 * Mutable UI state for uploading documents in a web meeting, combining loading and error status,
 * an optional dialog message, two attachment lists and data on meeting outcome and permitted
 * operations.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * elencoAllegatiCittadino is a Compose SnapshotStateList, so adding or removing items notifies
 * observing composables, while elencoAllegatiFunzionario is a read-only List that may hold null
 * entries; copy() is shallow and shares the same SnapshotStateList instance.
 */
@Keep
data class CaricaDocumentiWebMeetingState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var showBadge: Boolean = false,
    var elencoAllegatiFunzionario: List<Allegato?> = emptyList(),
    var elencoAllegatiCittadino: SnapshotStateList<Allegato> = SnapshotStateList(),
    var operazioniPossibili: OperazioniPossibili? = null,
    var esitoMeeting: EsitoMeeting? = null,
    var abilitaPersistenzaInElencoPrenotazioniDaCfAM: AbilitaPersistenzaInElencoPrenotazioniDaCfAM? = null,
)
