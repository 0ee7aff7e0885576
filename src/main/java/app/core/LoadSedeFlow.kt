package app.core

import androidx.preference.PreferenceManager
import com.google.gson.Gson

/**
 * Stores the services chosen for the home (the view model's list, in its order) as JSON under
 * "servizi_home" in the default preferences, where the home and ServiziHomeLoader read it.
 */
class LoadSedeFlow(private val repository: ServiziHomeViewModel) {
    operator fun invoke() {
        PreferenceManager.getDefaultSharedPreferences(repository.context).edit()
            .putString("servizi_home", Gson().toJson(repository.stateFlow.value))
            .apply()
    }
}
