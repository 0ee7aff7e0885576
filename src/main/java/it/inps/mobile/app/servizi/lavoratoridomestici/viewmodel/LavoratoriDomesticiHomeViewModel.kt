/*
 * Builds the home-screen state once, at construction: it reads the stored user-data string from
 * the "Impostazioni" preferences, keeps its first field as the name, title-cases it and publishes
 * it through a Compose state.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import java.util.Locale

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiHomeViewModel(context: Context) : ViewModel() {

	val state = mutableStateOf(LavoratoriDomesticiHomeState(), structuralEqualityPolicy())

	init {
		val preferencesImpostazioni = PreferencesHelper.getPreferences(context, "Impostazioni")
		val userInfo = preferencesImpostazioni.getString("KEY_DATI_UTENTE", "")
		var name = ""
		// Any failure here, such as a null value, leaves the name empty.
		try {
			// the user's full name is the first ';'-separated field
			var splits = userInfo!!.split(";")
			name = splits[0]!!
		} catch (e: Exception) {
		}

		val oldState = state.value as LavoratoriDomesticiHomeState
		try {
			val text = name.split(" ")
			val builder = StringBuilder()

			// Each word becomes an uppercase first letter plus a lowercase rest, and empty pieces
			// from repeated spaces are skipped, so "AB  CD" yields "Ab Cd".
			for (s in text) {
				if(s.isNotEmpty()) {
					val c = s[0].uppercaseChar()
					val parolinaCorretta = s.substring(1).lowercase(Locale.ROOT)
					builder.append("$c$parolinaCorretta ")
				}
			}
			name = builder.toString().trim()
		} catch (e: Exception) {
		}
		state.value = oldState.copy(name = name)
	}

}
