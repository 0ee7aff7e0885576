/*
 * Handles a coroutine failure on the home screen by logging the exception and writing a generic
 * error message into the view model's home state. The variant fixed at construction picks which
 * loading flag is cleared. Every other field of the state is copied unchanged.
 */
package app.core

import android.util.Log
import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.servizi.activity.R

class HomeErrorHandler(
    @JvmField val viewModel: HomeViewModel
, @JvmField val variant: Int) : g1(Js.p), kV {

    override fun s(exception: Throwable, context: hV) {
        Log.e(viewModel.tag, "CoroutineExceptionHandler", exception)
        yR0.p(context, null)
        // Retry until the state is swapped atomically
        do {
            // Read the state again on each pass so that a failed swap retries from the latest
            // value and does not overwrite a newer update.
            val state = viewModel.homeState
            val value = state.value
            val current = value as HomeState
            val message = viewModel.appContext.getString(R.string.msg_errore_generico)
            // Each variant clears its own loading flag along with setting the error message
            val updated = when (variant) {
                // Variants 0 to 4 all reset the general loading flag; any value above 8 resets
                // loadingNews.
                0, 1, 2, 3, 4 -> current.copy(loading = false, errorMessage = message)
                5 -> current.copy(errorMessage = message, loadingNotifications = false)
                6 -> current.copy(errorMessage = message, loadingMessages = false)
                7 -> current.copy(errorMessage = message, loadingPayments = false)
                8 -> current.copy(errorMessage = message, loadingAppointments = false)
                else -> current.copy(errorMessage = message, loadingNews = false)
            }
        } while (!state.i(value, updated))
    }
}
