/*
 * Drives a two-step practice-status screen. onCreate stores the source-portal and selected-service
 * extras, shows the service name in a custom action-bar title and puts ListaPraticheFragment in
 * the frame. showPratiche then packs a date range, the endpoint and practice types from internal
 * storage, the cookie, the app version and the stored srcPortal into arguments for
 * DettaglioPraticheFragment, which replaces the list on the back stack.
 */
package it.inps.mobile.app.servizi.statopratichegdp.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import o.BaseActivity
import it.inps.mobile.app.servizi.activity.databinding.StatopraticheGdpActivityBinding
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.FileInputStream
import java.util.Properties
import pratiche.DettaglioCallbacks
import pratiche.DettaglioPraticheFragment
import pratiche.ListaCallbacks
import pratiche.ListaPraticheFragment
import setup.ActivityInitializer

class StatoPraticheGDPActivity : BaseActivity(), ListaCallbacks, DettaglioCallbacks {
    private val binding by lazy { StatopraticheGdpActivityBinding.inflate(layoutInflater) }

    private var servizio : Servizio? = null

    private var srcPortal: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            srcPortal = it.getString(PARAM_SRC_PORTAL, "")

            // A value of PORTAL_IN_APP ("1") is cleared, so in-app launches send an empty
            // KEY_SRC_PORTAL, just as launches without the extra do.
            if (srcPortal == PORTAL_IN_APP) {
                srcPortal = ""
            }

            // When extras are present they must carry a Servizio under this key, since the
            // non-null cast fails on a missing value; with no extras at all, servizio stays null
            // and no title is set.
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        setContentView(binding.root)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)
            servizio?.let {
                actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1)?.text = it.nome
            }
        }

        supportFragmentManager.commit {
            replace(R.id.frame, ListaPraticheFragment())
        }
    }

    override fun showPratiche(dataDa: String, dataAl: String) {
        val fragment: Fragment
        ActivityInitializer(this)
        // Endpoint e tipologie sono letti dal file endpoint.properties della memoria interna
        val urlPratiche: String = try {
            val inputStream: FileInputStream = openFileInput("endpoint.properties")

            val properties = Properties()

            inputStream.use { properties.load(it) }
            properties.getProperty("endpoint_exinpdap_pratiche") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val cookie = getCookie()
        val versionApp = getVersionApp()
        val tipi = try {
            // The file is opened and parsed a second time for the types, with the same
            // empty-string fallback.
            val inputStream: FileInputStream = openFileInput("endpoint.properties")

            val properties = Properties()

            inputStream.use { properties.load(it) }
            properties.getProperty("tipologie_pratica_graduatoria") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        fragment = DettaglioPraticheFragment()
        fragment.arguments = Bundle().apply {
            putString(
                "KEY_ENDPOINT", urlPratiche
            )
            putString("KEY_Cookie", cookie)
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_VERSIONE_APP", versionApp)
            putString("KEY_TIPI_GRADUATORIE", tipi)
            putString("KEY_DATADA", dataDa)
            putString("KEY_DATAAL", dataAl)
        }

        supportFragmentManager.commit {
            replace(R.id.frame, fragment)
            // Back pops the detail fragment and shows the list again.
            addToBackStack(null)
        }
    }

    companion object {

        const val PORTAL_IN_APP = "1"
        const val PARAM_SRC_PORTAL = "SRC_PORTAL"
    }
}
