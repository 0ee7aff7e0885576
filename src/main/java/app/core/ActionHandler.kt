/*
 * Packs many UI and navigation callbacks into one two-argument function object. The constructor
 * fixes a variant number and two captured values. Each call to invoke casts its two arguments and
 * the captured values to the types that variant expects. Composer-based variants forward to a
 * screen or view function, passing a changed-flags value from ComposeSupport. The other variants
 * drive view models, background tasks and a Navigator. Callers must pair each variant with
 * matching argument types, because any mismatch shows up as a cast failure at call time rather
 * than at construction.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensioneCalcolataState
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.RicevuteDiProtocolloState
import it.inps.sirio.utils.SirioIconData

/**
 * Shared two-argument callback; [variant] selects which action runs with the
 * captured [primary] and [secondary] values.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Accepts flags and discards it; only variant, primary and secondary are kept.
     */
    constructor(flags: Int, variant: Int, primary: Any?, secondary: Any?) : this(variant, primary, secondary)

    /**
     * Fixes the variant at 22, the item-list branch, storing items as primary and modifier as
     * secondary; flags is dropped.
     */
    constructor(items: List<*>, modifier: UiModifier, flags: Int) : this(22, items, modifier)

    /**
     * No argument is checked up front. Each branch casts first, second, primary and secondary to
     * its own types, so a mismatch throws ClassCastException inside the branch. Every variant
     * number not listed, including negatives, lands in the final route-building branch.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                val composer = first as UiComposer
                // In the composer branches the second argument is cast to Int only as a type
                // check; its value is never passed on.
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                ServiceScreens.serviceCard(primary as Servizio, secondary as (Any?) -> Unit, composer, flags)
            }
            1 -> {
                val composer = first as UiComposer
                second as Int
                PinScreens.pinHeader(ComposeSupport.updateChangedFlags(1), composer, primary as () -> Unit, secondary as (Any?) -> Unit)
            }
            2 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                PinScreens.pinGeneration(primary as GenerazionePinState, secondary as () -> Unit, composer, flags)
            }
            3 -> {
                val context = first as Context
                val launcher = second as PermissionLauncher
                val viewModel = primary as NearbyOfficesViewModel
                val navigator = secondary as Navigator
                // The context must be an Activity here or this cast throws; the permission check
                // below reads fine-location access from the same context.
                LocationClient(context as Activity)
                // Any result other than 0 asks the launcher for fine location. Only 0 goes
                // straight to showing nearby offices, so the view model is not called on the
                // request path.
                if (ContextChecks.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    launcher.launch("android.permission.ACCESS_FINE_LOCATION")
                } else {
                    viewModel.showNearbyOffices(navigator)
                }
            }
            4 -> {
                val sede = first as SedeVO
                // Here the element comes first and the context second, unlike the other
                // non-composer branches, which take the context first.
                val context = second as Context
                (primary as OfficeSearchViewModel).onOfficeSelected(sede, secondary as Navigator, context)
            }
            5 -> {
                val context = first as Context
                val pin = second as String
                // Variants 5 and 6 both run CodeSubmitTask with the entered string and differ only
                // in view model, handler class and the number given to the handler.
                val handler = PinResultHandler(secondary as Navigator, 1)
                val viewModel = primary as PinRequestViewModel
                CodeSubmitTask(viewModel, context, pin, handler).execute()
            }
            6 -> {
                val context = first as Context
                val otpCode = second as String
                val handler = OtpResultHandler(secondary as Navigator, 10)
                val viewModel = primary as OtpViewModel
                CodeSubmitTask(viewModel, context, otpCode, handler).execute()
            }
            7 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(49)
                val modifier = secondary as UiModifier
                CardViews.card(primary as CardModel, modifier, composer, flags)
            }
            8 -> {
                val context = first as Context
                val answer = second as String
                val viewModel = primary as PensionSimulationViewModel
                val navigator = secondary as Navigator
                // A two-call questionnaire: while isSecondform is false the answer is stored as
                // the first one; once it is true the answer is stored as the second and the pair
                // is evaluated.
                if (!viewModel.uiState.isSecondform) {
                    viewModel.firstAnswer = answer
                    // A first answer of no, in any letter case, ends with navigation. Any other
                    // value, not only si, flips isSecondform, so the next call takes the else
                    // path.
                    if (answer.equals("no", ignoreCase = true)) {
                        navigator.navigate("penSimulNoLavPeriodo", null)
                    } else {
                        viewModel.updateState(viewModel.uiState.copy(isSecondform = true))
                    }
                } else {
                    viewModel.secondAnswer = answer
                    Log.d("risposte domande", "-> " + viewModel.firstAnswer + answer)
                    // Only si then no starts the pension calculation, and si then si navigates. A
                    // pair whose first answer is not si does nothing. For example, Si followed by
                    // NO runs PensionCalculationTask.
                    if (viewModel.firstAnswer.equals("si", ignoreCase = true) && viewModel.secondAnswer.equals("no", ignoreCase = true)) {
                        PensionCalculationTask(viewModel, context, navigator).execute()
                    } else if (viewModel.firstAnswer.equals("si", ignoreCase = true) && viewModel.secondAnswer.equals("si", ignoreCase = true)) {
                        navigator.navigate("penSimulNoLavPeriodo", null)
                    }
                }
            }
            9 -> {
                val context = first as Context
                val annualAmount = second as String
                val viewModel = primary as AnnualIncomeViewModel
                val navigator = secondary as Navigator
                // Variants 9, 10 and 11 share SimulationSubmitTask, each passing the entered
                // string with a different view model.
                SimulationSubmitTask(viewModel, context, annualAmount, navigator).execute()
            }
            10 -> {
                val context = first as Context
                val fundChoiceId = second as String
                val viewModel = primary as FundChoiceViewModel
                val navigator = secondary as Navigator
                SimulationSubmitTask(viewModel, context, fundChoiceId, navigator).execute()
            }
            11 -> {
                val context = first as Context
                val annualAmount = second as String
                val viewModel = primary as IncomeEstimateViewModel
                val navigator = secondary as Navigator
                SimulationSubmitTask(viewModel, context, annualAmount, navigator).execute()
            }
            12 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                PinScreens.fieldRow(primary as FieldModel, secondary as String, composer, flags)
            }
            13 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                PensionScreens.calculatedPension(primary as PensioneCalcolataState, secondary as () -> Unit, composer, flags)
            }
            14 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                RequestScreens.requestSummary(primary as RequestModel, secondary as () -> Unit, composer, flags)
            }
            15 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                ReceiptScreens.receiptList(primary as RicevuteDiProtocolloState, secondary as (Any?) -> Unit, composer, flags)
            }
            16 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                HeaderScreens.titleHeader(primary as String, secondary as () -> Unit, composer, flags)
            }
            17 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                ListScreens.itemDetail(primary as ItemModel, secondary as () -> Unit, composer, flags)
            }
            18 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                PensionScreens.messageBlock(primary as String, secondary as (Any?) -> Unit, composer, flags)
            }
            19 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                IconViews.iconButton(primary as IconButtonModel, secondary as SirioIconData, composer, flags)
            }
            20 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                LabelViews.labelValue(primary as String, secondary as String, composer, flags)
            }
            21 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                ComposeSupport.selectionPanel(primary as SelectionModel, secondary as (Any?) -> Unit, composer, flags)
            }
            22 -> {
                val composer = first as UiComposer
                second as Int
                // Uses a different changed-flags input from most composer branches, as variants 7
                // and 24 do with 49.
                val flags = ComposeSupport.updateChangedFlags(24961)
                val modifier = secondary as UiModifier
                ListScreens.itemList(primary as List<*>, modifier, composer, flags)
            }
            23 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(1)
                TagViews.tag(primary as TagModel, secondary as String, composer, flags)
            }
            24 -> {
                val composer = first as UiComposer
                second as Int
                val flags = ComposeSupport.updateChangedFlags(49)
                ToggleViews.toggle(primary as ToggleModel, secondary as (Any?) -> Unit, composer, flags)
            }
            else -> {
                // Fallback branch: first and second must be strings, primary a Navigator and
                // secondary a SessionModel.
                val rowId = first as String
                val type = second as String
                // Builds the query in the order rowId, requestType, credential flag, with & after
                // each but the last. For rowId 42 and type X the route is
                // dettaglio_richiesta?rowId=42&requestType=X&isAccessoConCredenziali= followed by
                // the AccessChecks result. Both values are inserted as given, without encoding.
                val route = "dettaglio_richiesta?" + StringBuilder().append("rowId=" + rowId + "&")
                    .append("requestType=" + type + "&").append("isAccessoConCredenziali=" + AccessChecks.isCredentialAccess(secondary as SessionModel))
                (primary as Navigator).open(route)
            }
        }
    }
}
