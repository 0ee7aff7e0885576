/*
 * Resolves ServiziViewModel from the supplied store owner, remembers a navigation action bound to
 * the NavHostController and passes both to ServiceListFrame. The factory is rebuilt on every call,
 * but ViewModelProvider only invokes it when the store holds no model under the key.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import common.LeMiePrenotazioniLambda
import common.ServiceListFrame
import it.inps.mobile.app.home.viewmodel.ServiziViewModel

/**
 * Navigation destination for the services list. The view model is keyed "servizi_viewmodel" in the
 * given owner's store and built with a factory that gives it the application context.
 */
class ServiziScreenComposable(private val context: Context,
                              private val viewModelStoreOwner: ViewModelStoreOwner,
                              private val callbacks: NavHostController) {
    fun Content(navGraphScope: Any?, navBackStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val activity = context as Activity
        val composerState = composer as Composer

        composerState.startReplaceableGroup(1890788296)
        val owner = viewModelStoreOwner
        val factory = viewModelFactory { initializer { ServiziViewModel(activity.applicationContext) } }
        // This group nests inside the outer one, and both close in reverse order, as the two end
        // calls below do.
        composerState.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val model = ViewModelProvider.create(owner.viewModelStore, factory, extras)["servizi_viewmodel", ServiziViewModel::class]
        composerState.endReplaceableGroup()
        composerState.endReplaceableGroup()
        val vm = model as ServiziViewModel

        // Remembered navigation action, renewed when the controller changes
        composerState.startReplaceGroup(1999755729)
        val navigation = callbacks
        val navigationChanged = composerState.changed(navigation)
        var action = composerState.rememberedValue()
        // Composer.Empty marks a slot never written, so the first composition always builds the
        // action, and later ones rebuild it only when changed reports a different controller.
        if (navigationChanged || action === Composer.Empty) {
            action = LeMiePrenotazioniLambda(navigation, 14)
            composerState.updateRememberedValue(action)
        }
        val onAction = action as () -> Unit
        composerState.endReplaceGroup()
        ServiceListFrame(vm, onAction, composerState, 0)
        return Unit
    }
}
