/*
 * Sets up the calendar slot state with the chosen office and slot tag. It then forces the app
 * language from the "Impostazioni" preferences. A stored "de", in any letter case, selects German
 * for Germany. Any other non-null value selects Italian for Italy, and a null value leaves the
 * locale untouched.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState
import java.util.Locale
import o.BaseViewModel

class SportelloCalendarViewModel(
    context: Context,
    val sportello: SportelloSedeVO?,
    slotTag: String?,
    extra: String?,
    appVersion: String
) : BaseViewModel() {

    val tag = SportelloCalendarViewModel::class.java.simpleName


    @JvmField
    val state = mutableStateOf(
        CalendarioSlotState(), structuralEqualityPolicy()
    )

    init {
        // The other constructor arguments besides the office and slot tag are not stored in the
        // state.
        state.value = getState().copy(sportello = sportello, idPuntoInps = slotTag)

        val preferences = PreferencesHelper.getPreferences(context, "Impostazioni")
        val language = preferences.getString("lingua", "")

        // The locale is changed only when the preferences return a non-null value.
        if (language != null) {
            if (language.equals("de", ignoreCase = true)) {
                val locale = Locale("de", "DE")
                // Sets both the JVM default locale and the context's resource configuration, so
                // formatting and resource lookups both use the chosen language.
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics
                )
            } else {
                val locale = Locale("it", "IT")
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics
                )
            }
        }
    }

    /**
     * Returns the current snapshot. This class has no setter, and init writes state.value
     * directly.
     */
    fun getState(): CalendarioSlotState {
        return state.value
    }

}
