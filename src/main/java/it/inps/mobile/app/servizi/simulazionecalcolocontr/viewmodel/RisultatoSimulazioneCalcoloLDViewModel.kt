/*
 * Turns navigation arguments into result state, picks a service endpoint from a private properties
 * file by contract type, then starts a load task. calcolaCifre chooses a row of table_of_values
 * from hours and hourly pay, parseaArr copies two rates from it into shared fields, and each
 * returned amount is a rate times total hours.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.RisultatoLoadTask
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties

class RisultatoSimulazioneCalcoloLDViewModel(
    context: Context,
    val sessionId: String,
    val versioneApp: String,
    urlSgw: String,

    savedStateHandle: SavedStateHandle
): ViewModel() {

    val tag = RisultatoSimulazioneCalcoloLDViewModel::class.java.simpleName

    val endpoint: String

    private val stateHolder =mutableStateOf(RisultatoSimulazioneCalcoloLDState())
    val state: RisultatoSimulazioneCalcoloLDState get()=stateHolder.value

    fun setState(state: RisultatoSimulazioneCalcoloLDState) {
        stateHolder.value = state
    }

    /**
     * Shared by parseaArr and calcolaCifre; they start at 0.0 and keep the last parsed values.
     */
    var primaryRate =0.0
    var secondaryRate = 0.0
    var count = 0
    init {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)

        // A missing argument becomes an empty string, so these state fields are non-null after
        // init.
        val pagaOraria = savedStateHandle.get<String>("pagaOraria")?:""
        val oreRetribuite = savedStateHandle.get<String>("oreRetribuite")?:""
        val tipoContratto = savedStateHandle.get<String>("tipoContratto")?:""
        val parente = savedStateHandle.get<String>("parente")?:""
        val numMesi = savedStateHandle.get<String>("numMesi")?:""

        setState(state.copy(tipoContratto = tipoContratto, oreRetribuite = oreRetribuite, numMesi = numMesi,
            isParente = parente, pagaOraria = pagaOraria))

        //capire da quale versione dell'endpoint andare
        if(state.tipoContratto == context.resources.getString(R.string.sim_cal_contr_dom_tempo_determinato)) {

            // Fixed-term contracts read key endpoint_sim_cal_cca; other types read
            // endpoint_sim_cal_sca. A missing file, unreadable file or absent key leaves endpoint
            // empty instead of failing init.
            endpoint = try {
                context.openFileInput("endpoint.properties").use {
                    Properties().apply {
                        load(it)
                    }
                }.getProperty("endpoint_sim_cal_cca") ?: ""
            }catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }else{
            endpoint =try {
                context.openFileInput("endpoint.properties").use {
                    Properties().apply {
                        load(it)
                    }
                }.getProperty("endpoint_sim_cal_sca") ?: ""
            }catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }
        // Started last, once the arguments are in state and endpoint is assigned.
        RisultatoLoadTask(this, context).execute()
    }

    //metodo per calcolare gli importi da pagare
    fun calcolaCifre(oreRetribuite: Int, numMesi: Int, isTempoIndeterminato: Boolean, pagaOraria: Double): DoubleArray {

        //pescare i giusti valori dal database/array
        if(oreRetribuite > 24) {
            // More than 24 hours always means row 3. Otherwise pay up to 7.77 gives row 0, up to
            // 9.47 gives row 1, and anything higher gives row 2, so 20 hours at 8.0 per hour picks
            // row 1. The chosen row must exist or this throws.
            val arr = state.table_of_values?.get(3)
            parseaArr(arr!!, isTempoIndeterminato)
        }else if(pagaOraria > 0 && pagaOraria <= 7.77) {
            val arr = state.table_of_values?.get(0)
            parseaArr(arr!!, isTempoIndeterminato)
        }else if (pagaOraria <= 9.47 && pagaOraria > 7.77) {
            val arr = state.table_of_values?.get(1)
            parseaArr(arr!!, isTempoIndeterminato)
        }else if(pagaOraria > 9.47) {
            val arr = state.table_of_values?.get(2)
            parseaArr(arr!!, isTempoIndeterminato)
        }

        // With pay of zero or less and at most 24 hours no row is read, so earlier rates are
        // reused. For example, 10 hours for 3 months is 30 hours, and 30 times a rate of 1.5 is
        // 45.0.
        val totalHours = (oreRetribuite * numMesi).toDouble()

        val first = primaryRate * totalHours
        val second = secondaryRate * totalHours

        return DoubleArray(2) {if(it == 0) first else second}
    }

    /**
     * Indeterminate contracts use columns 2 and 3, fixed-term contracts columns 0 and 1; only the
     * euro sign is stripped before parsing.
     */
    fun parseaArr(arr: ArrayList<String>, isTempoIndeterminato: Boolean) {
        if(isTempoIndeterminato) {
            //contratto tempo indeterminato, valori [2] e [3]
            primaryRate = arr[2].replace("€", "").toDouble()
            secondaryRate = arr[3].replace("€", "").toDouble()
        }else {
            //contratto tempo determinato, valori [0] e [1]
            primaryRate = arr[0].replace("€", "").toDouble()
            secondaryRate = arr[1].replace("€", "").toDouble()
        }
    }

}
