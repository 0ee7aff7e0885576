/*
 * Shows the service's three choices as buttons. Each button passes its number (1, 2 or 3) and the
 * sign-in flag to the host activity's OptionCallback.
 */
package di

import android.os.Bundle
import android.view.View
import it.inps.mobile.app.servizi.activity.R

/** The service's home: check a request, my requests, a new question. */
class HomeFragment : RispondeBaseFragment() {

    val keyAuth = "KEY_AUTH"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both mean not signed in.
        val isAuth = arguments?.getBoolean(keyAuth) ?: false
        // The host activity must implement OptionCallback, or this cast throws while the view is
        // being created.
        val callback = activity as OptionCallback
        button(getString(R.string.inpsrisponde_verifica)) { callback.selectOption(1, isAuth) }
        button(getString(R.string.inpsrisponde_mie_richieste)) { callback.selectOption(2, isAuth) }
        button(getString(R.string.inpsrisponde_nuova_domanda)) { callback.selectOption(3, isAuth) }
    }
}
