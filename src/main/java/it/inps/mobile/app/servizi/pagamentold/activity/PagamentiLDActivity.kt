package it.inps.mobile.app.servizi.pagamentold.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import app.core.ActivityHolder
import core.ActivityPagamentiLdBinding
import app.core.ColorUtils
import core.DefaultsHolder
import app.core.EmptyMarkerB
import app.core.HoursEditListener
import app.core.PagamentiDettaglioFragment
import core.PagamentiLDActionListener
import app.core.PagamentiLDDettaglioListener
import app.core.PagamentiLDDettaglioPagamentoFragment
import core.PagamentiLDFragmentCallback
import app.core.PagamentiLDHost
import core.PagamentiLDNavigationListener
import core.PagamentiLDResultListener
import app.core.PagamentiLdHomeFragment
import app.core.PagamentiLdHomeListener
import core.PagamentiListener
import app.core.PagamentiResultFragment
import app.core.PaymentsListFragment
import app.core.PeriodDetailListener
import app.core.RicercaPeriodoListener
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import app.core.DC2
import app.core.MA0
import app.core.Vn
import app.core.rA0
import app.core.tP2

/**
 * Shows one fragment at a time in R.id.frame. The first one depends on pageMode, and show* methods
 * load later ones.
 */
class PagamentiLDActivity : DefaultsHolder(),
    PagamentiLDNavigationListener, PagamentiLDFragmentCallback, PagamentiLDResultListener, PagamentiLDHost, PagamentiListener,
    HoursEditListener, PeriodDetailListener, PagamentiLDDettaglioListener, RicercaPeriodoListener,
    PagamentiLDActionListener, EmptyMarkerB, PagamentiLdHomeListener {

    var servizio: Servizio? = null
    /**
     * onCreate treats any value other than 0 like the list mode.
     */
    var pageMode = 0 // 0->Pagina con i totali, 1->Lista dettagli



    var token: String? = null
    var codRdl : String? = null
    var trimestre: String? = null
    var anno: String? = null

    private val logTag: String = "PagamentiLDActivity"

    private val viewBinding = lazy(LazyThreadSafetyMode.NONE) { ActivityPagamentiLdBinding.inflate(layoutInflater) }


    private val tokenKey = "TOKEN"
    /**
     * onCreate stores an incoming "1" as an empty string.
     */
    var srcPortal: String? = ""

    /**
     * Opens a fresh instance in list mode (KEY_EXTRA_VAL 1) with the given token, then finishes
     * this one.
     */
    fun restartWithToken(token: String?) {
        val intent = Intent(this, PagamentiLDActivity::class.java)
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio)
        intent.putExtra("SRC_PORTAL", srcPortal)
        intent.putExtra("KEY_EXTRA_VAL", 1)

        // onCreate reads this back with !!, so a null token here throws in the new instance.
        intent.putExtra(tokenKey, token)

        startActivity(intent)
        this.finish()
    }

    /**
     * rapporto, datore and token must be non-null, or the !! below throws.
     */
    fun showCalcoloContributi( trimestre : String,  anno : String, rapporto : String?, datore: String?, token : String?){
        val helper = ActivityHolder(this)
        val rapportoValue: String = rapporto!!
        val datoreValue: String = datore!!

        var endpoint : String = ""
        // Reads the app-private endpoint.properties. A missing file, a read failure or an absent
        // key leaves endpoint empty.
        try {
            val input = this.openFileInput("endpoint.properties")
            val prop = Properties()
            prop.load(input)
            prop.getProperty("endpoint_pagamentild_calcolocontributi")?.let {
                endpoint= it
            }
        } catch ( e: Exception)  {
            e.printStackTrace()
        }
        val cookieStr: String = getCookie()
        val tokenValue: String = token!!
        var fragment : rA0 = PagamentiLDDettaglioPagamentoFragment()

        var bundle : Bundle = Bundle()

        // Keys come from the fragment itself, so they always match the names it reads.
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).trimestreKey, trimestre)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).datoreKey, datoreValue)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).annoKey, anno)
        bundle.putString( (fragment as PagamentiLDDettaglioPagamentoFragment).rapportoKey, rapportoValue)

        // Same bundle keys the home fragment gets in onCreate.
        bundle.putString("KEY_ENDPOINT", endpoint)
        bundle.putString("KEY_Cookie", cookieStr)
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        bundle.putString((fragment as PagamentiLDDettaglioPagamentoFragment).tokenKey, tokenValue)

        fragment.Y(bundle)


        val fragmentManager: MA0 = this.t()
        val fTransaction  = Vn(fragmentManager)
        fTransaction.k(R.id.frame, fragment, null)
        fTransaction.c(null)
        fTransaction.f()

    }


    /**
     * Same endpoint lookup as showCalcoloContributi with another key. Nullable arguments are
     * passed on unchanged.
     */
    fun showRapportoLavoro(rapporto: String?, datore: String?, token: String, trimestre: String?, anno: String?) {
        val helper = ActivityHolder(this)

        var endpoint : String = ""
        try {
            val input = this.openFileInput("endpoint.properties")
            val prop = Properties()
            prop.load(input)
            prop.getProperty("endpoint_pagamentild_rapportolavoro")?.let {
                endpoint= it
            }
        } catch ( e: Exception)  {
            e.printStackTrace()
        }
        val cookie: String = getCookie()

        val fragment = ColorUtils.newRapportoLavoroFragment(rapporto,datore,token,endpoint,cookie,srcPortal, trimestre, anno)

        val fragmentManager: MA0 = this.t()
        val fTransaction = Vn(fragmentManager)

        fTransaction.k(R.id.frame, fragment, null)
        fTransaction.c(null)

        fTransaction.f()
    }




    /**
     * Back is ignored while a detail or result fragment fills R.id.frame. Every other fragment
     * gets the default behavior.
     */
    override fun onBackPressed() {
        val f: rA0? = t().E(R.id.frame)

        if ( f is PagamentiDettaglioFragment || f is PagamentiResultFragment ) {
            Log.d(this.logTag, "PagamentiLDWebViewPagamentoFragment onBackPressed bloccato")
            //non implemento
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView( viewBinding.value.root)

        // recupero i parametri dell'intent
        val extras = this.getIntent().getExtras()
        if (extras != null) {
            this.srcPortal = extras.getString("SRC_PORTAL","")
            // A portal value of "1" counts as no portal.
            if(this.srcPortal=="1") this.srcPortal=""
            // If extras exist, they must hold a Servizio, or this non-null cast throws.
            this.servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

            this.pageMode = extras.getInt("KEY_EXTRA_VAL", 0)
            // The default is the current field, which is still null at creation.
            this.token = extras.getString(tokenKey, token)
            this.codRdl = extras.getString("codRdl", null)
            this.trimestre = extras.getString("trimestre", null)
            this.anno = extras.getString("anno", null)

        }

        val b: tP2? = this.s()
        if (b != null) {
            b.V()
            b.U(R.layout.inpsmobile_title_actionbar)
            // The title is only set when a Servizio arrived.
            this.servizio?.let {
                (b.p as DC2).c.findViewById<AppCompatTextView>(R.id.textView1).text =
                    servizio!!.nome
            }
        }

        // Home mode passes the informazioni endpoint plus optional codRdl, trimestre and anno.
        // These may be null.
        if (this.pageMode == 0) {

            val activityHelper = ActivityHolder(this);
            var endpoint : String = ""
            try {
                val input = this.openFileInput("endpoint.properties")
                val prop = Properties()
                prop.load(input)
                prop.getProperty("endpoint_pagamentild_informazioni")?.let {
                    endpoint= it
                }
            } catch ( e: Exception)  {
                e.printStackTrace()
            }
            val cookieStr: String = getCookie()

            val fragment: rA0 = PagamentiLdHomeFragment()

            val bundle: Bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpoint)
            bundle.putString("KEY_Cookie", cookieStr)
            bundle.putString("KEY_SRC_PORTAL", srcPortal)
            bundle.putString("KEY_VERSIONE_APP", "4.1.3")

            bundle.putString("codRdl", codRdl)
            bundle.putString("trimestre", trimestre)
            bundle.putString("anno", anno)

            fragment.Y(bundle)

            val fragmentManager: MA0 = this.t()
            val fTransaction = Vn(fragmentManager);

            fTransaction.k(R.id.frame, fragment, null);
            fTransaction.f();
        } else {
            var fragment : rA0 = PaymentsListFragment()
            var fragmentBundle : Bundle = Bundle()
            // List mode needs a token in the intent, or this throws.
            fragmentBundle.putString("KEY_TOKEN",this.token!!)
            fragment.Y(fragmentBundle)

            val fragmentManager: MA0 = this.t()
            val fTransaction = Vn(fragmentManager);

            fTransaction.k(R.id.frame, fragment, null);
            fTransaction.f();
        }
    }
}
