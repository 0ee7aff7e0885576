/*
 * Exposes the document being edited as Compose state, and its two update methods replace either
 * the identity document or the residence permit inside a copied state. Construction starts a
 * LoadServiceTask with this model. The companion's startLoading and stopLoading keep a request
 * counter, so the loading flag stays set while any request is outstanding. All writes go through
 * setState.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica

import android.annotation.SuppressLint
import android.content.Context
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDocumentoRiconoscimento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaPermessoDiSoggiorno
import o.LoadServiceTask
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel(
	val context: Context?,
	val identificativo: String?,
	val urlSgw: String,
	val appVersion: String,
	val service: String,
	val metodo: String,
	val metodoPermessi: String,
	val metodoMotivi: String,
	val metodoDocumenti : String
) : ViewModel() {

	/**
	 * Count of started but unfinished requests, changed only inside synchronized(model) blocks.
	 */
	private var pendingRequests: Int = 0

	val state = mutableStateOf(LavoratoriDomesticiAnagraficaAggiornaDocumentoState(), structuralEqualityPolicy())

	private val tag = "LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel"

	fun clearDialogSuccess() {
		setState(currentState().copy(
			dialogSuccess = false
		))
	}

	private fun currentState(): LavoratoriDomesticiAnagraficaAggiornaDocumentoState {
		return state.value as LavoratoriDomesticiAnagraficaAggiornaDocumentoState
	}

	init {
		LoadServiceTask(this).execute()
	}

	fun updateRiconoscimento(riconoscimento : AnagraficaDocumentoRiconoscimento) =
		setState(
			currentState().copy(
				documento = currentState().documento.copy(
					documentoRiconoscimento = riconoscimento
				)
			)
		)

	fun updateSoggiorno(soggiorno : AnagraficaPermessoDiSoggiorno) =
		setState(
			currentState().copy(
				documento = currentState().documento.copy(
					permessoSoggiorno = soggiorno
				)
			)
		)

	companion object {
		// -----------------------------------
		// ------- Loading Management --------
		// -----------------------------------

		fun startLoading(model: LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel) {
			// Locking on the model keeps the counter increment and the state write together across
			// threads.
			synchronized(model) {
				model.pendingRequests++
				model.setState(
					model.currentState().copy(loading = true)
				)
			}
		}

		fun stopLoading(model: LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel) {
			synchronized(model) {
				// Loading stays true until every start has a matching stop: two starts and then
				// one stop leave 1, so loading stays true, and the second stop reaches 0 and
				// clears it.
				model.pendingRequests--
				model.setState(
					model.currentState()
						.copy(loading = model.pendingRequests != 0)
				)
			}
		}
	}

	private fun setState(state: LavoratoriDomesticiAnagraficaAggiornaDocumentoState) {
		this.state.value = state
	}

}
