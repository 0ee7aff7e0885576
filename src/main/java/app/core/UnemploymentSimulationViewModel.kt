/*
 * Sets up the unemployment-simulation screen state when the view model is built. It reads an
 * endpoint from a properties file in the app's private storage. Then it walks the requested data
 * in gestioneMobileVO to set salary and date bounds and their defaults. Every change goes through
 * setState as a copy of the current SimulazioneDisoccupatoState, held in a Compose MutableState
 * that the UI observes.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState
import java.time.Instant
import o.BaseViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties

class UnemploymentSimulationViewModel(context: Context, val gestioneMobileVO: GestioneMobileVO?, val codice: String?, val appVersion: String) : BaseViewModel() {
    /**
     * With structural equality, setting a copy equal to the current value does not notify readers.
     */
    val stateFlow: MutableState<SimulazioneDisoccupatoState?> = mutableStateOf(SimulazioneDisoccupatoState(), structuralEqualityPolicy())
    /**
     * Stays empty if the file cannot be read or has no endpoint_lamiapensione_get_gestionemobile
     * key.
     */
    val endpointValue: String
    var className: String? = null
    var gestioneMobile: GestioneMobileVO? = null
    /**
     * Both date bounds start at the construction instant and change only when a dataSospensione
     * entry is found.
     */
    var maxDate: Date
    /**
     * The salary bounds stay 0 unless a retribuzioneIniziale entry is found.
     */
    var maxSalary = 0
    var minDate: Date
    var minSalary = 0
    var sessionCount = 0
    val tag: String = UnemploymentSimulationViewModel::class.java.simpleName
    init {
        var endpointValue = ""
        try {
            val properties = Properties()
            // openFileInput reads from the app's internal files directory, and use closes the
            // stream even if load throws. Any exception is printed and leaves the endpoint empty.
            context.openFileInput("endpoint.properties").use { inputStream ->
                properties.load(inputStream)
            }
            val property = properties.getProperty("endpoint_lamiapensione_get_gestionemobile")
            if (property != null) {
                endpointValue = property
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned once, after the try, so the val is set exactly once whatever happened above.
        this.endpointValue = endpointValue
        minDate = Date.from(Instant.now())
        maxDate = Date.from(Instant.now())
        // The passed value is stored in state even when it is null.
        setState(getState().copy(gestioneMobileVO = gestioneMobileVO))
        // A null VO or null datiRichiesti skips the loop and keeps the default bounds.
        gestioneMobileVO?.datiRichiesti?.let { datiRichiesti ->
            for (next in datiRichiesti) {
                if (next.nome == "retribuzioneIniziale") {
                    setState(
                        getState().copy(
                            datoImportoDefault = next.valore
                        )
                    )
                    // With bounds "5000" and "abc", minSalary is first set to 5000, then both
                    // reset to 0 and 9999999. A null bound throws a NullPointerException here,
                    // which this catch does not handle.
                    try {
                        minSalary = Integer.parseInt(next.valoreminimo!!)
                        maxSalary = Integer.parseInt(next.valoremassimo!!)
                    } catch (e: NumberFormatException) {
                        Log.d(tag, "numero non valido")
                        minSalary = 0
                        maxSalary = 9999999
                    }
                }
                if (next.nome == "dataSospensione") {
                    setState(
                        getState().copy(
                            datoDataDefault = next.valore
                        )
                    )
                    try {
                        // SimpleDateFormat is lenient by default, so "31/02/2024" rolls over to 2
                        // March rather than failing.
                        val parse = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).parse(next.valoreminimo!!)!!
                        minDate = parse
                        maxDate = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).parse(next.valoremassimo!!)!!

                        setState(
                            getState().copy(
                                dataMinima = minDate,
                                dataMassima = maxDate
                            )
                        )
                    } catch (e: Exception) {
                        // Only number and parse errors fall back. Others, such as a
                        // NullPointerException from a null bound, are rethrown and end
                        // construction.
                        if (e !is NumberFormatException && e !is ParseException) throw e
                        Log.d(tag, "data non valida, valoreminimo " + next.valoreminimo + " valoremassimo " + next.valoremassimo)
                        Log.e(tag, e.toString())
                        Timber.i(
                            LogEntry.build(
                                tag + "/init/NumberFormatException",
                                null,
                                null,
                                e.toString()
                            )
                        )
                        // Both bounds are reset, even if minDate had already been parsed before
                        // maxDate failed. The fallback range runs from now to 01/01/2124.
                        minDate = Date.from(Instant.now())
                        maxDate = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).parse("01/01/2124")!!
                        setState(
                            getState().copy(
                                dataMinima = minDate,
                                dataMassima = maxDate
                            )
                        )
                    }
                }
                // Logged after every entry, not only after the two names handled above.
                Log.d(tag, "dataMimina: " + minDate)
                Log.d(tag, "dataMassima: " + maxDate)

            }
        }

    }

    fun getState(): SimulazioneDisoccupatoState {
        // If setState(null) was called, this cast throws, because the state type is not nullable.
        return stateFlow.value as SimulazioneDisoccupatoState
    }

    /**
     * Replaces the whole value. Readers of stateFlow recompose only if the new state is not
     * structurally equal to the old one.
     */
    fun setState(simulazioneDisoccupatoState: SimulazioneDisoccupatoState?) {
        stateFlow.value = simulazioneDisoccupatoState
    }
}
