/*
 * Resolves a location for the view model on a background thread and then starts a fetch through
 * SediResponseFetcher. onPreExecute marks the state as loading and, when nearbyFlag is "false",
 * may register network and GPS updates with the view model's eventBus listener. doInBackground
 * either polls LocationHolder for a fix or uses the start coordinates, and writes them into
 * results as strings. onPostExecute then shows an error or parses results back and launches the
 * fetch. hasError and results carry data from the worker thread to the main thread, and AsyncTask
 * runs onPostExecute only after doInBackground returns.
 */
package app.core

import timber.log.Timber

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SedeLocationTask(
    val viewModel: InfoSportelliMapViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * Written only by doInBackground and read by onPostExecute, which AsyncTask runs afterwards on
     * the main thread.
     */
    var hasError = false
    val results = HashMap<String, String>()

    override fun doInBackground(vararg params: Unit) {
        var isLocationSet = false
        val vm = viewModel

        Log.d(vm.tag, "doInBackground")

        // Try to get real-time location if needed
        if (vm.nearbyFlag == "false" && vm.locationManager != null) {
            // Polling starts only when the GPS or network provider is enabled; otherwise
            // lastLocation keeps whatever value it already held.
            if (vm.locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                vm.locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                // The loop ends when LocationHolder reports both coordinates above 0.0 or the task
                // is cancelled. Until then the worker thread keeps polling, pausing between checks.
                while (isLocationSet == false && !isCancelled) {
                    val latitude = LocationHolder.latitude
                    val longitude = LocationHolder.longitude
                    if (latitude > 0.0 && longitude > 0.0) {
                        // lastLocation is set before the launch; launch does not block, so the
                        // loop ends on this same pass.
                        vm.lastLocation = Location("current Location")
                        vm.lastLocation?.setLatitude(latitude)
                        vm.lastLocation?.setLongitude(longitude)

                        vm.viewModelScope.launch {
                            SuspendLoadRoutine(vm)(this)
                        }
                        isLocationSet = true
                    } else {
                        try {
                            // An interrupt, which AsyncTask.cancel(true) delivers to the worker
                            // thread, leaves the loop without a fix.
                            Thread.sleep(100L)
                        } catch (e: InterruptedException) {
                            break
                        }
                    }
                }
            }

            // lastLocation can still hold a value from before this task, so only a null here sets
            // hasError.
            vm.currentLocation = vm.lastLocation
            if (vm.currentLocation == null) {
                hasError = true
            } else {
                // Coordinates travel as strings and are parsed back in onPostExecute; a latitude
                // of 41.9 is stored as "41.9".
                results["latitudine"] = "${vm.currentLocation!!.latitude}"
                results["longitudine"] = "" + vm.currentLocation!!.longitude

                InpsHttpClient.pingEndpoint(
                    this.context,
                    "piwik_infosportellisede_ricerca_sedi"
                )
            }
        } else {
            // Reached when nearbyFlag is not "false" or no locationManager is set, including when
            // permission was missing in onPreExecute; the start coordinates are used directly and
            // PoiLoadRoutine is launched instead.
            vm.lastLocation = Location("location selected")

            vm.lastLocation!!.setLatitude(vm.startLatitude)
            vm.lastLocation?.setLongitude(vm.startLongitude)

            vm.viewModelScope.launch {
                PoiLoadRoutine(vm)(this)
            }

            results["latitudine"] = "${vm.startLatitude}"
            results["longitudine"] = "${vm.startLongitude}"

            InpsHttpClient.pingEndpoint(
                this.context,
                "piwik_infosportellisede_ricerca_sedi"
            )
        }
    }

    /**
     * After a cancel, AsyncTask calls this instead of onPostExecute, so isLoading stays true and
     * no fetch starts.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d(viewModel.tag, "onCancelled")
    }

    override fun onPostExecute(aVoid: Unit?) {
        super.onPostExecute(aVoid)

        val vm = viewModel

        Log.d(vm.tag, "onPostExecute")

        // Both showError and isLoading are set in one copy, so observers never see a state that is
        // loading and failed at once.
        if (hasError) {
            val newState = vm.getState().copy(
                showError = true,
                isLoading = false
            )

            vm.stateFlow.value = newState

            Timber.i(
                LogEntry.build(
                    (vm.tag + "/POITask"),
                    exception = "Si è verificato un errore generico in POITask"
                )
            )
        } else {
            // A missing entry or a null from DoubleParser.parseOrNull falls back to 0.0.
            val latitude = results["latitudine"]?.let { DoubleParser.parseOrNull(it) } ?: 0.0
            val longitude = results["longitudine"]?.let { DoubleParser.parseOrNull(it) } ?: 0.0
            val endpoint = vm.searchSediEndpoint
            vm.viewModelScope.launch {
                SediResponseFetcher(
                    vm,
                    endpoint,
                    latitude,
                    longitude
                )(this)
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground, so the loading state and locationManager are
     * set before polling begins.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        val vm = viewModel

        Log.d(vm.tag, "onPreExecute")

        val newState = vm.getState().copy(
            isLoading = true
        )

        vm.stateFlow.value = newState

        // A minimum time of 0 ms and distance of 0 m ask each provider for every update it
        // produces.
        if (vm.nearbyFlag == "false") {
            val listener = vm.eventBus

            if (listener != null) {
                val manager: LocationManager?
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    manager =
                            context.getSystemService("location") as LocationManager
                    manager.requestLocationUpdates(
                        "network",
                        0L,
                        0f,
                        listener
                    )
                    manager.requestLocationUpdates(
                        "gps",
                        0L,
                        0f,
                        listener
                    )
                } else {
                    // Storing null without fine location permission sends doInBackground to the
                    // start coordinates branch. When eventBus is null, locationManager is left
                    // unchanged.
                    manager = null
                }
                vm.locationManager = manager
            }
        }
    }
}
