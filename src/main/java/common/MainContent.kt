/*
 * Builds the home activity's Compose UI. A Scaffold holds a five-item bottom bar over a NavHost, a
 * top bar that depends on the current route and the sign-in, and a one-off dialog for an expired
 * session. MainContent adapts the Shell composable to a (Composer, Int) -> Unit function that is
 * called with an explicit composer. Tab highlighting comes from the current back stack entry's
 * route, not from selectedTab. signedIn is read again from the stored cookie on resume and on each
 * change of destination.
 */
package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.inps.mobile.app.home.HomeScreenComposable
import it.inps.mobile.app.home.InpsScreen
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.ProfileScreen
import app.core.PreferencesHelper
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import it.inps.mobile.app.home.ServiziScreenComposable
import it.inps.mobile.app.servizi.activity.R
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.ReorderableList
import app.core.NavigationAction
import app.core.ScreenNavigationAction
import app.core.ServiziHomeViewModel

/**
 * Content of the home activity: the bottom tabs and the NavHost of the home destinations, plus the
 * "session ended" notice when the activity was opened with extra "timeout_scaduto".
 */
class MainContent(private val kind: Int, private val activity: MainActivity) : (Composer, Int) -> Unit {
    /**
     * invoke runs this composable lambda with the composer and change flags it receives.
     */
    private val body: @Composable () -> Unit = { Shell(activity) }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Shell(activity: MainActivity) {
    val navController = rememberNavController()
    // Because currentEntry is state, every navigation recomposes Shell and recomputes the route
    // flags below.
    val currentEntry by navController.currentBackStackEntryAsState()
    // The selected tab follows the shown destination, however it was reached.
    val onServizi = currentEntry?.destination?.hasRoute<InpsScreen.ServiziScreen>() == true
    val onNews = currentEntry?.destination?.hasRoute<InpsScreen.NewsScreen>() == true
    val onMaps = currentEntry?.destination?.hasRoute<InpsScreen.MapsScreen>() == true
    val onContattaci = currentEntry?.destination?.hasRoute<InpsScreen.ContattaciScreen>() == true
    // The extra is read only when the state is first built.
    val scope = rememberCoroutineScope()
    // Written by the first commit's tab action (News 1, Maps 2, Contattaci 3, Servizi 4); the bar highlights from the route.
    val selectedTab = remember { mutableIntStateOf(0) }
    // The "Impostazioni" preferences hold the session cookie under KEY_COOKIE, the same key
    // LogoutAction removes.
    val preferences = PreferencesHelper.getPreferences(activity, "Impostazioni")
    // The avatar opens the profile while a session is held (cookie with newSCCS).
    // Read again each time the activity comes back (a sign-in) and each time the destination changes (a sign-out).
    var signedIn by remember { mutableStateOf(preferences.getString("KEY_COOKIE", "")?.contains("newSCCS") == true) }
    // Keyed on currentEntry, the effect restarts on each navigation and runs its body on resume. A
    // null cookie counts as signed out.
    LifecycleResumeEffect(currentEntry) {
        signedIn = preferences.getString("KEY_COOKIE", "")?.contains("newSCCS") == true
        // There is nothing to undo on pause or disposal.
        onPauseOrDispose { }
    }
    // Dismissing the dialog clears only this remembered flag. The intent keeps its extra, which is
    // not read again while the flag is remembered.
    var sessionExpired by remember { mutableStateOf(activity.intent.getBooleanExtra("timeout_scaduto", false)) }
    MaterialTheme {
        Scaffold(
            topBar = {
                if (signedIn && currentEntry?.destination?.hasRoute<InpsScreen.HomeScreen>() == true) {
                    // Shown only when signed in on the home route. The services route gets its own
                    // bar, and every other route gets none.
                    TopAppBar(title = {}, actions = {
                        TextButton(onClick = { navController.navigate(InpsScreen.ProfiloScreen) }) {
                            Text(stringResource(R.string.profilo_titolo))
                        }
                    })
                } else if (onServizi) {
                    // The services' bar: the app's information (the first commit's NavigationAction 18).
                    TopAppBar(title = {}, actions = {
                        TextButton(onClick = { NavigationAction(activity, 18).invoke() }) {
                            Text(stringResource(R.string.accessibilita_info))
                        }
                    })
                }
            },
            bottomBar = {
                NavigationBar {
                    // Home is highlighted whenever none of the other four routes is shown, so the
                    // profile and customization screens light it too. launchSingleTop keeps a
                    // second home from being pushed on top of itself.
                    NavigationBarItem(
                        selected = !onServizi && !onNews && !onMaps && !onContattaci,
                        onClick = {
                            navController.navigate(InpsScreen.HomeScreen) { launchSingleTop = true }
                        },
                        icon = { Text("⌂") },
                        label = { Text(stringResource(R.string.tab_home)) },
                    )
                    // Indices 0 to 3 and selectedTab go to ScreenNavigationAction. The highlight
                    // still comes only from the route flags above.
                    NavigationBarItem(
                        selected = onNews,
                        onClick = { ScreenNavigationAction(navController, selectedTab, 0).invoke() },
                        icon = { Text("✉") },
                        label = { Text(stringResource(R.string.tab_news)) },
                    )
                    NavigationBarItem(
                        selected = onMaps,
                        onClick = { ScreenNavigationAction(navController, selectedTab, 1).invoke() },
                        icon = { Text("⌖") },
                        label = { Text(stringResource(R.string.tab_maps)) },
                    )
                    NavigationBarItem(
                        selected = onContattaci,
                        onClick = { ScreenNavigationAction(navController, selectedTab, 2).invoke() },
                        icon = { Text("☎") },
                        label = { Text(stringResource(R.string.tab_contattaci)) },
                    )
                    NavigationBarItem(
                        selected = onServizi,
                        onClick = { ScreenNavigationAction(navController, selectedTab, 3).invoke() },
                        icon = { Text("☰") },
                        label = { Text(stringResource(R.string.servizi_home)) },
                    )
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = InpsScreen.HomeScreen, modifier = Modifier.padding(padding)) {
                // Home and services are drawn by objects whose Content takes the NavHost builder
                // scope, the back stack entry and the current composer explicitly.
                composable<InpsScreen.HomeScreen> { entry ->
                    HomeScreenComposable(activity, activity, navController).Content(this, entry, currentComposer, 0)
                }
                composable<InpsScreen.PersonalizzaHomeScreen> {
                    // Inside a destination the view model is scoped to its back stack entry. The
                    // fixed key gives this screen one ServiziHomeViewModel, built with the
                    // activity on first use and kept across recompositions.
                    val vm: ServiziHomeViewModel = viewModel(key = "personalizza_home_vm") { ServiziHomeViewModel(activity) }
                    // remember(navController) keeps the same callback instance while the
                    // controller is unchanged, so the list is not handed a new lambda on each
                    // recomposition.
                    ReorderableList.PersonalizzaHomeContent(vm, remember(navController) { LeMiePrenotazioniLambda(navController, 13) })
                }
                composable<InpsScreen.NewsScreen> { NewsTab(activity) }
                composable<InpsScreen.MapsScreen> { MapsTab(activity) }
                composable<InpsScreen.ContattaciScreen> { ContattaciTab(activity) }
                composable<InpsScreen.ServiziScreen> { entry ->
                    ServiziScreenComposable(activity, activity, navController).Content(this, entry, currentComposer, 0)
                }
                // The profile gets the Shell's coroutine scope and the same preferences the
                // sign-in check reads, so a sign-out it performs shows up through the effect above
                // on the next destination change.
                composable<InpsScreen.ProfiloScreen> { entry ->
                    ProfileScreen(activity, scope, preferences, navController, activity).invoke(this, entry)
                }
            }
        }
        // Drawn after the Scaffold inside the theme, so it overlays whatever destination is shown
        // until either the dismiss or the OK action clears the flag.
        if (sessionExpired) {
            AlertDialog(
                onDismissRequest = { sessionExpired = false },
                title = { Text(stringResource(R.string.attenzione)) },
                text = { Text(stringResource(R.string.sessione_utente_terminata)) },
                confirmButton = { TextButton(onClick = { sessionExpired = false }) { Text(stringResource(android.R.string.ok)) } },
            )
        }
    }
}
