/*
 * Supplies the body of one Compose navigation destination as a function object, where `kind` picks
 * one of four screens and is fixed by the secondary constructor used. Each constructor stores its
 * owner and holder values as `Any`, and the matching branch of `invoke` casts them back to the
 * types that constructor accepted. Each branch builds the callbacks from the nav controller once
 * with `remember`, then gets Hilt view models and passes everything to a screen composable.
 * `loadingState` is read during composition, so a change to it recomposes the active branch.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo

class NavDestinationContent private constructor(
    // Selects which destination's content this instance renders; fixed by the constructor used.
    @JvmField val kind: Int,
    @JvmField val context: Context?,
    @JvmField val navController: NavHostController,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val owner: Any,
    @JvmField val holder: Any,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Kind 0: the two no-argument lambdas are cast back and passed to `SlotDetailScreen`.
     */
    constructor(
        context: Context?,
        navController: NavHostController,
        owner: () -> Unit,
        holder: () -> Unit,
        loadingState: MutableState<Boolean>,
    ) : this(0, context, navController, loadingState, owner, holder)

    /**
     * Kind 2: the `(String) -> Unit` goes to `RiepilogoScreen`, and the `Riepilogo` state is read
     * in that branch on every composition.
     */
    constructor(
        context: Context?,
        navController: NavHostController,
        owner: (String) -> Unit,
        loadingState: MutableState<Boolean>,
        holder: MutableState<Riepilogo>,
    ) : this(2, context, navController, loadingState, owner, holder)

    /**
     * Kind 1 and kind 3 both take a `ViewModelStoreOwner` second, so overload resolution is
     * decided by the type of the third parameter.
     */
    constructor(
        context: Context?,
        owner: ViewModelStoreOwner,
        navController: NavHostController,
        loadingState: MutableState<Boolean>,
        holder: MutableState<*>,
    ) : this(1, context, navController, loadingState, owner, holder)

    /**
     * Kind 3 is served by the `else` branch of `invoke`, so any kind other than 0, 1 or 2 would
     * also land there.
     */
    constructor(
        context: Context?,
        owner: ViewModelStoreOwner,
        holder: DatiUtenteHolder,
        navController: NavHostController,
        loadingState: MutableState<Boolean>,
    ) : this(3, context, navController, loadingState, owner, holder)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                ActivityWrapper(context as Activity)
                Log.d(
                    "DetPrenSlot",
                    "navController previousBackStackEntry: ".plus(
                        navController.previousBackStackEntry?.destination?.route ?: "la route è null",
                    ),
                )
                // These are keyed on `navController`, so the same callback instances survive
                // recompositions and are rebuilt only if the controller changes.
                val onFirstAction = remember(navController) { NavCallback(navController, 4) }
                val onTripleAction = remember(navController) { NavTripleCallback(navController, 2) }
                val onSecondAction = remember(navController) { NavCallback(navController, 5) }
                // The view model is scoped to the destination the user came from
                val slotDetailHolder = when (navController.previousBackStackEntry?.destination?.route) {
                    "LeMiePrenotazioni" -> {
                        // Keyed on `backStackEntry`, so the lookup runs once per entry. The route
                        // was just seen as the previous entry, so `getBackStackEntry` finds it.
                        val parentEntry = remember(backStackEntry) {
                            navController.getBackStackEntry("LeMiePrenotazioni")
                        }
                        // Passing the parent entry returns the view model that the previous screen
                        // already created, so the detail shows that screen's data.
                        val viewModel = hiltViewModel<MyBookingsViewModel>(parentEntry)
                        rememberSlotDetailHolder(
                            viewModel.slotDetail,
                            viewModel.isCancelable,
                            viewModel.isEditable,
                            onFirstAction,
                            onTripleAction,
                            onSecondAction,
                            loadingState.value,
                        )
                    }

                    "ConfermaPrenotSlot" -> {
                        val parentEntry = remember(backStackEntry) {
                            navController.getBackStackEntry("ConfermaPrenotSlot")
                        }
                        val viewModel = hiltViewModel<ConfirmSlotViewModel>(parentEntry)
                        // Editing is passed as false here and in the OTP branch. Only the bookings
                        // branch takes it from its view model.
                        rememberSlotDetailHolder(
                            viewModel.slotDetail,
                            viewModel.isCancelable,
                            false,
                            onFirstAction,
                            onTripleAction,
                            onSecondAction,
                            loadingState.value,
                        )
                    }

                    "VerificaOTP/{motivazionePrenotazione}/{idTipologia}/{telefonoCellulare}/{email}/{codiceFiscaleDelegante}" -> {
                        val parentEntry = remember(backStackEntry) {
                            // `destination.route` holds the route template with its placeholders,
                            // not the filled-in values, so this literal must match the declared
                            // template exactly.
                            navController.getBackStackEntry("VerificaOTP/{motivazionePrenotazione}/{idTipologia}/{telefonoCellulare}/{email}/{codiceFiscaleDelegante}")
                        }
                        val viewModel = hiltViewModel<OtpVerificationViewModel>(parentEntry)
                        rememberSlotDetailHolder(
                            viewModel.slotDetail,
                            viewModel.isCancelable,
                            false,
                            onFirstAction,
                            onTripleAction,
                            onSecondAction,
                            loadingState.value,
                        )
                    }

                    else -> {
                        // Used when there is no previous entry or its route is not listed. In that
                        // case there is no slot detail, both flags are false, and the callbacks do
                        // not capture `navController`.
                        val fallbackFirst = remember { IndexedCallback(3) }
                        val fallbackTriple = remember { IndexedTripleCallback(0) }
                        val fallbackSecond = remember { IndexedCallback(3) }
                        rememberSlotDetailHolder(
                            null,
                            false,
                            false,
                            fallbackFirst,
                            fallbackTriple,
                            fallbackSecond,
                            loadingState.value,
                        )
                    }
                }
                // Read after the holder is built, so the state comes from whichever branch
                // supplied it.
                val state: DettaglioPrenotazSlotState = slotDetailHolder.currentState()
                val onPairAction = remember(navController) { NavPairCallback(navController, 1, 0) }
                SlotDetailScreen(
                    slotDetailViewModel = slotDetailHolder,
                    uiState = state,
                    owner as () -> Unit,
                    holder as () -> Unit,
                    onPairAction,
                )
            }

            1 -> {
                ActivityWrapper(context as Activity)
                // Scoped to the given owner rather than to `backStackEntry`, so this view model's
                // lifetime follows that owner.
                val viewModel = hiltViewModel<WebMeetingViewModel>(owner as ViewModelStoreOwner)
                // Written on every recomposition, so the view model always mirrors the current
                // loading value.
                viewModel.enabled = loadingState.value
                val holderState = holder as MutableState<*>
                // The result callback is remembered on the view model and controller, so it is
                // rebuilt if either one changes.
                val launcher = rememberLauncherForActivityResult(
                    ResultContract(5),
                    remember(viewModel, navController) {
                        ViewModelNavCallback(viewModel, navController, holderState, 25)
                    },
                )
                // Keyed also on the launcher and context, because the callback captures both and
                // must not keep stale ones.
                val onLaunchAction = remember(navController, launcher, context) {
                    LauncherNavCallback(10, navController, launcher, context, holderState)
                }
                val onStateAction = remember(navController) { StateNavCallback(0, holderState, navController) }
                WebMeetingView(viewModel, onLaunchAction, onStateAction)
            }

            2 -> {
                ActivityWrapper(context as Activity)
                // With no owner given, the view model comes from the current composition's store
                // owner, unlike kinds 1 and 3.
                val viewModel = hiltViewModel<RiepilogoViewModel>()
                val flag = loadingState.value
                viewModel.flag = flag
                val steps = (if (flag) viewModel.items.drop(1) else viewModel.items).mapIndexed { index, label ->
                    StepItem(if (index < 4) StepStatus.DONE else StepStatus.TODO, label!!)
                }
                // Equals `flag` just assigned, giving 3 when the first item was dropped and 4
                // otherwise.
                val currentStep = if (viewModel.flag) 3 else 4
                // Rebuilt on every recomposition, replacing only `steps` and `currentStep` and
                // keeping the other state fields.
                viewModel.state = viewModel.state.copy(steps = steps, currentStep = currentStep)
                // Reading `.value` during composition subscribes to the holder, so a new
                // `Riepilogo` recomposes the screen and reassigns it here.
                viewModel.riepilogo = (holder as MutableState<Riepilogo>).value
                val showLoading = loadingState.value
                val onFirstAction = remember(navController) { NavRouteCallback(navController, 16) }
                val onValueAction = remember(navController) { NavValueCallback(navController, 8) }
                val onSecondAction = remember(navController) { NavRouteCallback(navController, 17) }
                RiepilogoScreen(
                    riepilogoViewModel = viewModel,
                    showLoading = showLoading,
                    onFirstAction,
                    onValueAction,
                    onSecondAction,
                    owner as (String) -> Unit,
                )
            }

            else -> {
                ActivityWrapper(context as Activity)
                val viewModelStoreOwner = owner as ViewModelStoreOwner
                // Both view models come from the same owner, so they share its lifetime.
                val credentialsViewModel = hiltViewModel<CredentialsViewModel>(viewModelStoreOwner)
                val datiUtenteViewModel = hiltViewModel<DatiUtenteViewModel>(viewModelStoreOwner)
                // Copied into the holder on every recomposition, so the holder tracks the latest
                // user data in the UI state.
                val datiUtente: DatiUtente = datiUtenteViewModel.uiState.datiUtente
                (holder as DatiUtenteHolder).datiUtente = datiUtente
                val onFirstAction = remember(navController) { NavRouteCallback(navController, 26) }
                val onSecondAction = remember(navController) { NavRouteCallback(navController, 27) }
                // Also keyed on the view model it captures. It receives the `MutableState` itself,
                // not its value, so the callback can write the loading flag.
                val onUserDataAction = remember(datiUtenteViewModel, navController) {
                    UserDataNavCallback(19, datiUtenteViewModel, navController, loadingState)
                }
                val onThirdAction = remember(navController) { NavRouteCallback(navController, 28) }
                val onPairAction = remember(navController) { NavPairCallback(navController, 7, 0) }
                val onFourthAction = remember(navController) { NavRouteCallback(navController, 29) }
                val onStepAction = remember(navController) { NavStepCallback(navController, 0) }
                // The callbacks are passed by position after the named view models, so their order
                // must match the parameter order of `ContentScreen`.
                ContentScreen(
                    credentialsViewModel = credentialsViewModel,
                    datiUtenteViewModel = datiUtenteViewModel,
                    onFirstAction,
                    onSecondAction,
                    onUserDataAction,
                    onThirdAction,
                    onPairAction,
                    onFourthAction,
                    onStepAction,
                )
            }
        }
    }
}
