/*
 * Turns one Function1 into many different callbacks: the kind fixed at construction picks a
 * branch, and that branch casts the stored owner and the single argument to the types it expects.
 * Some branches change an owner's UI state. Others move Android view focus, check text typed by
 * the user, start activities through intents, or pass the call straight to a method on the owner.
 * Each call stands alone: the only state used is the owner's own fields. A kind paired with the
 * wrong owner or argument type fails with a ClassCastException at the first cast. The result type
 * depends on the branch: Unit, a Boolean, a FocusResult, a Float, or whatever the delegated method
 * returns.
 */
package app.core

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.TIFFFile
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.ComuneVO
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.RicevuteDiProtocolloState
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Bound function reference shared by several targets; [kind] selects which target is invoked.
 */
public class FunctionAdapter(
    arity: Int, owner: Any?, type: Class<*>?, name: String?, descriptor: String?, flags: Int, val kind: Int
) : TypedConstructor(arity, flags, type, owner, name, descriptor), Function1<Any?, Any?> {

    /**
     * Chooses the branch from kind alone, so the same instance always behaves the same way. Any
     * kind with no branch of its own falls through to the scroll delta branch at the end, so the
     * argument must then be a Number and the owner a ScrollAnimator.
     */
    public override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The cast is to a nullable type, so null is accepted and, like any other value,
                // is added to the owner's pending list at most once.
                val refreshState = p0 as RefreshState?
                val pendingStates = (this.owner as FocusableView).pendingRefreshStates
                if (!pendingStates.contains(refreshState)) {
                    pendingStates.add(refreshState)
                }
                return Unit
            }
            1 -> {
                val focusKey = p0 as FocusKey
                val direction = focusKey.value
                val hostView = this.owner as FocusableView
                var handled = false
                // directions 7 and 8 (enter/exit) are not handled here
                if (!FocusKey.areEqual(direction, 7) && !FocusKey.areEqual(direction, 8)) {
                    // A direction value that toDirection cannot map ends the call with an
                    // exception instead of a false result.
                    val focusDirection: Int = BodyReader.toDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val bounds = hostView.getFocusedBounds()
                    // When the host reports no focused bounds, rect stays null and the search
                    // below starts from the currently focused view instead of from a rectangle.
                    val rect: Rect? = if (bounds != null) {
                        BoundsConverter.toAndroidRect(bounds)
                    } else {
                        null
                    }
                    val focusFinder = FocusFinder.getInstance()
                    // Both searches are rooted at hostView, so only views inside the host can be
                    // found.
                    val nextView: View? = if (rect == null) {
                        focusFinder.findNextFocus(hostView, hostView.findFocus(), focusDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(hostView, rect, focusDirection)
                    }
                    if (nextView != null) {
                        // The result is true only when a next view exists and isFocusCandidate
                        // accepts it for this direction and starting rect; every other path
                        // returns false.
                        handled = BodyReader.isFocusCandidate(nextView, focusDirection, rect)
                    }
                }
                return handled
            }
            2 -> {
                val continuation = p0 as ProcessContinuation
                // Returns whatever process gives back for the continuation, with no wrapping.
                return (this.owner as ProcessHandler).process(continuation)
            }
            3 -> {
                val allegato = p0 as AllegatoRichiesta
                val comuniViewModel = this.owner as ComunicazioneEntrataViewModel
                // Starts a BackgroundTask that holds the view model and the attachment; this
                // branch returns Unit right away, without waiting for the task.
                BackgroundTask(comuniViewModel, allegato).execute()
                return Unit
            }
            4 -> {
                val allegato = p0 as AllegatoRichiesta
                val viewModel = this.owner as ComunicazioneEntrataViewModel
                val currentState = viewModel.uiState.value as DettaglioComunicazioneEntrataState
                var listaNew = currentState.listaAllegati - allegato
                val state = viewModel.mutableUiState
                var value: DettaglioComunicazioneEntrataState
                // listaNew is recomputed from the latest value on each attempt, so a retry after a
                // concurrent write keeps that write's attachments.
                do {
                    value = state.value
                    listaNew = value.listaAllegati - allegato
                } while (!state.compareAndSet(value, value.copy(listaAllegati = listaNew, isAllegatiEnabled = listaNew.size < 5)))
                return Unit
            }
            5 -> {
                val focusKey = p0 as FocusKey
                val direction = focusKey.value
                val hostView0 = this.owner as FocusHost
                val view0 = FocusInteropUtils.getView(hostView0)
                // If the interop view or one of its descendants already holds focus, no check is
                // made and the default focus behaviour goes ahead.
                if (view0.isFocused || view0.hasFocus()) {
                    return FocusResult.Default
                }
                val focusOwner = (NodeUtils.requireOwner(hostView0) as FocusableView).getFocusOwner()
                val ownerView = NodeUtils.requireOwner(hostView0) as View

                // Returns Default when the view is a focus candidate for the searched bounds, and
                // Cancel otherwise.
                return if (BodyReader.isFocusCandidate(view0,
                        BodyReader.toDirection(direction),
                        FocusInteropUtils.getSearchBounds(focusOwner, ownerView, view0)
                    )) {
                    FocusResult.Default
                } else {
                    FocusResult.Cancel
                }
            }
            6 -> {
                val focusKey = p0 as FocusKey
                val direction0 = focusKey.value
                val hostView0 = this.owner as FocusHost
                val view0 = FocusInteropUtils.getView(hostView0)
                // Only acts while focus is inside the interop view; otherwise the default
                // behaviour is returned untouched.
                if (!view0.hasFocus()) {
                    return FocusResult.Default
                }
                val focusOwner = (NodeUtils.requireOwner(hostView0) as FocusableView).getFocusOwner()
                val ownerView = NodeUtils.requireOwner(hostView0) as View
                // A plain View has no children to move focus between, so focus goes back to the
                // owner view. If that request fails, the call throws instead of returning.
                if (view0 !is ViewGroup) {
                    if (!ownerView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    } else {
                        return FocusResult.Default
                    }
                } else {

                    val rect = FocusInteropUtils.getSearchBounds(focusOwner, ownerView, view0)

                    // When the direction cannot be mapped, the search falls back to the value 130
                    // instead of failing as the kind 1 branch does.
                    val direction = BodyReader.toDirection(direction0) ?: 130
                    val findNextFocus = FocusFinder.getInstance().let {
                        val lastFocused = hostView0.lastFocusedChild
                        // Searching from the last focused child, when one is known, keeps
                        // traversal relative to where focus last sat; only without one is the
                        // search started from the computed bounds.
                        if (lastFocused != null) {
                            it.findNextFocus(ownerView as ViewGroup, lastFocused, direction)
                        } else {
                            it.findNextFocusFromRect(ownerView as ViewGroup, rect, direction)
                        }
                    }

                    // If the next target is missing or lies outside view0, focus leaves the
                    // interop view by returning to the owner view.
                    if (findNextFocus == null || !FocusInteropUtils.containsDescendant(view0, findNextFocus)) {
                        if (!ownerView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        } else {
                            return FocusResult.Default
                        }
                    } else {
                        // The target is inside view0, so focus moves there directly and Cancel is
                        // returned to stop the default move from also running.
                        findNextFocus.requestFocus(direction, rect)
                        return FocusResult.Cancel
                    }
                }
            }
            7 -> {
                val findProvincia = p0 as String
                val searchViewModel = this.owner as SedeSearchViewModel
                // Returns whatever searchProvince gives back for the typed text.
                return searchViewModel.searchProvince(findProvincia)
            }
            8 -> {
                val findComune = p0 as String
                val searchViewModel = this.owner as SedeSearchViewModel
                return searchViewModel.searchComune(findComune)
            }
            9 -> {
                val findComune = p0 as String
                val listViewModel = this.owner as SedeListViewModel
                // Returns whatever getComuni gives back for the string argument.
                return listViewModel.getComuni(findComune)
            }
            10 -> {
                val findComune = p0 as String
                val listViewModel = this.owner as SedeListViewModel
                // Although the local is called findComune, the string is passed to getProvince.
                return listViewModel.getProvince(findComune)
            }
            11 -> {
                val context = p0 as Context
                this.owner as SedeDetailViewModel
                // The argument must be an Activity, both for the cast and because
                // startActivityForResult is called on it.
                val activity = context as Activity
                HiltActivityBase(activity)
                val intent = Intent(context, PrenotazioneSportelliSedeActivity::class.java)
                intent.putExtra("KEY_EXTRA_VAL", 1)
                val sportelliActivity: InfoSportelliSedeActivity? = ActivityLookup.findInfoSportelliSedeActivity(context)
                // servizioSelezionato is copied only when the lookup finds an
                // InfoSportelliSedeActivity for this context; otherwise the extra is put as null.
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", sportelliActivity?.servizioSelezionato)
                // The result comes back to this activity under request code 39, so the code that
                // handles the result must check for the same value.
                activity.startActivityForResult(intent, 39)
                return Unit
            }

            12 -> {
                val campo = p0 as String
                val provincia = this.owner as RicercaSedeViewModel
                // clearing a level also clears the levels below it
                when (campo) {
                    "regione" -> {
                        provincia.setState(provincia.getState().copy(listaProvince = ArrayList(),
                            listaComuni = ArrayList(), listaSedi = ArrayList()))
                    }
                    "provincia" -> {
                        provincia.setState(provincia.getState().copy(listaComuni = ArrayList(),
                            listaSedi = ArrayList()))
                    }
                    "comune" -> {
                        provincia.setState(provincia.getState().copy(listaSedi = ArrayList()))
                    }
                }
                // A campo other than the three handled names leaves the state unchanged. Each
                // cleared list is a fresh, empty ArrayList.
                return Unit
            }
            13 -> {
                // A null selection is accepted; it is passed to the case-insensitive comparison
                // below as null.
                val provinciaSelezionata = p0 as ProvinciaVO?
                val provincia = this.owner as RicercaSedeViewModel
                val comuniMap: HashMap<String, ArrayList<ComuneVO>> = HashMap<String, ArrayList<ComuneVO>>()
                for (sede: SedeVO in provincia.sedi) {
                    // Sedi with an empty or null comune are skipped. Province names are compared
                    // ignoring case.
                    if (!TextUtils.isEmpty(sede.comune) && sede.provincia.equals(provinciaSelezionata?.provincia, true)) {
                        val comuneVO = ComuneVO()
                        comuneVO.comune = sede.comune!!
                        if (!comuniMap.containsKey(sede.comune!!)) {
                            val list: ArrayList<ComuneVO> = ArrayList<ComuneVO>()
                            list.add(comuneVO)
                            // Map keys are stored in Italian-locale upper case, and each key later
                            // becomes one ComuneVO in the result.
                            val comune: String = sede.comune!!.uppercase(Locale.ITALIAN)
                            comuniMap.put(comune, list)
                        } else {
                            val list = comuniMap.get(sede.comune!!)
                            if (list != null) {
                                list.add(comuneVO)
                            }
                        }
                    }
                }

                // One ComuneVO is built for each key, so the result lists each distinct key once.
                // For example, sedi in Roma, Roma and Tivoli give entries ROMA and TIVOLI.
                val comuni: ArrayList<ComuneVO> = ArrayList<ComuneVO>()
                for (entry in comuniMap.entries) {
                    val id: String = entry.key
                    val comuneVO1 = ComuneVO()
                    comuneVO1.comune = id
                    comuni.add(comuneVO1)
                }
                // An empty ComuneVO is inserted at index 0, so the list is never empty, even when
                // no sede matches the selection.
                comuni.add(0, ComuneVO())
                if (comuni.size > 1) {
                    // HashMap iteration order is unspecified, so the order the UI sees comes only
                    // from this sort. The sort is skipped when the list holds only the empty
                    // entry.
                    comuni.sortWith(ItemComparator(9))
                }

                // Only listaComuni is replaced; the other lists in the state keep their current
                // values.
                provincia.setState(provincia.getState().copy(listaComuni = comuni))

                return Unit
            }

            14 -> {
                val context = p0 as Context
                this.owner as AProcessAgentClient
                val activity = context as Activity
                HiltActivityBase(activity)
                // Builds the same intent, with the same extras and request code 39, as the kind 11
                // branch, but for a different owner type.
                val intent = Intent(context, PrenotazioneSportelliSedeActivity::class.java)
                intent.putExtra("KEY_EXTRA_VAL", 1)
                val sportelliActivity: InfoSportelliSedeActivity? = ActivityLookup.findInfoSportelliSedeActivity(context)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", sportelliActivity?.servizioSelezionato)
                activity.startActivityForResult(intent, 39)
                return Unit
            }

            15 -> {

                val context = p0 as Context
                val mViewModel = this.owner as DettaglioSedeNonAttivaViewModel

                val intent = Intent("android.intent.action.VIEW")
                val userLatitude = mViewModel.userLatitude
                // The latitude is parsed before either try block, so a non-numeric value ends the
                // call with NumberFormatException instead of reaching the logging catch.
                val parsedUserLatitude = userLatitude.toDouble()
                val tag = mViewModel.TAG
                val sedeLongitude = mViewModel.sedeLongitude
                val sedeLatitude = mViewModel.sedeLatitude
                val userLongitude = mViewModel.userLongitude

                // without a known starting position only the destination is passed
                if ((parsedUserLatitude == 0.0) && (userLongitude.toDouble() == 0.0)) {
                    try {
                        // Only the destination is set here; the maps app is left to choose the
                        // start point.
                        val uri = Uri.parse("http://maps.google.com/maps?daddr=$sedeLatitude,$sedeLongitude")
                        Log.d(DettaglioSedeNonAttivaViewModel::class.java.simpleName, "URI for Google Maps: $uri")
                        intent.data = uri
                        // startActivity runs only when some installed app resolves the VIEW
                        // intent; if none does, nothing happens and nothing is logged.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } catch (ex: Exception) {
                        // A null exception message is logged as an empty string, so LogEntry.build
                        // always receives a non-null text.
                        val event = LogEntry.build(tag, null, null, ex.message ?: "")
                        Timber.e(event)
                    }
                } else  {
                    try {
                        // Both ends of the route are given here: saddr is the user's position and
                        // daddr is the sede's position.
                        val uri = Uri.parse("http://maps.google.com/maps?saddr=$userLatitude,$userLongitude&daddr=$sedeLatitude,$sedeLongitude")
                        Log.d(DettaglioSedeNonAttivaViewModel::class.java.simpleName, "URI for Google Maps 2: $uri")
                        intent.data = uri
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } catch (ex: Exception) {
                        val event = LogEntry.build(tag, null, null, ex.message ?: "")
                        Timber.e(event)
                    }
                }
                return Unit
            }
            16 -> {

                val context = p0 as Context
                val fitness = this.owner as NavigationViewModel
                val msg = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                // Sets a dialog whose confirm action calls closePopup and whose dismiss action
                // calls updateUser, so each way of leaving the dialog has its own effect.
                fitness.setState(
                    fitness.getState().copy(
                        dialogModel = SirioDialogModel(
                            msg,
                            context.getString(R.string.infosportellisede_attivazione_no_code_error),
                            AlertSeverity.ALERT,
                            context.getString(R.string.ok),
                            { fitness.closePopup() },
                            onDismiss = {
                                fitness.updateUser()
                            }
                        )
                    ))
                return Unit
            }
            17 -> {

                val context = p0 as Context
                val shareOp = this.owner as AFinalOp
                Timber.i(LogEntry.build(shareOp.tag + "/btnCondividi OnClick", null, null, null))
                // Sends shareText as plain text through the system chooser; the null title means
                // the chooser uses its default heading.
                Intent().let {
                    it.action = "android.intent.action.SEND"
                    it.putExtra("android.intent.extra.TEXT", shareOp.shareText)
                    it.type = "text/plain"
                    context.startActivity(Intent.createChooser(it, null))
                }
                return Unit

            }
            18 -> {

                val sirio = p0 as SirioDialogModel
                val broadCastController = this.owner as Controller
                // Replaces only dialogModel in the controller state with the given model; the rest
                // of the state is copied unchanged.
                broadCastController.setState(broadCastController.getState().copy(dialogModel = sirio))
                return Unit
            }

            19 -> {
                val error = p0 as Throwable?
                val broadCastController = this.owner as JobNode
                // Passes the throwable to onCancelled as it is, null included.
                broadCastController.onCancelled(error)
                return Unit
            }

            20 -> {

                val importoInserito = p0 as String
                val viewmodel = this.owner as RetribuzioneInizialeViewModel
                val valmax_imp = viewmodel.valMax
                val valmin_imp = viewmodel.valMin

                try {
                    // The text is not trimmed here, unlike in the kind 21 and 23 branches: " 1200"
                    // fails to parse and the result is false.
                    val annualeInserito:Int = Integer.parseInt(importoInserito)
                    println("IMP ANNUALE: $importoInserito")
                    println("VALORE_INSERITO: $annualeInserito")
                    println("VALMIN: $valmin_imp")
                    println("VALMAX: $valmax_imp")
                    // Both limits are inclusive. With valMin 1000 and valMax 50000, "1000" and
                    // "50000" give true and "50001" gives false.
                    if (annualeInserito >= valmin_imp && annualeInserito <= valmax_imp){
                        return true
                    } else {
                        return false
                    }

                }
                catch (e: NumberFormatException) {
                    Log.d(viewmodel.tag, "importo inserito no valido")
                    return false
                }
            }

            21 -> {

                val importoInserito = p0 as String
                val viewmodel = this.owner as SceltaFondoViewModel
                println("importo annuale: $importoInserito")
                val valmin = viewmodel.valMin
                println("val min: $valmin")
                val valmax = viewmodel.valMax
                println("val max: $valmax")

                try {
                    // Surrounding spaces are trimmed before parsing. Text such as "12.5", or a
                    // number beyond the Int range, throws NumberFormatException and gives false.
                    val importo = Integer.parseInt(importoInserito.trim().toString())
                    if (importo >= valmin && importo <= valmax){
                        return true
                    } else {
                        return false
                    }

                }
                catch (e: NumberFormatException) {
                    Log.d(viewmodel.tag, "importo inserito no valido: " + e.message)
                    return false
                }
            }

            22 -> {

                val dataInserita = p0 as String
                val viewmodel = this.owner as UnemploymentSimulationViewModel
                val dataMinima = viewmodel.dataMinima
                val dataMassima = viewmodel.dataMassima

                val TAG = viewmodel.tag

                // Parsing is strict. An out-of-range day such as 31 in a 30-day month fails, and
                // trailing text after a valid date is rejected.
                val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                sdf.isLenient = false

                try {
                    val pos = ParsePosition(0)
                    // parse with a ParsePosition returns null on failure instead of throwing, so
                    // the check below turns a failure into an exception for the catch block.
                    val dateins = sdf.parse(dataInserita, pos)
                    // If the index stops short of the string length, only a prefix was parsed. A
                    // valid date followed by one extra character is therefore rejected.
                    if (dateins == null || pos.index != dataInserita.length) {
                        throw ParseException(dataInserita, pos.errorIndex)
                    }

                    Log.d(TAG, "datainserita: $dateins")
                    Log.d(TAG, "dataMassima: $dataMassima")
                    Log.d(TAG, "dataMinima: $dataMinima")

                    var dataValida = true
                    // after and before are strict, so a date equal to dataMinima or dataMassima
                    // counts as valid.
                    if (dateins.after(dataMassima) || dateins.before(dataMinima)) {
                        dataValida = false
                    }

                    return dataValida

                }
                catch (e: Exception){
                    // The catch takes any Exception, not just ParseException, so every failure in
                    // this block is logged and gives false.
                    Log.e(TAG, "data non valida")
                    Log.e(TAG, e.toString())
                    val mLogEntry = LogEntry.build(TAG + "/checkParametriInseriti/Exception", null, null, e.toString())
                    Timber.e(mLogEntry)
                    return false
                }
            }

            23 -> {
                val importoInserito = p0 as String
                val viewmodel = this.owner as UnemploymentSimulationViewModel

                try {

                    val importo = Integer.parseInt(importoInserito.trim().toString())

                    // Both limits are inclusive, matching the other amount checks; text that fails
                    // to parse gives false.
                    if (importo >= viewmodel.importoMinimo && importo <= viewmodel.importoMassimo){
                        return true
                    } else {
                        return false
                    }

                }
                catch (e: NumberFormatException) {
                    Log.d(viewmodel.tag, "importo inserito no valido: $importoInserito")
                    return false
                }
            }

            24 -> {

                val addAction = p0 as AddAllegatoArgomento
                val viewmodel = this.owner as ProtocolloViewModel

                // The when checks every known action type. An action of any other type throws
                // NoWhenBranchMatchedException.
                when (addAction) {
                    ArgomentoNone -> {
                        viewmodel.setState(
                            viewmodel.getState().copy(dialogModel = null, isDialogVisible = false)
                        )
                    }
                    is AddAllegato -> {
                        // Adding an attachment runs in a background task built with the
                        // application context and the chosen value; the state is not changed here.
                        AddAllegatoBackgroundTask(viewmodel, viewmodel.appContext, addAction.value).execute()
                    }
                    is ArgomentoAttachmentAction -> {
                        // Removal reads and writes the state in two separate steps. As in the kind
                        // 4 branch, the add flag turns back on once fewer than 5 attachments
                        // remain.
                        val newAllegatoList = viewmodel.getState().listaAllegati - addAction.value
                        viewmodel.setState(
                            viewmodel.getState().copy(
                                listaAllegati = newAllegatoList,
                                isAllegatiEnabled = newAllegatoList.size < 5
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            25 -> {

                // The argument is a drag delta. Positive values add to the pulled distance, and
                // negative values take from it.
                val mPullToRefreshLambdaArg0 = (p0 as Number).toFloat()
                val mPullToRefreshLambda = this.owner as SwipeAnimator
                var mPullToRefreshOffset = 0f
                // While a refresh is running, no pull is recorded and 0 is returned, meaning none
                // of the delta was used.
                if (!mPullToRefreshLambda.isRefreshing()) {
                    val distancePulled = mPullToRefreshLambda.distancePulled.floatValue
                    // The pulled distance never goes below zero. With 10 pulled and a delta of
                    // -30, pos becomes 0 and the value returned is -10, not -30.
                    val pos = (distancePulled + mPullToRefreshLambdaArg0).coerceAtLeast(0.0f)
                    val diffOverScroll = pos - distancePulled
                    mPullToRefreshLambda.distancePulled.floatValue = pos
                    // beyond the threshold the offset grows with a damped curve, capped at twice the threshold
                    mPullToRefreshOffset = if (mPullToRefreshLambda.adjustedDistancePulled() <= mPullToRefreshLambda.threshold.floatValue) {
                        mPullToRefreshLambda.adjustedDistancePulled()
                    } else {
                        // This is the share of the threshold passed beyond the threshold itself:
                        // with threshold 100 and an adjusted distance of 150, it is 0.5.
                        val dragPercentage = Math.abs(mPullToRefreshLambda.adjustedDistancePulled() / mPullToRefreshLambda.threshold.floatValue) - 1.0f
                        val extraOS = if (dragPercentage < 0.0f) {
                            0.0f
                        } else {
                            dragPercentage
                        }
                        val slingshotDist = if (extraOS > 2f) {
                            2f
                        } else {
                            extraOS
                        }
                        // Continuing the example, 0.5 - 0.25/4 = 0.4375, giving an offset of 100 +
                        // 43.75 = 143.75. At the cap of 2, the result is 2 - 1 = 1, which gives
                        // 200.
                        val dragPercentageOffsetDiff = (slingshotDist - Math.pow(slingshotDist.toDouble(), 2.0).toFloat() / 4)
                        val dragOffset = mPullToRefreshLambda.threshold.floatValue * dragPercentageOffsetDiff
                        val dragOffsetPx = mPullToRefreshLambda.threshold.floatValue + dragOffset
                        dragOffsetPx
                    }

                    mPullToRefreshLambda.position.floatValue = mPullToRefreshOffset
                    // Returns the part of the delta actually applied to the pulled distance, which
                    // differs from the input only when the zero floor clipped it.
                    return diffOverScroll
                }
                return mPullToRefreshOffset
            }

            26 -> {
                val viewEvent = p0 as ProtocolloAction
                val mViewModel = this.owner as ReceiptsViewModel
                val pager = mViewModel.pager

                when (viewEvent) {
                    ProtocolloRefreshAction -> {
                        val state = mViewModel.mutableState
                        var value: RicevuteDiProtocolloState
                        // The loop retries compareAndSet until dialogModel is cleared without
                        // overwriting a concurrent change to other fields.
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value, value.copy(dialogModel = null)))

                        // Both paths refresh the pager; the first call also clears isFirstLoad, so
                        // this flag only records whether a refresh has been done.
                        if (mViewModel.isFirstLoad) {
                            mViewModel.isFirstLoad = false
                            pager.refresh()
                        } else {
                            pager.refresh()
                        }
                    }

                    ProtocolloListAction -> {
                        pager.refresh()
                    }

                    is ProtocolloTabAction -> {
                        mViewModel.selectTab(viewEvent.value)
                    }

                    ProtocolloFileAction -> {
                        val selectedTab = (mViewModel.uiState.value as RicevuteDiProtocolloState).selectedTab
                        // The path is looked up by the selected tab in the current UI state. When
                        // there is no path, the action does nothing.
                        val filePath = mViewModel.filePaths.get(selectedTab) as String?
                        if (filePath != null) {
                            val file = File(filePath)
                            // The match is case-sensitive and checks only ".tiff": a name ending
                            // in ".TIFF" or ".tif" is opened as PDF.
                            val type = if (file.name.endsWith(".tiff")) "application/tiff" else "application/pdf"
                            val fileType: GenericFile? = when {
                                type.equals("application/pdf", ignoreCase = true) -> PdfFile()
                                type.equals("application/tiff", ignoreCase = true) -> TIFFFile()
                                else -> null
                            }
                            // The file opens through the view model's context. fileType can only
                            // be PdfFile or TIFFFile here, because type always holds one of the
                            // two strings.
                            fileType?.open(mViewModel.getContext(), file)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            27 -> {

                val event = p0 as ContactEvent
                val viewmodel = this.owner as SmartTvLoginViewModel

                // Passes the contact event to the view model unchanged.
                viewmodel.handleEvent(event)
                return Unit
            }


            else -> {
                val lambdaArg0 = (p0 as Number).toFloat()
                val scrollAnimator = this.owner as ScrollAnimator
                // Returns whatever onDelta gives back for the delta as a Float.
                return scrollAnimator.onDelta(lambdaArg0)
            }
        }
    }
}
