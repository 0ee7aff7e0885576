/*
 * Holds the mutable state of a document exchange screen: loading, error and badge flags, an
 * optional dialog model, two attachment lists, and optional operation, meeting and persistence
 * data.
 */
package it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList
import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel

/**
 * Only the citizen list is a Compose-observable SnapshotStateList, and each new instance gets its
 * own list by default, but copy() is shallow, so copies share that list.
 */
@Keep
data class ScambioDocumentiState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var showBadge : Boolean = false,
    var elencoAllegatiFunzionario: List<Allegato> = emptyList(),
    var elencoAllegatiCittadino: SnapshotStateList<Allegato> = SnapshotStateList(),
    var operazioniPossibili: OperazioniPossibili? = null,
    var esitoMeeting: EsitoMeeting? = null,
    var abilitaPersistenzaInElencoPrenotazioniDaCfAM: AbilitaPersistenzaInElencoPrenotazioniDaCfAM? = null
)
