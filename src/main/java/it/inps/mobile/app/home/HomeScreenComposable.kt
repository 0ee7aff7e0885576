package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import common.ActivityHelper
import app.core.ColorResources
import common.ComposableScreen
import common.ComposeGroups
import common.ComposerState
import common.ComposerValues
import common.ContextInitializer
import common.CreationExtrasDefaults
import app.core.HomeViewModel
import common.InitializerFactoryBuilder
import common.LeMiePrenotazioniLambda
import app.core.NavigationController
import common.ViewModelFactoryOwner
import common.ViewModelOwner
import common.ViewModels

/**
 * Navigation destination for the home screen. The view model is keyed "home_viewmodel" in the
 * given owner's store, so the same instance returns while that store lives.
 */
class HomeScreenComposable(private val context: Context,
                           private val viewModelStoreOwner: ViewModelOwner,
                           private val callbacks: NavigationController) : ComposableScreen {
    override fun Content(navGraphScope: Any?, navBackStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val activity = context as Activity
        ActivityHelper(activity)
        val composerState = composer as ComposerState

        // Remembered initializer of the home view model, renewed when the context changes
        composerState.startReplaceGroup(1999667744)
        // The initializer is rebuilt only on first composition or when the context changes.
        // Otherwise the remembered instance is reused.
        val contextChanged = composerState.changed(context)
        var initializer = composerState.rememberedValue()
        val empty = ComposerValues.EMPTY
        if (contextChanged || initializer === empty) {
            initializer = ContextInitializer(context, 4)
            composerState.updateRememberedValue(initializer)
        }
        val viewModelInitializer = initializer as (Any?) -> Any?
        composerState.end(false)

        composerState.startReplaceableGroup(419377738)
        val modelClass = HomeViewModel::class
        val builder = InitializerFactoryBuilder(0)
        builder.addInitializer(HomeViewModel::class, viewModelInitializer)
        val factory = builder.build()
        val owner = viewModelStoreOwner
        // Owners that supply no default creation extras get empty extras.
        val extras = if (owner is ViewModelFactoryOwner) owner.getDefaultViewModelCreationExtras() else CreationExtrasDefaults.EMPTY
        val model = ViewModels.get(modelClass, owner, "home_viewmodel", factory, extras, composerState)
        composerState.end(false)
        val vm = model as HomeViewModel

        composerState.startReplaceGroup(1999675377)
        val navigation = callbacks
        val navigationChanged = composerState.changed(navigation)
        var firstAction = composerState.rememberedValue()
        // Both callbacks are recreated only on first composition or when the navigation controller
        // changes, so HomeScreen receives stable lambdas across recompositions.
        if (navigationChanged || firstAction === empty) {
            firstAction = LeMiePrenotazioniLambda(navigation, 11)
            composerState.updateRememberedValue(firstAction)
        }
        val onFirstAction = firstAction as () -> Unit
        // The second callback's change check runs in its own group, so its remembered slot is
        // separate from the first.
        val secondChanged = ComposeGroups.nextGroupChanged(composerState, false, 1999679834, navigation)
        var secondAction = composerState.rememberedValue()
        if (secondChanged || secondAction === empty) {
            secondAction = LeMiePrenotazioniLambda(navigation, 12)
            composerState.updateRememberedValue(secondAction)
        }
        val onSecondAction = secondAction as () -> Unit
        composerState.end(false)
        ColorResources.HomeScreen(vm, onFirstAction, onSecondAction, composerState, 0)
        return Unit
    }
}
