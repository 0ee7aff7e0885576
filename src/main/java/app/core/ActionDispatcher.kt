/*
 * Runs one of many behaviours picked by the integer kind, casting the stored target and argument
 * to whatever types that branch needs. Several branches share MutableValue flags with their
 * callers, reading or writing them around coroutine launches and callbacks. Most branches return
 * Unit, while kinds 11, 12, 14, 16, 24 and 27 return a computed value. Because the casts happen
 * only inside invoke, a kind paired with the wrong objects fails with ClassCastException when
 * invoked, not when constructed.
 */
package app.core

import android.app.KeyguardManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment
import it.inps.mobile.app.home.activity.login.fragment.VerifyPinFragment
import it.inps.mobile.app.notifiche.NotificheSettingsActivity
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.infosportellisede.model.SportelliSedeAlertDialog
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingState
import it.inps.mobile.app.servizi.webcrm.model.Topic
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState
import it.inps.mobile.app.servizi.webcrm.viewmodel.RicercaRichiestaState
import it.inps.mobile.app.utils.newAuth.AuthResult
import java.util.regex.Matcher

class ActionDispatcher(val kind: Int, val target: Any?, val argument: Any?) : ActionCallback3 {
    /**
     * Builds a kind-29 instance, which no numbered branch matches, so invoke falls to the else
     * branch.
     */
    constructor(argument: Context, target: VerifyPinFragment) : this(29, target, argument)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback = target as ComposeCallback
            callback.launchActivity(Intent(argument as Context, LoginActivityV2::class.java))
            Unit
        }
        1 -> {
            val listener = target as Function1<TicketVO, Unit>
            listener.invoke(argument as TicketVO)
            Unit
        }
        2 -> {
            val fragment = target as ListaNotificheInpsFragment
            val inflateView = argument as ComposeView
            fragment.openSettings(Intent(inflateView.context, NotificheSettingsActivity::class.java))
            Unit
        }
        3 -> {
            val a = target as LoginActivity
            // The tracking coroutine is launched before the credential check, so it starts even
            // when the snackbar path is taken.
            LoginMutations.launch(a.scopeOf(), BackgroundDispatcher, null, PinTrackingCoroutine(a, null), 2)
            if (a.areCredentialsFilled()) {
                // Entered values are copied onto the activity only after areCredentialsFilled
                // passes, and the later login steps read them there.
                a.cf = a.cfInput.value as String?
                a.pin = a.pinInput.value as String?
                if (a.biometricAvailable && !a.isBiometricEnabled()) {
                    AlertDialogBuilder(a).apply {
                        setTitle(R.string.attenzione)
                        setMessage(R.string.biometrica_salvare_le_credenziali)
                        setPositiveButton(R.string.si, LoginDialogClickListener(a, 3))
                        setNegativeButton(R.string.no, LoginDialogClickListener(a, 4))
                    }.show()
                } else {
                    Unit.apply {
                        val progressDialog = ProgressDialog(a, R.style.AppCompatAlertDialogStyle)
                        progressDialog.isIndeterminate = true
                        progressDialog.setMessage(a.getString(R.string.attendere))
                        a.progressDialog = progressDialog
                        progressDialog.show()
                    }
                    // Only an explicit false logs in at once. True or null saves the credentials
                    // first and then requires a secure lock screen.
                    if ((argument as MutableValue).value == false) {
                        LoginActivity.startLogin2(a)
                    } else {
                        a.saveCredentials()
                        val keyguardManager = a.getSystemService("keyguard") as KeyguardManager
                        // isDeviceSecure exists from API 23. Older devices fall back to the
                        // lock_pattern_autolock setting or isKeyguardSecure.
                        val z = if (Build.VERSION.SDK_INT >= 23) {
                            keyguardManager.isDeviceSecure
                        } else {
                            Settings.System.getInt(a.contentResolver, "lock_pattern_autolock", 0) == 1 || keyguardManager.isKeyguardSecure
                        }
                        // On an insecure device the login is not started here. The dialog's kind-5
                        // listener handles the OK press.
                        if (!z) {
                            AlertDialogBuilder(a).apply {
                                setTitle(R.string.attenzione)
                                setMessage(R.string.msg_codice_sblocco)
                                setPositiveButton(android.R.string.ok, LoginDialogClickListener(a, 5))
                            }.show()
                        } else {
                            LoginActivity.startLogin2(a)
                        }
                    }
                }
            } else {
                // A missing fiscal code or PIN only shows a snackbar, but the tracking coroutine
                // has already been launched.
                SnackbarHelper.make(a.binding.root, R.string.msg_cf_pin, -1).show()
            }
            Unit
        }
        4 -> {
            // Only an expired PIN removes the saved PIN and its error count from the Impostazioni
            // preferences and closes the screen; otherwise nothing happens.
            if ((target as AuthResult).isPinScaduto()) {
                val view = argument as LoginActivityV2
                val edit = PreferencesHelper.getPreferences(view, "Impostazioni").edit()
                edit.remove("user_pin")
                edit.remove("user_pin_errors")
                edit.apply()
                view.finish()
            }
            Unit
        }
        5 -> {
            val a = target as LoginWithSavedPinFragment
            val requireActivity = a.requireActivity()
            AlertDialogBuilder(requireActivity).apply {
                setTitle(R.string.attenzione)
                setMessage(R.string.biometric_access_message)
                // Both listeners get the same view and fragment and differ only by kind: 0 for
                // yes, 1 for no.
                setPositiveButton(R.string.si, BiometricDialogClickListener(argument as ComposeView, a, 0))
                setNegativeButton(R.string.no, BiometricDialogClickListener(argument as ComposeView, a, 1))
            }.show()
            Unit
        }
        6 -> {
            val a = target as LoginWithoutSavedPinFragment
            // After launching the login coroutine, the shared flag is set to true.
            LoginMutations.launch(a.scopeOf(), BackgroundDispatcher, null, LoginWithoutPinCoroutine(a, null), 2)
            (argument as MutableValue).value = true
            Unit
        }
        7 -> {
            (argument as MutableValue).value = false
            // A null timer on ActivityHolder is skipped, so this is safe when no timer is pending.
            ActivityHolder.timer?.cancel()
            val activity = target as MainActivity
            LoginMutations.launch(activity.scopeOf(), BackgroundDispatcher, null, MainActivityCoroutine(activity, null), 2)
            Unit
        }
        8 -> {
            val activity = target as NotificheSettingsActivity
            // With a fiscal code, the switch value goes to a background task. Without one, the
            // user is sent to the system notification settings for this app.
            if (activity.fiscalCode != null) {
                BackgroundTask(activity, (argument as MutableValue).value as Boolean).execute(*arrayOf<Unit>())
            } else {
                val intent = Intent()
                // From API 26 the package goes in the android.provider extra. Older versions read
                // app_package and app_uid instead.
                if (Build.VERSION.SDK_INT > 25) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            }
            Unit
        }
        9 -> {
            val listener2 = target as Function1<List<Topic>, Unit>
            listener2.invoke((argument as NuovaRichiestaArgomentoState).listaTopic)
            Unit
        }
        10 -> {
            (argument as MutableValue).value = false
            (target as ActionCallback3).invoke()
            Unit
        }
        11 -> {
            val serialName = target as String
            val config = argument as DescriptorConfig
            // Creates a class-kind descriptor with an empty array argument and a CallbackAdapter
            // of kind 26 wrapping the config.
            createDescriptor(serialName, StructureKinds.CLASS, arrayOf(), CallbackAdapter(26, config))
        }
        12 -> {
            val boundField = target as FieldNamespaceBinding
            // Contextual descriptors return the entry's stored result directly. All other
            // descriptors are resolved from the entry owner's namespace.
            if (boundField.descriptor.getKind() == KindMarkers.CONTEXTUAL) {
                boundField.entry.result
            } else {
                (argument as XmlNamespace).resolve(boundField.entry.owner.namespace(), boundField.descriptor)
            }
        }
        13 -> {
            val viewModel = target as ServiziHomeViewModel
            // The sync job is launched in the view model's scope, and then the argument callback
            // runs.
            LoginMutations.launch(viewModel.modelScope(), null, null, SedeSyncJob(viewModel, null), 3)
            (argument as ActionCallback3).invoke()
            Unit
        }
        14 -> {
            val input = argument as String
            val matcher: Matcher = (target as RegexHolder).pattern.matcher(input)
            // find(0) resets the matcher and searches from the start of the input. No match
            // returns null instead of a MatcherResult.
            if (matcher.find(0)) MatcherResult(matcher, input) else null
        }
        15 -> {
            val boundValue = target as ListStateHolder
            val callback3 = argument as ActionCallback3
            val ls = boundValue.listState
            // The first visible item's offset and index are read before any reset. An empty list
            // leaves both null.
            val llh = ls.firstVisibleItem?.let { PackedOffset(it.offset) }
            val valueOf = ls.firstVisibleItem?.index
            val layerValue = ls.layerValue
            // The layer value is published to releasedValue and the sort job started only when
            // some item is visible.
            if (valueOf != null) {
                ls.releasedValue.value = layerValue.value
                LoginMutations.launch(ls.scope, null, null, SortStateJob(ls, ls.currentOffset(), null), 3)
            }
            ls.longTickCount.value = AnimationCallback(0L)
            layerValue.value = null
            // The viewport height is restored from the captured offset, falling back to a packed 0
            // when nothing was visible.
            ls.viewportHeight.value = PackedOffset(llh?.packedValue ?: 0L)
            val layerController = ls.layerController
            LoginMutations.launch(layerController.scope, null, null, LayerResetJob(layerController, null), 3)
            ls.isSectionMode.value = null
            ls.scrollMode.value = null
            // The callback runs last, after every field of the list state has been reset.
            callback3.invoke()
            Unit
        }
        // Returns whether the target string equals the current layer value. A null layer value
        // gives false.
        16 -> {
            (target as String).equals((argument as ListState2).layerValue.value)
        }
        17 -> {
            (argument as MutableValue).value = false
            val searchBarState = target as SearchBarState
            // retried until the state flow accepts the updated copy
            do {
                val stateFlow = searchBarState.stateFlow
                val current = stateFlow.value as RicercaRichiestaState
                // The copy keeps components 1, 2, 5 and 6, sets the third to null and sets the
                // fourth to false.
                val copy = current.copy(current.component1(), current.component2(), null, false, current.component5(), current.component6())
                // compareAndSet fails if another writer changed the value after it was read. The
                // loop then rereads and rebuilds the copy, so that other update is not lost.
                if (stateFlow.compareAndSet(current, copy)) {
                    break
                }
            } while (true)
            Unit
        }
        18 -> {
            val holder = target as SportelliSedeAlertDialog
            val onDismiss = holder.onDismiss
            // The dialog's own dismiss handler wins. The argument callback runs only when that
            // handler is null.
            if (onDismiss != null) {
                onDismiss.invoke()
            } else {
                (argument as ActionCallback3).invoke()
            }
            Unit
        }
        19 -> {
            NavigationController.navigate(target as NavigationController, PositionState((argument as PositionRepository).session, true))
            Unit
        }
        // Kinds 20 to 22 differ only in where the context comes from. Each logs to the repository
        // tag only when that context resolves to an activity, and shows nothing to the user.
        20 -> {
            val availableProviders = ActivityFinder.findActivity((target as SportelliAsyncTask).context)
            if (availableProviders != null) {
                Log.i((argument as PositionRepository).tag, "errore 1")
            }
            Unit
        }
        21 -> {
            val findActivity = ActivityFinder.findActivity((target as ViewModelTask).context)
            if (findActivity != null) {
                Log.i((argument as PositionRepository).tag, "errore 1")
            }
            Unit
        }
        22 -> {
            // For kind 22, the task's callback object itself is used as the context.
            val context = (target as ServiceCallTask2).callback as Context
            if (ActivityFinder.findActivity(context) != null) {
                Log.i((argument as PositionRepository).tag, "errore 1")
            }
            Unit
        }
        23 -> {
            (target as PairCallback).invoke(null, argument as Context)
            Unit
        }
        24 -> {
            val typefaceCompat = target as ButtonShape?
            // true unless both values are missing
            !(typefaceCompat == null && (argument as Int?) == null)
        }
        25 -> {
            (target as Function1<CastDeviceWrapper, Unit>).invoke(CastDeviceWrapper(argument as CastDevice2))
            Unit
        }
        26 -> {
            val viewModel = target as AttivazioneWebMeetingViewModel
            val context = argument as Context
            val state: AttivazioneWebMeetingState = viewModel.state
            val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
            // Components 1 and 2 are kept, and the dialog slot gets an alert built from string
            // resources, with kind-0 confirm and dismiss actions bound to the view model.
            viewModel.state = state.copy(state.component1(), state.component2(), SirioDialogModel(string, context.getString(R.string.infosportellisede_attivazione_no_code_error), DialogType.ALERT, context.getString(R.string.ok), ConfirmAction(viewModel, 0), null, null, DismissAction(viewModel, 0)))
            Unit
        }
        27 -> {
            val dispatcher = target as ArrayList<*>
            // An empty list returns "" without reading the URL at all.
            if (dispatcher.isEmpty()) {
                ""
            } else {
                val coroutine = argument as UrlParts
                val text = coroutine.scheme.text
                // the path starts at the first '/' after "scheme://" and ends before any query or fragment
                val y = StringUtils2.indexOf(coroutine.url, '/', 3 + text.length)
                if (y != -1) {
                    val stringLayer2 = coroutine.url
                    val is2 = StringUtils2.indexOfAny(stringLayer2, charArrayOf('?', '#'), y, false)
                    if (is2 == -1) {
                        stringLayer2.substring(y)
                    } else {
                        stringLayer2.substring(y, is2)
                    }
                } else {
                    ""
                }
            }
        }
        28 -> {
            // The verification is applied and the activity finished with code 403 only when the
            // payload context belongs to an activity.
            val activity = ActivityFinder.findActivity((target as BackgroundTask).payload as Context)
            if (activity != null) {
                (argument as OtpVerificationViewModel).applyVerificationResult()
                activity.setResult(403)
                activity.finish()
            }
            Unit
        }
        else -> {
            // Reached by kind 29 and by any other unlisted kind. It clears isLoggedWithPin and
            // finishes the login only when the fragment has a listener.
            PreferencesHelper.getPreferences(argument as Context, "Impostazioni").edit().putBoolean("isLoggedWithPin", false).apply()
            val listener3 = (target as VerifyPinFragment).mListener
            if (listener3 != null) {
                (listener3 as LoginActivityV2).finishWithLoginResult()
            }
            Unit
        }
    }
}
