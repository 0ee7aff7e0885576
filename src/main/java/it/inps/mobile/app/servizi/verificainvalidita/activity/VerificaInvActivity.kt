/*
 * Hosts a service flow for checking civil invalidity: a description fragment, then, after a
 * barcode scan, a result fragment. onCreate reads the gateway URL, service name and method name
 * from endpoint.properties in app storage, titles the action bar from the Servizio extra, and
 * shows the description fragment. A successful scan result for request code 9001 reloads the
 * method name under a QR-verification key and swaps in the result fragment with the scanned raw
 * value. urlGateway, nomeServizio and srcPortal are set in onCreate and reused by
 * onActivityResult.
 */
package it.inps.mobile.app.servizi.verificainvalidita.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.commit
import o.BaseActivity
import it.inps.mobile.app.servizi.activity.databinding.VerificaInvActivityBinding
import fragment.BarcodeScanListener
import fragment.DescrizioneServizioFragment
import fragment.DescrizioneServizioListener
import fragment.EsitoVerificaInvaliditaFragment
import fragment.EsitoVerificaListener
import fragment.VerificaCodiceListener
import fragment.VerificaInvListener
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import setup.ActivityInitializer
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.common.api.CommonStatusCodes

class VerificaInvActivity : BaseActivity(), DescrizioneServizioListener, EsitoVerificaListener, BarcodeScanListener,
    VerificaCodiceListener, VerificaInvListener {

    /**
     * Log tag for the barcode result messages.
     */
    private val tag = "VerificaInvActivity"
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is inflated on its first access, in
     * setContentView.
     */
    private val binding: Lazy<VerificaInvActivityBinding> = lazy(LazyThreadSafetyMode.NONE) {
        VerificaInvActivityBinding.inflate(this.layoutInflater)
    }

    /**
     * Copied from the SRC_PORTAL extra, except that "1" becomes empty; it is passed to both
     * fragments.
     */
    private var srcPortal = ""
    /**
     * Each of these three is empty when endpoint.properties cannot be read or lacks its key.
     */
    var urlGateway: String = ""
    var nomeServizio: String = ""
    /**
     * Holds the description method after onCreate; onActivityResult replaces it with the
     * QR-verification method.
     */
    var nomeMetodo: String = ""
    var servizioSelezionato: Servizio? = null
    private var ambito = ""
    /**
     * Only results with this request code are handled here; any other code goes to the superclass.
     */
    private val requestCodeBarcode: Int = 9001

    // Handles the result returned by the barcode scanner activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodeBarcode -> when (resultCode) {
                CommonStatusCodes.SUCCESS -> {
                    if (data != null) {
                        //Getting information processed by the Barcode
                        val barcode = data.getParcelableExtra<Barcode>("Barcode")

                        //Getting services' endpoint information
                        ActivityInitializer(this@VerificaInvActivity)
                        // Same read-and-fallback pattern as in onCreate, but with the
                        // QR-verification method key. Any exception is printed and yields "".
                        nomeMetodo = try {
                            val stream = openFileInput("endpoint.properties")
                            val properties = Properties()
                            stream.use { properties.load(it) }
                            properties.getProperty("sgw_ver_inv_civ_metodo_verificaqrcode") ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }

                        //Recalling the "EsitoVerificaInvaliditaFragment" with the new info

                        val frangmentEsitoVerInvalidita = EsitoVerificaInvaliditaFragment.newInstance(
                            urlGateway, getVersionApp(), srcPortal,
                            getCookie(), nomeServizio, nomeMetodo, ambito,
                            barcode?.rawValue, null
                        )
                        // allowStateLoss lets the commit go through even after the activity state
                        // is saved. The tag must match the lookup in onBackPressed.
                        supportFragmentManager.commit(allowStateLoss = true) {
                            replace(R.id.frame, frangmentEsitoVerInvalidita, "EsitoVerificaInvaliditaFragment")
                            addToBackStack(null)
                        }
                        // When the extra has no Barcode, this logs "null", and a null raw value
                        // was already passed to the fragment.
                        Log.d(tag, "Barcode read: " + barcode?.rawValue)
                    } else {
                        Log.d(tag, "No barcode captured, intent data is null")
                    }
                }
                // No barcode captured
                else -> Log.d(tag, "ERROR No barcode captured")
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * While the result fragment is visible, back closes the activity and relaunches it with the
     * same intent. onCreate then runs again and shows the description fragment, rather than
     * popping the back stack.
     */
    override fun onBackPressed() {
        val fragmentEsitoVerifIvalid =
            supportFragmentManager.findFragmentByTag("EsitoVerificaInvaliditaFragment") as EsitoVerificaInvaliditaFragment?
        if (fragmentEsitoVerifIvalid != null && fragmentEsitoVerifIvalid.isVisible) {
            finish()
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, srcPortal stays empty, servizioSelezionato stays null and the action bar
        // title is left unchanged.
        val extras = intent.extras
        if (extras != null) {
            val srcPortalExtras = extras.getString("SRC_PORTAL", "")
            srcPortal = srcPortalExtras
            if (srcPortalExtras == "1") srcPortal = ""
            // When extras exist, KEY_SERVIZIO_SELEZIONATO must hold a Servizio, because the
            // non-null cast fails on a missing entry.
            servizioSelezionato =
                extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            val serivizioSelezionatoId = extras.getInt("KEY_EXTRA_VAL", 0)
        }
        setContentView(binding.value.root)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)
            // Copied to a local val so the mutable property can be smart-cast to non-null.
            val servizio = servizioSelezionato
            if (servizio != null) {
                val customView = actionBar.customView
                val tx_titolo = customView.findViewById<AppCompatTextView>(R.id.textView1)
                tx_titolo?.text = servizio.nome
            }
        }

        // Getting urlGateway, nomeServizio and nomeMetodo
        urlGateway = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        nomeServizio = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_servizio_verifica_verbale_inv_civ") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        nomeMetodo = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_ver_inv_civ_metodo_get_descrizione_servizio") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Loading DescrizioneServizioFragment
        val versioneApp = getVersionApp()
        val cookie = getCookie()
        // The gateway, service, method, cookie, portal and app version values reach the fragment
        // through these bundle keys.
        val frangmentDescrServizioVerInvalidita = DescrizioneServizioFragment()
        frangmentDescrServizioVerInvalidita.arguments = Bundle().apply {
            putString("URL", urlGateway)
            putString("SERVIZIO", nomeServizio)
            putString("METODO", nomeMetodo)
            putString("KEY_Cookie", cookie)
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_VERSIONE_APP", versioneApp)
        }
        // There is no back stack entry, so back from the description fragment falls through to the
        // default behaviour in onBackPressed.
        supportFragmentManager.commit {
            replace(
                R.id.frame,
                frangmentDescrServizioVerInvalidita,
                "DescrizioneServizioFragment"
            )
        }
        // Keeps the soft keyboard hidden when this window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityInitializer(this@VerificaInvActivity)
    }
}
