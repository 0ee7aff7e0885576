package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiState
import java.util.ArrayList
import kotlinx.coroutines.flow.update

// Load task shared by many screens and view models; taskKind selects the owner and its response handler.
class ScreenLoadTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * Set once by the constructor and never changed. It picks the onPreExecute branch and decides
     * which type owner has.
     */
    val taskKind: Int
    /**
     * Its runtime type is fixed by taskKind; onPreExecute relies on that to cast it back.
     */
    val owner: Any
    var segnalazione: Segnalazione
    /**
     * Typed Any? because the kinds store unrelated handler types, and kind 3 stores an ArrayList.
     */
    var callback: Any?

    override fun onPreExecute() {
        // Each branch casts owner to the type its constructor stored for that taskKind, so the two
        // must stay paired. A mismatch throws ClassCastException here on the UI thread, before
        // doInBackground runs. Kinds 15 and 16 have no branch and fall to else, which only calls
        // super.
        when (taskKind) {
            0 -> {
                super.onPreExecute()
                // When the fragment has no activity, the dialog is skipped but callback is still
                // set and the task goes on to doInBackground. All kinds use the same dialog tag,
                // "progressDialogFragmentForTask".
                val h = owner as ServiceDescriptionFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Most branches build a fresh handler of the same type the constructor already
                // stored. The constructor's instance is dropped here, so anything set on it
                // between construction and execute() is lost.
                callback = XmlResponseHandler4(5)
            }
            1 -> {
                super.onPreExecute()
                val h = owner as ContactDataFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ContactDataHandler()
            }
            2 -> {
                super.onPreExecute()
                val h = owner as MenuTaskFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).menuTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = XmlTagCollector(1)
            }
            3 -> {
                super.onPreExecute()
                val h = owner as NewRequestFragment
                Log.d(h.TAG, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // This kind stores the handler on the owner; its own callback holds the list given to the constructor.
                h.contactDataHandler = ContactDataHandler()
            }
            4 -> {
                super.onPreExecute()
                val h = owner as NewRequestFragment
                Log.d(h.TAG, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Kind 4 shares NewRequestFragment with kind 3. Here the handler goes into
                // callback, not onto the owner.
                callback = XmlResponseHandler(0)
            }
            5 -> {
                super.onPreExecute()
                val h = owner as NuovoAppuntamentoFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).taskCorrente.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = XmlResponseHandler(1)
            }
            6 -> {
                super.onPreExecute()
                val h = owner as NuovoAppuntamentoFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).taskCorrente.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Kind 6 differs from kind 5 only in this handler; the dialog uses the same
                // taskCorrente field.
                callback = ServiceXmlHandler(0)
            }
            7 -> {
                super.onPreExecute()
                val h = owner as ComunicazioniEntrataViewModel
                Log.d(h.tag, "onPreExecute")
                (h).stateFlow.update { (it as ComunicazioniEntrataState).copy(true) }
                callback = ResponseXmlHandler2(2)
            }
            8 -> {
                super.onPreExecute()
                val h = owner as CaseRepository
                Log.d(h.tag, "onPreExecute")
                (h).stateFlow.update { (it as CronologiaComunicazioniState).copy(true) }
                callback = ComunicazioneSaxHandler()
            }
            9 -> {
                super.onPreExecute()
                val h = owner as DatiUtenteViewModel
                Log.d(h.tag, "onPreExecute")
                (h).setDatiUtente((h).getState().copy(true))
                callback = DatiUtenteLoadAction()
            }
            10 -> {
                super.onPreExecute()
                val h = owner as AddressRepository
                Log.d(h.tag, "onPreExecute")
                (h).stateFlow.value = (h).getState().copy(true)
                callback = XmlResponseHandler4(6)
            }
            11 -> {
                super.onPreExecute()
                val h = owner as ComunicazioneEntrataViewModel
                Log.d(h.tag, "onPreExecute")
                (h).stateFlow.update { (it as DettaglioComunicazioneEntrataState).copy(true) }
                callback = ComunicazioneEntrataHandler()
            }
            12 -> {
                super.onPreExecute()
                val h = owner as ComunicazioneEntrataViewModel
                Log.d(h.tag, "onPreExecute")
                (h).stateFlow.update { (it as DettaglioComunicazioneEntrataState).copy(true) }
                callback = ResponseXmlHandler2(2)
            }
            13 -> {
                super.onPreExecute()
                val h = owner as ListaNotificheInpsFragment
                Log.d(h.tag, "onPreExecute")
                Log.d(h.tag, "papolo")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // requireActivity runs again here and throws if the fragment detached after
                // construction, even though the dialog above is simply skipped when activity is
                // null.
                callback = NotificaXmlHandler((h).requireActivity())
            }
            14 -> {
                super.onPreExecute()
                val h = owner as PraticheListFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ContactLoadAction()
            }
            17 -> {
                super.onPreExecute()
                val h = owner as MostraNotificheInpsActivity
                Log.d(h.logTag, "onPreExecute")
                // The owner is the activity itself, so unlike the fragment kinds there is no null
                // activity to skip. The dialog is shown whenever this branch runs.
                ProgressDialogFactory.create(h, h.loadTask, h.getString(R.string.caricamento), true)
                    .show(h.supportFragmentManager, "progressDialogFragmentForTask")
                callback = NotificaXmlHandler(h)
            }
            18 -> {
                super.onPreExecute()
                val h = owner as NuovaRichiestaViewModel
                Log.d(h.tag, "onPreExecute")
                (h).setState((h).getState().copy(true))
                callback = SoapResponseHandler(5)
            }
            19 -> {
                super.onPreExecute()
                val h = owner as NuovaRichiestaViewModel
                Log.d(h.tag, "onPreExecute")
                (h).setState((h).getState().copy(true))
                callback = SportelloXmlHandler(1)
            }
            20 -> {
                super.onPreExecute()
                val h = owner as PagamentiLDDettaglioPagamentoFragment
                Log.d(h.TAG, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = PagamentiDettaglioXmlHandler()
            }
            21 -> {
                super.onPreExecute()
                val h = owner as PagamentiLdHomeFragment
                Log.d(h.TAG, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = XmlResponseHandler(3)
            }
            22 -> {
                super.onPreExecute()
                val h = owner as GenericTaskFragment
                Log.d(h.tag, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = GenericLoadAction()
            }
            23 -> {
                super.onPreExecute()
                val h = owner as RapportiLavoroDomesticoFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = LavoroDomesticoXmlHandler()
            }
            24 -> {
                super.onPreExecute()
                val h = owner as HoursEditFragment
                Log.d(h.TAG, "onPreExecute")
                // Kind 24 gives the dialog a null task, while the other fragment kinds pass a task
                // field of their owner.
                h.activity?.let { activity ->
                    ProgressDialogFactory.create(activity, null, h.getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                } 
                callback = ServiceXmlHandler(1)
            }
            25 -> {
                super.onPreExecute()
                val h = owner as LavoroDomesticoRicercaFragment
                Log.d(h.tag, "onPreExecute")
                (h).activity?.let { activity ->
                    (h).datoreTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = GenericLoadAction()
            }
            26 -> {
                super.onPreExecute()
                val h = owner as PagamentiDettaglioFragment
                Log.d(h.logTag, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ResponseXmlHandler(0)
            }
            27 -> {
                super.onPreExecute()
                val h = owner as PagamentoResultFragment
                Log.d(h.logTag, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ReportLoadAction()
            }
            28 -> {
                super.onPreExecute()
                val h = owner as InstallmentChoiceFragment
                Log.d(h.tag, "onPreExecute")
                h.activity?.let { activity ->
                    h.loadTask.let { task -> 
                        ProgressDialogFactory.create(activity, task, h.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = PagamentiRateHandler()
            }
            else -> super.onPreExecute()
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(d1: ServiceDescriptionFragment) : super() {
        this.taskKind = 0
        this.owner = d1
        this.callback = XmlResponseHandler4(5)
        // Every constructor gives the task its own new Segnalazione, so no two tasks share one.
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(c1: ContactDataFragment) : super() {
        this.taskKind = 1
        this.owner = c1
        this.callback = ContactDataHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(c1: MenuTaskFragment) : super() {
        this.taskKind = 2
        this.owner = c1
        this.callback = XmlTagCollector(1)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(mc: NewRequestFragment, callback: ArrayList<*>) : super() {
        this.taskKind = 3
        this.owner = mc
        this.segnalazione = Segnalazione()
        // The list is stored as passed, not copied, so later changes made by the caller show
        // through callback. onPreExecute for kind 3 never replaces it.
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    constructor(mc: NewRequestFragment) : super() {
        this.taskKind = 4
        this.owner = mc
        this.callback = XmlResponseHandler(0)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(rc: NuovoAppuntamentoFragment, i: Int) : super() {
        // Only 5 and 6 work here. onPreExecute casts owner to NuovoAppuntamentoFragment only in
        // those two branches. Any other i selects a branch for another owner type and throws, or
        // reaches else and shows no dialog, while callback still gets XmlResponseHandler(1).
        this.taskKind = i
        // i is already an Int, so toInt() returns it unchanged.
        when (i.toInt()) {
            6 -> {
                this.owner = rc
                this.callback = ServiceXmlHandler(0)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = rc
                this.callback = XmlResponseHandler(1)
                this.segnalazione = Segnalazione()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(sh: PraticheListFragment) : super() {
        this.taskKind = 14
        this.owner = sh
        this.callback = ContactLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: PagamentiLdHomeFragment) : super() {
        this.taskKind = 21
        this.owner = h1
        this.callback = XmlResponseHandler(3)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: GenericTaskFragment) : super() {
        this.taskKind = 22
        this.owner = h1
        this.callback = GenericLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: RapportiLavoroDomesticoFragment) : super() {
        this.taskKind = 23
        this.owner = h1
        this.callback = LavoroDomesticoXmlHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(yq: ComunicazioniEntrataViewModel) : super() {
        this.taskKind = 7
        this.owner = yq
        this.callback = ResponseXmlHandler2(2)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(qv: CaseRepository) : super() {
        this.taskKind = 8
        this.owner = qv
        this.callback = ComunicazioneSaxHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(a1: DatiUtenteViewModel) : super() {
        this.taskKind = 9
        this.owner = a1
        this.callback = DatiUtenteLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(d1: NuovaRichiestaViewModel, i: Int) : super() {
        // Only 18 and 19 work here. Any other i still gets SoapResponseHandler(5), but it selects
        // an onPreExecute branch that casts owner to a different type, or reaches else, which
        // skips the state update.
        this.taskKind = i
        when (i.toInt()) {
            19 -> {
                this.owner = d1
                this.callback = SportelloXmlHandler(1)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = d1
                this.callback = SoapResponseHandler(5)
                this.segnalazione = Segnalazione()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(wa: ComunicazioneEntrataViewModel, i: Int) : super() {
        // Only 11 and 12 work here. Any other i keeps ComunicazioneEntrataHandler, but its
        // onPreExecute branch casts owner to a different type, or reaches else and skips the state
        // update.
        this.taskKind = i
        when (i.toInt()) {
            12 -> {
                this.owner = wa
                this.callback = ResponseXmlHandler2(2)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = wa
                this.callback = ComunicazioneEntrataHandler()
                this.segnalazione = Segnalazione()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(yg: PagamentiLDDettaglioPagamentoFragment) : super() {
        this.taskKind = 20
        this.owner = yg
        this.callback = PagamentiDettaglioXmlHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(i: PagamentiDettaglioFragment) : super() {
        this.taskKind = 26
        this.owner = i
        this.callback = ResponseXmlHandler(0)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(i: PagamentoResultFragment) : super() {
        this.taskKind = 27
        this.owner = i
        this.callback = ReportLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(la: InstallmentChoiceFragment) : super() {
        this.taskKind = 28
        this.owner = la
        this.callback = PagamentiRateHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(yh: LavoroDomesticoRicercaFragment) : super() {
        this.taskKind = 25
        this.owner = yh
        this.callback = GenericLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: HoursEditFragment) : super() {
        this.taskKind = 24
        this.owner = h1
        this.callback = ServiceXmlHandler(1)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(activity: ListaNotificheInpsFragment) : super() {
        this.taskKind = 13
        this.owner = activity
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // task must be built while ListaNotificheInpsFragment is attached.
        this.callback = NotificaXmlHandler(activity.requireActivity())
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(activity: MostraNotificheInpsActivity) : super() {
        this.taskKind = 17
        this.owner = activity
        this.callback = NotificaXmlHandler(activity)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(v: LoginActivityV2) : super() {
        // Same as kind 15: no onPreExecute branch, so this UserXmlHandler survives and nothing is
        // shown before the request.
        this.taskKind = 16
        this.owner = v
        this.callback = UserXmlHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(activity: LoginActivity) : super() {
        // Kinds 15 and 16 have no onPreExecute branch. No progress dialog or state change happens
        // for them, and this UserXmlHandler instance is the one kept.
        this.taskKind = 15
        this.owner = activity
        this.callback = UserXmlHandler()
        this.segnalazione = Segnalazione()
    }
}
