/*
 * Turns the JSON certificate list passed under "certificati_anni" into the screen state and logs
 * it. Reading endpoint.properties is wrapped so that a failure only prints a stack trace, and use
 * closes the stream either way.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import java.util.Properties
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ListaAnniCertificatiObismViewModel(context: Context, savedStateHandle: SavedStateHandle, appVersion: String, sessionId: String?) : ViewModel() {
    val state = mutableStateOf(ListaAnniCertificatiObismState(), structuralEqualityPolicy())

    init {
        try {
            context.openFileInput("endpoint.properties").use { inStream ->
                val properties = Properties()
                properties.load(inStream)
                properties.getProperty("endpoint_certificazioneunica_get_certificazione")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The anonymous TypeToken subclass keeps the ArrayList element type, which Gson needs to
        // build CertificatoVO items instead of generic maps.
        val typeCertificati =  object : TypeToken<ArrayList<CertificatoVO>>() {

        }.type
        val listaCertPerAnno: String? = savedStateHandle.get("certificati_anni")
        val gson = Gson()
        // A missing key becomes "", for which Gson returns null, so listaCertificatiPerAnno stays
        // null; malformed JSON throws out of init.
        val certAnni: ArrayList<CertificatoVO>? = gson.fromJson(listaCertPerAnno ?: "", typeCertificati)
        state.value = state.value.copy(listaCertificatiPerAnno = certAnni)

        Log.i("LISTACERTIFICATIPERANNO", state.value.listaCertificatiPerAnno.toString())
    }
}
