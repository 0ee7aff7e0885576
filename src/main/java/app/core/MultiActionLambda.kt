/*
 * Routes one two-argument callback to several screen behaviours, chosen by the kind fixed at
 * construction. The three captured values are cast to the types each branch expects, so a kind
 * paired with other captured values fails with ClassCastException when invoked. Most kinds treat
 * the first call argument as a Composer and forward to a content function along with a value from
 * AppSupportUtils.interleaveBits(1). Kind 6 handles a chosen booking slot: it checks availability
 * and ticket limits, shows a dialog when a limit is hit, and otherwise runs a SlotBookingTask.
 * Kind 7 launches a ResponseHandlerCoroutine in the view model's scope, and every path returns
 * Unit.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.util.Log

import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioComunicatoState
import it.inps.mobile.app.home.viewmodel.AreaPersonaleState
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState
import it.inps.servizi.instantfeedback.viewmodel.FeedbackState

class MultiActionLambda(private val firstArg: Any?,private val secondArg: Any?,private val thirdArg: Any?,unusedIndex: Int,private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(first: Any?, second: Any?): Any? {
		// Kinds 0 to 10 have their own branches; any other value, negatives included, falls to the
		// search top bar branch.
		when (kind) {
            0 -> {
                // Composable branches read only the first call argument as the Composer; the
                // second argument is not used.
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val arg0 = firstArg as Function2<Any?, Any?, Unit>
                val arg1 = secondArg as AreaPersonaleState
                val arg2 = thirdArg as ActionCallback3
                ColorResources.AreaPersonaleContent(arg0, arg1, arg2, n, valueVolatile)
            }
            1 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val vm = secondArg as ComunicazioniEntrataViewModel
                val onNavigateToDetail = thirdArg as ActionCallback3
                val onStarClick = firstArg as Function2<Any?, Any?, Unit>
                // Arguments are passed out of capture order: the view model from secondArg, the
                // callback from thirdArg, then the function from firstArg.
                BlendModeUtils.ComunicazioniEntrataContent(vm, onNavigateToDetail, onStarClick, n, valueVolatile)
            }
            2 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val onShowSnackbar = firstArg as NavigationController
                val newsDetailViewModel = secondArg as NewsDetailViewModel
                val dettaglioState = thirdArg as DettaglioComunicatoState
                ContextUtil.DettaglioComunicatoContent(onShowSnackbar, newsDetailViewModel, dettaglioState, n, valueVolatile)
            }
            3 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val msg1 = thirdArg as ActionCallback3
                val msg2 = firstArg as Function2<Any?, Any?, Unit>
                val msg3 = secondArg as FeedbackState
                // The state comes from secondArg, followed by thirdArg's callback and firstArg's
                // function.
                BlendModeUtils.FeedbackContent(msg3, msg1, msg2, n, valueVolatile)
            }
            4 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val v = firstArg as HomeViewModel
                val a = thirdArg as ActionCallback3
                val b = secondArg as ActionCallback3
                ColorResources.HomeContent(v, a, b, n, valueVolatile)
            }
            5 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val a = firstArg as ActionCallback3
                val b = secondArg as ActionCallback3
                val c = thirdArg as ActionCallback3
                // With the three-callback constructor, thirdArg holds its first parameter and
                // firstArg and secondArg its second and third, so Layout receives the callbacks in
                // the order the constructor was called with.
                Coroutines.Layout(c, a, b, n, valueVolatile)
            }
            6 -> {
                // In this branch the call arguments are a Context and the chosen OrarioSlotVO
                // rather than a Composer.
                val context = first as Context
                val selezionato = second as OrarioSlotVO
                val viewModel = firstArg as OrarioSlotViewModel
                val formState = secondArg as FormState
                val navController = thirdArg as NavigationController
                // The loading callback is built before any check but only used by the booking task
                // at the end.
                val onLoadingStateChanged = PrenotazioneCallback(1, formState, navController)

                // The slot is stored as selected before availability is checked, so a rejected
                // slot still stays selected.
                viewModel.selectedSlot = selezionato
                val disponibile = selezionato.disponibile

                // Logica per verificare se lo slot è effettivamente "true"
                var str = disponibile
                // The loop trims characters <= ' ' from both ends: startIndex moves right until a
                // visible character, then endIndex moves left; e.g. "  True \n" becomes "True",
                // while an empty or all-blank string ends with startIndex > endIndex and yields
                // "".
                var length = str.length - 1
                var startIndex = 0
                var endIndex = length
                var isTrim = false
                while (true){
                    if (startIndex > endIndex) break
                    val match = if(isTrim) endIndex else startIndex
                    val charAt: Char = str[match]
                    val endWS = charAt <= ' '
                    if(isTrim){
                        if(!endWS) break else endIndex--
                    }else{
                        if(!endWS) isTrim = true else startIndex++
                    }
                }
                str = str.subSequence(startIndex, endIndex + 1).toString()
                // The comparison ignores case, so "TRUE" passes; anything else, "" included,
                // leaves the handler with no dialog.
                if (!"true".equals(str, ignoreCase = true)) {
                    // Slot non disponibile, non fare nulla
                    return Unit
                }

                // Logica per contare i ticket e verificare i limiti
                var countSamePin = 0
                // countSamePin counts tickets booked without a PIN, pinCountTotal those whose cf
                // matches the view model's cf, and hasSameSportello turns true when any ticket is
                // at the current sede's counter.
                var pinCountTotal = 0
                var hasSameSportello = false
                for (ticket in viewModel.tickets()) {
                    if (!ticket.isPrenotazioneConPin) {
                        countSamePin++
                    }
                    // The !! throws when sede is null and at least one ticket exists; with no
                    // tickets sede is never read.
                    if (ticket.idSportello == viewModel.sede!!.idSportello) {
                        hasSameSportello = true
                    }
                    if (ticket.cf == viewModel.cf) {
                        pinCountTotal++
                    }
                }
                // Checks run in order and the first hit wins: matching cf, then tickets without
                // PIN, then same counter; e.g. 3 tickets for this cf that also lack a PIN show
                // only the matching-cf dialog, with action index 0.
                if (pinCountTotal >= 3) {
                    val titolo = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val messaggio = StringChecks.getCheckedString(titolo, "getString(...)", context, R.string.InfoSportelliSede_msg_stesso_cf, "getString(...)")
                    val bottone = context.getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni)
                    // The three dialogs differ only in message and in the index 0, 1 or 2 given to
                    // their confirm and dismiss actions; the state copy keeps every other field.
                    viewModel.setState(viewModel.state().copy(sirioDialog = SirioDialogModel(
                        title = titolo,
                        message = messaggio,
                        dialogType = DialogType.INFO,
                        confirmButtonText = bottone,
                        onConfirmAction = DialogConfirmAction(viewModel, 0),
                        onDismissAction = DialogDismissAction(viewModel, 0)
                    )))
                    return Unit
                }
                if (countSamePin >= 3) {
                    val titolo = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val messaggio = StringChecks.getCheckedString(titolo, "getString(...)", context, R.string.InfoSportelliSede_msg_slot_numero_max, "getString(...)")
                    val bottone = context.getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni)
                    viewModel.setState(viewModel.state().copy(sirioDialog = SirioDialogModel(
                        title = titolo,
                        message = messaggio,
                        dialogType = DialogType.INFO,
                        confirmButtonText = bottone,
                        onConfirmAction = DialogConfirmAction(viewModel, 1),
                        onDismissAction = DialogDismissAction(viewModel, 1)
                    )))
                    return Unit
                }
                if (hasSameSportello) {
                    val titolo = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val messaggio = StringChecks.getCheckedString(titolo, "getString(...)", context, R.string.InfoSportelliSede_noslot_stessosportello, "getString(...)")
                    val bottone = context.getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni)
                    viewModel.setState(viewModel.state().copy(sirioDialog = SirioDialogModel(
                        title = titolo,
                        message = messaggio,
                        dialogType = DialogType.INFO,
                        confirmButtonText = bottone,
                        onConfirmAction = DialogConfirmAction(viewModel, 2),
                        onDismissAction = DialogDismissAction(viewModel, 2)
                    )))
                    return Unit
                }

                // Se tutti i controlli sono superati, avvia la logica di recupero orario
                if (SlotBookingTask(viewModel, context, onLoadingStateChanged).execute(*arrayOf<Unit>()) == null) {
                    val r = viewModel.logTag
                    Log.e(r, "orario null")
                    Timber.i(LogEntry.build((r + "/onOrarioSelezionato"), null, null, "orario null"))
                }
            }
			7 -> {
				// Here the call arguments are the rating and comment strings, and the captured
				// values give the view model, sede and formatted date.
				val valutazione = first as String
				val commento = second as String
				val viewModel = firstArg as ViewModelRef
				val sede = secondArg as String
				val formattedDate = thirdArg as String
				val b = ViewModelScopes.scopeOf(viewModel)
				// The ResponseHandlerCoroutine is handed to CoroutineLauncher.launch in the view
				// model's scope; the launch result is discarded and the branch returns Unit.
				CoroutineLauncher.launch(b, CoroutineStartMode.dispatcher, null, ResponseHandlerCoroutine(viewModel, valutazione, commento, sede, formattedDate, null), 2)
			}
            8 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val arg0 = firstArg as TicketVO
                val arg1 = secondArg as Context
                val arg2 = thirdArg as Function1<TicketVO?, Unit>
                CoroutineLauncher.TicketItem(arg0, arg1, arg2, n, valueVolatile)
            }
            9 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val arg0 = firstArg as ElencoWebMeetingViewModel2
                val arg1 = thirdArg as ActionCallback3
                val arg2 = secondArg as Function1<WebMeetingDataHolder, Unit>
                WebMeetingList.ElencoWebMeetingContent(arg0, arg1, arg2, n, valueVolatile)
            }
            10 -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val arg0 = firstArg as Function2<Any?, Any?, Unit>
                val arg1 = secondArg as PensSimulNonLavState
                val arg2 = thirdArg as ActionCallback3
                // The state goes first and the function last, unlike the capture order.
                ComposeWidgetsB.PensSimulNonLavContent(arg1, arg2, arg0, n, valueVolatile)
            }
            else -> {
                val n = first as Composer
                val valueVolatile = AppSupportUtils.interleaveBits(1)
                val arg0 = firstArg as Function2<Any?, Any?, Unit>
                val arg1 = secondArg as SearchTopBarState
                val arg2 = thirdArg as ActionCallback3
                // As in kind 10, the state comes from secondArg and the function from firstArg is
                // passed last.
                SirioHelpers.SearchTopBar(arg1, arg2, arg0, n, valueVolatile)
            }
		}
		return Unit
	}

	/**
	 * Parameters are declared third, first, second and stored as firstArg, secondArg, thirdArg in
	 * that order, with kind fixed at 5.
	 */
	constructor(
		third: ActionCallback3,
		first: ActionCallback3,
		second: ActionCallback3,
        index: Int
	) : this(first, second, third, index, 5)

    /**
     * The result is stored as firstArg with index 0, and the caller's kind selects the branch.
     */
    constructor(
        result: ViewModelResult,
        second: Any?,
        third: Any?,
        kind: Int
    ) : this(result, second, third, 0, kind)

    /**
     * The function is stored as firstArg although it is declared third; second and third keep
     * their slots.
     */
    constructor(
        second: Any?,
        third: ActionCallback3?,
        first: Function2<*, *, *>,
        index: Int,
        kind: Int
    ) : this(first, second, third, index, kind)

    /**
     * The result goes to firstArg, the filter to secondArg and the callback to thirdArg.
     */
    constructor(
        result: ViewModelResult,
        third: ActionCallback3,
        second: TextFilter,
        index: Int,
        kind: Int
    ) : this(result, second, third, index, kind)
}
