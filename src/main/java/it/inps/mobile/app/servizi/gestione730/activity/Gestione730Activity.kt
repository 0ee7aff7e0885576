/*
 * Drives one service screen inside a single frame container by swapping fragments. onCreate reads
 * the launch extras and sets the action bar title from the selected Servizio. It then loads the
 * gateway URL, service code and description method from endpoint.properties in the app's private
 * files, and shows the description fragment as the root screen. Fragments call back through the
 * listener methods. showGestione730Fragment builds the result fragment for a chosen year, and
 * showFormFragment opens an empty form; both push onto the back stack. codiceServizio must be set
 * by onCreate first, because the result step forces it non-null.
 */
package it.inps.mobile.app.servizi.gestione730.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.internal.cast.y1_2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import xe.BaseActivity
import vh.DescrizioneServizioFragment
import vh.FormFragment
import vh.TicketResult
import ze.ActivityGestione730Binding
import zm.ActivityTracker

class Gestione730Activity : BaseActivity(), DescrizioneServizioFragment.Listener, TicketResult.Listener, FormFragment.Listener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityGestione730Binding by lazy(LayoutInflaterSupplier(this))

    /**
     * Set in onCreate to the property value, or "" when it is missing or unreadable, so it is
     * non-null after onCreate.
     */
    var codiceServizio: String? = null
    /**
     * Assigned only in showGestione730Fragment, just before it is read.
     */
    var metodoRicerca: String? = null
    var servizioSelezionato: Servizio? = null
    var srcPortal = ""
    var urlGateway = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent.extras?.run {
            srcPortal = getString("SRC_PORTAL", "")
            // "1" is turned into "", so fragments get "" both when the extra is absent and when it
            // is "1"; a value such as "2" is passed on unchanged.
            if (srcPortal == "1")
                srcPortal = ""
            // Without a Servizio under this key, servizioSelezionato stays null.
            servizioSelezionato = getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio
        }
        supportActionBar?.apply {
            d()
            setCustomView(R.layout.inpsmobile_title_actionbar)
            // With no service, the title view keeps whatever text the layout gives it.
            servizioSelezionato?.let {
                customView.findViewById<AppCompatTextView>(R.id.textView1).text = it.nome
            }
        }
        // Endpoint values are read from the local "endpoint.properties" file; missing values become ""
        urlGateway = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            // use closes the stream even when load throws, so a bad file does not leak a handle.
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Each value reopens and reparses the file, so a failure affects only that one value and
        // turns it into "".
        codiceServizio = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_servizio_gestione730") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val urlDescrizione = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_730_metodo_get_descrizione_servizio") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val versione = versionApp
        val src = srcPortal
        val cookies = cookie
        // Cannot throw here, because the try above always yields a String.
        val servizio = codiceServizio!!
        val descrizioneFragment = DescrizioneServizioFragment()
        // These keys must match the names the description fragment reads.
        descrizioneFragment.arguments = Bundle().apply {
            putString("URL", urlGateway)
            putString("SERVIZIO", servizio)
            // The description fragment calls the gateway with the description method.
            putString("METODO", urlDescrizione)
            putString("KEY_Cookie", cookies)
            putString("KEY_SRC_PORTAL", src)
            putString("KEY_VERSIONE_APP", versione)
        }
        supportFragmentManager.beginTransaction().apply {
            // Not added to the back stack, so Back from this first screen finishes the activity.
            replace(R.id.frame, descrizioneFragment, "DescrizioneServizioFragment")
            commit()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityTracker(this)
    }

    /**
     * The year from the calling fragment is forwarded unchanged as "YEAR".
     */
    override fun showGestione730Fragment(anno: String) {
        ActivityTracker(this)
        // Reads the gateway endpoint again, as onCreate does.
        urlGateway = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        metodoRicerca = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_730_metodo_ricerca") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val metodoStampa = try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_730_metodo_stampa") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val url = urlGateway
        // Throws NullPointerException if this runs before onCreate has filled codiceServizio.
        val servizio = codiceServizio!!
        val metodo = metodoRicerca!!
        val versione = versionApp
        val src = srcPortal
        val cookies = cookie
        // The !! throws if the call returns null, aborting before any fragment is shown.
        val keySecret = y1_2.i(this)!!
        // Stays "" when cache_live_Giornaliera is absent or the file cannot be read; here the null
        // check is explicit instead of using ?:.
        var maxTimeFile = ""
        try {
            val stream = openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            val cacheLive = properties.getProperty("cache_live_Giornaliera")
            if (cacheLive != null) {
                maxTimeFile = cacheLive
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val risultatoFragment = TicketResult()
        // Key names differ from the description fragment's, for example "VER_APP" versus
        // "KEY_VERSIONE_APP", so each fragment's keys must be kept in step separately.
        risultatoFragment.arguments = Bundle().apply {
            putString("URL", url)
            putString("SERVIZIO", servizio)
            putString("METODO", metodo)
            putString("METODO_PDF", metodoStampa)
            putString("VER_APP", versione)
            putString("SRC", src)
            putString("COOKIES", cookies)
            putString("YEAR", anno)
            putString("KEY_SECRET_CRYPT", keySecret)
            putString("KEY_MAX_TIME_FILE", maxTimeFile)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame, risultatoFragment, null)
            // Back pops to the previous fragment instead of closing the activity.
            addToBackStack(null)
            commit()
        }
    }

    override fun showFormFragment() {
        ActivityTracker(this)
        val formFragment = FormFragment()
        // An empty bundle, so the form gets no gateway settings, cookies or year.
        formFragment.arguments = Bundle()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame, formFragment, null)
            addToBackStack(null)
            commit()
        }
    }

    override fun onBackPressed() {
        // Pops the fragment back stack when it is not empty; otherwise the activity finishes.
        super.onBackPressed()
    }
}
