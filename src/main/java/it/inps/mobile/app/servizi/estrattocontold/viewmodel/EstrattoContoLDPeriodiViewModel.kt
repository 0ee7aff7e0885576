package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import android.content.Context

import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.estrattocontold.model.RapportoLavoroDomestico

import java.util.Properties

import o.DT1
import o.Et1
import o.Jw0
import o.Ma1
import o.aJ1
import o.fX
import o.nY1
import o.qJ1
import o.rj0
import o.s01

class EstrattoContoLDPeriodiViewModel(
    val context: Context?,
    savedStateHandle: Et1,
    val versioneApp: String,
    val initialData: String?
) : nY1() {

    val stateHolder: Ma1<EstrattoContoLDPeriodiState> =
        aJ1.H0(EstrattoContoLDPeriodiState(), qJ1.a)

    val state: EstrattoContoLDPeriodiState get() = stateHolder.value

    /**
     * Replaces the whole state, so callers update through state.copy(...) to keep other fields.
     */
    fun setState(newState: EstrattoContoLDPeriodiState) {
        stateHolder.value = newState
    }

    var job: s01? = null
    var log: String? = null
    val endpoint_elenco_periodi: String
    val tag: String

    init {
        // The endpoint is read from a properties file in the app's private storage; empty if missing.
        var endpoint = ""
        try {
            val stream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)
            val property = properties.getProperty("endpoint_elenco_periodi")
            if (property != null) {
                endpoint = property
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned once, after the try, so the val is set even when reading fails.
        endpoint_elenco_periodi = endpoint

        Jw0.x0(context)
        tag = "EstrattoContoLDPeriodiViewModel"

        // A missing or empty "rapportoPeriodi" entry leaves rapporto null.
        if (!savedStateHandle.b<String>("rapportoPeriodi").isNullOrEmpty()) {
            setState(
                state.copy(
                    rapporto = rj0().d(
                        savedStateHandle.b<String>("rapportoPeriodi"),
                        object : TypeToken<RapportoLavoroDomestico>() {}.b
                    )
                )
            )
        }

        // Runs last, after endpoint_elenco_periodi and rapporto are set.
        fX(this).execute(*arrayOfNulls<DT1>(0))
    }
}
