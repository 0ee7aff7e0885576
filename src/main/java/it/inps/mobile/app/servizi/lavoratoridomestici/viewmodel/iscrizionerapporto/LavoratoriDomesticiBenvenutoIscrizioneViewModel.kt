/*
 * Drives the welcome step: construction starts a LoadBozzeTask with this view model, and
 * deleteBozza starts another with a different mode number. State sits in a Compose mutableStateOf,
 * read through getState and replaced whole with copies by setState, so every change triggers
 * recomposition. beginLoading and endLoading share a counter so the loading flag covers
 * overlapping requests.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import common.LoadBozzeTask
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiBenvenutoIscrizioneViewModel(
	val context: Context?,
	val userToken: String?,
	val urlSgw: String,
	val appVersion: String,
	val service: String,
	val metodoGetBozze: String,
	val metodoDeleteBozze: String,
) : ViewModel() {

	var loadingCount: Int = 0

	fun clearError() {
		// Resets only successDelete; error keeps its value.
		setState(getState().copy(successDelete = false))
	}

	fun getState(): LavoratoriDomesticiBenvenutoIscrizioneState {
		return stateFlow.value
	}

	/**
	 * Declared above the init block so it already exists if the task touches state while the view
	 * model is still being built.
	 */
	val stateFlow = mutableStateOf(LavoratoriDomesticiBenvenutoIscrizioneState(), structuralEqualityPolicy())

	val logTag: String = "LavoratoriDomesticiBenvenutoIscrizioneViewModel"

	init {
		LoadBozzeTask(this, 1).execute()
	}

	fun setState(state: LavoratoriDomesticiBenvenutoIscrizioneState) {
		stateFlow.value = state
	}

	// Counts running requests so that loading stays on until the last one ends
	fun beginLoading() {
		synchronized(this@LavoratoriDomesticiBenvenutoIscrizioneViewModel) {
			loadingCount += 1
			setState(
				getState().copy(
					loading = true
				)
			)
		}
	}

	fun endLoading() {
		synchronized(this@LavoratoriDomesticiBenvenutoIscrizioneViewModel) {
			// With two requests running the count goes from 2 to 1 and loading stays true; only
			// the call that reaches 0 clears it.
			loadingCount -= 1
			setState(
				getState().copy(
					loading = loadingCount != 0
				)
			)
		}
	}

	/** Deletes the saved draft, to start a new registration. */
	fun deleteBozza() {
		LoadBozzeTask(this, 2).execute()
	}
}
