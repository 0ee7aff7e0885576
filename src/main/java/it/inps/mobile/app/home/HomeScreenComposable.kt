/*
 * Builds the home destination by creating a HomeViewModel, remembering two navigation actions and
 * passing the model and one action to ColorResources.HomeScreen. A remembered factory function for
 * HomeViewModel is kept across recompositions, and the model comes from the given store owner
 * under the key "home_viewmodel". Two navigation actions tied to the NavHostController are also
 * remembered. Each remembered value is read back with rememberedValue and replaced only when the
 * compared input changed or the slot is still Composer.Empty. Every start group call must be
 * closed by its matching end call in the same order, or the slot table gets out of step.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.navigation.NavHostController
import app.core.ColorResources
import common.LeMiePrenotazioniLambda
import it.inps.mobile.app.home.viewmodel.HomeViewModel

class HomeScreenComposable(private val context: Context,
                           private val viewModelStoreOwner: ViewModelStoreOwner,
                           private val callbacks: NavHostController) {
    fun Content(navGraphScope: Any?, navBackStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val activity = context as Activity
        val composerState = composer as Composer

        // Remembered initializer of the home view model, renewed when the context changes
        composerState.startReplaceGroup(1999667744)
        // changed stores the context in the slot table and reports true once for a new Context,
        // which forces a fresh initializer, since the cached lambda captures the context it was
        // built with.
        val contextChanged = composerState.changed(context)
        var initializer = composerState.rememberedValue()
        val empty = Composer.Empty
        if (contextChanged || initializer === empty) {
            initializer = { _: Any? -> HomeViewModel(context.applicationContext) }
            composerState.updateRememberedValue(initializer)
        }
        @Suppress("UNCHECKED_CAST")
        val viewModelInitializer = initializer as (Any?) -> HomeViewModel
        composerState.endReplaceGroup()

        composerState.startReplaceableGroup(419377738)
        val modelClass = HomeViewModel::class
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(HomeViewModel::class, viewModelInitializer)
        // A new factory is built on every call, but ViewModelProvider only runs it when the store
        // has no HomeViewModel under the key, so the initializer runs once per store entry.
        val factory = builder.build()
        val owner = viewModelStoreOwner
        // Owners with a default factory supply their own creation extras; any other owner gets
        // empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val model = ViewModelProvider.create(owner.viewModelStore, factory, extras)["home_viewmodel", modelClass]
        composerState.endReplaceableGroup()
        val vm = model as HomeViewModel

        composerState.startReplaceGroup(1999675377)
        val navigation = callbacks
        val navigationChanged = composerState.changed(navigation)
        var firstAction = composerState.rememberedValue()
        if (navigationChanged || firstAction === empty) {
            firstAction = LeMiePrenotazioniLambda(navigation, 11)
            composerState.updateRememberedValue(firstAction)
        }
        val onFirstAction = firstAction as () -> Unit
        composerState.endReplaceGroup()
        composerState.startReplaceGroup(1999679834)
        // This action has its own group and slot, so it is compared against the same controller
        // independently of the first one.
        val secondChanged = composerState.changed(navigation)
        var secondAction = composerState.rememberedValue()
        if (secondChanged || secondAction === empty) {
            secondAction = LeMiePrenotazioniLambda(navigation, 12)
            composerState.updateRememberedValue(secondAction)
        }
        val onSecondAction = secondAction as () -> Unit
        composerState.endReplaceGroup()
        // Only the second remembered action reaches HomeScreen together with the view model.
        ColorResources.HomeScreen(vm, onSecondAction, composerState, 0)
        return Unit
    }
}
