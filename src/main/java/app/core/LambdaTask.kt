/*
 * Runs one of many small UI, navigation and serialization actions, chosen by caseIndex. Each case
 * casts owner and payload to the types it needs, so passing the wrong objects for a case throws
 * ClassCastException. Most cases act through side effects and return Unit. Case 19 returns a
 * serial descriptor, and the fallback branch returns a map from alternative names to element
 * indexes.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import it.inps.mobile.app.home.activity.InpsTiConsigliaActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.activity.login.fragment.ChoosePinFragment
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting
import it.inps.mobile.app.servizi.webcrm.model.Allegato
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiestaComunicazioneEntrata
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState

/**
 * Any caseIndex outside 0..28, negative ones included, falls through to the alternative-names
 * branch.
 */
class LambdaTask(val caseIndex: Int, val owner: Any?, val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            // Maps an Italian time-range label to a TimeRangeEnum and hands the enum's toString to
            // the owner callback. For example, "1 Mese" gives ONE_MONTH and the callback receives
            // "ONE_MONTH". The match is exact and case-sensitive.
            0 -> {
                val mutableState = payload as ValueState
                val selectedTimeRange = mutableState.value
                val selectedTimeRange2: String = selectedTimeRange as String
                var enum: TimeRangeEnum? = null
                if (selectedTimeRange2 == "1 Settimana") {
                    enum = TimeRangeEnum.ONE_WEEK
                } else if (selectedTimeRange2 == "1 Giorno") {
                    enum = TimeRangeEnum.ONE_DAY
                } else if (selectedTimeRange2 == "1 Mese") {
                    enum = TimeRangeEnum.ONE_MONTH
                } else if (selectedTimeRange2 == "3 Mesi") {
                    enum = TimeRangeEnum.THREE_MONTHS
                }
                val enum2 = enum
                // An unknown label is passed on as "null"
                val selectedValue = enum2.toString()
                val callback = owner as (Any?) -> Any?
                callback.invoke(selectedValue)
                return Unit
            }
            // Finishes the activity found from the context and logs under the payload's tag.
            // Nothing happens when no activity is found.
            1 -> {
                val contextHolder = owner as ContextHolder
                val activity = ContextUtils.findActivity(contextHolder.context)
                if (activity != null) {
                    activity.finish()
                    Log.i((payload as ErrorLogger).tag, "errore 1")
                }
                return Unit
            }
            // Same as case 1, but the activity is looked up through ActivityUtils and the tag
            // comes from an ErrorReporter.
            2 -> {
                val contextHolder2 = owner as ContextHolder
                val activity2 = ActivityUtils.findActivity(contextHolder2.context)
                if (activity2 != null) {
                    activity2.finish()
                    Log.i((payload as ErrorReporter).tag, "errore 1")
                }
                return Unit
            }
            // Cases 3 to 5 only log when an activity is found and never finish it. They differ
            // only in the type the owner is cast to.
            3 -> {
                val screenContextHolder = owner as ScreenContextHolder
                if (ActivityUtils.findActivity(screenContextHolder.context) != null) {
                    Log.i((payload as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            4 -> {
                val contextHolder3 = owner as ContextHolder
                if (ActivityUtils.findActivity(contextHolder3.context) != null) {
                    Log.i((payload as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            5 -> {
                val contextReference = owner as ContextReference
                if (ActivityUtils.findActivity(contextReference.context as Context) != null) {
                    Log.i((payload as WebMeetingViewModel).tag, "errore 1")
                }
                return Unit
            }
            6 -> {
                // The flag is cleared with apply, which queues the write rather than waiting for
                // it, before the listener is told the PIN is disabled. A non-null listener that is
                // not a LoginActivityV2 throws ClassCastException.
                PreferencesHelper.getPreferences(owner as Context, "Impostazioni").edit().putBoolean("isLoggedWithPin", false).apply()
                val listener = (payload as ChoosePinFragment).listener
                if (listener != null) {
                    (listener as LoginActivityV2).onPinDisabled()
                }
                return Unit
            }
            7 -> {
                // Validates the phone number first and the email second. Each setState builds on
                // the state left by the previous one, so when both are blank the email message
                // replaces the phone message.
                val viewModel = owner as ConfermaPrenotSlotViewModel
                viewModel.clearMessage()
                val cellulareMissing = TextChecks.isBlank(viewModel.cellulare)
                val context = payload as Context
                viewModel.setState(
                    if (cellulareMissing) {
                        // A blank phone number only sets the message. cellulareError and cellulare
                        // keep whatever the state already held.
                        viewModel.getState().copy(message = context.getString(R.string.infosportellisede_prenotazione_con_cellulare))
                    } else {
                        viewModel.getState().copy(cellulare = viewModel.cellulare, cellulareError = false)
                    }
                )
                viewModel.setState(
                    if (TextChecks.isBlank(viewModel.email)) {
                        viewModel.getState().copy(message = context.getString(R.string.infosportellisede_prenotazione_con_email), emailError = false)
                    } else {
                        viewModel.getState().copy(email = viewModel.email, emailError = false)
                    }
                )
                return Unit
            }
            8 -> {
                // The message is cleared before the success callback runs, so the callback sees a
                // state without a message.
                val viewModel2 = owner as ConfermaPrenotSlotViewModel
                viewModel2.clearMessage()
                val onSuccess = payload as () -> Any?
                onSuccess.invoke()
                return Unit
            }
            9 -> {
                // Forwards the repository's current privacyAccepted value to the owner callback.
                val repo = payload as PrivacyRepository
                val accepted = repo.privacyAccepted
                val onPrivacyChecked = owner as (Any?) -> Any?
                onPrivacyChecked.invoke(accepted)
                return Unit
            }
            10 -> {
                val allegato = payload as AllegatoRichiestaComunicazioneEntrata
                // Null fields fall back to "", "png" and "allegato". The callback receives them in
                // the order id, extension, name.
                val id = allegato.id ?: ""
                val ext = allegato.fileExt ?: "png"
                val name = allegato.fileName ?: "allegato"
                val callback = owner as (Any?, Any?, Any?) -> Any?
                callback.invoke(id, ext, name)
                return Unit
            }
            11 -> {
                // Cases 11 and 12 reset the view model before finishing the activity. If no
                // activity is found, neither step runs.
                val contextSlot = owner as ContextSlot
                val activity7 = ActivityUtils.findActivity(contextSlot.context as Context)
                if (activity7 != null) {
                    (payload as ResettableViewModel).reset()
                    activity7.finish()
                }
                return Unit
            }
            12 -> {
                val screenContextHolder2 = owner as ScreenContextHolder
                val activity8 = ActivityUtils.findActivity(screenContextHolder2.context)
                if (activity8 != null) {
                    (payload as ResettableViewModel).reset()
                    activity8.finish()
                }
                return Unit
            }
            13 -> {
                val state = payload as DettaglioRichiestaState
                // Forwards the state's rowId and requestType, in that order, to the two-argument
                // callback.
                val rowId = state.rowId
                val requestTypeCode = state.requestType
                val callback = owner as (Any?, Any?) -> Any?
                callback.invoke(rowId, requestTypeCode)
                return Unit
            }
            14 -> {
                val state2 = owner as DettaglioRichiestaState
                val dettaglioRicerca = state2.dettaglioRichiesta
                var allegati = dettaglioRicerca?.listaAllegati
                val response = allegati?.listaAllegatiRisposta1Liv
                // A null anywhere in the chain counts as 0. The popup flag is only ever set to
                // true here, never cleared.
                val allegatoRisposta1LivCount = response?.size ?: 0
                if (allegatoRisposta1LivCount > 0) {
                    val showPopup = payload as ValueState
                    showPopup.value = true
                }
                return Unit
            }
            15 -> {
                val viewModel4 = owner as DettaglioRichiestaViewModel
                val removedFile = payload as AllegatoRichiesta
                // The attachment is removed by equality. canAddAllegati stays true while fewer
                // than 5 remain, so removing one of 5 leaves 4 and turns it back to true.
                val mutableListAllegati = viewModel4.getState().listaAllegati.minus(removedFile)
                viewModel4.setState(viewModel4.getState().copy(listaAllegati = mutableListAllegati, canAddAllegati = mutableListAllegati.size < 5))
                return Unit
            }
            16 -> {
                val allegato2 = payload as Allegato
                // Uses the same null fallbacks as case 10, then hands them to AllegatoFileTask
                // together with the view model.
                val allegatoId = allegato2.id ?: ""
                val mimeExt = allegato2.fileExt ?: "png"
                val allegatoName = allegato2.fileName ?: "allegato"
                val viewModel5 = owner as DettaglioRichiestaViewModel
                AllegatoFileTask(viewModel5, allegatoId, mimeExt, allegatoName).execute()
                return Unit
            }
            17 -> {
                val meeting = payload as WebMeeting
                // Forwards only the appointment id to the one-argument callback.
                val idAppuntamento = meeting.idAppuntamento
                val actionCallback = owner as (Any?) -> Any?
                actionCallback.invoke(idAppuntamento)
                return Unit
            }
            18 -> {
                val meeting2 = payload as WebMeeting
                val idAppuntamento2 = meeting2.idAppuntamento
                // The flag is true only when esito equals "ESI05" exactly. A null or any other
                // value gives false.
                val isCancelEnabled = meeting2.esito == "ESI05"
                val callback = owner as (Any?, Any?) -> Any?
                callback.invoke(idAppuntamento2, isCancelEnabled)
                return Unit
            }
            19 -> {
                // Builds a descriptor named by the payload string, sized to the number of enum
                // constants. It adds one element per constant in declaration order, each with the
                // flag false, and returns the descriptor.
                val serializer = owner as EnumValuesSerializer
                val enumConstants = serializer.values as Array<Enum<*>>
                val size = enumConstants.size
                val serialName = payload as String
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(serialName, size)
                for (enumConstant in enumConstants) {
                    descriptor.addElement(enumConstant.name, false)
                }
                return descriptor
            }
            20 -> {
                val richiesta = payload as UltimaRichiesta?
                val rowId = richiesta?.row_Id ?: ""
                val tipoRichiesta = richiesta?.tipoRichiesta ?: ""
                val callback = owner as (Any?, Any?) -> Any?
                callback.invoke(rowId, tipoRichiesta)
                return Unit
            }
            21 -> {
                // The payload flag is set to false before the home state is reset.
                val sportelliOp = payload as ValueState
                sportelliOp.value = false
                val home = owner as HomeStateHolder
                home.resetHomeState()
                return Unit
            }
            22 -> {
                val state3 = payload as SessionState
                // A logged-in session opens InpsTiConsigliaActivity. Any other session opens the
                // login screen.
                val isFound = SessionChecks.isLogged(state3)
                val context4 = owner as Context
                if (isFound) {
                    val intent = Intent(context4, InpsTiConsigliaActivity::class.java)
                    context4.startActivity(intent)
                } else {
                    val intent2 = Intent(context4, LoginActivityV2::class.java)
                    context4.startActivity(intent2)
                }
                return Unit
            }
            23 -> {
                val launcher = ServiceLauncher(22)
                // The payload must be an Activity, because a plain or null Context fails the cast
                // on the next line.
                val context5 = payload as Context?
                val activity = context5 as Activity
                launcher.routeService(owner as Servizio, activity, "", null)
                return Unit
            }
            24 -> {
                val currentActivity = owner as Activity
                ActivityHelper(currentActivity)
                (payload as NavigationController).navigate("RicercaSede")
                return Unit
            }
            25 -> {
                val handler = owner as NavigationHandler
                handler.handle(payload as NavigationController)
                return Unit
            }
            26 -> {
                val viewModel6 = owner as DettaglioSedeAttivaViewModel
                val context6 = payload as Context
                val intent3 = Intent("android.intent.action.VIEW")
                // Both corrected coordinates must be exactly 0.0 to take the first branch. For
                // example, latitudineCorr 0.0 with longitudineCorr 12.5 takes the second branch
                // with saddr=0.0,12.5.
                val latitudineCorrZero = viewModel6.currentSede().latitudineCorr == 0.0
                val tag = viewModel6.TAG
                // Without corrected coordinates only the destination is given
                if (latitudineCorrZero && viewModel6.currentSede().longitudineCorr == 0.0) {
                    try {
                        val latitudine = viewModel6.currentSede().latitudine
                        val longitudine = viewModel6.currentSede().longitudine
                        val uri: Uri = Uri.parse("http://maps.google.com/maps?daddr=$latitudine,$longitudine")
                        Log.d(DettaglioSedeAttivaViewModel::class.java.simpleName, "URI for Google Maps: $uri")
                        intent3.setData(uri)
                        // The intent is only started when some activity can handle it. Otherwise
                        // nothing happens and nothing is logged.
                        if (intent3.resolveActivity(context6.packageManager) != null) {
                            context6.startActivity(intent3)
                        }
                    } catch (exception: Exception) {
                        val logSink = LogDispatcher.instance
                        val message = exception.message
                        // Any exception while building or starting the intent is logged through
                        // LogDispatcher, with an empty text when it has no message.
                        logSink.log(LogEntries.create(tag, null, 6, null, message ?: ""))
                    }
                } else {
                    try {
                        val latitudineCorr = viewModel6.currentSede().latitudineCorr
                        val longitudineCorr = viewModel6.currentSede().longitudineCorr
                        val latitudine = viewModel6.currentSede().latitudine
                        val longitudine = viewModel6.currentSede().longitudine
                        // The corrected coordinates become the start point, and the sede
                        // coordinates the destination.
                        val uri: Uri = Uri.parse("http://maps.google.com/maps?saddr=$latitudineCorr,$longitudineCorr&daddr=$latitudine,$longitudine")
                        Log.d(DettaglioSedeAttivaViewModel::class.java.simpleName, "URI for Google Maps 2: $uri")
                        intent3.setData(uri)
                        if (intent3.resolveActivity(context6.packageManager) != null) {
                            context6.startActivity(intent3)
                        }
                    } catch (exception: Exception) {
                        val logSink = LogDispatcher.instance
                        val message = exception.message
                        logSink.log(LogEntries.create(tag, null, 6, null, message ?: ""))
                    }
                }
                return Unit
            }
            27 -> {
                val timerViewModel = owner as WebMeetingViewModel
                // The poll timer is cancelled before the callback runs, so the callback does not
                // race with further polling.
                timerViewModel.pollTimer.cancel()
                (payload as () -> Any?).invoke()
                return Unit
            }
            28 -> {
                val result = payload as WebMeetingViewModel
                val destination = result.destination
                // Navigates the owner controller to the view model's destination, passing false as
                // the second NavigationTarget argument.
                val tab = NavigationTarget(destination, false)
                NavigationController.navigateTo(owner as NavigationController, tab)
                return Unit
            }
            else -> {
                val builder = LinkedHashMap<String, Int>()
                val json = payload as JsonFormat
                val configuration = json.configuration
                val descriptor = owner as ElementDescriptor
                // The descriptor is checked against the Json instance before any alternative names
                // are collected.
                JsonDescriptorChecks.check(json, descriptor)
                val descriptorCount = descriptor.getElementCount()
                for (i in 0 until descriptorCount) {
                    val propertyAnnotations = descriptor.getElementAnnotations(i)
                    val aliases = propertyAnnotations.filterIsInstance<AlternativeNames>()
                    // An element is only considered when it has exactly one AlternativeNames
                    // annotation. An element with none or with several is skipped.
                    val suitableAlias = aliases.singleOrNull()
                    if (suitableAlias != null) {
                        val names = suitableAlias.names()
                        if (names != null) {
                            for (name2 in names) {
                                val property = if (descriptor.getKind() == DescriptorKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name claimed twice throws, whether the two claims come from
                                // different elements or from one element. For example, elements 0
                                // and 1 both listing "id" fail when element 1 is reached, and the
                                // error names both elements.
                                if (builder.containsKey(name2)) {
                                    val oldName = descriptor.getElementName(i)
                                    val oldName2 = descriptor.getElementName(builder.getValue(name2))
                                    throw JsonNameException("The suggested name '" + name2 + "' for " + property + " " + oldName + " is already one of the names for " + property + " " + oldName2 + " in " + descriptor)
                                }
                                builder.put(name2, i)
                            }
                        }
                    }
                }
                // With no alternative names at all, an empty map is returned instead of the
                // builder.
                return if (builder.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    builder
                }
            }
        }
    }
}
