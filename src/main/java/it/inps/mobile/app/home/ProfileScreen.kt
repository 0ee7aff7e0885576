/*
 * Builds the profile screen's Compose content from collaborators handed in at construction. invoke
 * registers the hosting activity with ActivityHolder and obtains a LogoutViewModel scoped to the
 * given store owner. It then passes that view model and four remembered callbacks to
 * sirioAlertDialog, with the navigator shared by all four callbacks.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import app.core.ActivityHolder
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import common.LogoutAction
import app.core.LogoutViewModel
import common.LeMiePrenotazioniLambda
import app.core.sirioAlertDialog

class ProfileScreen(
  val context: Context,
  val sessionManager: CoroutineScope,
  val preferences: SharedPreferences,
  val navigator: NavHostController,
  val viewModelStoreOwner: ViewModelStoreOwner,
) {
  @Composable
  fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // The context must be an Activity; any other Context makes this cast throw ClassCastException.
    val activity = context as Activity
    ActivityHolder(activity)
    // The fixed key makes each composition against the same store owner reuse one LogoutViewModel;
    // the initializer runs only when none exists under that key yet.
    val viewModel: LogoutViewModel =
      viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = "profilo_viewmodel",
        initializer = { LogoutViewModel(context) },
      )

    // Keyed on navigator, so the callback is rebuilt only when the navigator instance changes, not
    // on every recomposition.
    val onAdministration = remember(navigator) { LeMiePrenotazioniLambda(navigator, 15) }
    val onLogout = remember(sessionManager, context, preferences, navigator) { LogoutAction(sessionManager, context, preferences, navigator, viewModel) }
    val onPrivacy = remember(navigator) { LeMiePrenotazioniLambda(navigator, 16) }
    val onPrivacyPolicy = remember(navigator) { LeMiePrenotazioniLambda(navigator, 17) }

    sirioAlertDialog(
      viewModel = viewModel,
      onShowLogoutDialog = onAdministration,
      onConfirmLogout = onLogout,
      onConfirmStateChange = onPrivacy,
      onPrivacyUpdate = onPrivacyPolicy,
    )
  }
}
