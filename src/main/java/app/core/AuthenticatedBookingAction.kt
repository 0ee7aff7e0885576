/*
 * Records the chosen office, code and date on the booking screen, then starts the booking flow
 * when the view state says the user is authenticated, or opens the login screen when not. In both
 * branches it then clears the result state and returns Unit.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState

class AuthenticatedBookingAction(
    val onBooking: ComposableScreen,
    val sede: SportelloSedeVO,
    val sedeCode: String,
    val bookingDate: String,
    val viewState: ListaSportelliPrenotabiliState,
    val navigator: ComposeCallback,
    val context: Context,
    val onAuthenticated: ActionCallback3,
    val resultLiveData: ValueState
) : ActionCallback3 {

    override fun invoke(): Any {
        Log.i("ListaSportelliPrenot", "con auth")
        // The selection is passed on before the authentication check, so it happens whichever
        // branch runs next.
        onBooking.select(java.lang.Boolean.TRUE, sede, sedeCode, bookingDate)
        if (viewState.isAuthenticated) {
            Log.i("sportelli sede", "avvia prenotazione")
            // context is cast to Activity here, so this branch needs an Activity context; any
            // other Context throws ClassCastException.
            BaseActivityHolder(context as Activity)
            onAuthenticated.invoke()
        } else {
            navigator.launch(Intent(context,
                LoginActivityV2::class.java))
        }
        resultLiveData.value = null
        return Unit
    }
}
