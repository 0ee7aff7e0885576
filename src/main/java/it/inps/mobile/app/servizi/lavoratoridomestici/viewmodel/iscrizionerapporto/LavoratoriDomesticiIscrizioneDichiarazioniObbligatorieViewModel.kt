/*
 * Holds the DichiarazioniObbligatorie step's form state and, on construction, starts a
 * LoadServiceTask through a ViewModelAction while a shared counter drives the loading flag. Draft
 * updates and error reset replace the whole immutable state through setState, and bozza reads the
 * current draft as URL-encoded JSON.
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
import common.ViewModelAction
import o.LoadServiceTask
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel(
	val context: Context?,
	val fiscalCode: String?,
	val urlSgw: String,
	val appVersion: String,
	val service: String,
	val metodoParentele: String,
	val metodoUpdateBozze: String,
	) : ViewModel() {
	private val stateFlow = mutableStateOf(LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieState(), structuralEqualityPolicy())
	private val tag = "LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel"
	private var loadingCount = 0
	private var pending = false
	private val gson = Gson()

	init {
		// The action raises loading through increment before starting the task and recomputes it
		// through decrement after execute returns; disableClear is passed as true.
		object : ViewModelAction<Unit?>(viewModel = this,
			disableClear = true,
			action = { model, _ ->
				synchronized(model) {
					// This lock is the same monitor increment takes, and JVM monitors are
					// reentrant, so the nesting cannot deadlock.
					increment(model)
				}
				// the degrees of kinship (metodoParentele)
				LoadServiceTask(model).execute()

				synchronized(model) {
					decrement(model)
				}
			}
		) {}.execute()
	}

	// Current draft as URL-encoded JSON
	val bozza: String by ReadOnlyProperty<Any?, String> { _, _ -> encodeBozza(state.bozza) }

	val state: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieState get() = stateFlow.value

	fun clearError() {
		setState(state.copy(successUpdate = false))
	}

	fun setState(state: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieState) {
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

	companion object {
		fun increment(model: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel) {
			synchronized(model) {
				model.loadingCount++
				model.setState(model.state.copy(loading = true))
			}
		}

		/**
		 * Loading stays true until the counter is back at zero: two overlapping loads take it from
		 * 0 to 1 to 2, then the first decrement gives 1, still loading, and the second gives 0,
		 * loading false.
		 */
		fun decrement(model: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel) {
			synchronized(model) {
				model.loadingCount--
				model.setState(model.state.copy(loading = model.loadingCount != 0))
			}
		}
	}
}
