/*
 * Prepares the opening-hours and contacts screen of one INPS point and starts ListaSportelliTask
 * for it. The constructor reads two endpoints from endpoint.properties, the lingua setting from
 * the Impostazioni preferences and seven string navigation arguments. Each argument goes through
 * the same mapping, and all the results are written to uiState in a single copy. The task is
 * started last, with idPuntoINPS and codiceSede read once more from the arguments.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.PreferencesHelper
import o.ListaSportelliTask

class PuntiInpsOrariViewModel (
    context: Context,
    userCode: String,
    appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {
    val userCode: String
    val appVersion: String
    val logTag: String
    /**
     * Unlike the holders typed as Any in the other view models here, this one is typed with the
     * state class; the default mutableStateOf policy is also structural equality.
     */
    val uiStateHolder: MutableState<PuntiInpsOrariState> = mutableStateOf(PuntiInpsOrariState())
    var uiState: PuntiInpsOrariState
        get() = uiStateHolder.value as PuntiInpsOrariState
        set(value) {
            uiStateHolder.value = value
        }

    var listaSportelliEndpoint : String
    val listaSportelliByIdEndpoint : String
    val language: String?

    //Init variables obtained via savedStateHandle as ui filed in PuntiInpsOrariState
    init {
        this.userCode = userCode
        this.appVersion = appVersion
        this.logTag = "PuntiInpsOrariViewModel"

        //get listaSportelliEndpoint
         listaSportelliEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_lista_sportelli") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        // get listaSportelliByIdEndpoint endpoint
        listaSportelliByIdEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_lista_sportelli_byid") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        // An absent lingua key gives an empty string; the field is nullable because
        // SharedPreferences.getString is declared to return a nullable String.
        this.language = PreferencesHelper.getPreferences(context, "Impostazioni").getString("lingua", ""
        )

        var currentUiState = uiState
        val rawSantoPatrono = savedStateHandle.get<String>("santoPatrono")
        // Every argument below maps the same way: missing stays null, empty or "null" becomes
        // "placeholder", "placeholder" becomes an empty string, and anything else is kept. For
        // example, santoPatrono="" is stored as "placeholder".
        val santoPatrono = when {
            rawSantoPatrono == null -> null
            rawSantoPatrono.isEmpty() || rawSantoPatrono == "null" -> "placeholder"
            rawSantoPatrono == "placeholder" -> ""
            else -> rawSantoPatrono
        }
        val rawContattiFax = savedStateHandle.get<String>("contattiFax")
        val contattiFax = when {
            rawContattiFax == null -> null
            rawContattiFax.isEmpty() || rawContattiFax == "null" -> "placeholder"
            rawContattiFax == "placeholder" -> ""
            else -> rawContattiFax
        }
        val rawContattiTelefono = savedStateHandle.get<String>("contattiTelefono")
        val contattiTelefono = when {
            rawContattiTelefono == null -> null
            rawContattiTelefono.isEmpty() || rawContattiTelefono == "null" -> "placeholder"
            rawContattiTelefono == "placeholder" -> ""
            else -> rawContattiTelefono
        }
        val rawIndirizzoPuntoINPS = savedStateHandle.get<String>("indirizzoPuntoInps")
        val indirizzoPuntoINPS = when {
            rawIndirizzoPuntoINPS == null -> null
            rawIndirizzoPuntoINPS.isEmpty() || rawIndirizzoPuntoINPS == "null" -> "placeholder"
            rawIndirizzoPuntoINPS == "placeholder" -> ""
            else -> rawIndirizzoPuntoINPS
        }
        val rawCodiceSede = savedStateHandle.get<String>("codiceSede")
        val codiceSede = when {
            rawCodiceSede == null -> null
            rawCodiceSede.isEmpty() || rawCodiceSede == "null" -> "placeholder"
            rawCodiceSede == "placeholder" -> ""
            else -> rawCodiceSede
        }
        val rawSportelliPrenotabili = savedStateHandle.get<String>("sportelliPrenotabili")
        val sportelliPrenotabili = when {
            rawSportelliPrenotabili == null -> null
            rawSportelliPrenotabili.isEmpty() || rawSportelliPrenotabili == "null" -> "placeholder"
            rawSportelliPrenotabili == "placeholder" -> ""
            else -> rawSportelliPrenotabili
        }

        val rawIdPuntoINPS = savedStateHandle.get<String>("idPuntoINPS")
        // Same mapping, split over two branches; it is a var because it is reassigned below before
        // being passed to the task.
        var idPuntoINPS = when {
            rawIdPuntoINPS == null -> null
            rawIdPuntoINPS.isEmpty() -> "placeholder"
            rawIdPuntoINPS == "null" -> "placeholder"
            rawIdPuntoINPS == "placeholder" -> ""
            else -> rawIdPuntoINPS
        }


        // All seven values go into one copy, so observers of uiStateHolder see a single new state
        // instead of seven intermediate ones.
        currentUiState = currentUiState.copy(
            santoPatrono = santoPatrono,
            contattiFax = contattiFax,
            contattiTelefono = contattiTelefono,
            indirizzoPuntoInps = indirizzoPuntoINPS,
            codiceSede = codiceSede,
            sportelliPrenotabili = sportelliPrenotabili,
            idPuntoINPS = idPuntoINPS
        )

        uiState = currentUiState

        val rawIdPuntoINPS2 = savedStateHandle.get<String>("idPuntoINPS")
        // Re-reads idPuntoINPS with the identical mapping, so the value sent to the task equals
        // the one just put in uiState.
        idPuntoINPS = when {
            rawIdPuntoINPS2 == null -> null
            rawIdPuntoINPS2.isEmpty() -> "placeholder"
            rawIdPuntoINPS2 == "null" -> "placeholder"
            rawIdPuntoINPS2 == "placeholder" -> ""
            else -> rawIdPuntoINPS2
        }
        val rawCodiceSede2 = savedStateHandle.get<String>("codiceSede")
        val codiceSede2 = when {
            rawCodiceSede2 == null -> null
            rawCodiceSede2.isEmpty() || rawCodiceSede2 == "null" -> "placeholder"
            rawCodiceSede2 == "placeholder" -> ""
            else -> rawCodiceSede2
        }
        // A missing idPuntoINPS or codiceSede reaches the task as null; unlike in
        // NewsSedeViewModel, it is not replaced with an empty string here.
        ListaSportelliTask(this, context, idPuntoINPS, codiceSede2).execute()
    }
}
