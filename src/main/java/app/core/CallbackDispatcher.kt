/*
 * Acts both as a one-argument function whose behaviour depends on kind and as an OkHttp Callback.
 * As a function, it forwards a service code, cancels a call, applies a resource value or reacts to
 * a key event. The Callback methods ignore kind and resume the PendingCall held in second with
 * either the response or a wrapped error.
 */
package app.core

import android.app.Activity
import it.inps.mobile.app.model.Servizio
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?>, Callback {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val action = first as PairCallback
            action.invoke((value as Servizio).codice, second as Activity)
            Unit
        }
        1 -> {
            // Any throwable from cancel is swallowed, so this branch always returns Unit.
            try {
                (first as Call).cancel()
            } catch (ignored: Throwable) {
            }
            Unit
        }
        2 -> {
            val resources = first as ColorResources
            resources.applyValue(second as ResourceValue, value as ResourceValue)
            Unit
        }
        else -> {
            val event = (value as KeyEventWrapper).event
            // Runs the callback only for key code 67 while first is null, and returns false in
            // every case.
            if (event.keyCode == 67 && (first as Int?) == null) {
                (second as ActionCallback3).invoke()
            }
            Boolean.FALSE
        }
    }

    override fun onFailure(call: Call, error: IOException) {
        // A cancelled call resumes nothing, so cancelling through kind 1 delivers no failure.
        if (!call.isCanceled()) {
            val raw = AppSupportUtils.wrapThrowable(error)
            (second as PendingCall).resume(raw)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        (second as PendingCall).resume(response)
    }
}
