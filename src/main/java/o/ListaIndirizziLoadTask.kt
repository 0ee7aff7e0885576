package o

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziViewModel
import java.util.Locale

/**
 * Looks up the addresses that match the typed address with the device geocoder (Italy) and puts
 * them in the view model's state; nothing found is shown as the generic error.
 */
class ListaIndirizziLoadTask(
    val viewModel: ListaIndirizziViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, ArrayList<Address>?>() {

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState.value = viewModel.uiState.value.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit?): ArrayList<Address>? = try {
        @Suppress("DEPRECATION")
        Geocoder(context, Locale.ITALY).getFromLocationName("${viewModel.indirizzo}, Italia", 10)
            ?.let { ArrayList(it) }
    } catch (e: Exception) {
        Log.e("ListaIndirizziLoadTask", "geocoder", e)
        null
    }

    override fun onPostExecute(result: ArrayList<Address>?) {
        super.onPostExecute(result)
        viewModel.indirizzi = result?.let { ArrayList<Any>(it) }
        viewModel.uiState.value = if (result.isNullOrEmpty())
            viewModel.uiState.value.copy(loading = false, error = context.getString(R.string.msg_errore_generico))
        else viewModel.uiState.value.copy(loading = false, listaIndirizzi = result)
    }
}
