/*
 * Sets up a screen that lists web pension applications and shows the detail of the one picked.
 * onCreate reads a source-portal flag and the selected service from the launch extras, then titles
 * the action bar. It then places a list fragment in R.id.frame, passing it an endpoint read from
 * the app-private endpoint.properties file along with cookie, portal and version values. When the
 * list reports a pick through onDomandaSelected, a detail fragment replaces it, with a different
 * endpoint key and the application as Gson JSON. srcPortal is set in onCreate before either
 * fragment is built, and both fragments receive it.
 */
package it.inps.mobile.app.servizi.domandewebpensionegdp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.domandewebpensionegdp.model.DomandaPensione
import it.inps.mobile.app.servizi.activity.R
import java.io.FileInputStream
import java.util.Properties
import o.BaseActivity
import ve.DomandeListFragment
import ve.DomandeDettaglioFragment
import it.inps.mobile.app.servizi.activity.databinding.ActivityDomandeWebPensioneGdpBinding

/**
 * Activity per la consultazione delle domande web di pensione.
 */
class DomandeWebPensioneGdpActivity : BaseActivity(), DomandeListFragment.Listener {

    /**
     * Servizio attivo.
     */
    var servizio: Servizio? = null

    /**
     * Binding per visualizzazioni UI
     */
    private val binding: ActivityDomandeWebPensioneGdpBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDomandeWebPensioneGdpBinding.inflate(layoutInflater)
    }

    /**
     * Valore SRC_PORTAL, vuoto se mancante o uguale a "1".
     */
    var srcPortal: String = ""
        private set

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.also { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // A value of "1" becomes empty, so the fragments get the same empty string as when the
            // extra is absent; for example, SRC_PORTAL="1" and a missing SRC_PORTAL both yield "".
            if (srcPortal == "1") {
                srcPortal = ""
            }
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        // set view layout
        setContentView(binding.root)

        supportActionBar?.let { actionbar ->
            actionbar.setDisplayHomeAsUpEnabled(true)

            // The custom layout is installed only when an action bar exists, and its textView1
            // receives the service name only when a service was passed.
            actionbar.setCustomView(R.layout.inpsmobile_title_actionbar)

            servizio?.also { s ->
                val tvTitle = actionbar.customView.findViewById<View>(R.id.textView1) as TextView
                tvTitle.text = s.nome
            }
        }

        // Any failure while opening or loading the file is caught, and the endpoint falls back to
        // an empty string; a missing key also gives "".
        val endpoint = try {
            val props = Properties()
            openFileInput("endpoint.properties").use { inputStream: FileInputStream -> props.load(inputStream) }
            props.getProperty("endpoint_lista_domande_pensione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Recupero dati di contesto
        val cookie = getCookie()
        val versione = getVersionApp()

        // The list replaces whatever is in the frame without a tag or back-stack entry, so it acts
        // as the root content.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.frame,
                DomandeListFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_ENDPOINT", endpoint)
                        putString("KEY_Cookie", cookie)
                        putString("KEY_SRC_PORTAL", srcPortal)
                        putString("KEY_VERSIONE_APP", versione)
                    }
                },
                null
            )
            .commit()
    }

    override fun onDomandaSelected(domanda: DomandaPensione) {
        // The properties file is read again on each selection, here under the download key rather
        // than the list key.
        val endpoint = try {
            val props = Properties()
            openFileInput("endpoint.properties").use { inputStream: FileInputStream -> props.load(inputStream) }
            props.getProperty("endpoint_download_domanda_pensione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Recupero dati di contesto
        val cookie = getCookie()
        val versione = getVersionApp()

        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, DomandeDettaglioFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_ENDPOINT", endpoint)
                    putString("KEY_Cookie", cookie)
                    // The selected application travels as a JSON string, not as a Serializable
                    // extra.
                    putString("KEY_DOMANDA", Gson().toJson(domanda))
                    putString("KEY_SRC_PORTAL", srcPortal)
                    putString("KEY_VERSIONE_APP", versione)
                }
            })
            .addToBackStack(null)
            .commit()
    }
}
