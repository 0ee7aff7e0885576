/*
 * Packs many small UI and XML-mapping actions into one zero-argument callback. The case index
 * picked at construction decides, in invoke, which action runs and how the three stored values are
 * cast. Screen-side cases reset MutableValue holders, start activities, launch coroutine jobs or
 * navigate through NavigationController, and return Unit. The XML cases return the node, name or
 * array they build. Callers must pair each index with values of the types that case casts to,
 * because a mismatch only fails at invoke time with a ClassCastException.
 */
package app.core

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import it.inps.mobile.app.home.InpsScreen
import it.inps.mobile.app.home.activity.login.CieActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment
import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo
import it.inps.mobile.app.servizi.webcrm.model.Sede
import it.inps.mobile.app.servizi.webcrm.model.Topic
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState
import javax.xml.namespace.QName
import unnamed.StringConcat

/**
 * Zero-argument callback whose action is selected by [caseIndex] and applied
 * to the three captured values.
 */
class DeferredAction : ActionCallback3 {
    /**
     * Fixed at construction; any value outside 0 to 22 runs the final else branch.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(caseIndex: Int, first: Any?, second: Any?, third: MutableValue<*>?) {
        // Stores the arguments in field order; the third value is typed as a MutableValue here but
        // kept as Any?.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same fields in a different parameter order, with the index last, so positional callers must
     * follow this order rather than the field order.
     */
    constructor(first: Any?, third: Any?, second: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Delegates with index 18, so invoking it clears all three string holders to empty.
     */
    constructor(
        third: MutableValue<*>?,
        second: MutableValue<*>?,
        first: MutableValue<*>?,
    ) : this(18, first, second, third)

    /**
     * Each branch copies the fields into locals and casts them only inside its own case; i and
     * declaredName are used only by the XML branches.
     */
    override fun invoke(): Any? {
        var i = 0
        var declaredName: XmlNameInfo? = null
        val unit = Unit
        val secondArg = second
        val thirdArg = third
        val firstArg = first
        return when (caseIndex) {
            // Resets the stored flag and clears the text holder before finishing the activity.
            0 -> {
                StateHelper.setFlag(thirdArg as MutableValue<*>?, false)
                (secondArg as MutableValue<String>).value = ""
                (firstArg as CieActivity).finish()
                unit
            }
            // Builds a type node from the settings of the codec node in the first slot; case 21
            // does the same with settings passed in directly.
            1 -> {
                val settings = (firstArg as XmlCodecNode).settings()
                val typeInfo = thirdArg as XmlTypeInfo?
                val parentInfo = secondArg as XmlParentInfo?
                XmlTypeNode(settings, typeInfo, parentInfo)
            }
            // Always clears the flag; the follow-up callback runs only when the PIN state reports
            // that the user session ended.
            2 -> {
                (thirdArg as MutableValue<Boolean>).value = false
                if ((firstArg as GenerazionePinState).isSessioneUtenteTerminata()) {
                    (secondArg as ActionCallback3).invoke()
                }
                unit
            }
            // Runs the callback only if some contact is stored. A non-empty EMAIL is enough;
            // otherwise both CELLULARE and TELEFONO must be non-empty. For example, EMAIL "",
            // CELLULARE "333" and TELEFONO "" set the flag holder to true and return without
            // calling back.
            3 -> {
                val context = firstArg as Context
                val email = PreferencesHelper.getPreferences(context, "Impostazioni")
                    .getString("EMAIL", "")
                if (email.isNullOrEmpty()) {
                    val cellulare = PreferencesHelper.getPreferences(context, "Impostazioni")
                        .getString("CELLULARE", "")
                    // TELEFONO is read only when CELLULARE is present; otherwise it stays null and
                    // the check below treats it as empty.
                    val telefono = if (cellulare.isNullOrEmpty()) null else PreferencesHelper.getPreferences(context, "Impostazioni")
                        .getString("TELEFONO", "")
                    if (cellulare.isNullOrEmpty() || telefono.isNullOrEmpty()) {
                        (thirdArg as MutableValue<Boolean>).value = true
                        return unit
                    }
                }
                (secondArg as ActionCallback3).invoke()
                unit
            }
            4 -> {
                // When the state value tests true, the stored callback runs; otherwise the user is
                // sent to the login screen.
                if (ColorResources.isTrue(secondArg as StateValue<*>)) {
                    (firstArg as ActionCallback3).invoke()
                } else {
                    val context = thirdArg as Context
                    val intent = Intent(context, LoginActivityV2::class.java)
                    context.startActivity(intent)
                }
                unit
            }
            5 -> {
                // The click job is launched before the login check, so it runs whether or not the
                // user is logged in.
                val job = ServiceClickJob(2, null)
                CoroutineLauncher.launch(firstArg as CoroutineScope2, null, null, job, 3)
                // The state must hold a Boolean; a null or a value of another type throws on this
                // cast.
                val booleanValue = (secondArg as StateValue<*>).value as Boolean
                val context = thirdArg as Context
                if (!booleanValue) {
                    val intent = Intent(context, LoginActivityV2::class.java)
                    context.startActivity(intent)
                } else {
                    // When logged in, opens the service built below from the given context, which
                    // must be an Activity for the cast to succeed.
                    val launcher = ServiceLauncher(22)
                    val servizio = Servizio(null, "LavoroDomestico", null, null, null, true, null, null, null, null, false, null, null, false, 16349, null)
                    ServiceLauncher.open(launcher, servizio, context as Activity, "", null, false, null, 112)
                }
                unit
            }
            6 -> {
                (thirdArg as MutableValue<Boolean>).value = true
                // Sets the flag first, then publishes the service code into the string holder.
                val codice = (firstArg as Servizio).codice
                (secondArg as MutableValue<String>).value = codice
                unit
            }
            7 -> {
                // Copies the selected office's code and description into the form state, then
                // moves to the list of bookable counters.
                val selection = thirdArg as SedeItem
                (firstArg as FormState).sedeCode = selection.code
                firstArg.sedeDescription = selection.description
                NavigationController.navigate(secondArg as NavigationController, "ListaSportelliPrenotabili", null, 6)
                unit
            }
            8 -> {
                val navigation = secondArg as NavigationController
                val viewModel = firstArg as SportelloTelematicoViewModel
                // Reads every meeting field up front, so the catch block below can still use the
                // slot and counter ids.
                val idPrenotazioneSlot = viewModel.idPrenotazioneSlot
                val idGestioneSportello = viewModel.idGestioneSportello
                val linkTeams = viewModel.linkTeams
                val poloSpecialistico = viewModel.poloSpecialistico
                val context = thirdArg as Context
                val logger = Timber.Forest
                val tag = viewModel.logTag
                logger.i(LogEntry.build((tag + "/btnPartecipa OnClick"), null, null, null))
                // The join job is launched on the view model's scope before the link is opened and
                // is not awaited.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), DefaultDispatcher.INSTANCE, null, JoinMeetingJob(viewModel, null), 2)
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    logger.i(LogEntry.build("$tag/linkTeams: $linkTeams", null, null, null))
                    // If anything while building or starting the intent throws, control lands in
                    // the outer catch.
                    intent.setData(Uri.parse(linkTeams))
                    // Only for specialist counters is the intent limited to one app package and
                    // given the task flags.
                    if (poloSpecialistico) {
                        intent.setPackage("com.microsoft.teams")
                        if (Build.VERSION.SDK_INT >= 24) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_MULTIPLE_TASK
                            intent.setFlags(402653184)
                        }
                    }
                    try {
                        // The intent is handed to the dialog's positive-button listener; if
                        // building or showing the dialog throws, the intent is started directly
                        // instead.
                        val dialog = AlertDialogBuilder(context)
                        dialog.setTitle(R.string.attenzione)
                        dialog.setMessage(R.string.sportellotelematico_team_notice)
                        dialog.setPositiveButton(android.R.string.ok, DialogClickListener(5, context, intent))
                        dialog.show()
                    } catch (e: Exception) {
                        context.startActivity(intent)
                    }
                    // Specialist counters then also navigate to the document upload route built
                    // from the counter and slot ids.
                    if (poloSpecialistico) {
                        Timber.i(LogEntry.build("$tag/è uno sportello per poli specialistici, quindi mostro la schermata di caricamento documenti", null, null, null))
                        val route = MeetingRoutes.caricamentoDocumenti.createRoute(idGestioneSportello, idPrenotazioneSlot)
                        NavigationController.navigate(navigation, route, null, 6)
                    }
                } catch (e: Exception) {
                    // Repeats the specialist navigation, so document upload is still reached when
                    // opening the link throws.
                    if (poloSpecialistico) {
                        Timber.i(LogEntry.build((tag + "/è uno sportello per poli specialistici, quindi mostro la schermata di caricamento documenti"), null, null, null))
                        val route2 = MeetingRoutes.caricamentoDocumenti.createRoute(idGestioneSportello, idPrenotazioneSlot)
                        NavigationController.navigate(navigation, route2, null, 6)
                    }
                }
                unit
            }
            9 -> {
                // Copies the chosen counter into the form state before moving to the slot
                // calendar.
                val sportello = (thirdArg as SedeViewModel).sportello
                (firstArg as FormState).sportello = sportello
                NavigationController.navigate(secondArg as NavigationController, "CalendarioSlot", null, 6)
                unit
            }
            10 -> {
                val viewModel = firstArg as DescrizioneServizioViewModel
                val context = thirdArg as Context
                val serviceCode = viewModel.serviceCode
                val navigation = secondArg as NavigationController
                // Hands the view model, its service code, the context and navigation to the
                // request task, which is started with no arguments.
                ServiceRequestTask(viewModel, serviceCode, context, navigation).execute(*arrayOf<Unit>())
                unit
            }
            11 -> {
                (thirdArg as MutableValue<Boolean>).value = false
                // Cases 11 and 12 differ only in who launches the CieActivity intent: the
                // saved-PIN fragment's settingsLauncher, or the other fragment's viewModel. Both
                // clear the flag first.
                val context = (firstArg as View).context
                val intent = Intent(context, CieActivity::class.java)
                (secondArg as LoginWithSavedPinFragment).settingsLauncher.launch(intent)
                unit
            }
            12 -> {
                (thirdArg as MutableValue<Boolean>).value = false
                val context = (firstArg as View).context
                val intent = Intent(context, CieActivity::class.java)
                (secondArg as LoginWithoutSavedPinFragment).viewModel.launch(intent)
                unit
            }
            13 -> {
                val counter = secondArg as NotificationCounter
                // The reset job is launched only when the count was non-zero, but the count is
                // zeroed and the home screen is opened in every case.
                if (counter.count() != 0) {
                    CoroutineLauncher.launch(firstArg as CoroutineScope2, DefaultDispatcher.INSTANCE, null, HomeResetJob(2, null), 2)
                }
                counter.setCount(0)
                NavigationController.navigateTo(thirdArg as NavigationController, InpsScreen.HomeScreen)
                unit
            }
            14 -> {
                // Passes the current topic list to the callback, then clears the flag.
                val listaTopic: List<Topic> = (secondArg as NuovaRichiestaArgomentoState).listaTopic
                (firstArg as ValueCallback).invoke(listaTopic)
                (thirdArg as MutableValue<Boolean>).value = false
                unit
            }
            15 -> {
                // Reads the text at invoke time, not at construction, and hands it to the handler
                // together with a result callback that wraps the stored value callback.
                val value = (thirdArg as MutableValue<String>).value
                val callback = secondArg as ValueCallback
                (firstArg as PairHandler).handle(value, ResultCallback2(0, callback))
                unit
            }
            // Stores the picked office in its holder and clears the flag.
            16 -> {
                (thirdArg as MutableValue<Sede?>).value = firstArg as Sede
                (secondArg as MutableValue<Boolean>).value = false
                unit
            }
            // Passes the context from the third slot and the time slot from the second slot to the
            // handler.
            17 -> {
                (firstArg as PairHandler).handle(thirdArg as Context, secondArg as OrarioSlotVO)
                unit
            }
            // Clears all three text holders; this is the case the three-argument constructor
            // selects.
            18 -> {
                (thirdArg as MutableValue<String>).value = ""
                (secondArg as MutableValue<String>).value = ""
                (firstArg as MutableValue<String>).value = ""
                unit
            }
            // The summary holder must already hold a value, because a null fails the non-null
            // cast. Its user data is replaced with the current user's before navigating to the
            // reason step.
            19 -> {
                (((thirdArg as MutableValue<Riepilogo?>).value) as Riepilogo).setDatiUtente((firstArg as UserDataSource).currentUser().datiUtente)
                NavigationController.navigate(secondArg as NavigationController, "nuova_richiesta_motivazione", null, 6)
                unit
            }
            20 -> {
                // Resolves a name through the codec's rules from the node context's source, output
                // kind and name info, and returns the result unchanged.
                val rules = (firstArg as XmlCodecNode).settings().rules
                val nodeContext = secondArg as XmlNodeContext
                val source = nodeContext.source
                val kind = nodeContext.outputKind()
                val nameInfo = nodeContext.nameInfo
                rules.resolveName(thirdArg as XmlElementParent?, source, kind, nameInfo)
            }
            21 -> {
                // Unlike case 1, the settings come straight from the first slot and may be null.
                val settings = firstArg as XmlSettings?
                val typeInfo = thirdArg as XmlTypeInfo?
                val parentInfo = secondArg as XmlParentInfo?
                XmlTypeNode(settings, typeInfo, parentInfo)
            }
            22 -> {
                val parent = firstArg as XmlElementParent
                val annotation = parent.nameAnnotation()
                val childInfo = thirdArg as XmlChildInfo
                // The declared name comes from the name annotation when there is one. Without it,
                // the name is inherited from the parent only if the child info asks for that;
                // otherwise it stays null.
                if (annotation != null) {
                    val value = annotation.value()
                    val name: QName? = XmlNames.toQName(annotation)
                    // The third part of the name info records whether the annotation's namespace
                    // equals this fixed marker string.
                    val namespaceMatches = annotation.namespace() == "ZXC\u0001VBNBVCXZ"
                    declaredName = XmlNameInfo(value, name, namespaceMatches)
                } else if (childInfo.inheritsName) {
                    declaredName = parent.defaultNameInfo()
                }
                val codec = secondArg as XmlCodecNode
                val settings = codec.settings()
                val kind = childInfo.outputKind
                // The element context carries the declared name and output kind. Its resolved kind
                // keys the cache lookup, which also receives a factory built from the same values.
                val elementContext = XmlElementContext(settings, childInfo, 0, declaredName, kind, 32)
                val elementKind = codec.settings().rules.resolveKind(elementContext, parent)
                codec.settings().cache.lookupElement(elementKind, elementContext, parent, false, ElementFactory(elementKind, elementContext, parent, codec, false))
            }
            else -> {
                // Any other index builds one child type node per descriptor element; a count of
                // zero returns an empty array.
                val node = firstArg as XmlTypeNode
                val count = node.descriptor.elementCount()
                val children = arrayOfNulls<XmlTypeNode>(count)
                while (i < count) {
                    val typeInfo = XmlTypeInfos.of(node.descriptor.elementAt(i))
                    // The qName depends only on the node, so every child uses the same key: the
                    // node's own type name when it has one, otherwise the key in the third slot.
                    val qName: QName? = node.typeName.qName
                    val typeKey: XmlTypeKey? = if (qName != null) {
                        XmlTypeKeys.fromQName(qName)
                    } else {
                        thirdArg as XmlTypeKey?
                    }
                    val settings = secondArg as XmlSettings
                    // Each array slot is filled by the settings' cache from the element's type
                    // info, the key, and a factory over them.
                    children[i] = settings.cache.lookupType(typeKey, typeInfo, TypeFactory(settings, typeInfo, typeKey, 1))
                    i = i + 1
                }
                children
            }
        }
    }

}
