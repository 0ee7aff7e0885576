/*
 * Backs the notices step of the registration. UI state sits in a Compose mutableStateOf, read by
 * getState and replaced with copies by setState. updateFromSelection writes the user's choices
 * into the bozza. beginLoading and endLoading count overlapping requests under the view model's
 * lock. getEmail reads the stored address, and encodeLavoratore turns a Lavoratore into
 * URL-encoded JSON.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import common.AvvisoSelection
import common.BozzaDelegate
import common.EmailUtils
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LuogoRicezioneAvvisiPagoPA
import java.net.URLEncoder
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizioneAvvisiViewModel(
	val context: Context?,
	val userToken: String?,
	val urlSgw: String,
	val appVersion: String,
	val service: String,
	val metodoCap: String,
	val metodoComuni: String,
	val metodoProvince: String,
	val metodoUpdateBozze: String,
) : ViewModel() {

	fun getEmail(): String {
		// Needs a non-null context, or the !! throws; a missing EMAIL key yields an empty string
		// before normalizing.
		val preferences = PreferencesHelper.getPreferences(context!!, "Impostazioni")
		return EmailUtils.normalize(null, preferences.getString("EMAIL", ""))
	}

	fun encodeLavoratore(value: Lavoratore): String {
		val json: String = Gson().toJson(value)
		// URLEncoder escapes JSON punctuation and turns spaces into plus signs, for example
		// {"a":1} becomes %7B%22a%22%3A1%7D.
		return URLEncoder.encode(json, "utf-8")
	}

	var loadingCount: Int = 0

	var pendingLoad: Boolean = false

	fun clearError() {
		setState(getState().copy(successUpdate = false))
	}

	fun updateFromSelection(data: Any, selection: AvvisoSelection) {
		when (selection) {
			// AVVISI replaces the whole bozza, while PAGO_PA keeps every other bozza field and
			// swaps only luogoRicezioneAvvisiPagoPA; data of the wrong type throws
			// ClassCastException at the cast.
			AvvisoSelection.AVVISI -> setState(getState().copy(
				bozza = data as Lavoratore
			))

			AvvisoSelection.PAGO_PA -> setState(getState().copy(
				bozza = getState().bozza.copy(luogoRicezioneAvvisiPagoPA = data as LuogoRicezioneAvvisiPagoPA)
			))
		}
	}

	// Counts running requests so that loading stays on until the last one ends
	fun beginLoading() {
		synchronized(this@LavoratoriDomesticiIscrizioneAvvisiViewModel) {
			loadingCount += 1
			setState(
				getState().copy(
					loading = true
				)
			)
		}
	}

	fun endLoading() {
		synchronized(this@LavoratoriDomesticiIscrizioneAvvisiViewModel) {
			// The loading flag stays true until every beginLoading has been matched, so two
			// requests need two endLoading calls.
			loadingCount -= 1
			setState(
				getState().copy(
					loading = loadingCount != 0
				)
			)
		}
	}

	fun setState(state: LavoratoriDomesticiIscrizioneAvvisiState) {
		stateFlow.value = state
	}

	val stateFlow = mutableStateOf(LavoratoriDomesticiIscrizioneAvvisiState(), structuralEqualityPolicy())

	val logTag: String = "LavoratoriDomesticiIscrizioneAvvisiViewModel"

	val gson = Gson()

	/**
	 * Property initializers run top to bottom, so the delegate is built after stateFlow and gson
	 * already exist.
	 */
	val bozza: String by BozzaDelegate(this, 7)

	fun getState(): LavoratoriDomesticiIscrizioneAvvisiState {
		return stateFlow.value
	}
}
