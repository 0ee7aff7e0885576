/*
 * Emits the content of one navigation destination, chosen by variant. Variant 0 obtains a
 * CaseRepository view model and shows an alert dialog. Variant 1 reads a "result" argument from
 * the back-stack entry and shows an error overlay with five navigation callbacks. Any other
 * variant obtains a ComunicazioneEntrataViewModel and shows its screen. Each branch first creates
 * an ActivityHolder for the activity. It then keeps its callbacks in composer slots, so they are
 * rebuilt only when navController changes or a slot is still empty.
 */
package app.core

import android.app.Activity
import android.content.Context

class NavDestinationContent2(
    @JvmField val activity: Context,
    @JvmField val navController: My1,
    @JvmField val loading: Dx1 , @JvmField val variant: Int) : xB0 {

    /**
     * Every variant returns LG2.a once its content is emitted. The scope parameter is never read,
     * and backStackEntry is read only by variant 1.
     */
    override fun m(scope: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                // Throws ClassCastException if the context given at construction is not an
                // Activity.
                val currentActivity = activity as Activity
                ActivityHolder(currentActivity)

                val composerImpl = composer as VP
                composerImpl.Y(1890788296)
                val owner = kj1.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val currentScope = RX2.w(owner, composerImpl)
                composerImpl.Y(1729797275)
                // Owners of type dI0 supply their own extras through j(); any other owner falls
                // back to HV.b.
                val extras: JV = if (owner is dI0) owner.j() else HV.b
                val created = cR1.E(CaseRepository::class.java, owner, null, currentScope, extras, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
                val viewModel = created as CaseRepository
                // The view model's loading field is overwritten with the value derived from
                // loading every time this branch runs.
                viewModel.loading = SK1.h(loading)
                composerImpl.X(-417132576)
                val navChanged = composerImpl.h(navController)
                var onDismiss = composerImpl.N()
                // The stored callback is reused unless navController changed or the slot still
                // holds NP.a. In either of those cases a new callback is created and stored with
                // h0.
                if (navChanged || onDismiss === NP.a) {
                    onDismiss = NavControllerAction(navController, 1)
                    composerImpl.h0(onDismiss)
                }
                val dismiss = onDismiss as iB0
                composerImpl.q(false)
                SirioAlertDialog(viewModel, dismiss, composerImpl, 0)
            }
            1 -> {
                val currentActivity = activity as Activity
                ActivityHolder(currentActivity)

                val arguments = (backStackEntry as uy1).c()
                // A missing arguments bundle and a missing key both end up as "false".
                val result = arguments?.getString("result") ?: "false"
                // Strict parsing: anything but "true"/"false" counts as false
                val parsed = when (result) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
                // For example, "True" or "1" matches neither case, gives null, and so becomes
                // false here.
                val showResult = parsed ?: false

                val composerImpl = composer as VP
                composerImpl.X(-416837096)
                val firstChanged = composerImpl.h(navController)
                var first = composerImpl.N()
                // This one sentinel is compared against all five callback slots below.
                val empty = NP.a
                if (firstChanged || first === empty) {
                    first = NavControllerAction(navController, 18)
                    composerImpl.h0(first)
                }
                val firstCallback = first as iB0
                // For the second to fifth slots, Kp0.w takes over the navController change check,
                // using a distinct key for each slot.
                val secondChanged = Kp0.w(composerImpl, false, -416802220, navController)
                var second = composerImpl.N()
                if (secondChanged || second === empty) {
                    second = NavControllerAction(navController, 19)
                    composerImpl.h0(second)
                }
                val secondCallback = second as iB0
                val thirdChanged = Kp0.w(composerImpl, false, -416791962, navController)
                var third = composerImpl.N()
                if (thirdChanged || third === empty) {
                    third = NavControllerAction(navController, 20)
                    composerImpl.h0(third)
                }
                val thirdCallback = third as iB0
                val fourthChanged = Kp0.w(composerImpl, false, -416825105, navController)
                var fourth = composerImpl.N()
                if (fourthChanged || fourth === empty) {
                    // This callback also captures loading, but it is rebuilt only when
                    // navController changes. A new loading instance alone therefore keeps the old
                    // callback.
                    fourth = StateNavigationAction(1, loading, navController)
                    composerImpl.h0(fourth)
                }
                val fourthCallback = fourth as iB0
                val fifthChanged = Kp0.w(composerImpl, false, -416781457, navController)
                var fifth = composerImpl.N()
                if (fifthChanged || fifth === empty) {
                    fifth = NavControllerAction(navController, 21)
                    composerImpl.h0(fifth)
                }
                val fifthCallback = fifth as iB0
                // Paired with the X call at the start of this branch, before the overlay is
                // emitted.
                composerImpl.q(false)
                UnexpectedErrorOverlay(firstCallback, showResult, secondCallback, thirdCallback, fourthCallback, fifthCallback, composerImpl, 0)
            }
            else -> {

                val currentActivity = activity as Activity
                ActivityHolder(currentActivity)

                val composerImpl = composer as VP
                composerImpl.Y(1890788296)
                val owner = kj1.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val currentScope = RX2.w(owner, composerImpl)
                composerImpl.Y(1729797275)
                val extras: JV = if (owner is dI0) owner.j() else HV.b
                val created = cR1.E(ComunicazioneEntrataViewModel::class.java, owner, null, currentScope, extras, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
                val viewModel = created as ComunicazioneEntrataViewModel
                // Here the derived loading value is passed to the screen as a parameter instead of
                // being stored on the view model.
                val isLoading = SK1.h(loading)
                composerImpl.X(-416725060)
                val firstChanged = composerImpl.h(navController)
                var first = composerImpl.N()
                val empty = NP.a
                if (firstChanged || first === empty) {
                    // Only two callbacks are remembered for this screen, both built from
                    // navController with different action codes.
                    first = NavControllerAction(navController, 24)
                    composerImpl.h0(first)
                }
                val firstCallback = first as iB0
                val secondChanged = Kp0.w(composerImpl, false, -416723072, navController)
                var second = composerImpl.N()
                if (secondChanged || second === empty) {
                    second = NavControllerAction(navController, 25)
                    composerImpl.h0(second)
                }
                val secondCallback = second as iB0
                composerImpl.q(false)
                ComunicazioneEntrataScreen(viewModel, isLoading, firstCallback, secondCallback, composerImpl, 0)
            }
        }
        return LG2.a
    }
}
