/*
 * Holds the map screen's state in a Compose state holder and fills it in two ways: a geocoder
 * lookup for a typed place name, and a network request for points of interest around given
 * coordinates. The POI endpoint and quantity are read once at construction from
 * "endpoint.properties". loadPois only sends the request; MapsResponseListener gets this view
 * model and can write the results back through setState. Every update copies the current
 * MappeState and replaces the whole value, so Compose readers see each change.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.io.IOException
import java.util.Properties
import kotlinx.coroutines.delay
import o.ApiRequest
import app.core.LogEntry
import com.android.volley.DefaultRetryPolicy
import logging.ErrorLogger
import o.MapsResponseListener
import o.VolleySingleton

class MapsViewModel(
    private val context: Context
) : ViewModel() {

    /**
     * Both values are empty strings when the properties file or the key cannot be read.
     */
    private val poiEndpoint: String
    private val poiQuery: String

    private val state = mutableStateOf(MappeState())

    /**
     * Replaces the whole state object; callers build the new value with copy from getState.
     */
    fun setState(newState: MappeState) {
        state.value = newState
    }

    fun getState() = state.value

    init {

        try {
            val input = context.openFileInput("endpoint.properties")
            val properties = Properties()
            input.use { properties.load(it) }
            val qta = properties.getProperty("qta_POI")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val input = context.openFileInput("endpoint.properties")
            val properties = Properties()
            input.use { properties.load(it) }
            val urlPuntiMav = properties.getProperty("endpoint_punti_mav")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Opens and parses the properties file again; any exception yields an empty endpoint
        // rather than failing construction.
        poiEndpoint = try {
            val input = context.openFileInput("endpoint.properties")
            val properties = Properties()
            input.use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_ricerca_sedi") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()

            ""
        }

        poiQuery = try {
            val input = context.openFileInput("endpoint.properties")
            val properties = Properties()
            input.use { properties.load(it) }
            properties.getProperty("info_sportelli_sede_qta_POI") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()

            ""
        }
    }
    /**
     * Con questo metodo è possibile ricercare la lista dei luoghi con i relativi indirizzi.
     * @param query il titolo del luogo da ricercare.
     */
    suspend fun searchAddresses(query: String) {

        // Sets the searching flag first so the UI can show progress during the wait and the
        // lookup.
        setState(getState().copy(searching = true))

        // Suspends for 2.5 seconds before the geocoder call, so each search takes at least this
        // long.
        delay(2500L)

        val generator = Geocoder(context)
        var addressList: List<Address>? = null


        try {
            // Asks for at most 10 matches; this call blocks the calling coroutine's thread while
            // it runs.
            addressList = generator.getFromLocationName(query, 10)

        } catch (e: IOException) {
            e.printStackTrace()
            ErrorLogger.log(
                LogEntry.build(
                    "MapsViewModel getListaIndirizzi",
                    null,
                    null,
                    "IOException: " + e.stackTraceToString()
                )
            )
        }
        // On IOException addressList is still null and the stored list becomes empty, so a failed
        // search looks the same as no results.
        setState(
            getState().copy(
                searching = false,
                listaIndirizziCercati = addressList?.toList() ?: emptyList()
            )
        )


    }

    /**
     * Con questo metodo vengono scaricati i POI dell'area di ricerca.
     * @param latitude la latitudine dell'area di ricerca
     * @param longitude la longitudine dell'area di ricerca
     * @param loading lo stato di caricamento da impostare.
     */
    fun loadPois(latitude: Double, longitude: Double, loading: Boolean) {

        println("scarico POI")

        // The caller chooses whether this fetch shows the loading indicator; it is not cleared
        // here.
        setState(getState().copy(loading = loading))

        val params = HashMap<String, String>()
        params["latitudine"] = "$latitude"
        params["longitudine"] = "$longitude"
        params["qta"] = poiQuery
        val headers = HashMap<String, String>()
        headers["INPS_PDA_ANDROID"] = "4.1"

        // The same configured quantity is sent under both "qta" and "num_sedi".
        params["num_sedi"] = poiQuery

        val jsonRequest = ApiRequest(
            poiEndpoint,
            MapsResponseListener(this),
            MapsResponseListener(this),
            params,
            headers,
            context
        )

        val requestQueue = VolleySingleton.getInstance(context).requestQueue
        // A 10000 ms timeout with zero retries and a 0.0 backoff multiplier, so a slow server
        // produces one error after ten seconds instead of repeated attempts.
        jsonRequest.retryPolicy = DefaultRetryPolicy(10000, 0, 0.0f)
        requestQueue.cache.clear()
        requestQueue.add(jsonRequest)
    }

}
