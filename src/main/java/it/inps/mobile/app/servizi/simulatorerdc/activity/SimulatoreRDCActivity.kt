/*
 * Starts a simulator flow by hosting fragments in one frame. onCreate reads the selected service
 * and source portal from the intent extras, and shows the service name in a custom action bar. It
 * then reads the gateway URL, service name and description method from endpoint.properties. It
 * passes these, with the cookie and app version, as arguments to a DescrizioneServizioFragment. On
 * back, a DettaglioSimulazioneFragment, if present, decides whether the activity relaunches itself
 * or takes the default back path.
 */
package it.inps.mobile.app.servizi.simulatorerdc.activity

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.commit

import base.BaseActivity

import databinding.ActivityBinding

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import java.util.Properties

import simulazione.DescrizioneServizioFragment
import simulazione.DescrizioneServizioListener
import simulazione.DettaglioSimulazioneFragment
import simulazione.DettaglioSimulazioneListener
import simulazione.SimulazioneListener

import util.ActivityInitializer

class SimulatoreRDCActivity : BaseActivity(), DescrizioneServizioListener, SimulazioneListener, DettaglioSimulazioneListener {

    var srcPortal: String? = null
    var servizio: Servizio? = null
    var serviceName: String? = null
    var descriptionMethod: String? = null
    var gatewayEndpoint: String? = null

    private val binding by lazy { ActivityBinding.inflate(layoutInflater) }

    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentByTag("DettaglioSimulazioneFragment")
        if (f != null) {
            // When F() returns true, the activity finishes and restarts with its own intent, so
            // the flow begins again at the description fragment.
            val shouldRestart = (f as DettaglioSimulazioneFragment).F()
            if (shouldRestart) {
                val intent = getIntent()
                finish()
                startActivity(intent)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getIntent().extras?.let {
            srcPortal = it.getString("SRC_PORTAL","")
            // "1" is stored as "", so the fragment gets an empty portal for both "1" and an absent
            // value.
            if(srcPortal == "1") srcPortal = ""
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        supportActionBar?.apply {
            I0()
            G0(R.layout.inpsmobile_title_actionbar)
            // The title is set only when a service was read; textView1 belongs to the custom
            // action bar layout set on the line above.
            servizio?.let { serv ->
                C0().findViewById<AppCompatTextView>(R.id.textView1).apply {
                    text = serv.nome
                }
            }
        }

        gatewayEndpoint = readEndpointProperty("endpoint_service_gateway")

        descriptionMethod = readEndpointProperty("sgw_simulatorerdcpdc_metodo_get_descrizione_servizio")

        serviceName = readEndpointProperty("sgw_servizio_simulatorerdcpdc")

        // readEndpointProperty never returns null, so these !! cannot throw; a missing key becomes
        // an empty string in the arguments.
        val url = gatewayEndpoint!!
        val versioneApp: String = getVersionApp()
        val portal = srcPortal ?: ""
        val cookie: String = getCookie()
        val servizioName = serviceName!!
        val metodo = descriptionMethod!!
        val myFragment = DescrizioneServizioFragment()
        val args = Bundle()
        args.putString("URL", url)
        args.putString("SERVIZIO", servizioName)
        args.putString("METODO", metodo)
        args.putString("KEY_Cookie", cookie)
        args.putString("KEY_SRC_PORTAL", portal)
        args.putString("KEY_VERSIONE_APP", versioneApp)
        myFragment.arguments = args

        // Tagged differently from the tag onBackPressed searches for, so while only this fragment
        // is shown, back uses the default handling.
        supportFragmentManager.commit {
            add(R.id.frame, myFragment, "DescrizioneServizioFragment")
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        ActivityInitializer(this)
    }

    // Reads a value from the endpoint.properties file in the app's private storage; "" when missing or unreadable
    private fun readEndpointProperty(key: String): String =
        try {
            val properties = Properties()
            // The file is reopened and parsed once per key, three times in onCreate; use closes
            // the stream even if load throws.
            openFileInput("endpoint.properties").use { stream -> properties.load(stream) }
            properties.getProperty(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}
