/*
 * Finds the user's sede di competenza, with a cache kept in the Impostazioni preferences. The
 * constructor takes activitySede from the hosting activity, reads the sede-utente endpoint and
 * then checks the cache timestamp. A recent cache supplies cachedCodiceFiscale and
 * denominazioneSede, while an old one is removed. When textCFperservizi differs from the cached
 * value, SedeUtenteTask is started and the cache is restamped.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import androidx.navigation.NavController
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import java.math.BigInteger
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.PreferencesProvider
import o.SediRoutes
import o.SedeUtenteTask

class RicercaInfoViewModel(
    context: Context,
    userCode: String,
    appVersion: String
) : CommonViewModel() {

    val userCode: String
    val appVersion: String
    val logTag: String
    val uiStateHolder: MutableState<RicercaInfoState> = mutableStateOf(RicercaInfoState(), structuralEqualityPolicy())
    var uiState: RicercaInfoState
        get() = uiStateHolder.value
        /**
         * Only this class can replace the state.
         */
        private set(value) {
            uiStateHolder.value = value
        }
    val activitySede: String
    val sedeUtenteEndpoint : String
    var searchFlag: String = "false"
    var denominazioneSede: String? = null
    var lastSearchSede: String? = null
    val denominazioneKey = "denominazioneSedeCompetenza"
    val codiceSedeKey = "codiceSedeCompetenza"
    var cachedCodiceFiscale: String? = null
    init {
        this.userCode = userCode
        this.appVersion = appVersion
        this.logTag = "RicercaInfoViewModel"
        // Read the value exposed by the hosting InfoSportelliSedeActivity, if any
        val act: InfoSportelliSedeActivity? = PreferencesProvider.findAppCompatActivity(context)
        // When no hosting InfoSportelliSedeActivity is found, activitySede is an empty string.
        activitySede = act?.activitySede ?: ""
        //retrieve sedeUtenteEndpoint form file
        sedeUtenteEndpoint= try {
            // use closes the stream even if load throws; any exception leaves the endpoint empty.
            context.openFileInput("endpoint.properties").use { fos ->
                val p = Properties()
                p.load(fos)
                p.getProperty("endpoint_infosportellisede_sede_utente") ?: ""
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        val defaultInterval = BigInteger("2629800000") // about one month in milliseconds
        //check for cached codiceFiscale and sedeDiCompetenza from preference initialize
        val impostazioni = PreferencesProvider.getPreferences(context, "Impostazioni")
        val lastUpdateString = impostazioni.getString("cacheSedeDiCompetenza", "")?: ""
        val codiceFiscale = impostazioni.getString("textCFperservizi","")
        if (lastUpdateString.isNotEmpty()) {
            // The timestamp is stored as a string of epoch milliseconds, and a non-numeric value
            // throws NumberFormatException out of the constructor. Example: stored 1000000000000
            // and now 1002000000000 give a diff of 2000000000, below the interval, so the cache is
            // used. With now 1003000000000 the diff is 3000000000 and the keys are removed.
            val lastUpdate = BigInteger(lastUpdateString)
            val startDate = BigInteger(System.currentTimeMillis().toString())
            val diff = startDate.subtract(lastUpdate)
            if (defaultInterval > diff) {
                cachedCodiceFiscale = impostazioni.getString("codiceFiscale", "")
                denominazioneSede = impostazioni.getString(denominazioneKey, "")
            } else {
                val editor = impostazioni.edit()
                editor.remove("codiceFiscale")
                editor.remove(denominazioneKey)
                editor.remove("cacheSedeDiCompetenza")
                editor.apply()
            }
        }
        // After an expired or absent cache, cachedCodiceFiscale is null, so any non-empty
        // textCFperservizi starts the task; with a fresh cache the task starts only when the value
        // has changed. The new timestamp is written right after execute() returns.
        if (codiceFiscale != cachedCodiceFiscale && codiceFiscale != null && codiceFiscale.isNotEmpty()) {
            SedeUtenteTask(this, context).execute()
            val editor = impostazioni.edit()
            editor.putString("codiceFiscale", codiceFiscale)
            editor.putString("cacheSedeDiCompetenza", System.currentTimeMillis().toString())
            editor.apply()
        }
    }
    fun navigateToSearch(navController: NavController) {
        // Resets searchFlag before building the route, so the search route is always built with
        // "false" and coordinates "0.0".
        searchFlag = "false"
        navController.navigate(SediRoutes.buildRoute(0.0.toString(), 0.0.toString(), searchFlag))
    }
}
