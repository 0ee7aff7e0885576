/*
 * A Volley listener pair for one offices request. onResponse decodes the XML with xmlutil into
 * Inps and walks its nullable path down to the offices. Transport errors and decoding failures
 * share fail, which logs and clears the list. Both paths end with loading false.
 */
package o

import android.util.Log
import app.core.LogEntry
import com.android.volley.Response
import com.android.volley.VolleyError
import it.inps.mobile.app.home.viewmodel.MapsViewModel
import logging.ErrorLogger
import nl.adaptivity.xmlutil.serialization.XML
import unnamed.Inps

/**
 * Answer of the offices search near a point (inps/risposta/SportelliSede/Sedi/sedi/Sede) into the
 * view model's state; a failed call or an unreadable answer leaves no offices.
 */
class MapsResponseListener(
    private val viewModel: MapsViewModel,
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String) {
        val sedi = try {
            // Unknown children are ignored so extra elements do not break decoding; a missing
            // level anywhere on the path gives an empty list.
            XML { defaultPolicy { ignoreUnknownChildren() } }
                .decodeFromString(Inps.serializer(), response)
                .risposta?.sportelliSede?.sedi?.sedi?.sede ?: emptyList()
        } catch (e: Exception) {
            fail(e.stackTraceToString())
            // Returning keeps the success update below from overwriting the state fail just set.
            return
        }
        viewModel.setState(viewModel.getState().copy(listaSedi = sedi, loading = false))
    }

    override fun onErrorResponse(error: VolleyError) {
        fail(error.stackTraceToString())
    }

    private fun fail(message: String) {
        Log.d("MapsViewModel", "loadPois() ERROR: $message")
        // The error is also sent to the shared ErrorLogger with the full stack trace as message.
        ErrorLogger.log(LogEntry.build("MapsViewModel loadPois", null, null, message))
        viewModel.setState(viewModel.getState().copy(listaSedi = emptyList(), loading = false))
    }
}
