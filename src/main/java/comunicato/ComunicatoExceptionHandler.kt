package comunicato

import android.app.Activity
import android.util.Log
import android.widget.Toast
import it.inps.mobile.app.servizi.activity.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A press release that could not be loaded: logged, and the user is told on the screen's thread. */
class ComunicatoExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>, private val activity: Activity) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("DettaglioNewsActivity", "comunicato non caricato", exception)
        activity.runOnUiThread { Toast.makeText(activity, R.string.msg_errore_generico, Toast.LENGTH_LONG).show() }
    }
}
