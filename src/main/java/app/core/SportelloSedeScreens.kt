/*
 * Builds one of five screens from a single Function4, picking the branch by variant and reading
 * the composer from the third argument. Each branch follows the same path: it takes fields from
 * screenArgs, gets a factory from a SedeComponent provider and wraps it in an initializer. It then
 * resolves a store owner and its creation extras and obtains the view model through cR1.F. Finally
 * it caches each callback through composer.N and composer.h0 and passes the view model's state,
 * the callbacks, onDismiss and onConfirm to a content function. Only the last branch reads the
 * second argument, as a uy1 back-stack entry, for its extra strings.
 */
package app.core

import android.app.Activity
import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ConfermaPrenotSlotState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PrenotaSenzaAuthState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState
import app.core.HV
import app.core.My1
import app.core.NP
import app.core.VP
import app.core.cR1
import app.core.dI0
import app.core.kj1
import app.core.uy1
import app.core.zB0

// the screen to compose is selected by variant
class SportelloSedeScreens(
    val context: Context,
    val screenArgs: FormState,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val navigator: My1,
    val variant: Int
) : Function4<Any, Any, Any, Any, Unit> {

    /**
     * Fixes variant at 2, the OrarioSlotViewModel branch; it differs from the other secondary
     * constructor only in where navigator sits among the parameters.
     */
    constructor(
        context: Context,
        screenArgs: FormState,
        navigator: My1,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) : this(context, screenArgs, onDismiss, onConfirm, navigator, 2)

    /**
     * Fixes variant at 3, the ConfermaPrenotSlotViewModel branch; callers reach this overload by
     * passing navigator fourth rather than third.
     */
    constructor(
        context: Context,
        screenArgs: FormState,
        onDismiss: () -> Unit,
        navigator: My1,
        onConfirm: () -> Unit
    ) : this(context, screenArgs, onDismiss, onConfirm, navigator, 3)

    /**
     * p3 is cast to VP in every branch and p2 to uy1 only in the fallback, so a wrong argument
     * type fails with ClassCastException once the branch runs.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        // Values 0 and 1 can only come from the primary constructor; any value outside 0–3, for
        // example 4, falls to the else branch.
        when (variant) {
            0 -> {
                // The cast requires context to be an Activity in every branch; any other Context
                // throws ClassCastException before anything else is built.
                ActivityHolder(context as Activity)
                val sede = screenArgs.sede
                val idTipologia = screenArgs.idTipologia
                val composer = p3 as VP
                // Each composer.X or composer.Y call in this class is matched by a later
                // composer.q(false) before the next step, so keep that pairing when adding or
                // moving steps.
                composer.X(926044637)
                // The factory comes from one provider slot per branch (provider8 here, provider9
                // to provider12 in the others); the cast throws if the slot holds a different
                // factory type.
                val prenotaFactory = (SedeViewModelProviders.infoSportelliSedeActivity(composer) as SedeComponent)
                    .provider8.get() as PrenotaFactory
                // idTipologia is passed unchanged here, while the variant 2 branch applies
                // orEmpty() to it first.
                val initializer = PrenotaViewModelInit(prenotaFactory, sede, idTipologia)
                composer.Y(1729797275)
                // Throws IllegalStateException when kj1.a returns null, so this content can only
                // run where kj1.a yields an owner.
                val viewModelStoreOwner = kj1.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that are dI0 supply their own extras through j(); every other owner gets
                // the shared HV.b value.
                val defaultCreationExtras =
                    if (viewModelStoreOwner is dI0) viewModelStoreOwner.j() else HV.b
                val viewModel = cR1.F(
                    SedeViewModel::class,
                    viewModelStoreOwner, null, initializer, defaultCreationExtras, composer
                ) as SedeViewModel
                composer.q(false)
                composer.q(false)
                val state: PrenotaSenzaAuthState = viewModel.state
                composer.X(825253951)
                // Caching pattern used for every callback: composer.N returns the stored value,
                // and a new one is built and stored with composer.h0 only when a composer.h check
                // is true or the stored value is the NP.a sentinel, compared by identity.
                // Otherwise the earlier reference is reused.
                val verificaChanged = composer.h(viewModel)
                var verificaPrenOdierna = composer.N()
                if (verificaChanged || verificaPrenOdierna === NP.a) {
                    verificaPrenOdierna = viewModel::verificaPrenOdierna
                    composer.h0(verificaPrenOdierna)
                }
                composer.q(false)
                composer.X(825256486)
                // `or` on Booleans does not short-circuit, so composer.h runs for all four keys on
                // every pass and in this order, even after one returns true; || would skip the
                // later calls.
                val prenotaChanged = composer.h(viewModel) or composer.h(context) or
                    composer.h(screenArgs) or composer.h(navigator)
                var onPrenota = composer.N()
                if (prenotaChanged || onPrenota === NP.a) {
                    // PrenotaLambda captures all four keyed values, which is why each appears in
                    // the check above; a capture added without its key would leave a stale lambda
                    // cached.
                    onPrenota = PrenotaLambda(viewModel, context, screenArgs, navigator, 3)
                    composer.h0(onPrenota)
                }
                composer.q(false)
                composer.X(825272699)
                val resetChanged = composer.h(viewModel)
                var resetStateError = composer.N()
                if (resetChanged || resetStateError === NP.a) {
                    resetStateError = viewModel::resetStateError
                    composer.h0(resetStateError)
                }
                composer.q(false)
                // The cached values come back as Any and are cast to the arities the content
                // takes, so verificaPrenOdierna and resetStateError must take no parameters and
                // the prenota lambda one.
                UiUtils.PrenotaSenzaAuthContent(
                    state, onDismiss, onConfirm,
                    verificaPrenOdierna as Function0<*>,
                    onPrenota as Function1<*, *>,
                    resetStateError as Function0<*>,
                    composer, 0
                )
            }

            1 -> {
                ActivityHolder(context as Activity)
                val sede = screenArgs.sede
                val idTipologia = screenArgs.idTipologia
                val composer = p3 as VP
                composer.X(-906624035)
                val calendarioFactory = (SedeViewModelProviders.infoSportelliSedeActivity(composer) as SedeComponent)
                    .provider9.get() as CalendarioFactory
                val initializer = CalendarioViewModelInit(calendarioFactory, sede, idTipologia, 1)
                composer.Y(1729797275)
                val viewModelStoreOwner = kj1.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultCreationExtras =
                    if (viewModelStoreOwner is dI0) viewModelStoreOwner.j() else HV.b
                val viewModel = cR1.F(
                    SportelloCalendarViewModel::class,
                    viewModelStoreOwner, null, initializer, defaultCreationExtras, composer
                ) as SportelloCalendarViewModel
                composer.q(false)
                composer.q(false)
                val state: CalendarioSlotState = viewModel.state
                composer.X(825291835)
                val calendarChanged = composer.h(viewModel)
                var setCalendarDays = composer.N()
                if (calendarChanged || setCalendarDays === NP.a) {
                    setCalendarDays = viewModel::setCalendarDays
                    composer.h0(setCalendarDays)
                }
                composer.q(false)
                composer.X(825294124)
                // Keyed only on screenArgs and navigator because CalendarioSlotLambda captures
                // those two and not the view model.
                val slotChanged = composer.h(screenArgs) or composer.h(navigator)
                var onSlotSelected = composer.N()
                if (slotChanged || onSlotSelected === NP.a) {
                    onSlotSelected = CalendarioSlotLambda(15, screenArgs, navigator)
                    composer.h0(onSlotSelected)
                }
                composer.q(false)
                // setCalendarDays is cast to Function0, so the bound viewModel::setCalendarDays
                // must take no arguments.
                CalendarioSlotScreen.CalendarioSlotContent(
                    state, onDismiss, onConfirm,
                    setCalendarDays as Function0<*>,
                    onSlotSelected as Function1<*, *>,
                    composer, 0
                )
            }

            2 -> {
                ActivityHolder(context as Activity)
                val sede = screenArgs.sede
                val motivazione = screenArgs.motivazione
                val codiceFiscale = screenArgs.codiceFiscale
                val isDelegato = screenArgs.isDelegato
                // orEmpty() turns a null idTipologia into "" before it reaches SlotViewModelInit.
                val idTipologia = screenArgs.idTipologia.orEmpty()
                val composer = p3 as VP
                composer.X(825323041)
                // This branch caches a callback before creating the view model because the
                // initializer needs it; the lambda is rebuilt only when composer.h(navigator) is
                // true or nothing is stored yet.
                val navigatorChanged = composer.h(navigator)
                var leMiePrenotazioniLambda = composer.N()
                if (navigatorChanged || leMiePrenotazioniLambda === NP.a) {
                    leMiePrenotazioniLambda = LeMiePrenotazioniLambda(navigator, 8)
                    composer.h0(leMiePrenotazioniLambda)
                }
                val onLeMiePrenotazioni = leMiePrenotazioniLambda as Function0<*>
                composer.q(false)
                composer.X(948865965)
                val orarioFactory = (SedeViewModelProviders.infoSportelliSedeActivity(composer) as SedeComponent)
                    .provider10.get() as OrarioFactory
                // SlotViewModelInit is also called in variant 3 with a different argument list,
                // starting with ConfermaFactory and codiceFiscale, so argument order differs
                // between the two calls.
                val initializer = SlotViewModelInit(
                    orarioFactory, sede, motivazione, codiceFiscale,
                    isDelegato, idTipologia, onLeMiePrenotazioni
                )
                composer.Y(1729797275)
                val viewModelStoreOwner = kj1.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultCreationExtras =
                    if (viewModelStoreOwner is dI0) viewModelStoreOwner.j() else HV.b
                val viewModel = cR1.F(
                    OrarioSlotViewModel::class,
                    viewModelStoreOwner, null, initializer, defaultCreationExtras, composer
                ) as OrarioSlotViewModel
                composer.q(false)
                composer.q(false)
                val state: OrarioSlotState = viewModel.state
                composer.X(825333503)
                val orarioChanged = composer.h(viewModel) or composer.h(screenArgs) or composer.h(navigator)
                var onOrarioSelected = composer.N()
                if (orarioChanged || onOrarioSelected === NP.a) {
                    // OrarioSlotLambda captures viewModel, screenArgs and navigator, matching the
                    // three keys checked just before; the later cast to Function2 requires it to
                    // take two arguments.
                    onOrarioSelected = OrarioSlotLambda(viewModel, screenArgs, navigator, 6)
                    composer.h0(onOrarioSelected)
                }
                composer.q(false)
                AppUtils.OrarioSlotScreen(
                    state, onDismiss, onConfirm,
                    onOrarioSelected as Function2<*, *, *>,
                    composer, 0
                )
            }

            3 -> {
                ActivityHolder(context as Activity)
                val codiceFiscale = screenArgs.codiceFiscale
                val sede = screenArgs.sede
                val motivazione = screenArgs.motivazione
                val orarioSlot = screenArgs.orarioSlot
                val isDelegato = screenArgs.isDelegato
                // prePrenotazione is read only in this branch.
                val prePrenotazione = screenArgs.prePrenotazione
                val composer = p3 as VP
                composer.X(1688017769)
                val confermaFactory = (SedeViewModelProviders.infoSportelliSedeActivity(composer) as SedeComponent)
                    .provider11.get() as ConfermaFactory
                val initializer = SlotViewModelInit(
                    confermaFactory, codiceFiscale, sede, motivazione,
                    orarioSlot, isDelegato, prePrenotazione
                )
                composer.Y(1729797275)
                val viewModelStoreOwner = kj1.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultCreationExtras =
                    if (viewModelStoreOwner is dI0) viewModelStoreOwner.j() else HV.b
                val viewModel = cR1.F(
                    ConfermaPrenotSlotViewModel::class,
                    viewModelStoreOwner, null, initializer, defaultCreationExtras, composer
                ) as ConfermaPrenotSlotViewModel
                composer.q(false)
                composer.q(false)
                val state: ConfermaPrenotSlotState = viewModel.state
                // The four bound references below are keyed only on the view model, so each is
                // rebuilt only when composer.h(viewModel) is true or the slot holds NP.a.
                composer.X(825377833)
                val checkChanged = composer.h(viewModel)
                var checkTipologiaServizioErogato = composer.N()
                if (checkChanged || checkTipologiaServizioErogato === NP.a) {
                    checkTipologiaServizioErogato = viewModel::checkTipologiaServizioErogato
                    composer.h0(checkTipologiaServizioErogato)
                }
                composer.q(false)
                composer.X(825380185)
                val showChanged = composer.h(viewModel)
                var showMessaggio = composer.N()
                if (showChanged || showMessaggio === NP.a) {
                    showMessaggio = viewModel::showMessaggio
                    composer.h0(showMessaggio)
                }
                composer.q(false)
                composer.X(825382140)
                val dismissChanged = composer.h(viewModel)
                var dismissMessaggio = composer.N()
                if (dismissChanged || dismissMessaggio === NP.a) {
                    dismissMessaggio = viewModel::dismissMessaggio
                    composer.h0(dismissMessaggio)
                }
                composer.q(false)
                composer.X(825384122)
                val validateChanged = composer.h(viewModel)
                var isValidateData = composer.N()
                if (validateChanged || isValidateData === NP.a) {
                    // Cast later to Function7, so isValidateData must take exactly seven
                    // parameters; checkTipologiaServizioErogato is cast to Function3 and must take
                    // three.
                    isValidateData = viewModel::isValidateData
                    composer.h0(isValidateData)
                }
                composer.q(false)
                composer.X(825386748)
                val firstActionChanged = composer.h(viewModel) or composer.h(navigator)
                var firstAction = composer.N()
                if (firstActionChanged || firstAction === NP.a) {
                    // The two actions differ only in the trailing 0 or 1, and both are cast to zB0
                    // and passed in that order.
                    firstAction = ConfermaPrenotSlotActions(viewModel, navigator, 0)
                    composer.h0(firstAction)
                }
                composer.q(false)
                composer.X(825408839)
                val secondActionChanged = composer.h(viewModel) or composer.h(navigator)
                var secondAction = composer.N()
                if (secondActionChanged || secondAction === NP.a) {
                    secondAction = ConfermaPrenotSlotActions(viewModel, navigator, 1)
                    composer.h0(secondAction)
                }
                composer.q(false)
                composer.X(825436417)
                // onConfirm is the only key in this class checked with composer.f rather than
                // composer.h; ConfermaDismissLambda captures both keyed values.
                val confirmChanged = composer.h(viewModel) or composer.f(onConfirm)
                var onConfermaDismiss = composer.N()
                if (confirmChanged || onConfermaDismiss === NP.a) {
                    onConfermaDismiss = ConfermaDismissLambda(viewModel, onConfirm, 1)
                    composer.h0(onConfermaDismiss)
                }
                composer.q(false)
                // Unlike the other branches, this content does not receive onConfirm directly; it
                // reaches the content only through onConfermaDismiss.
                ConfermaScreen.ConfermaPrenotSlotContent(
                    state, onDismiss,
                    checkTipologiaServizioErogato as Function3<*, *, *, *>,
                    showMessaggio as Function1<*, *>,
                    dismissMessaggio as Function0<*>,
                    isValidateData as Function7<*, *, *, *, *, *, *, *>,
                    firstAction as zB0,
                    secondAction as zB0,
                    onConfermaDismiss as Function1<*, *>,
                    composer, 0
                )
            }

            else -> {
                // Reached for any variant outside 0–3, and the only branch that reads p2. Each
                // string goes through readArgument, so an absent key gives "" while a stored
                // "null" gives "placeholder".
                val backStackEntry = p2 as uy1
                ActivityHolder(context as Activity)
                val motivazionePrenotazione = readArgument(backStackEntry, "motivazionePrenotazione")
                val idTipologiaArgument = readArgument(backStackEntry, "idTipologia")
                val telefonoCellulare = readArgument(backStackEntry, "telefonoCellulare")
                val email = readArgument(backStackEntry, "email")
                val codiceFiscaleDelegante = readArgument(backStackEntry, "codiceFiscaleDelegante")
                // These fields still come from screenArgs; only the five strings above come from
                // the back-stack entry.
                val codiceFiscale = screenArgs.codiceFiscale
                val sede = screenArgs.sede
                val motivazione = screenArgs.motivazione
                val orarioSlot = screenArgs.orarioSlot
                val isDelegato = screenArgs.isDelegato
                val composer = p3 as VP
                composer.X(438769262)
                val verificaFactory = (SedeViewModelProviders.infoSportelliSedeActivity(composer) as SedeComponent)
                    .provider12.get() as VerificaOtpFactory
                // VerificaOtpViewModelInit takes eleven values by position: the factory, then the
                // five screenArgs fields, then the five back-stack strings.
                val initializer = VerificaOtpViewModelInit(
                    verificaFactory, codiceFiscale, sede, motivazione, orarioSlot, isDelegato,
                    motivazionePrenotazione, idTipologiaArgument, telefonoCellulare, email,
                    codiceFiscaleDelegante
                )
                composer.Y(1729797275)
                val viewModelStoreOwner = kj1.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultCreationExtras =
                    if (viewModelStoreOwner is dI0) viewModelStoreOwner.j() else HV.b
                val viewModel = cR1.F(
                    VerificaOtpViewModel::class,
                    viewModelStoreOwner, null, initializer, defaultCreationExtras, composer
                ) as VerificaOtpViewModel
                composer.q(false)
                composer.q(false)
                val state: VerificaOTPState = viewModel.state
                composer.X(825507211)
                val verificaChanged = composer.h(viewModel) or composer.h(navigator)
                var onVerifica = composer.N()
                if (verificaChanged || onVerifica === NP.a) {
                    // VerificaOtpLambda captures viewModel and navigator, matching its two keys;
                    // the later cast to Function2 requires it to take two arguments.
                    onVerifica = VerificaOtpLambda(6, viewModel, navigator)
                    composer.h0(onVerifica)
                }
                composer.q(false)
                VerificaOtpScreen.VerificaOTPContent(
                    state, onDismiss, onConfirm,
                    onVerifica as Function2<*, *, *>,
                    composer, 0
                )
            }
        }
    }

    // Empty or "null" arguments are read as "placeholder", "placeholder" as empty
    private fun readArgument(backStackEntry: uy1, key: String): String {
        // When c() returns null or the key yields null, "" is returned at once, skipping the swap
        // below; so an absent argument and a stored "placeholder" both end up as "".
        val value = backStackEntry.c()?.getString(key) ?: return ""
        // Examples: "" gives "placeholder", "null" gives "placeholder", "placeholder" gives "",
        // and "abc" stays "abc".
        return if (value.isEmpty() || value == "null") {
            "placeholder"
        } else if (value == "placeholder") {
            ""
        } else {
            value
        }
    }
}
