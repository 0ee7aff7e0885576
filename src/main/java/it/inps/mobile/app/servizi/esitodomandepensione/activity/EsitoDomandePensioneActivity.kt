/*
 * Hosts the pension-application outcome screen in Compose. It reads the portal origin and the
 * selected Servizio from the launching Intent, then builds the screen with its view model, a
 * NavController and a custom UriHandler. On first composition the view model is put into secure or
 * non-secure mode and then asked to load the applications. Screen state comes from uiState, and
 * the loading and error callbacks write back to the view model.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.BuildConfig
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.esitodomandepensione.ui.EsitoDomandePensioneScreen
import it.inps.mobile.app.servizi.esitodomandepensione.viewmodel.EsitoDomandePensioneViewModel
import it.inps.mobile.app.ui.theme.InpsMobileTheme
import it.inps.mobile.app.utils.activity
import it.inps.mobile.app.utils.home
import it.inps.mobile.app.utils.homeActivity
import it.inps.mobile.app.utils.link
import it.inps.mobile.app.utils.sottoServizi
import it.inps.mobile.app.utils.safeNavigateTo

@AndroidEntryPoint
class EsitoDomandePensioneActivity : ComponentActivity() {

    /**
     * Empty means a normal in-app entry. A non-empty value selects non-secure mode and makes back
     * navigation reopen home.
     */
    private var srcPortal = ""
    private var servizio: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        intent.extras?.apply {
            srcPortal = getString("SRC_PORTAL", "")
            // "1" is treated the same as no value, so it takes the secure path.
            if (srcPortal == "1") srcPortal = ""
            // Null if the extra is missing or is not a Servizio. The sub-service lookup below then
            // also yields null.
            servizio = getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio
        }
        ViewModelProvider(this)

        setContent {
            // The factory receives the Application, and viewModel() returns the same instance
            // across recompositions.
            val viewModel = viewModel<EsitoDomandePensioneViewModel>(factory = EsitoDomandePensioneViewModel.factory(application))

            // A constant key makes this run once when the content enters composition, not on every
            // recomposition. The mode is set before getDomandePensione is called.
            LaunchedEffect(true) {
                if (srcPortal.isNotEmpty()) {
                    viewModel.setNonSecure()
                } else {
                    viewModel.setSecure()
                }
                viewModel.getDomandePensione()
            }

            val nav = rememberNavController()
            val safeOptions = navOptions {
                launchSingleTop = true
            }
            // Links opened through LocalUriHandler inside the screen go to the NavController
            // instead of the platform default handler. launchSingleTop avoids stacking a duplicate
            // of the top destination.
            val uriHandler = object : UriHandler {
                override fun openUri(url: String) {
                    nav.safeNavigateTo(uri = url, options = safeOptions)
                }
            }

            InpsMobileTheme {
                CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                    val state by viewModel.uiState.collectAsState()
                    // currentActivity may be null, hence the safe calls below.
                    val currentActivity = LocalContext.current.activity
                    val homeCurrentActivity = LocalContext.current.homeActivity

                    EsitoDomandePensioneScreen(
                        externalNavigation = true,
                        onNavigationIconClick = {
                            if (srcPortal.isNotEmpty()) {
                                // Starts the home Intent from the home activity context, then
                                // finishes this activity.
                                home().also { homeCurrentActivity.startActivity(it) }.let {
                                    currentActivity?.finish()
                                }

                            } else {
                                currentActivity?.finish()
                            }
                        },
                        navController = nav,
                        state = state,
                        setCallStatoCallback = { viewModel.setLoading(it) },
                        setErrorCallback = { viewModel.setError(it) },
                        mobileBack = {
                            if (srcPortal.isNotEmpty()) {
                                // Same behaviour as the navigation icon, after which the lambda
                                // returns true.
                                home().also { homeCurrentActivity.startActivity(it) }.let {
                                    currentActivity?.finish()
                                }

                            } else {
                                currentActivity?.finish()
                            }
                            true
                        },
                        mainServizio = servizio,
                        sottoServizio = servizio?.sottoServizi?.firstOrNull {
                            it.link == BuildConfig.URL_ESITO_DOMANDE_PENSIONE
                        }
                    )
                }
            }
        }

    }

}
