/*
 * A single Function1 that packs many unrelated UI callbacks: caseIndex picks the body, and
 * capturedA and capturedB hold the two values that body needs, cast to the expected type only when
 * invoke runs. The param is whatever the caller passes for that callback, such as a list index,
 * search text, content URI, LazyListScope, NavGraphBuilder, ActivityResult or HttpClientConfig.
 * Most branches return Unit, but case 22 returns a DisposableAction and case 24 a Boolean. A
 * caseIndex paired with captures of the wrong types fails with ClassCastException at call time,
 * and any index above 28 runs the else branch.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder

import io.ktor.client.HttpClientConfig

import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.viewmodel.ProfileScreenState
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataState

import kotlinx.coroutines.flow.update

import app.core.YL0
import app.core.sk1

class CalendarioLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0: param is a position in the List<String> held by capturedA, and that
                // entry becomes the selected period; for example, index 2 of [a, b, c] selects c.
                // An index outside the list throws.
                val index = param as Int
                val periodo = (capturedA as List<String>)[index]
                val selectedPeriodo = capturedB as MutableState<String>
                selectedPeriodo.value = periodo
                Log.d("periodo", selectedPeriodo.value)
                return Unit
            }
            1 -> {
                // Cases 1 and 2 look up the activity from the task's context, then finish it and
                // log; when no activity is found, nothing happens.
                val activity = UiHelpers.findSportelloTelematicoActivity((capturedA as ViewModelTask).context)
                if (activity != null) {
                    activity.finish()
                    Log.i((capturedB as AttivazioneWebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            2 -> {
                val activity = ActivityFinder.findActivity((capturedA as ViewModelTask).context)
                if (activity != null) {
                    activity.finish()
                    Log.i((capturedB as WebMeetingViewModel2).logTag, "errore 1")
                }
                return Unit
            }
            3 -> {
                // Cases 3 to 5 only log when an activity is found and leave that activity open.
                if (ActivityFinder.findActivity((capturedA as SportelliAsyncTask).context) != null) {
                    Log.i((capturedB as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            4 -> {
                if (ActivityFinder.findActivity((capturedA as ViewModelTask).context) != null) {
                    Log.i((capturedB as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            5 -> {
                // Here the task's callback itself is cast to Context to look up the activity, so
                // it must be a Context.
                if (ActivityFinder.findActivity((capturedA as ServiceCallTask2).callback as Context) != null) {
                    Log.i((capturedB as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            6 -> {
                // Case 6: the text is stored in the search field state first. The list is then
                // rebuilt from the view model's full list rather than from the current filtered
                // state, so shortening the query widens the results again.
                val searchText = param as String
                (capturedB as MutableState<String>).value = searchText
                val vm = capturedA as ComunicazioniEntrataViewModel
                vm.stateFlow.update { currentState ->
                    // lateinit: throws if the full list has not been loaded yet
                    val tutteLeRichieste = vm.listaRichieste
                    // A request is kept when StringUtils2.containsIgnoreCase accepts its oggetto,
                    // protocollo or numeroRichiesta. A null field counts as no match, and one
                    // matching field is enough.
                    currentState.copy(
                        listaRichieste = tutteLeRichieste.filter { richiesta ->
                            val oggetto = richiesta.oggetto
                            (oggetto != null && StringUtils2.containsIgnoreCase(oggetto, searchText, true)) ||
                                    ((richiesta.protocollo?.let { StringUtils2.containsIgnoreCase(it, searchText, true) } == true) ||
                                            (richiesta.numeroRichiesta?.let { StringUtils2.containsIgnoreCase(it, searchText, true) } == true))
                        }
                    )
                }
                return Unit
            }
            7 -> {
                // Case 7: the header spacer is emitted first. After it comes one row per request,
                // or an empty-list item when the list has no entries, or a different item when
                // listaRichieste is still null.
                val lazyListScope = param as LazyListScope
                CommonUiComponents.Spacer(lazyListScope, LazyListItems.headerContent)
                val items = (capturedB as MutableState<ComunicazioniEntrataState>).value.listaRichieste
                if (items != null) {
                    if (items.isNotEmpty()) {
                        val itemCount = items.size
                        // Rows are keyed by an ItemKeyProvider over the same list, and each row
                        // receives the Function2 from capturedA.
                        lazyListScope.items(itemCount, null,
                            ItemKeyProvider(2, items),
                            ComposableSlot(-632812321,
                                RichiestaItemContent(0, items, capturedA as Function2<*, *, *>), true))
                    } else {
                        lazyListScope.addCalendarItem(null, LazyListItems.emptyListContent)
                    }
                } else {
                    lazyListScope.addCalendarItem(null, LazyListItems.missingListContent)
                }
                return Unit
            }
            8 -> {
                // Case 8: shares the text held by capturedB as a plain-text ACTION_SEND through
                // the system chooser. The chooser gets no title because null is passed.
                val shareIntent = Intent()
                shareIntent.action = "android.intent.action.SEND"
                shareIntent.putExtra("android.intent.extra.TEXT", (capturedB as MutableState<String>).value)
                shareIntent.type = "text/plain"
                val chooserIntent = Intent.createChooser(shareIntent, null)
                (capturedA as Context).startActivity(chooserIntent)
                return Unit
            }
            9 -> {
                // Cases 9 and 10 differ only in the task type. The message is cleared before the
                // activity is finished, and neither step happens without an activity.
                val activity = ActivityFinder.findActivity((capturedA as SportelloAsyncTask).context)
                if (activity != null) {
                    (capturedB as SlotDetailViewModel).clearMessage()
                    activity.finish()
                }
                return Unit
            }
            10 -> {
                val activity = ActivityFinder.findActivity((capturedA as SportelliAsyncTask).context)
                if (activity != null) {
                    (capturedB as SlotDetailViewModel).clearMessage()
                    activity.finish()
                }
                return Unit
            }
            11 -> {
                // Case 11: param is the picked content URI, or null when nothing was chosen, in
                // which case nothing happens.
                val vm = capturedB as DettaglioRichiestaViewModel
                val uri = param as Uri?
                if (uri != null) {
                    val context = capturedA as Context
                    // A missing name falls back to "allegato" and a missing size to "0", so an
                    // unknown size always passes the limit check below.
                    val fileName = PreferencesHelper.getFileName(context, uri) ?: "allegato"
                    val fileSize = PreferencesHelper.getFileSize(context, uri)
                    val allegatoFileSize = fileSize ?: "0"
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        // use closes the stream when the block ends, whether the dialog is shown,
                        // the task is started or an exception is thrown.
                        inputStream.use { inputStream ->
                            val inputStreamBytes = inputStream.readBytes()
                            // Flag 0 is Base64.DEFAULT, which breaks the encoded text into lines.
                            val base64 = Base64.encodeToString(inputStreamBytes, 0)
                            // The size reported for the URI decides, not the number of bytes read.
                            // For example, "9000000" exceeds 8388608 and only shows the warning
                            // dialog, while "8388608" is submitted.
                            if (Integer.parseInt(allegatoFileSize) > 8388608) {
                                val dialog = AlertDialogBuilder(context)
                                dialog.setTitle(R.string.attenzione)
                                dialog.setMessage(R.string.webcrm_allegato_troppo_grande)
                                dialog.setPositiveButton(android.R.string.ok, DialogAction(14))
                                dialog.show()
                            } else {
                                val allegato = AllegatoRichiesta(base64, fileName,
                                    null,
                                    StringUtils2.replaceAllOccurrences(fileName,
                                        ".", ""), null)
                                SubmitRequestTask(vm, vm.session, allegato).execute()
                            }
                        }
                    }
                }
                return Unit
            }
            // Case 12: removes the ReplyCallback from the handler held by capturedA.
            12 -> {
                (capturedA as CoroutineContextHolder2).handler.removeCallbacks(
                    capturedB as ReplyCallback)
                return Unit
            }
            13 -> {
                (capturedB as MutableState<Boolean>).value = false
                (capturedA as HomeViewModel).resetHomeState()
                return Unit
            }
            14 -> {
                // Case 14: param is the picked date. The textCFperservizi value is read from the
                // "Impostazioni" preferences, defaulting to empty, and sent with the string in
                // capturedB to a SlotBookingTask.
                val selectedDate = param as String
                val vm = capturedA as WebMeetingViewModel
                val minzAppBackend = capturedB as String
                val cfServizi = PreferencesHelper.getPreferences(vm.context,
                    "Impostazioni").getString("textCFperservizi", "") ?: ""
                SlotBookingTask(vm, vm.context, cfServizi, minzAppBackend, selectedDate).execute()
                return Unit
            }
            15 -> {
                // Case 15: the date is written to the form state before navigating, so it is
                // already set when navigation to "OrarioSlot" starts.
                val data = param as String
                (capturedA as FormState).selectedDate = data
                (capturedB as NavigationController).navigate("OrarioSlot")
                return Unit
            }
            16 -> {
                val navGraph = param as NavGraphBuilder
                val context = capturedA as Context
                val navController = capturedB as NavigationController
                // Case 16: registers nine routes on the graph. Each is drawn by a
                // PensionScreenBuilder whose case runs from 3 to 11 in route order, and all share
                // the same context and controller.
                SerializationFactory.addRoute(navGraph, "descrizione", null,
                    ComposableSlot(1557819870,
                        PensionScreenBuilder(3, context, navController), true))
                SerializationFactory.addRoute(navGraph, "pensioneCalcolata", null,
                    ComposableSlot(-1337118137,
                        PensionScreenBuilder(4, context, navController), true))
                SerializationFactory.addRoute(navGraph, "pensSimulNonLav", null,
                    ComposableSlot(-2088667290,
                        PensionScreenBuilder(5, context, navController), true))
                SerializationFactory.addRoute(navGraph, "penSimulNoLavPeriodo", null,
                    ComposableSlot(1454750853,
                        PensionScreenBuilder(6, context, navController), true))
                SerializationFactory.addRoute(navGraph, "retribuzioneIniziale", null,
                    ComposableSlot(703201700,
                        PensionScreenBuilder(7, context, navController), true))
                SerializationFactory.addRoute(navGraph, "sceltaFondo", null,
                    ComposableSlot(-48347453,
                        PensionScreenBuilder(8, context, navController), true))
                SerializationFactory.addRoute(navGraph, "simulazioneDisoccupato", null,
                    ComposableSlot(-799896606,
                        PensionScreenBuilder(9, context, navController), true))
                SerializationFactory.addRoute(navGraph, "simulazioneDisoccupatoSeconda", null,
                    ComposableSlot(-1551445759,
                        PensionScreenBuilder(10, context, navController), true))
                SerializationFactory.addRoute(navGraph, "simulazioneDisocPeriodo", null,
                    ComposableSlot(1991972384,
                        PensionScreenBuilder(11, context, navController), true))
                return Unit
            }
            17 -> {
                val result = param as ActivityResult
                // Case 17: -1 is the value of Activity.RESULT_OK, so any other result code, such
                // as a cancel, skips the callback.
                if (result.resultCode == -1) {
                    (capturedA as Function2<Any?, Any?, Any?>)
                        .invoke(true,
                            capturedB as Context)
                }
                return Unit
            }
            18 -> {
                val ticket = param as TicketVO
                // Case 18: the log reads the cf of the captured ticket, not of param. The callback
                // runs only for tickets whose dataPrenotazioneSlot is not empty, and it gets the
                // flags false and true.
                Log.i("cfticket", "-> " + (capturedA as TicketVO).cf)
                if (ticket.dataPrenotazioneSlot != "") {
                    (capturedB as ComposeFunction3).invoke(ticket,
                        false, true)
                }
                return Unit
            }
            19 -> {
                val lazyListScope = param as LazyListScope
                val indirizziState = capturedA as ListaIndirizziState
                // Case 19: one indexed item per address, counted once at call time; each item is
                // drawn by ScreenLambda3 with the ComposeFunction3 from capturedB.
                val itemCount = indirizziState.listaIndirizzi.size
                lazyListScope.addIndexedItems(itemCount,
                    ComposableSlot(1799854503,
                        ScreenLambda3(2, indirizziState,
                            capturedB as ComposeFunction3), true))
                return Unit
            }
            20 -> {
                val lazyListScope = param as LazyListScope
                val fragment = capturedA as ListaNotificheInpsFragment
                // Case 20: the item count, the key provider and the row content all use this one
                // list instance, so the count and the rows come from the same data.
                val notifiche = fragment.filteredNotifiche
                lazyListScope.items(notifiche.size,
                    ItemCallback(12, DispatchLambda3(14), notifiche),
                    ItemKeyProvider(6, notifiche),
                    ComposableSlot(-1091073711,
                        ComposeItemLambda(notifiche, fragment, capturedB as ComposeView, 3), true))
                return Unit
            }
            21 -> {
                (capturedB as MutableState<Boolean>).value = false
                // Case 21: clears the flag, cancels the shared timer only when one exists, then
                // launches MainActivityLaunchBlock in the activity's lifecycle scope.
                ActivityHolder.timer?.cancel()
                val activity = capturedA as MainActivity
                CoroutineLauncher.launch(IconCatalog.lifecycleScopeOf(activity),
                    DefaultDispatcher.dispatcher, null, MainActivityLaunchBlock(activity, null))
                return Unit
            }
            22 -> {
                // Case 22 is the only branch that returns a DisposableAction, built from both
                // captures, instead of Unit.
                return DisposableAction(5, capturedA as StateHolder,
                    capturedB as EffectCallback)
            }
            23 -> {
                (capturedA as ConfigReader).load(null)
                return Unit
            }
            24 -> {
                val index = param as Int
                // Case 24 reports whether the property at param's index equals capturedB. For
                // example, if getProperty(3) is "x" and capturedB is "x", it returns true.
                return (capturedA as PropertyProvider).getProperty(index) == capturedB
            }
            25 -> {
                // Case 25 configures an HTTP client: it sets the engine, switches on g and e, and
                // installs four plugins in order. The ConnectionPlugin setup gets the context, and
                // the LoggingPlugin setup gets the string from capturedB.
                val adapter = param as HttpClientConfig<*>
                adapter.engine(CaseLambda(6))
                adapter.g = true
                adapter.e = true
                adapter.install(sk1.c,
                    CaseLambda(7))
                adapter.install(ConnectionPlugin,
                    PermissionInterceptor(capturedA as Context, 8))
                adapter.install(LoggingPlugin,
                    HeaderValue(capturedB as String, 0))
                adapter.install(YL0.d,
                    CaseLambda(8))
                return Unit
            }
            26 -> {
                val lazyListScope = param as LazyListScope
                // Case 26: one row per contact, keyed by an ItemKeyProvider over the same list and
                // drawn with the captured context.
                val items = capturedA as ObservableList<PlainContact>
                val itemCount = items.size
                lazyListScope.items(itemCount, null, ItemKeyProvider(7, items),
                    ComposableSlot(-632812321,
                        ContactListLambda(items, capturedB as Context, 0), true))
                return Unit
            }
            // Case 27 toggles a selection: choosing the value already selected clears it to "",
            // and any other value replaces it. For example, choosing "A" twice leaves "".
            27 -> {
                (capturedB as MutableState<String>).value =
                    if ((capturedB as MutableState<String>).value != capturedA as String) {
                        capturedA as String
                    } else {
                        ""
                    }
                return Unit
            }
            28 -> {
                (capturedB as MutableState<Boolean>).value = false
                // Case 28: after clearing the flag, starts SuspendStepCoroutine in the view
                // model's scope, with vm.listener added to the default dispatcher's context.
                val vm = capturedA as LogoutViewModel
                CoroutineLauncher.launch(Coroutines2.viewModelScope(vm),
                    DefaultDispatcher.dispatcher + vm.listener, null,
                    SuspendStepCoroutine(vm, null))
                return Unit
            }
            else -> {
                val vm = capturedA as LogoutViewModel
                // Else branch: re-reads the state and rebuilds it until compareAndSet succeeds, so
                // a concurrent change triggers a retry instead of being overwritten.
                while (true) {
                    val stateFlow = vm.stateFlow
                    val currentValue = stateFlow.value
                    val currentState = currentValue as ProfileScreenState
                    // keeps the first four fields, resets the last two
                    val updatedState = currentState.copy(
                        currentState.component1(),
                        currentState.component2(),
                        currentState.component3(),
                        currentState.component4(),
                        false,
                        null
                    )
                    // The callback from capturedB runs only after the new state has been stored.
                    if (stateFlow.compareAndSet(currentValue, updatedState)) {
                        break
                    }
                }
                (capturedB as ActionCallback3).invoke()
                return Unit
            }
        }
    }
}
