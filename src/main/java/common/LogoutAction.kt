package common

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.navigation.NavHostController
import app.core.LogoutViewModel
import it.inps.mobile.app.home.InpsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile's logout action (app/core HomeActionTask case 3): in the home's scope, the view model
 * logs out at the backend, the stored cookie is dropped and the home is shown again.
 */
class LogoutAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val navigator: NavHostController,
    private val viewModel: LogoutViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                viewModel.logout()
            } catch (e: Exception) {
                // The view model keeps its loading state; the local session ends anyway.
                Log.e("LogoutAction", "logout", e)
            }
            preferences.edit().remove("KEY_COOKIE").apply()
            navigator.navigate(InpsScreen.HomeScreen) {
                popUpTo(InpsScreen.HomeScreen) { inclusive = true }
            }
        }
    }
}
