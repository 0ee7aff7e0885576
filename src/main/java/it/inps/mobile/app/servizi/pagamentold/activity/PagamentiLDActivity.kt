/*
 * Runs the domestic-work payments flow inside one container, R.id.frame, and swaps fragments there
 * as each hosted screen reports back through the listener interfaces the activity implements.
 * onCreate copies the intent extras into shared fields (srcPortal, servizio, pageMode, token,
 * codRdl, trimestre, anno) and, on first creation only, shows either the home screen or the
 * payments list. Each later step builds an argument Bundle from those fields, the session cookie
 * and an endpoint read from the private file endpoint.properties, then replaces the frame and
 * keeps the previous screen on the back stack. restartWithToken replaces the whole activity with a
 * fresh instance in list mode.
 */
package it.inps.mobile.app.servizi.pagamentold.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import app.core.ActivityHolder
import it.inps.mobile.app.servizi.activity.databinding.ActivityPagamentiLdBinding
import app.core.ColorUtils
import app.core.HoursEditFragment
import app.core.OnPagamentiLDRapportoCessatoListener
import app.core.OnPagamentiLDSceltaTipoRapportoListener
import app.core.PagamentiLDListaRapportiListener
import app.core.PagamentiDialogClickListener
import app.core.PaymentSearchFragment
import app.core.PeriodDetailFragment
import app.core.RapportiLavoroDomesticoFragment
import app.core.BackgroundTask
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment.OnPagamentiLDModBollDatiTrimestreListener
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDWebViewPagamentoFragment.PagamentoListener
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import o.BaseActivity
import app.core.EmptyMarkerB
import app.core.HoursEditListener
import app.core.PagamentiDettaglioFragment
import app.core.OnPagamentiLDDettaglioPagamentoListener
import app.core.PagamentiLDDettaglioPagamentoFragment
import app.core.PagamentiLDResultListener
import app.core.PagamentiLdHomeFragment
import app.core.PagamentiLdHomeListener
import app.core.PagamentiResultFragment
import app.core.PaymentsListFragment
import app.core.PeriodDetailListener
import app.core.RicercaPeriodoListener
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import androidx.appcompat.app.ActionBar

class PagamentiLDActivity : BaseActivity(),
    PagamentiLDListaRapportiListener, OnPagamentiLDSceltaTipoRapportoListener, PagamentiLDResultListener, PagamentoListener, OnPagamentiLDRapportoCessatoListener,
    HoursEditListener, PeriodDetailListener, OnPagamentiLDDettaglioPagamentoListener, RicercaPeriodoListener,
    OnPagamentiLDModBollDatiTrimestreListener, EmptyMarkerB, PagamentiLdHomeListener {

    var servizio: Servizio? = null
    /**
     * Read from KEY_EXTRA_VAL in onCreate; any value other than 0 opens PaymentsListFragment, and
     * restartWithToken asks for that mode by passing 1.
     */
    var pageMode = 0 // 0->Pagina con i totali, 1->Lista dettagli



    /**
     * Taken from the TOKEN extra; list mode dereferences it with !!, so that mode needs it
     * non-null.
     */
    var token: String? = null
    /**
     * codRdl, trimestre and anno are optional extras, null when absent, forwarded unchanged to the
     * home and active-relationships screens.
     */
    var codRdl : String? = null
    var trimestre: String? = null
    var anno: String? = null

    private val logTag: String = "PagamentiLDActivity"

    /**
     * Inflated on first access, from setContentView in onCreate; LazyThreadSafetyMode.NONE skips
     * synchronization, so it has to be read from one thread only.
     */
    private val viewBinding = lazy(LazyThreadSafetyMode.NONE) { ActivityPagamentiLdBinding.inflate(layoutInflater) }


    /**
     * Shared extra key: restartWithToken writes it, onCreate reads it, and PaymentSearchFragment
     * receives the token under it.
     */
    private val tokenKey = "TOKEN"
    /**
     * onCreate also maps the value "1" to "", so fragments receiving KEY_SRC_PORTAL see the same
     * value in both cases.
     */
    var srcPortal: String? = ""

    /**
     * Starts this activity again in list mode (KEY_EXTRA_VAL 1) with the same service, portal and
     * the given token, then finishes the current instance so its fragment stack does not remain
     * behind the new one.
     */
    fun restartWithToken(token: String?) {
        val intent = Intent(this, PagamentiLDActivity::class.java)
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio)
        intent.putExtra("SRC_PORTAL", srcPortal)
        intent.putExtra("KEY_EXTRA_VAL", 1)

        intent.putExtra(tokenKey, token)

        startActivity(intent)
        this.finish()
    }

    /**
     * Opens the quarter's payment detail. rapporto, datore and token must be non-null, because the
     * !! conversions throw NullPointerException before any fragment is created.
     */
    fun showCalcoloContributi( trimestre : String,  anno : String, rapporto : String?, datore: String?, token : String?){
        val helper = ActivityHolder(this)
        val rapportoValue: String = rapporto!!
        val datoreValue: String = datore!!

        var endpoint : String = ""
        try {
            val input = this.openFileInput("endpoint.properties")
            val prop = Properties()
            input.use { prop.load(it) }
            // A missing key, missing file or read error leaves endpoint as ""; the exception is
            // only printed, so the fragment opens anyway.
            prop.getProperty("endpoint_pagamentild_calcolocontributi")?.let {
                endpoint= it
            }
        } catch ( e: Exception)  {
            e.printStackTrace()
        }
        val cookieStr: String = getCookie()
        val tokenValue: String = token!!
        var fragment : Fragment = PagamentiLDDettaglioPagamentoFragment()

        var bundle : Bundle = Bundle()

        // The argument keys are properties of the fragment instance, so the fragment has to exist
        // before the Bundle can be filled.
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).TRIMESTRE, trimestre)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).KEY_DATORE, datoreValue)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).ANNO, anno)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).KEY_OBJECT, rapportoValue)

        bundle.putString("KEY_ENDPOINT", endpoint)
        bundle.putString("KEY_Cookie", cookieStr)
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        bundle.putString((fragment as PagamentiLDDettaglioPagamentoFragment).TOKEN, tokenValue)

        fragment.arguments = bundle


        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fTransaction  = fragmentManager.beginTransaction()
        fTransaction.replace(R.id.frame, fragment, null)
        // Keeping the transaction on the back stack lets Back return to the screen that asked for
        // the detail.
        fTransaction.addToBackStack(null)
        fTransaction.commit()

    }


    /**
     * Uses the same endpoint lookup as showCalcoloContributi, with the rapportolavoro key;
     * ColorUtils.newRapportoLavoroFragment builds the fragment from the values passed in.
     */
    override fun showRapportoLavoro(rapporto: String?, datore: String?, token: String, trimestre: String?, anno: String?) {
        val helper = ActivityHolder(this)

        var endpoint : String = ""
        try {
            val input = this.openFileInput("endpoint.properties")
            val prop = Properties()
            input.use { prop.load(it) }
            prop.getProperty("endpoint_pagamentild_rapportolavoro")?.let {
                endpoint= it
            }
        } catch ( e: Exception)  {
            e.printStackTrace()
        }
        val cookie: String = getCookie()

        val fragment = ColorUtils.newRapportoLavoroFragment(rapporto,datore,token,endpoint,cookie,srcPortal, trimestre, anno)

        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fTransaction = fragmentManager.beginTransaction()

        fTransaction.replace(R.id.frame, fragment, null)
        fTransaction.addToBackStack(null)

        fTransaction.commit()
    }




    /**
     * Back is ignored while the frame shows PagamentiDettaglioFragment or PagamentiResultFragment,
     * so the user cannot step out of those screens this way; any other fragment gets the default
     * handling, which pops the back stack or finishes the activity.
     */
    override fun onBackPressed() {
        val f: Fragment? = supportFragmentManager.findFragmentById(R.id.frame)

        if ( f is PagamentiDettaglioFragment || f is PagamentiResultFragment ) {
            Log.d(this.logTag, "PagamentiLDWebViewPagamentoFragment onBackPressed bloccato")
            //non implemento
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the extras are read first because the action bar title needs servizio and the
     * first fragment needs token, codRdl, trimestre and anno.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView( viewBinding.value.root)

        // recupero i parametri dell'intent
        val extras = this.getIntent().getExtras()
        // Without extras every field keeps its default, so pageMode stays 0 and the home screen
        // opens.
        if (extras != null) {
            this.srcPortal = extras.getString("SRC_PORTAL","")
            // "1" is treated like an empty source portal.
            if(this.srcPortal=="1") this.srcPortal=""
            // A missing or null Servizio leaves servizio null.
            this.servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio

            this.pageMode = extras.getInt("KEY_EXTRA_VAL", 0)
            // The default is the current field value, which is null on a fresh instance.
            this.token = extras.getString(tokenKey, token)
            this.codRdl = extras.getString("codRdl", null)
            this.trimestre = extras.getString("trimestre", null)
            this.anno = extras.getString("anno", null)

        }

        // Shows the custom title bar and puts the service name in it only when a service was
        // passed.
        val b: ActionBar? = this.supportActionBar
        if (b != null) {
            b.setDisplayShowCustomEnabled(true)
            b.setCustomView(R.layout.inpsmobile_title_actionbar)
            this.servizio?.let {
                b.customView.findViewById<AppCompatTextView>(R.id.textView1)?.text =
                    servizio!!.nome
            }
        }

        // A recreated activity keeps the fragments the system restored.
        if (savedInstanceState != null) return

        // Mode 0 opens the home screen, with the informazioni endpoint and the optional
        // relationship, quarter and year.
        if (this.pageMode == 0) {

            val activityHelper = ActivityHolder(this);
            var endpoint : String = ""
            try {
                val input = this.openFileInput("endpoint.properties")
                val prop = Properties()
                input.use { prop.load(it) }
                prop.getProperty("endpoint_pagamentild_informazioni")?.let {
                    endpoint= it
                }
            } catch ( e: Exception)  {
                e.printStackTrace()
            }
            val cookieStr: String = getCookie()

            val fragment: Fragment = PagamentiLdHomeFragment()

            val bundle: Bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpoint)
            bundle.putString("KEY_Cookie", cookieStr)
            bundle.putString("KEY_SRC_PORTAL", srcPortal)
            bundle.putString("KEY_VERSIONE_APP", "4.1.3")

            bundle.putString("codRdl", codRdl)
            bundle.putString("trimestre", trimestre)
            bundle.putString("anno", anno)

            fragment.arguments = bundle

            val fragmentManager: FragmentManager = this.supportFragmentManager
            val fTransaction = fragmentManager.beginTransaction();

            fTransaction.replace(R.id.frame, fragment, null);
            // The first screen is not added to the back stack, so Back from it leaves the
            // activity.
            fTransaction.commit();
        } else {
            var fragment : Fragment = PaymentsListFragment()
            var fragmentBundle : Bundle = Bundle()
            // List mode needs a token: a null one throws here.
            fragmentBundle.putString("KEY_TOKEN",this.token!!)
            fragment.arguments = fragmentBundle

            val fragmentManager: FragmentManager = this.supportFragmentManager
            val fTransaction = fragmentManager.beginTransaction();

            fTransaction.replace(R.id.frame, fragment, null);
            fTransaction.commit();
        }
    }

    /* ---------------------- hand-offs of the hosted screens ----------------------- */

    /** Reads one endpoint from endpoint.properties, as the show* methods do; "" when it is missing. */
    private fun endpointOf(key: String): String {
        var endpoint = ""
        try {
            val input = this.openFileInput("endpoint.properties")
            val prop = Properties()
            input.use { prop.load(it) }
            prop.getProperty(key)?.let {
                endpoint = it
            }
        } catch (e: Exception) {
            // As in the show methods, a failure is only printed and the caller gets "".
            e.printStackTrace()
        }
        return endpoint
    }

    /** Replaces R.id.frame with fragment, keeping the current screen on the back stack. */
    private fun showFragment(fragment: Fragment) {
        val fTransaction = supportFragmentManager.beginTransaction()
        fTransaction.replace(R.id.frame, fragment, null)
        fTransaction.addToBackStack(null)
        fTransaction.commit()
    }

    /** PaymentsListFragment: 0 lists the active relationships, 1 searches a ceased one by its code. */
    override fun onSceltaTipoRapporto(tipo: Int) {
        if (tipo == 0) {
            val fragment = RapportiLavoroDomesticoFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpointOf("endpoint_pagamentild_rapportilavoroattivi"))
            bundle.putString("KEY_Cookie", getCookie())
            bundle.putString("KEY_SRC_PORTAL", srcPortal)
            bundle.putString("KEY_VERSIONE_APP", "4.1.3")
            // The token key comes from the fragment instance, unlike the literal keys around it.
            bundle.putString(fragment.TOKEN, token)
            bundle.putString("codRdl", codRdl)
            bundle.putString("trimestre", trimestre)
            bundle.putString("anno", anno)
            fragment.arguments = bundle
            showFragment(fragment)
        } else {
            val fragment = PaymentSearchFragment()
            val bundle = Bundle()
            // The search screen receives only the token, under the same TOKEN key the intent uses.
            bundle.putString(tokenKey, token)
            fragment.arguments = bundle
            showFragment(fragment)
        }
    }

    /** The quarter's detail: its pay button asks for confirmation, then opens the payment page. */
    override fun invokePaga(importoTotale: String?, importoQuotaAssociativa: String?, importoContributi: String?) {
        // Returns without a dialog unless the quarter's detail is in the frame; the positive
        // button hands that fragment and 0 to PagamentiDialogClickListener, and the negative
        // button only closes the dialog.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame) as? PagamentiLDDettaglioPagamentoFragment ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.pagamentild_conferma)
            .setMessage(getString(R.string.pagamentild_importo_totale) + " " + importoTotale)
            .setPositiveButton(R.string.pagamentild_paga, PagamentiDialogClickListener(fragment, 0))
            .setNegativeButton(R.string.annulla, null)
            .show()
    }

    /** The quarter's detail: the weeks of the period, from the data the detail screen loaded. */
    override fun invokeDetail(
        datoreJson: String?, rapportoJson: String?, trimestre: String, anno: String,
        codiceRapporto: String?, codiceTrimestre: String?
    ) {
        // The period screen is built from the three objects held by the detail fragment in the
        // frame, each turned into a JSON string with Gson so it fits in String arguments; a null
        // object becomes the text "null".
        val current = supportFragmentManager.findFragmentById(R.id.frame) as? PagamentiLDDettaglioPagamentoFragment ?: return
        val fragment = PeriodDetailFragment()
        val bundle = Bundle()
        bundle.putString("DETTAGLIO", Gson().toJson(current.dettaglioPagamentoPLD))
        bundle.putString("DETTAGLIO_PERIODO", Gson().toJson(current.dettaglioPeriodo))
        bundle.putString("PAGAMENTI_DETTAGLIO_JSON", Gson().toJson(current.pagamentoDettaglioJson))
        fragment.arguments = bundle
        showFragment(fragment)
    }

    /** The quarter's detail: change the bulletin, starting from the hours and pay of the quarter. */
    override fun invokeChangeBulletinInformation(
        dettaglio: PagamentiDettaglioJson?, rapporto: RapportoLavoroDomestico?, trimestre: Int, anno: Int,
        datore: DatiDatoreLavoroDomestico?
    ) {
        // The period detail, payment detail and modified bulletin come from the detail fragment in
        // the frame, while the hours and hourly pay come from dettaglio; quarter and year go as
        // decimal strings, so trimestre 3 becomes "3".
        val current = supportFragmentManager.findFragmentById(R.id.frame) as? PagamentiLDDettaglioPagamentoFragment ?: return
        val fragment = HoursEditFragment()
        val bundle = Bundle()
        bundle.putString(fragment.quarterKey, trimestre.toString())
        bundle.putString(fragment.yearKey, anno.toString())
        bundle.putString("RAPPORTO", rapporto?.codiceRapporto)
        bundle.putString("KEY_Cookie", getCookie())
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        bundle.putString(fragment.hoursKey, dettaglio?.oreRetribuzione)
        bundle.putString(fragment.salaryKey, dettaglio?.retribuzioneOrariaEffettiva)
        bundle.putString(fragment.periodDetailKey, Gson().toJson(current.dettaglioPeriodo))
        bundle.putString(fragment.dataKey, Gson().toJson(datore))
        bundle.putString(fragment.detailKey, Gson().toJson(current.dettaglioPagamentoPLD))
        bundle.putString(fragment.paymentDetailJsonKey, Gson().toJson(dettaglio))
        bundle.putString(fragment.modificaBollettinoKey, Gson().toJson(current.pagamentoDettaglioJsonModificaBollettino))
        // The token is taken from the detail fragment, not from the activity field.
        bundle.putString(fragment.tokenKey, current.token)
        fragment.arguments = bundle
        showFragment(fragment)
    }

    /** The recalculated bulletin: back to the quarter's detail, which shows the new amounts. */
    override fun onDatiCaricati(dettaglio: PagamentiDettaglio, dettaglioPeriodo: DettaglioPeriodo, pagamentiDettaglioJson: PagamentiDettaglioJson) {
        val fm = supportFragmentManager
        // The hours form and the quarter form stand above the detail screen.
        fm.popBackStackImmediate()
        // popBackStackImmediate runs each pop at once, unlike popBackStack, so the frame already
        // holds the restored screen when it is looked up below.
        fm.popBackStackImmediate()
        // If the two pops do not land on the quarter's detail, the recalculated data is dropped.
        val detail = fm.findFragmentById(R.id.frame) as? PagamentiLDDettaglioPagamentoFragment ?: return
        detail.dettaglioPagamentoPLD = dettaglio
        detail.dettaglioPeriodo = dettaglioPeriodo
        detail.pagamentoDettaglioJson = pagamentiDettaglioJson
        // The view was rebuilt with the old amounts when the stack popped.
        if (detail.view != null) detail.updateViews()
    }

    override fun onBollettinoCancelled() {
        // Removes only the topmost back-stack entry, returning one screen; the pop runs
        // asynchronously.
        supportFragmentManager.popBackStack()
    }

    /** The payment page: a confirmed payment opens its outcome with the receipt endpoint. */
    override fun onPagamentoConfermato(orderNumber: String, result: PagamentiResult, token: String?) {
        val fragment = PagamentiResultFragment()
        val bundle = Bundle()
        bundle.putString(fragment.ORDER, orderNumber)
        // The outcome is passed as a JSON string under the fragment's ESITO key and read back by
        // the result screen.
        bundle.putString(fragment.ESITO, Gson().toJson(result))
        bundle.putString("KEY_ENDPOINT", endpointOf("endpoint_pagamentild_ricevutapagamento"))
        bundle.putString("KEY_Cookie", getCookie())
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        bundle.putString(fragment.TOKEN, token)
        fragment.arguments = bundle
        showFragment(fragment)
    }

    /** The payment page: a cancelled cart goes back to the list of relationships. */
    override fun onCarrelloAnnullato(token: String?) {
        restartWithToken(token)
    }

    /** The outcome: exit closes the service. */
    override fun onEsci() {
        // Ends the activity, so the back stack and the hosted screens go with it.
        finish()
    }

    /** The outcome: a new payment starts again from the list of relationships. */
    override fun onNuovo() {
        // Uses the activity's token when it has one; otherwise it uses the TOKEN argument of the
        // result fragment in the frame, and null when that fragment is not there.
        restartWithToken(token ?: (supportFragmentManager.findFragmentById(R.id.frame) as? PagamentiResultFragment)?.let { it.arguments?.getString(it.TOKEN) })
    }

    /** The outcome: downloads the receipt of the paid cart and opens it (BackgroundTask's receipt kind). */
    override fun onRicevuta() {
        // Does nothing unless the result screen is in the frame; the started task is stored on
        // that fragment in loadMessageTask.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame) as? PagamentiResultFragment ?: return
        fragment.loadMessageTask = BackgroundTask(fragment).execute()
    }
}
