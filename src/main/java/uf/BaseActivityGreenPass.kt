/*
 * Hands the green pass screens their connection settings by hooking into fragment attachment. A
 * lifecycle callback registered in onCreate calls setUp for every fragment just before it
 * attaches. setUp reads the lazily loaded endpoint file, the saved cookie and the app version,
 * then fills the fields of whichever of the five known screen types it got, and leaves other
 * fragments untouched. Because the values are set before attach, a screen can use them from its
 * own onAttach onward.
 */
package uf

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.greenpass.fragment.DescrizioneServizioFragment
import it.inps.mobile.app.servizi.greenpass.fragment.ElencoDipendentiFragment
import it.inps.mobile.app.servizi.greenpass.fragment.ElencoDipendentiVerificatiFragment
import it.inps.mobile.app.servizi.greenpass.fragment.FeedbackFragment
import it.inps.mobile.app.servizi.greenpass.fragment.GreenpassFragment
import java.util.Properties
import o.BaseActivity

/**
 * Base of the green pass activity. Before each of its screens is attached it gives the screen what
 * its calls need: the gateway address and the service/method names (from endpoint.properties),
 * the session cookie (settings "Impostazioni", KEY_COOKIE) and the app version.
 */
open class BaseActivityGreenPass : BaseActivity() {

    /**
     * Loaded on first use and then kept for the activity's life, so later changes to the file are
     * not seen until the activity is recreated.
     */
    private val endpoints: Properties by lazy {
        Properties().apply {
            try {
                openFileInput("endpoint.properties").use { load(it) }
            } catch (e: Exception) {
                // without the file every address stays empty and the calls report their error
            }
        }
    }

    /**
     * A missing key gives an empty string rather than null, so each screen field is always set;
     * for example an absent metodo_greenpass_esito leaves nomeMetodo as "".
     */
    private fun endpoint(key: String): String = endpoints.getProperty(key) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true flag registers the callback recursively, so fragments nested in child fragment
        // managers are set up too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                setUp(f)
            }
        }, true)
        // Registered before super.onCreate so that fragments the superclass restores from saved
        // state are also set up as they reattach.
        super.onCreate(savedInstanceState)
    }

    private fun setUp(f: Fragment) {
        val urlSgw = endpoint("endpoint_service_gateway")
        val cookies = PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null in the package info, hence the fallback to an empty string.
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val serviceName = endpoint("servizio_greenpass")
        when (f) {
            is DescrizioneServizioFragment -> {
                f.urlSgw = urlSgw; f.cookies = cookies; f.appVersion = appVersion; f.serviceName = serviceName
                f.nomeMetodo = endpoint("metodo_greenpass_descrizione_servizio")
            }
            is GreenpassFragment -> {
                f.urlSgw = urlSgw; f.cookies = cookies; f.appVersion = appVersion; f.serviceName = serviceName
                f.nomeMetodoAziende = endpoint("metodo_greenpass_get_aziende")
                f.nomeMetodoVerifica = endpoint("metodo_greenpass_nuova_verifica")
            }
            is ElencoDipendentiFragment -> {
                f.urlSgw = urlSgw; f.cookies = cookies; f.appVersion = appVersion; f.serviceName = serviceName
                f.nomeMetodoSelezionabili = endpoint("metodo_greenpass_get_elenco_dipendenti_selezionabili")
                f.nomeMetodoSelezionati = endpoint("metodo_greenpass_get_elenco_dipendenti_selezionati")
                f.nomeMetodoSeleziona = endpoint("metodo_greenpass_seleziona")
                f.nomeMetodoSelezionaTutto = endpoint("metodo_greenpass_seleziona_tutto")
                f.nomeMetodoDeseleziona = endpoint("metodo_greenpass_deseleziona")
                f.nomeMetodoDeselezionaTutto = endpoint("metodo_greenpass_deseleziona_tutto")
            }
            is ElencoDipendentiVerificatiFragment -> {
                f.urlSgw = urlSgw; f.cookies = cookies; f.appVersion = appVersion; f.serviceName = serviceName
                f.nomeMetodo = endpoint("metodo_greenpass_esito")
            }
            is FeedbackFragment -> {
                f.urlSgw = urlSgw; f.cookies = cookies; f.appVersion = appVersion; f.serviceName = serviceName
                f.nomeMetodo = endpoint("metodo_greenpass_ultimo_feedback")
                f.nomeMetodoInserimento = endpoint("metodo_greenpass_inserimento_feedback")
            }
        }
    }
}
