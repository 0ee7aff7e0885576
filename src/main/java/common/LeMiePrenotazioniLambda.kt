package common

import androidx.navigation.NavHostController
import it.inps.mobile.app.home.InpsScreen

/**
 * Navigation actions the home destinations hand to their screens: 11 opens the services list,
 * 12 the home personalisation, 13 (leaving the personalisation) and 14 go back to the previous
 * destination.
 */
class LeMiePrenotazioniLambda(private val navigation: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> navigation.navigate(InpsScreen.ServiziScreen)
            12 -> navigation.navigate(InpsScreen.PersonalizzaHomeScreen)
            else -> navigation.popBackStack()
        }
    }
}
