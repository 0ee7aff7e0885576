/*
 * Fixes a search point in the background, posts it to the office-search endpoint, decodes the XML
 * into a list of offices and copies the outcome into the map's state. The point and the device
 * location are written into the view model during doInBackground, and onPostExecute reads them
 * back along with the noLocation flag. Three outcomes are kept apart: no location, a failed call
 * (null) and a list, which may be empty.
 */
package o

import android.content.Context
import android.location.LocationManager
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoViewModel
import nl.adaptivity.xmlutil.serialization.XML
import unnamed.Inps
import unnamed.Sede

/**
 * Searches the offices around a point: the device's position when the map was opened for "near
 * me" (nearbyFlag "false"), else the point in the navigation arguments; as many offices as the
 * POI count says. No position is a location error; a failed call the generic error.
 */
class PoiCountTask(
    val viewModel: MapsInfoViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, List<Sede>?>() {

    /**
     * Set in doInBackground and read in onPostExecute, because a null result alone cannot tell a
     * missing location from a failed call.
     */
    var noLocation = false

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, searching = true, error = null, erroreLocalizzazione = false)
        // Stored in the view model for the location helper; the nullable cast leaves null when the
        // service is unavailable.
        viewModel.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    override fun doInBackground(vararg params: Unit?): List<Sede>? {
        if (viewModel.nearbyFlag == "false") {
            viewModel.currentLocation = viewModel.helper.lastLocation(context, viewModel.locationManager)
            // Without a device location no request is sent.
            val location = viewModel.currentLocation ?: run { noLocation = true; return null }
            viewModel.currentLatitude = location.latitude
            viewModel.currentLongitude = location.longitude
        } else {
            viewModel.currentLatitude = viewModel.latitudine
            viewModel.currentLongitude = viewModel.longitudine
        }
        return try {
            val form = hashMapOf(
                "latitudine" to "${viewModel.currentLatitude}",
                "longitudine" to "${viewModel.currentLongitude}",
                "qta" to viewModel.poiCountEndpoint,
                "num_sedi" to viewModel.poiCountEndpoint
            )
            val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
            val response = InpsHttpClient.postForm(viewModel.ricercaSediEndpoint, form, cookie, viewModel.appVersion, "")
            // Runs only after a successful post; if this call throws, the whole result becomes
            // null and the generic error shows.
            InpsHttpClient.pingEndpoint(context, "piwik_infosportellisede_ricerca_sedi")
            // Unknown elements are skipped instead of failing the decode, and a missing level
            // anywhere along the path yields an empty list rather than an error.
            XML { defaultPolicy { ignoreUnknownChildren() } }
                .decodeFromString(Inps.serializer(), response)
                .risposta?.sportelliSede?.sedi?.sedi?.sede ?: emptyList()
        } catch (e: Exception) {
            Log.e(viewModel.logTag, "PoiCountTask", e)
            null
        }
    }

    override fun onPostExecute(result: List<Sede>?) {
        super.onPostExecute(result)
        // noLocation is checked first, since the result is also null in that case.
        viewModel.uiState = when {
            noLocation -> viewModel.uiState.copy(loading = false, searching = false, erroreLocalizzazione = true)
            result == null -> viewModel.uiState.copy(loading = false, searching = false,
                error = context.getString(it.inps.mobile.app.servizi.activity.R.string.msg_errore_generico))
            else -> viewModel.uiState.copy(loading = false, searching = false, listaSediSportelliSede = result,
                currentLocation = viewModel.currentLocation)
        }
    }
}
