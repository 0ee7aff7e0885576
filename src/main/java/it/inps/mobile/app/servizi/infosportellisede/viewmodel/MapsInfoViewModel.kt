/*
 * Builds the state for a map of sedi from navigation arguments and stored endpoint settings, then
 * starts PoiCountTask on itself. The constructor reads two endpoint URLs from the private file
 * endpoint.properties and turns the string arguments latitudine, longitudine and vicinoA into a
 * coordinate pair and a flag. It launches the task only after that, so every val is already
 * assigned when the task receives the view model. Screen state lives in uiStateHolder and is read
 * and written through the typed uiState property.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.LocationHelper
import o.PoiCountTask

class MapsInfoViewModel(
    context: Context,
    userCode: String,
    appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    val appVersion: String = appVersion
    val logTag = "MapsInfoViewModel"
    /**
     * Typed as Any, so uiState casts on every read; putting any other type in the holder directly
     * makes the getter throw ClassCastException. With structural equality, assigning an equal
     * state does not notify observers.
     */
    val uiStateHolder: MutableState<Any> = mutableStateOf(MapsInfoState(), structuralEqualityPolicy())
    var uiState: MapsInfoState
        get() = uiStateHolder.value as MapsInfoState
        set(value) {
            uiStateHolder.value = value
        }
    var nearbyFlag: String = "false"
    val latitudine: Double
    val longitudine: Double
    var listaSedi: ArrayList<SedeVO> = ArrayList()
    val defaultLatitude = "0.0"
    val defaultLongitude = "0.0"
    val ricercaSediEndpoint: String
    val poiCountEndpoint: String
    val helper = LocationHelper()
    var locationManager: LocationManager? = null
    var currentLocation: Location? = null
    var savedLocation: Location? = null
    var sedeVO: SedeVO? = null
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0
    init {
        // Load ricercaSedi endpoint once
        ricercaSediEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_ricerca_sedi") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        // poiCount endpoint
        poiCountEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("info_sportelli_sede_qta_POI") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        // Read navigation args
        val rawLatitude = savedStateHandle.get<String>("latitudine")
        // A missing argument gives 0.0, and empty, "null" or "placeholder" all parse
        // defaultLatitude, also 0.0. Any other text is parsed as is, so "41.9" gives 41.9 and a
        // non-numeric value throws NumberFormatException out of the constructor.
        latitudine = when {
            rawLatitude == null -> 0.0
            rawLatitude.isEmpty() || rawLatitude == "null" ->
                java.lang.Double.parseDouble(defaultLatitude)

            rawLatitude == "placeholder" ->
                java.lang.Double.parseDouble(defaultLatitude)

            else -> java.lang.Double.parseDouble(rawLatitude)
        }

        val rawLongitude = savedStateHandle.get<String>("longitudine")
        longitudine = when {
            rawLongitude == null -> 0.0
            rawLongitude.isEmpty() || rawLongitude == "null" ->
                java.lang.Double.parseDouble(defaultLongitude)

            rawLongitude == "placeholder" ->
                java.lang.Double.parseDouble(defaultLongitude)

            else -> java.lang.Double.parseDouble(rawLongitude)
        }

        // Missing vicinoA gives "false"; an empty or "null" value becomes "placeholder", and
        // "placeholder" becomes an empty string; anything else is kept.
        nearbyFlag = savedStateHandle.get<String>("vicinoA")?.let {
            when {
                it.isEmpty() || it == "null" -> "placeholder"
                it == "placeholder" -> ""
                else -> it
                }
            } ?: "false"

        PoiCountTask(this@MapsInfoViewModel,context).execute()
    }
}
