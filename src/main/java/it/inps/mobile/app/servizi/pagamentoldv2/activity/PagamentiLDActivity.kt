/*
 * Runs the LD payment flow inside one frame container. onCreate reads the launch extras into
 * srcPortal, servizio, extraValue and token, and titles the top bar with the service name. It then
 * places either the home fragment or, when extraValue is non-zero, the token fragment.
 * openPaymentWebView later swaps in the payment web view fragment and forwards the cookie, the app
 * version and the portal to it. Back presses are ignored while the progress or outcome fragment is
 * showing.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import common.ActivityHelper
import common.ActivityPagamentiLdBinding
import common.BaseActivity
import common.ErrorHandlerListener
import common.PagamentiLDHomeFragment
import common.PagamentiLDNavigator
import common.PagamentiLDTokenFragment
import common.PaymentOutcomeFragment
import common.PaymentProgressFragment
import common.PaymentRequestListener
import common.PaymentWebViewFragment
import common.ProcedureListener
import common.ProgressListener
import common.ServiceListener
import common.TransactionRecord
import common.WebViewPaymentListener
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

class PagamentiLDActivity : BaseActivity(), PagamentiLDNavigator, PaymentRequestListener, ProcedureListener,
    ServiceListener, WebViewPaymentListener, ErrorHandlerListener, ProgressListener {

    private var servizio: Servizio? = null
    /**
     * Zero, which is also the default when the extra is absent, opens the home fragment. Any other
     * value opens the token fragment, and then a token is required.
     */
    var extraValue = 0
    private var token: String? = null
    private val TAG = "PagamentiLDActivity"
    private val tokenKey = "TOKEN"
    /**
     * Forwarded to the home and web view fragments as KEY_SRC_PORTAL. It stays empty when no
     * extras arrive, when the extra is missing, or when it equals "1".
     */
    private var srcPortal = ""

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame)

        // Il back e' bloccato su questi fragment del pagamento
        if ((fragment !is PaymentProgressFragment) && (fragment !is PaymentOutcomeFragment)) {
            super.onBackPressed()
        } else {
            Log.d(TAG, "PagamentiLDWebViewPagamentoFragment onBackPressed bloccato")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPagamentiLdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.extras
        if (args != null) {
          srcPortal = args.getString("SRC_PORTAL", "")
            // "1" equivale a nessun portale
            if (srcPortal.equals("1")) {
                srcPortal = ""
            }
            // When extras exist they must carry a Servizio under this key, because a missing value
            // fails the non-null cast.
            servizio = args.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            extraValue = args.getInt("KEY_EXTRA_VAL", 0)
            // Uses the current token, still null at this point, as the fallback when the key is
            // missing.
            token = args.getString(tokenKey, token)
        }

        val upNavigator = topBar

        // Without a top bar no title is set. With one, the title is the service name, and only
        // when a service was passed.
        if (upNavigator !== null) {
            upNavigator.showCustomView()
            upNavigator.setCustomView(R.layout.inpsmobile_title_actionbar)

            if (servizio != null) {
                upNavigator.customView.findViewById<AppCompatTextView>(R.id.textView1).text = servizio!!.getNome()
            }
        }

        if (extraValue == 0) {
            val Cookie = cookie
            val VersioneApp = versionApp
            val SRC_PORTAL = srcPortal
            val fragment = PagamentiLDHomeFragment()
            val bundle = Bundle()
            bundle.putString("KEY_Cookie", Cookie)
            bundle.putString("KEY_VERSIONE_APP", VersioneApp)
            bundle.putString("KEY_SRC_PORTAL", SRC_PORTAL)
            fragment.setArguments(bundle)
            val fragmentManager = supportFragmentManager
            val ft = TransactionRecord(fragmentManager)
            ft.replace(R.id.frame, fragment, null)
            ft.commit(false)
        }
        // Con un valore extra si apre direttamente il fragment che usa il token
        else {
            // The non-null assertion throws if extraValue was set but no token was passed.
            val Token = token!!
            val fragment = PagamentiLDTokenFragment()
            val bundle = Bundle()
            bundle.putString("KEY_TOKEN", Token)
            fragment.setArguments(bundle)
            val fragmentManager = supportFragmentManager
            val ft = TransactionRecord(fragmentManager)
            ft.replace(R.id.frame, fragment, null)
            ft.commit(false)
        }


    }

    override fun openPaymentWebView(url: String?, TuttoAppBannerDto: String?, codiceRapporto: String, VERSIONE_APP: String?) {

        ActivityHelper(this)
        val Cookie = cookie
        val versioneApp = versionApp
        val SRC_PORTAL = srcPortal
        val fragment = PaymentWebViewFragment()
        val bundle = Bundle()
        bundle.putString(fragment.tuttoAppBannerKey, TuttoAppBannerDto)
        bundle.putString(fragment.urlKey, url)
        bundle.putString("CODICE_RAPPORTO", codiceRapporto)
        // Two version values travel together: the caller's VERSIONE_APP under the fragment's own
        // key, and the activity's versionApp under KEY_VERSIONE_APP below.
        bundle.putString(fragment.versioneAppKey, VERSIONE_APP)
        bundle.putString("KEY_Cookie", Cookie)
        bundle.putString("KEY_SRC_PORTAL", SRC_PORTAL)
        bundle.putString("KEY_VERSIONE_APP", versioneApp)
        fragment.setArguments(bundle)
        val fragmentManager = supportFragmentManager
        val ft = TransactionRecord(fragmentManager)
        ft.replace(R.id.frame, fragment, null)
        // Unlike the fragment placed in onCreate, this one goes on the back stack, so back returns
        // to the fragment it replaced.
        ft.addToBackStack(null)
        ft.commit(false)
    }


}
