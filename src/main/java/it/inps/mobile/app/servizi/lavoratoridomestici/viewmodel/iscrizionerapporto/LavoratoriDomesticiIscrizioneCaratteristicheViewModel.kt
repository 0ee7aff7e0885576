/*
 * Keeps the Caratteristiche step's form state as observable Compose state and lets callers replace
 * the draft Lavoratore, reset successUpdate and read the draft as URL-encoded JSON. Every change
 * goes through setState, which swaps in a whole new immutable state object built with copy, so
 * anything reading state gets one consistent snapshot rather than a half-updated one.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import java.net.URLEncoder
import kotlin.properties.ReadOnlyProperty
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizioneCaratteristicheViewModel(
	val context: Context?,
	val fiscalCode: String?,
	val urlSgw: String,
	val appVersion: String,
	val service: String,
	val metodoUpdateBozze: String,
) : ViewModel() {
	/**
	 * With structural equality, writing a state equal to the current one sends no change
	 * notification, so a copy that changes nothing causes no recomposition.
	 */
	private val stateFlow = mutableStateOf(LavoratoriDomesticiIscrizioneCaratteristicheState(), structuralEqualityPolicy())
	private val tag = "LavoratoriDomesticiIscrizioneCaratteristicheViewModel"
	private var pending = false
	private var retryCount = 0
	private val gson = Gson()

	// Current draft as URL-encoded JSON
	val bozza: String by ReadOnlyProperty<Any?, String> { _, _ -> encodeBozza(state.bozza) }

	val state: LavoratoriDomesticiIscrizioneCaratteristicheState get() = stateFlow.value

	fun clearError() {
		setState(state.copy(successUpdate = false))
	}

	private fun setState(state: LavoratoriDomesticiIscrizioneCaratteristicheState) {
		stateFlow.value = state
	}

	fun updateBozza(data: Lavoratore) {
		setState(
			state.copy(
				bozza = data
			)
		)
	}

	fun encodeBozza(value: Lavoratore): String {
		val json: String = Gson().toJson(value)
		return URLEncoder.encode(json, "utf-8")
	}
}
