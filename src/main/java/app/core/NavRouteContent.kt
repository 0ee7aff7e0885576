/*
 * Renders one Compose screen for a navigation destination, choosing the branch by the integer
 * kind. Each branch passes the hosting Activity to ActivityHolder, gets a view model (mostly
 * through Hilt, scoped to the current or a parent back-stack entry), reads its state and hands it
 * to a screen composable together with navigation callbacks. The detail branches (4 and 5) and the
 * web meeting branch (6) read the route of the previous back-stack entry to decide which parent
 * view model supplies the selected sede and coordinates, so their result depends on which screen
 * pushed them. Content must run inside an AnimatedContentScope, and context must be an Activity
 * because every branch casts it.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Content of one info-sportelli destination; [kind] selects which screen is shown.
 */
class NavRouteContent(
    val context: Context,
    val navController: NavHostController,
    val onNavigate: () -> Unit,
    val onBack: () -> Unit,
    val kind: Int
) {

    /**
     * Defaults kind to 6, the web meeting activation branch, which draws a screen only when the
     * previous back-stack route is "DettaglioPrenotazSlot"; after any other route the composable
     * emits nothing.
     */
    constructor(
        context: Context,
        navController: NavHostController,
        onNavigate: () -> Unit,
        onBack: () -> Unit
    ) : this(context, navController, onNavigate, onBack, 6)

    /**
     * Declared as an extension on AnimatedContentScope, so it can only be called from such a
     * scope, for example a navigation composable block. backStackEntry serves as the remember key
     * for parent lookups and as the explicit view model owner in branch 3 and the else branch.
     */
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when context is not an Activity, and the same
                // cast repeats in every branch.
                ActivityHolder(context as Activity)
                // With no owner argument, hiltViewModel uses the current LocalViewModelStoreOwner,
                // which inside a navigation destination is normally this destination's back-stack
                // entry.
                val ricercaVm: RicercaInfoViewModel = hiltViewModel()
                val ricercaInfoState = ricercaVm.state
                val sedeNavigator = SedeNavigator(context)
                // The current-coordinates option is shown if a sede of either the primary or the
                // secondary type is found; it is hidden only when both lookups return null.
                val isCurrentCoordsVisible =
                    sedeNavigator.findSedeByType(sedeNavigator.primaryType) != null ||
                        sedeNavigator.findSedeByType(sedeNavigator.secondaryType) != null
                RicercaInfoScreen(
                    ricercaInfoState = ricercaInfoState,
                    onNavigate = onNavigate,
                    onBack = onBack,
                    isCurrentCoordsVisible = isCurrentCoordsVisible,
                    onSediInteresse = { navController.navigate("SediInteresse") },
                    onIndirizzoCorrente = { apriIndirizzoCorrente(context, navController) },
                    onSedePiuVicina = { latitudine, longitudine ->
                        ricercaVm.onSedePiuVicina(latitudine, longitudine, navController)
                    },
                    onIndirizziRecenti = { ricercaVm.onIndirizziRecenti(navController) },
                    onMappa = { latitudine, longitudine ->
                        navController.navigate("MapsInfo/$latitudine/$longitudine/false")
                    },
                    onLeMiePrenotazioni = ricercaVm::onLeMiePrenotazioni
                )
            }

            1 -> {
                ActivityHolder(context as Activity)
                val sediInteresseVm: SedeSelectionViewModel = hiltViewModel()
                val sediInteresseSate = sediInteresseVm.state
                SediInteresseScreen(
                    sediInteresseState = sediInteresseSate,
                    onNavigate = onNavigate,
                    onBack = onBack,
                    onSedeSelected = { sede, attiva ->
                        sediInteresseVm.onSedeSelected(sede, attiva, navController)
                    }
                )
            }

            2 -> {
                ActivityHolder(context as Activity)
                val ricercaVm: RicercaSedeViewModel = hiltViewModel()
                val ricercaSedeState = ricercaVm.state
                RicercaSedeScreen(
                    ricercaSedeState = ricercaSedeState,
                    onNavigate = onNavigate,
                    onBack = onBack,
                    resetListaParam = ricercaVm::resetLista,
                    callSediTask = ricercaVm::callSediTask,
                    callRicercaSedeTask = ricercaVm::callRicercaSedeTask,
                    popolaListaComuni = ricercaVm::popolaListaComuni,
                    popolaListaSedi = ricercaVm::popolaListaSedi,
                    btnSalvaSedePreferita = ricercaVm::btnSalvaSedePreferita,
                    openWebMeeting = { sede, ctx -> ricercaVm.openWebMeeting(sede, ctx, navController) },
                    onSedeClick = { sede, attiva -> ricercaVm.onSedeClick(sede, attiva, navController) }
                )
            }

            3 -> {
                ActivityHolder(context as Activity)
                // The owner is passed explicitly, so the view model lives as long as this
                // back-stack entry and is shared by recompositions of this destination.
                val officeAddressListViewModel: OfficeAddressListViewModel = hiltViewModel(backStackEntry)
                val listaIndirizziState = officeAddressListViewModel.uiState.value
                ListaIndirizziScreen(
                    listaIndirizziState = listaIndirizziState,
                    onNavigate = onNavigate,
                    onBack = onBack,
                    onPrenota = { indirizzo, latitudine, longitudine ->
                        officeAddressListViewModel.onPrenota(indirizzo, latitudine, longitudine, navController)
                    }
                )
            }

            4 -> {
                ActivityHolder(context as Activity)
                // Starts as a call to onNavigate; only the fallback branch below replaces it,
                // before the screen receives it, so that leaving finishes the activity.
                var onHome: () -> Unit = { onNavigate() }
                // previousBackStackEntry is null when this destination is the first on the stack,
                // and the safe calls then yield a null route that falls into the else branch.
                val vmExter = when (navController.previousBackStackEntry?.destination?.route) {
                    "RicercaSede" -> {
                        // Keyed on backStackEntry, so the parent lookup runs once per entry and
                        // not on every recomposition. getBackStackEntry throws when the route is
                        // not on the stack, which the matching previous route rules out here.
                        val parentEntry =
                            remember(backStackEntry) { navController.getBackStackEntry("RicercaSede") }
                        // Scoping to the parent entry returns the same RicercaSedeViewModel
                        // instance that the RicercaSede screen used, so the sede chosen there and
                        // its coordinates are read here.
                        val sharedVm: RicercaSedeViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.latitude
                        val lon = sharedVm.longitude
                        // Here the default coordinates of the search view model stand in as the
                        // current position, while the SediInteresse case passes the text values
                        // latitudeText and longitudeText.
                        rememberSedeViewModel(sedeSelected, lat, lon, sharedVm.defaultLatitude, sharedVm.defaultLongitude)
                    }
                    "SediInteresse" -> {
                        val parentEntry =
                            remember(backStackEntry) { navController.getBackStackEntry("SediInteresse") }
                        val sharedVm: SedeSelectionViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.latitude
                        val longuitudine = sharedVm.longitude
                        val currentLatitude = sharedVm.latitudeText
                        val currentlongitudine = sharedVm.longitudeText
                        rememberSedeViewModel(sedeSelected, lat, longuitudine, currentLatitude, currentlongitudine)
                    }
                    "MapsInfo/{latitudine}/{longitudine}/{vicinoA}" -> {
                        val parentEntry =
                            remember(backStackEntry) {
                                // getBackStackEntry is given the route pattern with its
                                // placeholders, the same string the destination reports as its
                                // route, not a filled-in route.
                                navController.getBackStackEntry("MapsInfo/{latitudine}/{longitudine}/{vicinoA}")
                            }
                        val sharedVm: InfoSportelliMapViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.currentLatitude
                        val longuitudine = sharedVm.currentLongitude
                        rememberSedeViewModel(sedeSelected, lat, longuitudine, sharedVm.defaultLatitude, sharedVm.defaultLongitude)
                    }
                    else -> {
                        // Fallback when no known screen precedes this one: the sede picked on the
                        // map comes from LocalData. When that sede is null the coordinates become
                        // 0.0 and the current position strings become "0.0".
                        val parametriCorrenti = LocalData.current
                        val vicino = parametriCorrenti.getSedeSceltaSullaMappa()
                        val sedeViewModel = rememberSedeViewModel(
                            vicino,
                            parametriCorrenti.getSedeSceltaSullaMappa()?.getLatitudine()?.toDouble() ?: 0.0,
                            parametriCorrenti.getSedeSceltaSullaMappa()?.getLongitudine()?.toDouble() ?: 0.0,
                            parametriCorrenti.latCorrente ?: "0.0",
                            parametriCorrenti.longCorrente ?: "0.0"
                        )
                        // Opened without a previous screen: leaving closes the activity
                        onHome = { (context as Activity).finish() }
                        sedeViewModel
                    }
                }
                // The detail screen reads only this state; all user actions go back to vmExter or
                // navController through the callbacks below.
                val infoSportelliSedeActivity = vmExter.state
                DettaglioSedeScreen(
                    infoSportelliSedeActivity = infoSportelliSedeActivity,
                    onBack = onBack,
                    onHome = onHome,
                    onLeMiePrenotazioni = vmExter::onLeMiePrenotazioni,
                    onInfoHandler = { route -> navController.navigate(route) },
                    onRegioniContact = { vmExter.onRegioniContact(context) },
                    onPrenotaTicketSedeSelected = vmExter::onPrenotaTicketSedeSelected
                )
            }

            // Same choice of source as branch 4, but it builds the non-active sede view model, and
            // its fallback case passes named arguments to it.
            5 -> {
                ActivityHolder(context as Activity)
                var onHome: () -> Unit = { onNavigate() }
                val vmExter = when (navController.previousBackStackEntry?.destination?.route) {
                    "RicercaSede" -> {
                        val parentEntry =
                            remember(backStackEntry) { navController.getBackStackEntry("RicercaSede") }
                        val sharedVm: RicercaSedeViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.latitude
                        val longuitudine = sharedVm.longitude
                        // As in branch 4, the search view model's defaults take the place of the
                        // current coordinates.
                        val currentLatitude = sharedVm.defaultLatitude
                        val currentlongitudine = sharedVm.defaultLongitude
                        rememberSedeNonAttivaViewModel(sedeSelected, lat, longuitudine, currentLatitude, currentlongitudine)
                    }
                    "SediInteresse" -> {
                        val parentEntry =
                            remember(backStackEntry) { navController.getBackStackEntry("SediInteresse") }
                        val sharedVm: SedeSelectionViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.latitude
                        val longuitudine = sharedVm.longitude
                        val currentLatitude = sharedVm.latitudeText
                        val currentlongitudine = sharedVm.longitudeText
                        rememberSedeNonAttivaViewModel(sedeSelected, lat, longuitudine, currentLatitude, currentlongitudine)
                    }
                    "MapsInfo/{latitudine}/{longitudine}/{vicinoA}" -> {
                        val parentEntry =
                            remember(backStackEntry) {
                                navController.getBackStackEntry("MapsInfo/{latitudine}/{longitudine}/{vicinoA}")
                            }
                        val sharedVm: InfoSportelliMapViewModel = hiltViewModel(parentEntry)
                        val sedeSelected = sharedVm.selectedSede
                        val lat = sharedVm.currentLatitude
                        val longuitudine = sharedVm.currentLongitude
                        // The map view model supplies its current coordinates as the sede position
                        // and its defaults as the current position.
                        val currentLatitude = sharedVm.defaultLatitude
                        val currentlongitudine = sharedVm.defaultLongitude
                        rememberSedeNonAttivaViewModel(sedeSelected, lat, longuitudine, currentLatitude, currentlongitudine)
                    }
                    else -> {
                        val parametriCorrenti = LocalData.current
                        val vicino = parametriCorrenti.getSedeSceltaSullaMappa()
                        val sedeViewModel = rememberSedeNonAttivaViewModel(
                            sediVicino = vicino,
                            latCurrentIP = parametriCorrenti.getSedeSceltaSullaMappa()?.getLatitudine()?.toDouble() ?: 0.0,
                            longCurrentIP = parametriCorrenti.getSedeSceltaSullaMappa()?.getLongitudine()?.toDouble() ?: 0.0,
                            latCurrent = parametriCorrenti.latCorrente ?: "0.0",
                            longCurrent = parametriCorrenti.longCorrente ?: "0.0"
                        )
                        // Opened without a previous screen: leaving closes the activity
                        onHome = { (context as Activity).finish() }
                        sedeViewModel
                    }
                }
                // Reads the uiState value once per composition and hands it down positionally as
                // the first argument.
                val sedeState = vmExter.uiState.value
                DettaglioSedeNonAttivaScreen(
                    sedeState,
                    onBack = onBack,
                    onHome = onHome,
                    onBtnCalcolaPercorso = vmExter::onBtnCalcolaPercorso
                )
            }

            6 -> {
                ActivityHolder(context as Activity)
                // Logs the previous route, or the text "la route è null" when there is no previous
                // entry, to show why the web meeting screen may not appear.
                Log.d(
                    "AttivazioneWebMeeting",
                    "navController previousBackStackEntry: ${navController.previousBackStackEntry?.destination?.route ?: "la route è null"}"
                )
                when (navController.previousBackStackEntry?.destination?.route) {

                    "DettaglioPrenotazSlot" -> {

                        val parentEntry =
                            remember(backStackEntry) { navController.getBackStackEntry("DettaglioPrenotazSlot") }
                        // Shares the slot detail view model of the parent entry, which is the only
                        // source of the ticket used to build the web meeting view model.
                        val sharedVm: SlotDetailViewModel = hiltViewModel(parentEntry)
                        // The factory comes from the ViewModelComponent returned by
                        // viewModelComponent(); the cast throws if that returns another type.
                        val factory =
                            (viewModelComponent() as ViewModelComponent).attivazioneWebMeetingFactory.get()
                        val ticket = sharedVm.ticket

                        // viewModel applies the factory only when no instance exists yet for the
                        // current owner; on later recompositions the existing view model is
                        // returned and a newer ticket is not applied.
                        val vmExter: WebMeetingViewModel2 =
                            viewModel(factory = WebMeetingViewModel2.provideFactory(factory, ticket))
                        val attivazioneWebMeetingState = vmExter.state

                        // Arguments are positional: state, onNavigate, onBack, a callback that
                        // starts the booking with the typed code, and the handler for the
                        // missing-code error dialog.
                        AttivazioneWebMeetingScreen(
                            attivazioneWebMeetingState,
                            onNavigate,
                            onBack,
                            { ctx, codice -> vmExter.vaiPrenotazione(ctx, codice, navController) },
                            vmExter::showAttivazioneNoCodeErrorDialog
                        )

                    }

                }
            }

            else -> {
                // Catches every kind other than 0 to 6, for example 7 or -1.
                ActivityHolder(context as Activity)
                // HistoryRepository is obtained like a view model and scoped to this back-stack
                // entry, so its uiState lasts as long as the destination.
                val historyRepository: HistoryRepository = hiltViewModel(backStackEntry)
                val webMeetingState = historyRepository.uiState.value
                renderWebMeetingScreen(
                    webMeetingState,
                    onNavigate,
                    onBack,
                    { historyRepository.going2Prenotazione(context, navController) },
                    historyRepository::onCondividi
                )
            }
        }
    }

}
