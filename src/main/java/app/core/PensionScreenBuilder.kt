/*
 * Composes one navigation destination per routeIndex: invoke casts its four arguments, branches on
 * routeIndex, resolves a view model and its state, builds callbacks and hands them to a content
 * function together with the composer. View models come from one of two places. Some come from the
 * current ViewModelStoreOwner, sometimes through an injected factory seeded with data read from
 * another screen's view model. Others come from the back-stack entry of an earlier route, so the
 * pension steps pass data along descrizione, pensSimulNonLav, penSimulNoLavPeriodo and the
 * simulazioneDisoccupato steps. Every remembered value follows one pattern: read the slot, rebuild
 * it when a key changed or the slot holds Sentinels.EMPTY, then store it back. Group starts and
 * ends are paired in a fixed order, so moving or removing any one of them unbalances the calls
 * that follow.
 */
package app.core

import android.app.Activity
import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensioneCalcolataState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.RetribuzioneInizialeState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState
import kotlin.reflect.KFunction

/**
 * Content of the navigation destinations: [routeIndex] selects which screen is composed.
 *
 * Every screen drives the composer explicitly: groups are opened and closed around each
 * remembered callback, and view models are resolved either from a named back-stack entry
 * or from the current ViewModelStoreOwner.
 */
class PensionScreenBuilder(
    val routeIndex: Int,
    val context: Context,
    val navController: NavigationController
) : ComposableLambda2 {

    /**
     * Composes the period step of the unemployment simulation, reached through routeIndex 11. It
     * creates no view model of its own. It fetches the UnemploymentSimulationViewModel held by the
     * simulazioneDisoccupato back-stack entry, so it shares one instance with the second step
     * (routeIndex 10) and with the pension result branch for simulazioneDisocPeriodo.
     */
    private fun buildSimulazioneDisoccupato(uy: BackStackEntry, vp: ComposerRuntime) {
        // The context must be an Activity. Any other Context fails this cast with
        // ClassCastException before any group is opened, and every screen in this class starts
        // with the same cast.
        val activity = context as Activity
        ActivityHolder(activity)
        vp.startReplaceGroup(-174003858)
        // The cached entry is keyed on the BackStackEntry passed to invoke. While that entry stays
        // the same, the getBackStackEntry call below is skipped and the stored entry is reused; a
        // different entry forces a new lookup.
        val f = vp.changed(uy)
        var o5 = vp.rememberedValue()
        val a1 = Sentinels.EMPTY
        val m = navController
        // On the first pass the slot holds Sentinels.EMPTY, so the lookup runs at least once even
        // when changed reported false.
        if (f || o5 === a1) {
            o5 = m.getBackStackEntry("simulazioneDisoccupato")
            vp.updateRememberedValue(o5)
        }
        val uy2 = o5 as BackStackEntry
        // Receives the same key that the owner-based screens open with startReplaceableGroup
        // before createFactory, plus the looked-up entry. Two endGroup calls follow the lookup, so
        // any edit to this helper call or to those ends must keep starts and ends paired.
        val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
        vp.startReplaceableGroup(1729797275)
        // Extras come from the entry when it is a DefaultExtrasProvider; otherwise the shared
        // empty extras object is used, so the lookup never receives null extras.
        val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
        // The owner passed is the looked-up entry, not the current LocalViewModelStoreOwner, so
        // this screen reads the view model scoped to simulazioneDisoccupato. The key argument is
        // null, as in every lookup here except personalizza_home_vm.
        val l1 = ViewModelLookup.viewModelOfClass(UnemploymentSimulationViewModel::class.java, uy2, null, ei, jv, vp)
        vp.endGroup(false)
        vp.endGroup(false)
        val ui = l1 as UnemploymentSimulationViewModel
        // The state is read again on every pass and is not remembered; only the callbacks below
        // are cached.
        val state: SimulazioneDisoccupatoState = ui.uiState()
        vp.startReplaceGroup(-173993389)
        // This callback is rebuilt only when the navController instance changes or the slot is
        // still empty. Otherwise the same lambda object is passed down on every pass.
        val h = vp.changedInstance(m)
        var o6 = vp.rememberedValue()
        if (h || o6 === a1) {
            // Each LeMiePrenotazioniLambda site in this class passes the same controller with a
            // distinct integer: 1, 13 and 20 through 28.
            o6 = LeMiePrenotazioniLambda(m, 28)
            vp.updateRememberedValue(o6)
        }
        val b = o6 as () -> Unit
        vp.endGroup(false)
        vp.startReplaceGroup(-173989772)
        // The key covers both the view model and the controller, because ComposeFunction3 captures
        // both, and a change to either produces a new callback. The infix or on Booleans does not
        // short-circuit, so both changedInstance comparisons run on every pass.
        val z = vp.changedInstance(ui) or vp.changedInstance(m)
        var o7 = vp.rememberedValue()
        if (z || o7 === a1) {
            o7 = ComposeFunction3(11, ui, m)
            vp.updateRememberedValue(o7)
        }
        val b1 = o7 as (Any?, Any?) -> Unit
        vp.endGroup(false)
        vp.startReplaceGroup(-173981257)
        val h1 = vp.changedInstance(ui)
        var o8 = vp.rememberedValue()
        if (h1 || o8 === a1) {
            // A bound reference to the view model's check method is stored. The remembered value
            // therefore changes only when the view model instance changes.
            val gc1 = ui::checkParametriInseritiPeriodo
            vp.updateRememberedValue(gc1)
            o8 = gc1
        }
        val w = o8 as KFunction<*>
        vp.endGroup(false)
        // A Kotlin function reference also implements the function type of its arity, so the cast
        // to (String) -> Boolean succeeds for this one-argument reference. The cast does not check
        // the parameter types themselves.
        FaIconScreen.SimulazioneDisocPeriodoContent(state, b, b1, w as (String) -> Boolean, vp, 0)
    }

    /**
     * Composes the web meeting list for routeIndex 13 using a view model from the current
     * ViewModelStoreOwner. It passes three remembered callbacks: a one-argument and a two-argument
     * controller action, and a no-argument action bound to the context rather than the controller.
     */
    private fun buildElencoWebMeeting(vp: ComposerRuntime) {
        val l = context
        val activity = l as Activity
        ActivityHolder(activity)
        vp.startReplaceableGroup(1890788296)
        // When no ViewModelStoreOwner is provided, composition stops here with
        // IllegalStateException. No fallback owner exists.
        val bl = LocalViewModelStoreOwnerProvider.current(vp)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The factory is derived from the owner. The screens that supply their own factory
        // (routeIndex 1, 2 and 5 to 9) skip this call and its outer group.
        val ei = ViewModelFactories.createFactory(bl, vp)
        vp.startReplaceableGroup(1729797275)
        val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
        // The lookup group is nested inside the factory group, and both are closed back to back
        // right after the lookup.
        val l1 = ViewModelLookup.viewModelOfClass(ElencoWebMeetingViewModel::class.java, bl, null, ei, jv, vp)
        vp.endGroup(false)
        vp.endGroup(false)
        val vm: ElencoWebMeetingState = (l1 as ElencoWebMeetingViewModel).uiState()
        vp.startReplaceGroup(-146307262)
        val m = navController
        val h = vp.changedInstance(m)
        var o5 = vp.rememberedValue()
        val a1 = Sentinels.EMPTY
        if (h || o5 === a1) {
            o5 = NavigationArgAction(m, 5)
            vp.updateRememberedValue(o5)
        }
        val b = o5 as (Any?) -> Unit
        // Used where an endGroup, a startReplaceGroup with the given key and a changedInstance
        // check on the controller would otherwise appear. Only one endGroup follows for both
        // remember blocks, so the group this call leaves open is the one that endGroup closes.
        val w = ComposeHelpers.endAndStartChangedInstance(vp, false, -146301518, m)
        var o6 = vp.rememberedValue()
        if (w || o6 === a1) {
            // Both NavigationPairAction sites pass 0 as a byte as the last argument. Only the
            // middle integer differs: 3 here and 6 for comunicazioni.
            o6 = NavigationPairAction(m, 3, 0.toByte())
            vp.updateRememberedValue(o6)
        }
        val b1 = o6 as (Any?, Any?) -> Unit
        vp.endGroup(false)
        vp.startReplaceGroup(-146290813)
        // This remember is keyed on the context, not the controller, because ContextAction
        // captures only the context.
        val h1 = vp.changedInstance(l)
        var o7 = vp.rememberedValue()
        if (h1 || o7 === a1) {
            o7 = ContextAction(l, 19)
            vp.updateRememberedValue(o7)
        }
        val b2 = o7 as () -> Unit
        vp.endGroup(false)
        // The arguments are passed in a fixed order: state, one-argument action, two-argument
        // action, context action, then the composer and 0.
        ColorResources.ElencoWebMeetingContent(vm, b, b1, b2, vp, 0)
    }

    /**
     * Composes the receipts content using the same steps as routeIndex 1 and 12. A
     * ReceiptsViewModel is looked up by KClass in the current owner, with a
     * NavigationViewModelFactory that wraps the controller.
     */
    private fun buildPersonalizzaSettings(vp: ComposerRuntime) {
        val activity = context as Activity
        ActivityHolder(activity)
        val m = navController
        // A new factory object is built on every pass and is not remembered. It is used only as
        // the factory argument of the lookup below.
        val g = NavigationViewModelFactory(m)
        // Only the lookup group is opened here, with no outer factory group, because the factory
        // is supplied directly. The single endGroup below closes it.
        vp.startReplaceableGroup(1729797275)
        val bl = LocalViewModelStoreOwnerProvider.current(vp)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
        val l1 = ViewModelLookup.viewModelOfKClass(ReceiptsViewModel::class, bl, null, g, jv, vp)
        vp.endGroup(false)
        ReceiptsScreens.ReceiptsContent(l1 as ReceiptsViewModel, vp, 0)
    }

    /**
     * Composes the web meeting content backed by ElencoWebMeetingViewModel2 for routeIndex 15. It
     * passes one no-argument and one one-argument controller callback, both remembered against the
     * controller.
     */
    private fun buildPiSimulationState(vp: ComposerRuntime) {
        val activity = context as Activity
        ActivityHolder(activity)
        vp.startReplaceableGroup(1890788296)
        val bl = LocalViewModelStoreOwnerProvider.current(vp)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val ei = ViewModelFactories.createFactory(bl, vp)
        vp.startReplaceableGroup(1729797275)
        val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
        // The class looked up is ElencoWebMeetingViewModel2, not the ElencoWebMeetingViewModel
        // used by routeIndex 13, so the two screens hold separate instances.
        val l1 = ViewModelLookup.viewModelOfClass(ElencoWebMeetingViewModel2::class.java, bl, null, ei, jv, vp)
        vp.endGroup(false)
        vp.endGroup(false)
        val pi = l1 as ElencoWebMeetingViewModel2
        vp.startReplaceGroup(-416955038)
        val m = navController
        val h = vp.changedInstance(m)
        var o5 = vp.rememberedValue()
        val a1 = Sentinels.EMPTY
        if (h || o5 === a1) {
            // Each ActionCallback3 site passes the controller with its own integer: 10 here, 23
            // for comunicazioni, and 11, 12 and 13 for the menu.
            o5 = ActionCallback3(m, 10)
            vp.updateRememberedValue(o5)
        }
        val b = o5 as () -> Unit
        // The first remember group is closed and the second is opened in this one call. The lone
        // endGroup before WebMeetingContent then closes the second group.
        val w = ComposeHelpers.endAndStartChangedInstance(vp, false, -416951572, m)
        var o6 = vp.rememberedValue()
        if (w || o6 === a1) {
            o6 = NavigationArgAction(m, 7)
            vp.updateRememberedValue(o6)
        }
        val b1 = o6 as (Any?) -> Unit
        vp.endGroup(false)
        WebMeetingScreens.WebMeetingContent(pi, b, b1, vp, 0)
    }

    /**
     * Composes the comunicazioni screen for routeIndex 16. A ComunicazioniEntrataViewModel comes
     * from the current owner through the owner's factory, and the screen gets a no-argument and a
     * two-argument callback, both keyed on the controller.
     */
    private fun buildYqScreen(vp: ComposerRuntime) {
        val activity = context as Activity
        ActivityHolder(activity)
        vp.startReplaceableGroup(1890788296)
        val bl = LocalViewModelStoreOwnerProvider.current(vp)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val ei = ViewModelFactories.createFactory(bl, vp)
        vp.startReplaceableGroup(1729797275)
        val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
        val l1 = ViewModelLookup.viewModelOfClass(ComunicazioniEntrataViewModel::class.java, bl, null, ei, jv, vp)
        vp.endGroup(false)
        vp.endGroup(false)
        val q = l1 as ComunicazioniEntrataViewModel
        vp.startReplaceGroup(-416755620)
        val m = navController
        val h = vp.changedInstance(m)
        var o5 = vp.rememberedValue()
        val a1 = Sentinels.EMPTY
        if (h || o5 === a1) {
            o5 = ActionCallback3(m, 23)
            vp.updateRememberedValue(o5)
        }
        val b = o5 as () -> Unit
        val w = ComposeHelpers.endAndStartChangedInstance(vp, false, -416753277, m)
        var o6 = vp.rememberedValue()
        if (w || o6 === a1) {
            o6 = NavigationPairAction(m, 6, 0.toByte())
            vp.updateRememberedValue(o6)
        }
        val b1 = o6 as (Any?, Any?) -> Unit
        vp.endGroup(false)
        // The view model itself is passed, not a state read from it, as with the receipts and web
        // meeting content.
        ComunicazioniScreens.ComunicazioniContent(q, b, b1, vp, 0)
    }

    /**
     * Called with the composable scope, this destination's back-stack entry, the composer and an
     * integer. A wrong runtime type for the scope, entry, composer or integer fails its cast with
     * ClassCastException. Dispatch uses routeIndex, which is fixed at construction, so one
     * instance always composes the same screen, and the method always returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        val mf1 = o1 as ComposableScope
        // The entry is used as a remember key only. Screens that fetch another route's entry redo
        // that lookup when this entry changes.
        val uy  = o2 as BackStackEntry
        val vp = o3 as ComposerRuntime
        (o4 as Number).toInt()

        // routeIndex is matched against 0 to 16. Any other value, including a negative one,
        // reaches the else branch and composes the menu.
        when (this.routeIndex) {

            // -----------------------------------------------------------------------
            // descrizione servizio info
            // -----------------------------------------------------------------------
            0 -> {
                // Builds the info description screen from a DescrizioneServizioInfoViewModel in
                // the current owner, with a language update callback and a navigation callback.
                val l = context as Activity
                ActivityHolder(l)
                // The outer group wraps factory creation and the inner group wraps the lookup;
                // both close right after the lookup.
                vp.startReplaceableGroup(1890788296)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ei = ViewModelFactories.createFactory(bl, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioInfoViewModel::class.java, bl, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val t = l1 as DescrizioneServizioInfoViewModel
                val state: DescrizioneServizioInfoState = t.uiState()
                vp.startReplaceGroup(-733489517)
                // This remember is keyed on the view model only, because the stored value is a
                // reference bound to that instance.
                val h = vp.changedInstance(t)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                if (h || o5 === a1) {
                    // updateLanguge is used exactly as spelled. The stored reference is cast below
                    // to a function of String and Context returning Unit.
                    val hc1 = t::updateLanguge
                    vp.updateRememberedValue(hc1)
                    o5 = hc1
                }
                val w = o5 as KFunction<*>
                vp.endGroup(false)
                val b = w as (String, Context) -> Unit
                vp.startReplaceGroup(-733487499)
                val m = navController
                val h1 = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h1 || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 1)
                    vp.updateRememberedValue(o6)
                }
                val b1 = o6 as () -> Unit
                vp.endGroup(false)
                // The last argument here is DescrizioneServizioInfoState.$stable, where every
                // other content call in this class passes 0.
                DescrizioneServizioInfoScreens.DescrizioneServizioInfoScreen(state, b, b1, vp, DescrizioneServizioInfoState.`$stable`)
            }

            // -----------------------------------------------------------------------
            // receipts
            // -----------------------------------------------------------------------
            1 -> {
                // The receipts screen uses the same steps as routeIndex 12 and
                // buildPersonalizzaSettings. Any change to one copy has to be repeated in the
                // other two to keep them alike.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                val m = navController
                val g = NavigationViewModelFactory(m)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfKClass(ReceiptsViewModel::class, bl, null, g, jv, vp)
                vp.endGroup(false)
                ReceiptsScreens.ReceiptsContent(l1 as ReceiptsViewModel, vp, 0)
            }

            // -----------------------------------------------------------------------
            // personalizza home
            // -----------------------------------------------------------------------
            2 -> {
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                // The factory here is a ViewModelFactory built from the context with the integer
                // 1, not from the controller. It is rebuilt on every pass.
                val f = ViewModelFactory(l, 1)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                // This is the only lookup with a non-null key, the fixed string
                // personalizza_home_vm; every other lookup in this class passes null.
                val l1 = ViewModelLookup.viewModelOfKClass(ServiziHomeViewModel::class, bl, "personalizza_home_vm", f, jv, vp)
                vp.endGroup(false)
                val hp = l1 as ServiziHomeViewModel
                vp.startReplaceGroup(1999710363)
                val m = navController
                val h = vp.changedInstance(m)
                var o5 = vp.rememberedValue()
                // The sentinel is compared inline here rather than through a local, with the same
                // effect: the first pass always builds the callback.
                if (h || o5 === Sentinels.EMPTY) {
                    o5 = LeMiePrenotazioniLambda(m, 13)
                    vp.updateRememberedValue(o5)
                }
                val b = o5 as () -> Unit
                vp.endGroup(false)
                ReorderableList.PersonalizzaHomeContent(hp, b, vp, 0)
            }

            // -----------------------------------------------------------------------
            // descrizione  (main detail screen)
            // -----------------------------------------------------------------------
            3 -> {
                // The view model created here in the current owner is the one that routeIndex 4,
                // 5, 7, 8 and 9 later fetch through the descrizione back-stack entry, for
                // gestioneMobile and for avvertenza.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceableGroup(1890788296)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ei = ViewModelFactories.createFactory(bl, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, bl, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val v = l1 as DescrizioneServizioViewModel
                val state: DescrizioneServizioState = v.uiState()
                vp.startReplaceGroup(-174361641)
                // Three keys are used because ServiceDescriptionAction captures the view model,
                // the context and the controller. Since or does not short-circuit, all three
                // comparisons run on every pass.
                val z = vp.changedInstance(v) or vp.changedInstance(l)
                val m = navController
                val z1 = z or vp.changedInstance(m)
                var o5 = vp.rememberedValue()
                if (z1 || o5 === Sentinels.EMPTY) {
                    o5 = ServiceDescriptionAction(v, l, m, 10)
                    vp.updateRememberedValue(o5)
                }
                val b = o5 as () -> Unit
                vp.endGroup(false)
                // Only the state and this single callback reach the content; the view model itself
                // is not passed.
                OffsetValue.DescrizioneServizioContent(state, b, vp, 0)
            }

            // -----------------------------------------------------------------------
            // pensione calcolata
            // -----------------------------------------------------------------------
            4 -> {
                // Shows the computed pension. The result depends on which flow navigated here, so
                // this screen reads view models from up to two earlier entries.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                // Cached lookup of the descrizione entry, keyed on this screen's entry in the same
                // way as the other steps.
                vp.startReplaceGroup(-174348117)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                // Get descrizione VM from cached descrizione backstack entry
                if (f || o5 === a1) {
                    o5 = m.getBackStackEntry("descrizione")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                // Looked up from the descrizione entry, so avvertenza always comes from
                // descrizione's state, whichever branch below runs.
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val v = l1 as DescrizioneServizioViewModel

                // Determine which branch VM to use based on previous back-stack route,
                // then compute the pension result for that branch.
                val uy3 = m.previousBackStackEntry
                // Read on every pass rather than remembered, so the chosen branch tracks the entry
                // under this one as it changes.
                val s = uy3?.destination?.route

                // The branch follows the route below this one, not routeIndex. Each branch
                // reads gestioneMobile from the view model of the flow named by that route. If the
                // previous entry, its destination or its route is null, or the route is not listed,
                // the else branch runs and uses the descrizione view model's own gestioneMobile.
                val lo: PensionCalcViewModel = when {
                    // Example: when the previous route is pensSimulNonLav, the pensSimulNonLav
                    // entry is looked up, and its PensionSimulationViewModel supplies
                    // gestioneMobile while descrizione supplies avvertenza.
                    s == "pensSimulNonLav" -> {
                        // Each branch opens its own outer group under a distinct key before the
                        // remember group. The cached entry and view model lookup of one branch
                        // therefore sit under a different key from those of another branch. The
                        // branch closes the outer group after pensionCalcViewModel.
                        vp.startReplaceGroup(-1109340233)
                        vp.startReplaceGroup(-174330409)
                        // The key is this screen's own entry, not the chosen route. The remember
                        // block inside each branch only refreshes when uy changes.
                        val f1 = vp.changed(uy)
                        var o6 = vp.rememberedValue()
                        if (f1 || o6 === a1) {
                            o6 = m.getBackStackEntry("pensSimulNonLav")
                            vp.updateRememberedValue(o6)
                        }
                        val uy4 = o6 as BackStackEntry
                        val ei1 = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy4, vp)
                        vp.startReplaceableGroup(1729797275)
                        val jv1 = if (uy4 is DefaultExtrasProvider) uy4.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                        val l3 = ViewModelLookup.viewModelOfClass(PensionSimulationViewModel::class.java, uy4, null, ei1, jv1, vp)
                        vp.endGroup(false)
                        vp.endGroup(false)
                        val tk = l3 as PensionSimulationViewModel
                        // pensionCalcViewModel receives descrizione's avvertenza, this flow's
                        // gestioneMobile and the composer, and returns the PensionCalcViewModel
                        // used below.
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, tk.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                    // For penSimulNoLavPeriodo, gestioneMobile is read from the
                    // PenSimulNoLavPeriodoViewModel held by that entry.
                    s == "penSimulNoLavPeriodo" -> {
                        vp.startReplaceGroup(-1108715056)
                        vp.startReplaceGroup(-174310116)
                        val f1 = vp.changed(uy)
                        var o6 = vp.rememberedValue()
                        if (f1 || o6 === a1) {
                            o6 = m.getBackStackEntry("penSimulNoLavPeriodo")
                            vp.updateRememberedValue(o6)
                        }
                        val uy4 = o6 as BackStackEntry
                        val ei1 = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy4, vp)
                        vp.startReplaceableGroup(1729797275)
                        val jv1 = if (uy4 is DefaultExtrasProvider) uy4.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                        val l3 = ViewModelLookup.viewModelOfClass(PenSimulNoLavPeriodoViewModel::class.java, uy4, null, ei1, jv1, vp)
                        vp.endGroup(false)
                        vp.endGroup(false)
                        val pk = l3 as PenSimulNoLavPeriodoViewModel
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, pk.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                    // For sceltaFondo, gestioneMobile is read from the SceltaFondoViewModel held
                    // by that entry.
                    s == "sceltaFondo" -> {
                        vp.startReplaceGroup(-1108062165)
                        vp.startReplaceGroup(-174289325)
                        val f1 = vp.changed(uy)
                        var o6 = vp.rememberedValue()
                        if (f1 || o6 === a1) {
                            o6 = m.getBackStackEntry("sceltaFondo")
                            vp.updateRememberedValue(o6)
                        }
                        val uy4 = o6 as BackStackEntry
                        val ei1 = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy4, vp)
                        vp.startReplaceableGroup(1729797275)
                        val jv1 = if (uy4 is DefaultExtrasProvider) uy4.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                        val l3 = ViewModelLookup.viewModelOfClass(SceltaFondoViewModel::class.java, uy4, null, ei1, jv1, vp)
                        vp.endGroup(false)
                        vp.endGroup(false)
                        val aa = l3 as SceltaFondoViewModel
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, aa.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                    // For retribuzioneIniziale, gestioneMobile is read from the
                    // RetribuzioneInizialeViewModel held by that entry.
                    s == "retribuzioneIniziale" -> {
                        vp.startReplaceGroup(-1107426200)
                        vp.startReplaceGroup(-174268516)
                        val f1 = vp.changed(uy)
                        var o6 = vp.rememberedValue()
                        if (f1 || o6 === a1) {
                            o6 = m.getBackStackEntry("retribuzioneIniziale")
                            vp.updateRememberedValue(o6)
                        }
                        val uy4 = o6 as BackStackEntry
                        val ei1 = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy4, vp)
                        vp.startReplaceableGroup(1729797275)
                        val jv1 = if (uy4 is DefaultExtrasProvider) uy4.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                        val l3 = ViewModelLookup.viewModelOfClass(RetribuzioneInizialeViewModel::class.java, uy4, null, ei1, jv1, vp)
                        vp.endGroup(false)
                        vp.endGroup(false)
                        val w = l3 as RetribuzioneInizialeViewModel
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, w.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                    // Two routes share this branch. Both simulazioneDisoccupatoSeconda and
                    // simulazioneDisocPeriodo look up the simulazioneDisoccupato entry, because
                    // those steps read the view model owned by that entry. Example: previous route
                    // simulazioneDisocPeriodo, then entry simulazioneDisoccupato, then
                    // UnemploymentSimulationViewModel.gestioneMobile.
                    s == "simulazioneDisoccupatoSeconda" || s == "simulazioneDisocPeriodo" -> {
                        vp.startReplaceGroup(-1106721942)
                        vp.startReplaceGroup(-174245762)
                        val f1 = vp.changed(uy)
                        var o6 = vp.rememberedValue()
                        if (f1 || o6 === a1) {
                            o6 = m.getBackStackEntry("simulazioneDisoccupato")
                            vp.updateRememberedValue(o6)
                        }
                        val uy4 = o6 as BackStackEntry
                        val ei1 = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy4, vp)
                        vp.startReplaceableGroup(1729797275)
                        val jv1 = if (uy4 is DefaultExtrasProvider) uy4.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                        val l3 = ViewModelLookup.viewModelOfClass(UnemploymentSimulationViewModel::class.java, uy4, null, ei1, jv1, vp)
                        vp.endGroup(false)
                        vp.endGroup(false)
                        val ui = l3 as UnemploymentSimulationViewModel
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, ui.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                    else -> {
                        // The fallback does no entry lookup; it only opens its own outer group
                        // around the computation, using the descrizione view model for both
                        // values.
                        vp.startReplaceGroup(-1106092890)
                        val calc = ViewModelResult.pensionCalcViewModel(v.uiState().avvertenza, v.gestioneMobile, vp)
                        vp.endGroup(false)
                        calc
                    }
                }
                // The state comes from whichever PensionCalcViewModel the branch above returned,
                // so the screen shows the result for the flow that navigated here.
                val state: PensioneCalcolataState = lo.uiState()
                // The navigation callback is remembered outside the branch groups, so it keeps the
                // same slot whichever branch ran.
                vp.startReplaceGroup(-174213485)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 20)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                AttributeReader.PensioneCalcolataContent(state, b, vp, 0)
            }

            // -----------------------------------------------------------------------
            // pensSimulNonLav
            // -----------------------------------------------------------------------
            5 -> {
                // First pension simulation step: reads gestioneMobile from descrizione and uses it
                // to seed a new PensionSimulationViewModel in the current owner.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174204725)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    // Fetches descrizione's view model only to read its gestioneMobile for the
                    // factory below.
                    o5 = m.getBackStackEntry("descrizione")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val g: GestioneMobileVO = (l1 as DescrizioneServizioViewModel).gestioneMobile
                // This outer group spans obtaining the injected factory and the lookup, and is
                // closed after the lookup group.
                vp.startReplaceGroup(426305891)
                // The factory is resolved through the entry point's ComponentRegistry provider on
                // every pass. If the provider returns another type, the cast throws
                // ClassCastException.
                val x = (ViewModelResult.entryPoint(vp) as ComponentRegistry).pensSimulNonLavFactoryProvider.get() as PensSimulNonLavFactory
                // ViewModelCreationOptions carries an integer, the factory and gestioneMobile.
                // Each flow passes a distinct integer: 1, 2, 4, 5 and 6 for routeIndex 6, 5, 7, 8
                // and 9.
                val am1 = ViewModelCreationOptions(2, x, g)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv1 = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                // The view model is stored in the current owner, not in a named entry. routeIndex
                // 6 and the pension result reach this instance later by looking up the
                // pensSimulNonLav entry.
                val l2 = ViewModelLookup.viewModelOfKClass(PensionSimulationViewModel::class, bl, null, am1, jv1, vp)
                vp.endGroup(false)
                val tk = l2 as PensionSimulationViewModel
                vp.endGroup(false)
                val state: PensSimulNonLavState = tk.uiState()
                vp.startReplaceGroup(-174190413)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 21)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174187099)
                // ComposeFunction3 captures both the view model and the controller, so both are
                // keys; the integer 8 distinguishes this site from 9, 10 and 11.
                val z = vp.changedInstance(tk) or vp.changedInstance(m)
                var o7 = vp.rememberedValue()
                if (z || o7 === a1) {
                    o7 = ComposeFunction3(8, tk, m)
                    vp.updateRememberedValue(o7)
                }
                val b1 = o7 as (Any?, Any?) -> Unit
                vp.endGroup(false)
                // The state is passed together with the back-navigation callback and the
                // two-argument callback built from the view model and controller.
                SimulazioneDisoccupatoScreen.PensSimulNonLavContent(state, b, b1, vp, 0)
            }

            // -----------------------------------------------------------------------
            // penSimulNoLavPeriodo
            // -----------------------------------------------------------------------
            6 -> {
                // Second pension simulation step: continues from pensSimulNonLav rather than from
                // descrizione.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174176633)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    // The source entry is pensSimulNonLav, so this step's input is whatever the
                    // previous step holds in its view model state.
                    o5 = m.getBackStackEntry("pensSimulNonLav")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(PensionSimulationViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                // The value is read through uiState().gestioneMobileVO, whereas the steps seeded
                // from descrizione read the gestioneMobile property directly.
                val gestioneMobileVO: GestioneMobileVO = (l1 as PensionSimulationViewModel).uiState().gestioneMobileVO
                vp.startReplaceGroup(303968695)
                val x = (ViewModelResult.entryPoint(vp) as ComponentRegistry).penSimulNoLavPeriodoFactoryProvider.get() as PenSimulNoLavPeriodoFactory
                val am1 = ViewModelCreationOptions(1, x, gestioneMobileVO)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv1 = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l2 = ViewModelLookup.viewModelOfKClass(PenSimulNoLavPeriodoViewModel::class, bl, null, am1, jv1, vp)
                vp.endGroup(false)
                val pk = l2 as PenSimulNoLavPeriodoViewModel
                vp.endGroup(false)
                val state: PenSimulNoLavPeriodoState = pk.uiState()
                vp.startReplaceGroup(-174161069)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 22)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174157399)
                // TripleArgAction captures the view model and controller and is cast to a
                // three-argument callback, the only one in this class.
                val z = vp.changedInstance(pk) or vp.changedInstance(m)
                var o7 = vp.rememberedValue()
                if (z || o7 === a1) {
                    o7 = TripleArgAction(2, pk, m)
                    vp.updateRememberedValue(o7)
                }
                val b1 = o7 as (Any?, Any?, Any?) -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174147248)
                val h1 = vp.changedInstance(pk)
                var o8 = vp.rememberedValue()
                if (h1 || o8 === a1) {
                    // Cast below to a predicate over two Strings, unlike the one-String checks of
                    // the other steps.
                    val hc1 = pk::checkParametriInseriti
                    vp.updateRememberedValue(hc1)
                    o8 = hc1
                }
                val w = o8 as KFunction<*>
                vp.endGroup(false)
                ColorKeys.PenSimulNoLavPeriodoContent(state, b, b1, w as (String, String) -> Boolean, vp, 0)
            }

            // -----------------------------------------------------------------------
            // retribuzioneIniziale
            // -----------------------------------------------------------------------
            7 -> {
                // Retribuzione iniziale step: seeded from descrizione's gestioneMobile, with its
                // own view model in the current owner.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174140117)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    o5 = m.getBackStackEntry("descrizione")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val g: GestioneMobileVO = (l1 as DescrizioneServizioViewModel).gestioneMobile
                vp.startReplaceGroup(-1903191113)
                // The retribuzioneIniziale factory provider is resolved on every pass, and its
                // result is cast to RetribuzioneInizialeFactory.
                val x = (ViewModelResult.entryPoint(vp) as ComponentRegistry).retribuzioneInizialeFactoryProvider.get() as RetribuzioneInizialeFactory
                val am1 = ViewModelCreationOptions(4, x, g)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv1 = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l2 = ViewModelLookup.viewModelOfKClass(RetribuzioneInizialeViewModel::class, bl, null, am1, jv1, vp)
                vp.endGroup(false)
                val w = l2 as RetribuzioneInizialeViewModel
                vp.endGroup(false)
                val state: RetribuzioneInizialeState = w.uiState()
                vp.startReplaceGroup(-174125517)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 23)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174121907)
                val z = vp.changedInstance(w) or vp.changedInstance(m)
                var o7 = vp.rememberedValue()
                if (z || o7 === a1) {
                    // The integer 9 marks this ComposeFunction3 site; the view model and
                    // controller it captures are the remember keys.
                    o7 = ComposeFunction3(9, w, m)
                    vp.updateRememberedValue(o7)
                }
                val b1 = o7 as (Any?, Any?) -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174113616)
                val h1 = vp.changedInstance(w)
                var o8 = vp.rememberedValue()
                if (h1 || o8 === a1) {
                    // The reference is stored under w's own method; a new view model instance
                    // produces a new reference and a new key match.
                    val gc1 = w::checkParametriInseriti
                    vp.updateRememberedValue(gc1)
                    o8 = gc1
                }
                val w1 = o8 as KFunction<*>
                vp.endGroup(false)
                ViewFinder.RetribuzioneInizialeContent(state, b, b1, w1 as (String) -> Boolean, vp, 0)
            }

            // -----------------------------------------------------------------------
            // sceltaFondo
            // -----------------------------------------------------------------------
            8 -> {
                // Fund choice step: seeded from descrizione's gestioneMobile, with a
                // SceltaFondoViewModel in the current owner.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174106069)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    o5 = m.getBackStackEntry("descrizione")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val g: GestioneMobileVO = (l1 as DescrizioneServizioViewModel).gestioneMobile
                vp.startReplaceGroup(897791195)
                // The sceltaFondo factory provider is resolved on every pass, and its result is
                // cast to SceltaFondoFactory.
                val x = (ViewModelResult.entryPoint(vp) as ComponentRegistry).sceltaFondoFactoryProvider.get() as SceltaFondoFactory
                val am1 = ViewModelCreationOptions(5, x, g)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv1 = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l2 = ViewModelLookup.viewModelOfKClass(SceltaFondoViewModel::class, bl, null, am1, jv1, vp)
                vp.endGroup(false)
                val aa = l2 as SceltaFondoViewModel
                vp.endGroup(false)
                val state: SceltaFondoState = aa.uiState()
                vp.startReplaceGroup(-174092013)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 24)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174088397)
                val z = vp.changedInstance(aa) or vp.changedInstance(m)
                var o7 = vp.rememberedValue()
                if (z || o7 === a1) {
                    // The integer 10 marks this ComposeFunction3 site, and the sceltaFondo view
                    // model and controller it captures are the remember keys.
                    o7 = ComposeFunction3(10, aa, m)
                    vp.updateRememberedValue(o7)
                }
                val b1 = o7 as (Any?, Any?) -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174079920)
                val h1 = vp.changedInstance(aa)
                var o8 = vp.rememberedValue()
                if (h1 || o8 === a1) {
                    // This check is the predicate passed to SceltaFondoContent, cast to a
                    // one-String function.
                    val gc1 = aa::checkParametriInseriti
                    vp.updateRememberedValue(gc1)
                    o8 = gc1
                }
                val w = o8 as KFunction<*>
                vp.endGroup(false)
                ViewFinder.SceltaFondoContent(state, b, b1, w as (String) -> Boolean, vp, 0)
            }

            // -----------------------------------------------------------------------
            // simulazioneDisoccupato
            // -----------------------------------------------------------------------
            9 -> {
                // First unemployment simulation step: creates the UnemploymentSimulationViewModel
                // that the second step, the period step and the pension result later fetch through
                // the simulazioneDisoccupato entry.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174071989)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    o5 = m.getBackStackEntry("descrizione")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfClass(DescrizioneServizioViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val g: GestioneMobileVO = (l1 as DescrizioneServizioViewModel).gestioneMobile
                vp.startReplaceGroup(559594583)
                // The simulazioneDisoccupato factory provider is resolved on every pass, and its
                // result is cast to SimulazioneDisoccupatoFactory.
                val x = (ViewModelResult.entryPoint(vp) as ComponentRegistry).simulazioneDisoccupatoFactoryProvider.get() as SimulazioneDisoccupatoFactory
                val am1 = ViewModelCreationOptions(6, x, g)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv1 = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                // The view model is created in the current owner. Later steps find it only through
                // the simulazioneDisoccupato entry, not through their own owners.
                val l2 = ViewModelLookup.viewModelOfKClass(UnemploymentSimulationViewModel::class, bl, null, am1, jv1, vp)
                vp.endGroup(false)
                val ui = l2 as UnemploymentSimulationViewModel
                vp.endGroup(false)
                val state: SimulazioneDisoccupatoState = ui.uiState()
                vp.startReplaceGroup(-174057229)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 25)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174053712)
                // Here the check reference is remembered before the UnemploymentCallback, the
                // reverse of the order in the other steps. Reordering these groups changes which
                // slot each remember reads.
                val h1 = vp.changedInstance(ui)
                var o7 = vp.rememberedValue()
                if (h1 || o7 === a1) {
                    val gc1 = ui::checkParametriInseriti
                    vp.updateRememberedValue(gc1)
                    o7 = gc1
                }
                val w = o7 as KFunction<*>
                vp.endGroup(false)
                val b1 = w as (String) -> Boolean
                vp.startReplaceGroup(-174051149)
                val z = vp.changedInstance(ui) or vp.changedInstance(m)
                var o8 = vp.rememberedValue()
                if (z || o8 === a1) {
                    // UnemploymentCallback is given 0 here and 1 in the second step, with the same
                    // view model and controller.
                    o8 = UnemploymentCallback(ui, m, 0)
                    vp.updateRememberedValue(o8)
                }
                val b2 = o8 as (Any?) -> Unit
                vp.endGroup(false)
                TextUnits.SimulazioneDisoccupatoContent(state, b, b1, b2, vp, 0)
            }

            // -----------------------------------------------------------------------
            // simulazioneDisoccupato, second step
            // -----------------------------------------------------------------------
            10 -> {
                // Second unemployment step: reads the shared view model from the
                // simulazioneDisoccupato entry instead of creating one.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                vp.startReplaceGroup(-174036946)
                val f = vp.changed(uy)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                val m = navController
                if (f || o5 === a1) {
                    o5 = m.getBackStackEntry("simulazioneDisoccupato")
                    vp.updateRememberedValue(o5)
                }
                val uy2 = o5 as BackStackEntry
                val ei = ComposeHelpers.endAndCreateFactory(vp, false, 1890788296, uy2, vp)
                vp.startReplaceableGroup(1729797275)
                val jv = if (uy2 is DefaultExtrasProvider) uy2.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                // Because the owner is the simulazioneDisoccupato entry, this state reflects what
                // the first step stored in that view model.
                val l1 = ViewModelLookup.viewModelOfClass(UnemploymentSimulationViewModel::class.java, uy2, null, ei, jv, vp)
                vp.endGroup(false)
                vp.endGroup(false)
                val ui = l1 as UnemploymentSimulationViewModel
                val state: SimulazioneDisoccupatoState = ui.uiState()
                vp.startReplaceGroup(-174026285)
                val h = vp.changedInstance(m)
                var o6 = vp.rememberedValue()
                if (h || o6 === a1) {
                    o6 = LeMiePrenotazioniLambda(m, 26)
                    vp.updateRememberedValue(o6)
                }
                val b = o6 as () -> Unit
                vp.endGroup(false)
                vp.startReplaceGroup(-174022712)
                val z = vp.changedInstance(ui) or vp.changedInstance(m)
                var o7 = vp.rememberedValue()
                if (z || o7 === a1) {
                    // This site passes 1 to UnemploymentCallback, the first step passes 0.
                    o7 = UnemploymentCallback(ui, m, 1)
                    vp.updateRememberedValue(o7)
                }
                val b1 = o7 as (Any?) -> Unit
                // Closes the callback group and opens the next under its own key in one call; the
                // endGroup before the content closes that group.
                val w = ComposeHelpers.endAndStartChangedInstance(vp, false, -174015357, m)
                var o8 = vp.rememberedValue()
                if (w || o8 === a1) {
                    o8 = LeMiePrenotazioniLambda(m, 27)
                    vp.updateRememberedValue(o8)
                }
                val b2 = o8 as () -> Unit
                vp.endGroup(false)
                // Receives two navigation callbacks (26 and 27) and the one-argument
                // UnemploymentCallback.
                UnemploymentScreens.SimulazioneDisoccupatoSecondaContent(state, b, b1, b2, vp, 0)
            }

            // -----------------------------------------------------------------------
            // simulazioneDisoccupato, period step
            // -----------------------------------------------------------------------
            11 -> buildSimulazioneDisoccupato(uy, vp)

            // -----------------------------------------------------------------------
            // receipts
            // -----------------------------------------------------------------------
            12 -> {
                // A second copy of the receipts screen, identical to routeIndex 1, using the same
                // ReceiptsViewModel class in the current owner.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                val m = navController
                val g = NavigationViewModelFactory(m)
                vp.startReplaceableGroup(1729797275)
                val bl = LocalViewModelStoreOwnerProvider.current(vp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val jv = if (bl is DefaultExtrasProvider) bl.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val l1 = ViewModelLookup.viewModelOfKClass(ReceiptsViewModel::class, bl, null, g, jv, vp)
                vp.endGroup(false)
                ReceiptsScreens.ReceiptsContent(l1 as ReceiptsViewModel, vp, 0)
            }

            // -----------------------------------------------------------------------
            // elenco web meeting
            // -----------------------------------------------------------------------
            13 -> buildElencoWebMeeting(vp)

            // -----------------------------------------------------------------------
            // receipts
            // -----------------------------------------------------------------------
            14 -> buildPersonalizzaSettings(vp)

            // routeIndex 15 has no section header. It composes the web meeting content backed by
            // ElencoWebMeetingViewModel2.
            15 -> buildPiSimulationState(vp)

            // -----------------------------------------------------------------------
            // comunicazioni
            // -----------------------------------------------------------------------
            16 -> buildYqScreen(vp)

            else -> {
                // The fallback for every unmatched routeIndex composes the menu. No view model is
                // involved, only three controller callbacks.
                val l = context
                val activity = l as Activity
                ActivityHolder(activity)
                // Three remember groups are chained through two helper calls, and a single
                // endGroup before MenuContent closes the last of them.
                vp.startReplaceGroup(-417304192)
                val m = navController
                val h = vp.changedInstance(m)
                var o5 = vp.rememberedValue()
                val a1 = Sentinels.EMPTY
                if (h || o5 === a1) {
                    // The menu's callbacks use ActionCallback3 with 11, 12 and 13, each rebuilt
                    // only when the controller instance changes.
                    o5 = ActionCallback3(m, 11)
                    vp.updateRememberedValue(o5)
                }
                val b = o5 as () -> Unit
                val w = ComposeHelpers.endAndStartChangedInstance(vp, false, -417300851, m)
                var o6 = vp.rememberedValue()
                if (w || o6 === a1) {
                    o6 = ActionCallback3(m, 12)
                    vp.updateRememberedValue(o6)
                }
                val b1 = o6 as () -> Unit
                val w1 = ComposeHelpers.endAndStartChangedInstance(vp, false, -417296057, m)
                var o7 = vp.rememberedValue()
                if (w1 || o7 === a1) {
                    o7 = ActionCallback3(m, 13)
                    vp.updateRememberedValue(o7)
                }
                val b2 = o7 as () -> Unit
                vp.endGroup(false)
                // The three callbacks are passed in the order they were built, with 0 as the last
                // argument.
                NavigationMenuScreens.MenuContent(b, b1, b2, vp, 0)
            }
        }

        // Every branch ends here, so invoke returns Unit for any routeIndex.
        return Unit
    }
}
