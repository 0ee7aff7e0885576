package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.core.ActivityHolder
import app.core.CacheEntry3
import app.core.ComposableLambda2
import app.core.ComposableScope
import app.core.CoroutineScope2
import app.core.HomeActionTask
import app.core.LogoutViewModel
import app.core.NavigationController
import app.core.ViewModelCallbackFactory
import app.core.sirioAlertDialog

class ProfileScreen(
  val context: Context,
  val sessionManager: CoroutineScope2,
  val preferences: CacheEntry3,
  val navigator: NavigationController,
  val viewModelStoreOwner: ViewModelStoreOwner,
) : ComposableLambda2 {
  @Composable
  override fun invoke(animatedVisibilityScope: ComposableScope, backStackEntry: NavBackStackEntry) {
    // Throws ClassCastException unless the supplied Context is an Activity; this screen must be
    // hosted directly by one.
    val activity = context as Activity
    ActivityHolder(activity)
    // The fixed key makes every call against the same store owner return the same LogoutViewModel,
    // so it survives recomposition.
    val viewModel: LogoutViewModel =
      hiltViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = "profilo_viewmodel",
      )

    // Each callback is keyed on its inputs and rebuilt only when one of them changes, not on every
    // recomposition.
    val onAdministration = remember(navigator) { ViewModelCallbackFactory(navigator, 15) }
    val onLogout = remember(sessionManager, context, preferences, navigator) { HomeActionTask(sessionManager, context, preferences, navigator, 3) }
    val onPrivacy = remember(navigator) { ViewModelCallbackFactory(navigator, 16) }
    val onPrivacyPolicy = remember(navigator) { ViewModelCallbackFactory(navigator, 17) }

    sirioAlertDialog(
      viewModel = viewModel,
      onShowLogoutDialog = onAdministration,
      onConfirmLogout = onLogout,
      onConfirmStateChange = onPrivacy,
      onPrivacyUpdate = onPrivacyPolicy,
    )
  }
}
