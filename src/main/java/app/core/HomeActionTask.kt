/*
 * Packs several Compose UI actions behind one zero-argument function. A caller stores up to four
 * untyped arguments and a case number, and invoke casts the arguments to the types that case
 * expects before running it. The cases check and submit form fields, build the home service list
 * from shared preferences, open a tapped service, push chosen values into MutableState holders and
 * a request view model, or launch coroutines on a UI scope. Argument order differs per case, so
 * each construction must match its case's casts; a mismatch only fails with ClassCastException
 * when invoke runs.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.Motivazione
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica
import it.inps.mobile.app.servizi.webcrm.model.Sede
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza
import kotlinx.coroutines.Dispatchers

// Several UI callbacks in one class; caseId selects which one runs.
class HomeActionTask(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?, private val caseId: Int) : () -> Any {
    /**
     * Builds case 7, which reaches the else branch. State goes to secondArg and callback to
     * thirdArg, which is the order that branch casts them in.
     */
    constructor(scope: UiCoroutineScope, callback: () -> Any?, context: Context, state: MutableState<*>) : this(scope, state, callback, context, 7)

    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                var cond = true
                // && binds tighter than ||. With "1" and "abc" both sides are false, so the
                // fourthArg flag is set to true. With "3", or with "2" and a 25-character text,
                // the callback receives both values.
                if ((secondArg as MutableState<String>).value != "1" && !(secondArg.value == "2") || (thirdArg as MutableState<String>).value.length >= 20) {
                    (firstArg as (String, String) -> Unit).invoke(secondArg.value, thirdArg.value)
                } else {
                    (fourthArg as MutableState<Boolean>).value = cond
                }
                Unit
            }
            1 -> {
                val context = firstArg as Context
                val jsonString = PreferenceManager.getDefaultSharedPreferences(context).getString("servizi_home", "")
                // When fromJson yields null, the list falls back to a new ObservableList, so the
                // code below can always add to it.
                val serviziSalvati: MutableList<Servizio> = Gson().fromJson<MutableList<Servizio>?>(jsonString, object : TypeToken<List<Servizio>>() {}.type) ?: ObservableList()

                // Because and does not short-circuit, thirdArg is read every time. Defaults are
                // seeded only when nothing was saved and that flag is true; after seeding, later
                // calls find the stored list and skip this block.
                if (serviziSalvati.isEmpty() and (thirdArg as BooleanState).value) {
                    val homeViewModel = secondArg as HomeViewModel
                    val defaultServizi = (homeViewModel.servizi() as Iterable<Any?>).filter {
                        val s = it as Servizio
                        s.codice == "PagamentiECedolini" || s.codice == "StatoDomanda" || s.codice == "EstrattoConto"
                    } as List<Servizio>
                    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                    val sharedPreferencesEditor = sharedPrefs.edit()
                    sharedPreferencesEditor.putString("servizi_home", Gson().toJson(defaultServizi))
                    // apply writes in the background, so the returned list is filled below without
                    // waiting for the save.
                    sharedPreferencesEditor.apply()
                    val defaultServiziNelleImpostazioni = (homeViewModel.servizi() as Iterable<Any?>).filter {
                        val s = it as Servizio
                        s.codice == "PagamentiECedolini" || s.codice == "StatoDomanda" || s.codice == "EstrattoConto"
                    }
                    serviziSalvati.addAll(defaultServiziNelleImpostazioni as List<Servizio>)
                }

                // The settings entry is added after the save above, so it is returned for display
                // but never written to "servizi_home" here.
                if ((fourthArg as State<Boolean>).value) {
                    val impostazioneItem = Servizio(
                        context.getString(R.string.impostazioni),
                        "impostazioni",
                        descrizione = context.getString(R.string.personalizza_home_modifica_desc)
                    )
                    serviziSalvati.add(impostazioneItem)
                }

                serviziSalvati
            }
            2 -> {
                val servizio = secondArg as Servizio
                val serviceId = servizio.codice
                val homeViewModel = firstArg as HomeViewModel
                // The launch runs on every tap, including the settings entry, before the code is
                // checked.
                CoroutineLauncher.launch(homeViewModel.viewModelScope, Dispatchers.IO, null, HomeSectionContinuation(serviceId, null), 2)

                // The "impostazioni" code matches the entry built in case 1, so tapping it runs
                // the thirdArg callback and opens no service.
                if (servizio.codice == "impostazioni") {
                    (thirdArg as () -> Any?).invoke()
                } else {
                    var idTransazione = ""

                    val serviceLauncher = ServiceLauncher(22)
                    // fourthArg must be an Activity; any other Context fails this cast.
                    val activity = (fourthArg as Context) as Activity
                    // Only these codes set idTransazione. StatoDomanda's value is built by
                    // StringUtils.concat from the prefix, "|" and the suffix, and any other code
                    // keeps the initial value.
                    when (servizio.codice) {
                        "CassettaPostale" -> {
                            idTransazione = homeViewModel.cassettaPostaleParam
                        }
                        "EsitiDomandeNaspi" -> {
                            idTransazione = homeViewModel.esitiDomandeNaspiParam
                        }
                        "PagamentiECedolini" -> {
                            idTransazione = homeViewModel.pagamentiECedoliniParam
                        }
                        "EventiConguagli" -> {
                            idTransazione = homeViewModel.eventiConguagliParam
                        }
                        "StatoDomanda" -> {
                            idTransazione = StringUtils.concat(homeViewModel.statoDomandaPrefix, "|", homeViewModel.statoDomandaSuffix)
                        }
                    }

                    ServiceLauncher.openService(serviceLauncher, servizio, activity, "", null, true, idTransazione, 16)
                }
                Unit
            }
            3 -> {
                val viewModelMarker = thirdArg as ViewModelMarker
                val controller = fourthArg as NavigationController
                val context = secondArg as Context
                CoroutineLauncher.launch(firstArg as UiCoroutineScope, null, null, NavigationCoroutine(context, viewModelMarker, controller, null), 3)
                Unit
            }
            4 -> {
                // Null motivation text or practice type become "", so the callback always gets
                // three non-null strings, in the order motivation, type, reference.
                val valoreMotivazione = (secondArg as MutableState<Motivazione>).value.testoMotivazione ?: ""
                val valoreTipoPratica = (thirdArg as MutableState<RiferimentoPratica>).value.tipoPratica ?: ""
                val valoreRiferimentoPratica = (fourthArg as MutableState<String>).value

                (firstArg as (String, String, String) -> Unit).invoke(valoreMotivazione, valoreTipoPratica, valoreRiferimentoPratica)
                Unit
            }
            // Stores the chosen reference, which may be null, and sets thirdArg to false.
            // fourthArg is cleared only when it is currently true.
            5 -> {
                (secondArg as MutableState<RiferimentoPratica?>).value = firstArg as RiferimentoPratica?
                (thirdArg as MutableState<Boolean>).value = false
                if ((fourthArg as MutableState<Boolean>).value) {
                    fourthArg.value = false
                }
                Unit
            }
            6 -> {
                (secondArg as MutableState<Boolean>).value = true
                val sede = thirdArg as MutableState<Sede>
                // Name and address go through StringFormatter.format with a null first argument,
                // and a null rowIdSede becomes "".
                val sedeCompetenza = SedeCompetenza(
                    StringFormatter.format(null, sede.value.nomeSede),
                    StringFormatter.format(null, sede.value.indirizzo),
                    sede.value.rowIdSede ?: ""
                )
                val builder = fourthArg as NuovaRichiestaViewModel
                // The same SedeCompetenza goes into the view model's copied state and onto the
                // NuovaRichiestaBuilder, so both hold the new office.
                builder.updateState(builder.currentState().copy(sedeCompetenza = sedeCompetenza))
                (firstArg as NuovaRichiestaBuilder).sedeCompetenza = sedeCompetenza

                Unit
            }
            else -> {
                val queryCallback = secondArg as MutableState<*>
                val log = thirdArg as () -> Any?
                val coroutine = HomeSyncCoroutine(
                    log,
                    fourthArg as Context,
                    queryCallback,
                    null
                )
                // Runs HomeSyncCoroutine on the UI scope with the callback, context and state from
                // the secondary constructor.
                CoroutineLauncher.launch(firstArg as UiCoroutineScope, null, null, coroutine, 3)
                Unit
            }
        }
    }
}
