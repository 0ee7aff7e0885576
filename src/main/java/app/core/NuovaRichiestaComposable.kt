/*
 * Supplies the Compose content for two navigation destinations, chosen by kind: kind 0 shows the
 * motivazione screen backed by MotivazioneViewModel, and any other kind shows the argomento screen
 * backed by WebCrmViewModel. Each branch gets its view model from storeOwner and copies
 * enabledState into isLoading. It then rebuilds the stepper steps, reversed when enabled, marks
 * the leading items as done and writes them into the view-model state. Last, it remembers
 * navigation handlers keyed on navController and calls the screen composable. The state update is
 * outside remember, so it runs again on every recomposition of invoke.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.ArrayList

class NuovaRichiestaComposable(
    private val context: android.content.Context,
    private val storeOwner: ViewModelStoreOwner,
    private val navController: NavigationController,
    private val callback: Function1<Any?, Unit>,
    private val enabledState: MutableState<Boolean>,
    private val stateProvider: MutableState<Boolean>,
    private val kind: Int
) : ComposableLambda2 {

    @Composable
    override fun invoke(
        scope: ComposableScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        when (kind) {
            0 -> {
                val localActivity = context as android.app.Activity

                ActivityWrapper(localActivity)
                val ei = ComposableLambdas.factoryFor(storeOwner)
                // Uses the owner's default creation extras when it provides them, otherwise empty
                // extras.
                val jv = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val vm = viewModel(MotivazioneViewModel::class.java, storeOwner, null, ei, jv)

                val isEnabled = ComposeWidgetsB.isTrue(enabledState)
                vm.isLoading = isEnabled

                val steps = vm.steps
                // When enabledState is true the step order is reversed before types are assigned,
                // so the done markers land on what were the last steps.
                val iterable = if (isEnabled) steps.reversed() else steps

                // The size argument only sets the initial capacity; the list still grows as items
                // are added.
                val dataList = ArrayList<SirioStepData>(ListUtils.sizeOrDefault(iterable, 10))
                var i = 0
                for (item in iterable) {
                    val index = i + 1
                    if (i < 0) CollectionChecks.failIndexOverflow()
                    val type = if (i < 1) SirioStepType.DONE else SirioStepType.TODO
                    dataList.add(SirioStepData(type, item))
                    i = index
                }

                // While loading, the stepper is hidden at step 0; otherwise it is shown at step 1.
                val currentStep = if (!vm.isLoading) 1 else 0
                vm.update(
                    vm.state.copy(
                        steps = dataList, currentStep = currentStep, isStepperVisible = !vm.isLoading
                    )
                )

                val n = navController
                // Keyed on navController, so the handlers are rebuilt only when that controller
                // changes, not on each recomposition.
                val b = remember(n) { NavigationAction(n, 7) }

                val b1 = remember(n) { ScreenActionHandler(stateProvider, n) }
                ComposeScreen.motivazioneContent(vm, b, b1, callback)
            }
            else -> {
                // The selected argomento comes from the back-stack entry's saved state and is null
                // when none has been stored.
                val argomentoSelezionato = navBackStackEntry.savedStateHandle.getLiveData("argomento_selezionato").value as String?

                val localActivity = context as android.app.Activity

                ActivityWrapper(localActivity)
                val ei = ComposableLambdas.factoryFor(storeOwner)
                val jv = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val pc = viewModel(WebCrmViewModel::class.java, storeOwner, null, ei, jv)

                val isEnabled = ComposeWidgetsB.isTrue(enabledState)
                pc.isLoading = isEnabled

                val steps = pc.steps
                val iterable = if (isEnabled) steps.reversed() else steps

                val dataList = ArrayList<SirioStepData>(ListUtils.sizeOrDefault(iterable, 10))
                var i = 0
                for (item in iterable) {
                    val index = i + 1
                    if (i < 0) CollectionChecks.failIndexOverflow()
                    val type = if (i < 2) SirioStepType.DONE else SirioStepType.TODO
                    dataList.add(SirioStepData(type, item))
                    i = index
                }

                // The current step is 1 while loading and 2 otherwise. Stepper visibility is left
                // unchanged in this branch.
                val currentStep = if (pc.isLoading) 1 else 2
                pc.update(
                    pc.state.copy(
                        steps = dataList, currentStep = currentStep
                    )
                )

                val isSubmitting = enabledState.value

                val n = navController
                val b = remember(n) {
                    NavigationAction(n, 8)
                }

                val b1 = remember(n) {
                    NavigationCallback(n, 6)
                }

                val b2 = remember(n) {
                    // Unlike the other handlers, this one also receives stateProvider.
                    ArgomentoActionHandler(stateProvider, n)
                }

                val b3 = remember(n) {
                    NavigationAction(n, 9)
                }

                ComposeArgomentoScreen.argomentoContent(
                    pc, isSubmitting,
                    b, argomentoSelezionato, b1,
                    b2, b3, callback
                )
            }
        }

    }
}
