/*
 * Hosts UltimoCedolinoFragment in a single frame. onCreate reads the portal code and selected
 * service from the intent, titles the action bar with the service name, and reads the
 * endpoint_cedolino_ultimo_cedolino value from endpoint.properties. It then hands that endpoint,
 * with the cookie, portal and app version, to the fragment as arguments.
 */
package it.inps.mobile.app.servizi.cedolinogestionegdp.activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import java.util.Properties

import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding
import o.BaseActivity
import common.CedolinoCallback
import common.CedolinoHost
import common.CedolinoListener
import common.UltimoCedolinoFragment

class CedolinoPensioneGdpActivity : BaseActivity(), CedolinoListener, CedolinoCallback, CedolinoHost {

    private val binding =
        lazy(LazyThreadSafetyMode.NONE) { ActivityFrameBinding.inflate(layoutInflater) };
    var selectedService: Servizio? = null
    var srcPortal = ""

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        setContentView(binding.value.root)

        val extras = intent.extras
        if (extras != null) {

            srcPortal = extras.getString("SRC_PORTAL", "");

            // The value "1" is stored as empty before being passed as KEY_SRC_PORTAL.
            if (srcPortal == "1") {
                srcPortal = "";
            }

            // Whenever extras exist they must hold a Servizio under this key, since the cast to a
            // non-null type throws otherwise.
            selectedService =
                extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }


        // ActionBar setup
        val actionBar = supportActionBar;
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)

            val service = selectedService
            if (service != null) {
                actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1)!!.text =
                    service.nome;
            }
        }


        val context: Context = this;


        // Stays empty if the file cannot be read or lacks the key, and the fragment then receives
        // an empty endpoint.
        var cedolino_ultimo_cedolino = ""
        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }

            cedolino_ultimo_cedolino =
                properties.getProperty("endpoint_cedolino_ultimo_cedolino") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie: String = getCookie()
        val versionApp: String = getVersionApp()
        // Shadows the field and holds the same value, after the "1" normalization.
        val srcPortal: String = this.srcPortal;


        val fragment = UltimoCedolinoFragment()
        val arguments = Bundle()
        arguments.putString("KEY_ENDPOINT", cedolino_ultimo_cedolino)
        arguments.putString("KEY_Cookie", cookie)
        arguments.putString("KEY_SRC_PORTAL", srcPortal)
        arguments.putString("KEY_VERSIONE_APP", versionApp)
        fragment.arguments = arguments

        // Commits only on first creation: after recreation the fragment manager restores the
        // fragment it already holds, and a second replace would swap in a new instance with fresh
        // state.
        if (icicle == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame, fragment, null)
            fragmentTransaction.commit()
        }


    }

}
