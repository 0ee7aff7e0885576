package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import common.ActivityHelper
import common.ComposableScreen
import common.ComposerState
import common.ComposerValues
import common.CreationExtrasDefaults
import common.InjectedFactories
import common.LeMiePrenotazioniLambda
import app.core.NavigationController
import common.ServiceListFrame
import common.ServiziViewModel
import common.ViewModelFactoryOwner
import common.ViewModelOwner
import common.ViewModels

/**
 * Navigation destination for the services list. The view model is keyed "servizi_viewmodel" in the
 * given owner's store and built with the factory from InjectedFactories.
 */
class ServiziScreenComposable(private val context: Context,
                              private val viewModelStoreOwner: ViewModelOwner,
                              private val callbacks: NavigationController) : ComposableScreen {
    override fun Content(navGraphScope: Any?, navBackStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val activity = context as Activity
        ActivityHelper(activity)
        val composerState = composer as ComposerState

        composerState.startReplaceableGroup(1890788296)
        val owner = viewModelStoreOwner
        val factory = InjectedFactories.create(owner, composerState)
        // This group is nested inside the one opened above, so both must be closed, which is why
        // end is called twice.
        composerState.startReplaceableGroup(1729797275)
        val extras = if (owner is ViewModelFactoryOwner) owner.getDefaultViewModelCreationExtras() else CreationExtrasDefaults.EMPTY
        val model = ViewModels.getForClass(ServiziViewModel::class.java, owner, "servizi_viewmodel", factory, extras, composerState)
        composerState.end(false)
        composerState.end(false)
        val vm = model as ServiziViewModel

        // Remembered navigation action, renewed when the controller changes
        composerState.startReplaceGroup(1999755729)
        val navigation = callbacks
        val navigationChanged = composerState.changed(navigation)
        var action = composerState.rememberedValue()
        // The action is recreated only on first composition or when the controller changes, so
        // ServiceListFrame gets the same lambda across recompositions.
        if (navigationChanged || action === ComposerValues.EMPTY) {
            action = LeMiePrenotazioniLambda(navigation, 14)
            composerState.updateRememberedValue(action)
        }
        val onAction = action as () -> Unit
        composerState.end(false)
        ServiceListFrame(vm, onAction, composerState, 0)
        return Unit
    }
}
