/*
 * Looks up to 10 locations matching the view model's selected address with an Italian-locale
 * Geocoder off the main thread and publishes the result to the view model's uiState. onPreExecute
 * turns loading on, and doInBackground stores the list in the view model or sets hasError.
 * onPostExecute then turns loading off and shows either an error message or the addresses.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.util.ArrayList
import java.util.Locale

class GeocodeAddressTask(private val request: OfficeAddressListViewModel, private val context: Context) : AsyncTask<Unit, Unit, Unit>() {

    private val segnalazione = Segnalazione()
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
     * main thread.
     */
    private var hasError: Boolean = false

    override fun doInBackground(vararg params: Unit) {
        Log.d(request.TAG, "doInBackground")

        try {
            // A lookup exception or a failed cast lands in the catch below.
            request.addresses = Geocoder(context, Locale.ITALIAN).getFromLocationName(request.selectedAddress, 10) as ArrayList<Address>?
        } catch (ex: Exception) {
            hasError = true
            Log.e(request.TAG, "Exception", ex)
            Timber.e(LogEntry.build("${request.TAG}/ListaIndirizziTask", null, null, ex.message ?: ""))
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        Log.d(request.TAG, "onPreExecute")

        request.uiState.value = request.uiState.value.copy(isLoading = true)
    }

    override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)
        Log.d(request.TAG, "onPostExecute")

        // Cleared before branching, so loading also ends on error.
        request.uiState.value = request.uiState.value.copy(isLoading = false)

        //errore?
        if (hasError) {
            request.uiState.value = request.uiState.value.copy(errorMessage = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
        } else {
            //indirizzi
            request.addresses?.let {
                request.uiState.value = request.uiState.value.copy(addresses = it)
            }
        }

    }

    override fun onCancelled() {
        super.onCancelled()
        Log.d(request.TAG, "onCancelled")
    }
}
