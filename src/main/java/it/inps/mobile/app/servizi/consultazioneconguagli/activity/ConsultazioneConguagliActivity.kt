/*
 * Hosts a multi-screen consultation flow in one frame container and swaps fragments as they call
 * back through the listener interfaces this activity implements. onCreate reads gateway settings
 * from the private endpoint.properties file, places the description fragment and updates a launch
 * counter that can open the feedback screen. Each navigation method reads the endpoint, method and
 * service names from that same file and stores the method and service in shared fields. It then
 * packs them, with the cookie, app version and source portal, into the new fragment's arguments.
 * The date-field callbacks write straight into whichever fragment currently occupies the frame.
 */
package it.inps.mobile.app.servizi.consultazioneconguagli.activity

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope

import conguagli.CfSearchFragment
import conguagli.DefaultCfFragment
import conguagli.DescrizioneFragment
import conguagli.DettaglioFragment
import conguagli.ElencoContract
import conguagli.FeedbackFragment
import conguagli.IntegrazioneContract
import conguagli.IntegrazioneFragment
import conguagli.ListaRangeFragment
import conguagli.ListaSimpleFragment

import cl.a_2
import cl.g_2

import com.google.android.material.snackbar.Snackbar

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.consultazioneconguagli.model.InfoPrevidenziale
import it.inps.mobile.app.servizi.consultazioneconguagli.model.IntegrazioneSalariale

import viewbinding.inflate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import utils.Analytics
import utils.EditTextUtils

import prefs.PrefsHelper

import java.util.Properties

import base.BaseActivity

import feedback.FeedbackListener

import databinding.ActivityBinding

class ConsultazioneConguagliActivity : BaseActivity(), DescrizioneFragment.Listener, CfSearchFragment.Listener
    , DefaultCfFragment.Listener, ListaSimpleFragment.Listener, ListaRangeFragment.Listener, IntegrazioneContract.Listener,
    ElencoContract.Listener {
    // Empties both date inputs of the fragment now in the frame, but only when it is a
    // DefaultCfFragment or a CfSearchFragment; any other fragment, or an empty frame, is left
    // untouched.
    override fun clearDateFields() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame)

        if (fragment is DefaultCfFragment) {
            EditTextUtils.clear(fragment.binding.toDate)
            EditTextUtils.clear(fragment.binding.fromDate)

        }
        if (fragment is CfSearchFragment) {
            EditTextUtils.clear(fragment.binding.toDate)
            EditTextUtils.clear(fragment.binding.fromDate)
        }

    }

    // Opens ListaRangeFragment for the given range, and the back stack entry lets Back return to
    // the search form. The gateway method read here overwrites the shared methodName field, so
    // after this call the field holds the list-integrations method until the next navigation
    // replaces it.
    override fun showListByDateRange(dateFrom: String, dateTo: String) {
        Analytics(this)
        Log.i(tag, "Lista")

        // Each lookup reopens and reparses endpoint.properties; a missing file, read error or
        // absent key all collapse to an empty string rather than an exception.
        methodName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_get_elenco_integrazioni_salariali")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        serviceName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_servizio_consultazione_conguagli")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        // The fragment is created before its arguments are filled; the Bundle is attached before
        // the transaction, so the fragment sees all keys when it is created.
        val f = ListaRangeFragment()
        val b = Bundle()

        val endpoint = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("endpoint_service_gateway")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // cookie and versionApp are not declared in this class; their values are copied into
        // locals at this moment, so later changes are not seen by the fragment.
        val cookie = this.cookie
        val versioneApp = this.versionApp
        val sourcePortal = this.sourcePortal
        val metodo = methodName
        val servizio = serviceName

        b.putString("KEY_ENDPOINT", endpoint)
        b.putString("KEY_Cookie", cookie)
        b.putString("KEY_SRC_PORTAL", sourcePortal)
        b.putString("KEY_VERSIONE_APP", versioneApp)
        b.putString("KEY_METODO", metodo)
        b.putString("KEY_SERVIZIO", servizio)
        // Dates are passed as received, with no parsing or validation, under DATA_DA and DATA_A.
        b.putString("DATA_DA", dateFrom)
        b.putString("DATA_A", dateTo)


        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()


    }

    // A type of "DA" fills the from-date and "A" fills the to-date; any other type string is
    // ignored. For example, setDateFieldText("01/01/2020", "A") sets only toDate.
    override fun setDateFieldText(text: String, type: String) {

        val fragment = supportFragmentManager.findFragmentById(R.id.frame)

        if (fragment is DefaultCfFragment) {

            if (type == "DA") {

                fragment.binding.fromDate.setText(text)
            } else if (type == "A") {

                fragment.binding.toDate.setText(text)
            }
        }
        // Separate if statements, not else-if; a fragment can only match one type, so at most one
        // branch runs.
        if (fragment is CfSearchFragment) {

            if (type == "DA") {

                fragment.binding.fromDate.setText(text)
            } else if (type == "A") {

                fragment.binding.toDate.setText(text)
            }
        }
    }

    // Same flow as showListByDateRange, but with the plain list method key and ListaSimpleFragment
    // as the target.
    override fun showListByDateRangeSimple(dateFrom: String, dateTo: String) {
        Analytics(this)
        Log.i(tag, "Lista")

        methodName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                // This key differs from the range variant only by lacking the integrations suffix,
                // so the two list screens call different gateway methods on the same service.
                val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_get_elenco")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        serviceName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_servizio_consultazione_conguagli")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        // The argument keys match those of the range list, so both list fragments read the same
        // Bundle layout.
        val f = ListaSimpleFragment()
        val b = Bundle()

        val endpoint = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("endpoint_service_gateway")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val cookie = this.cookie
        val versioneApp = this.versionApp
        val sourcePortal = this.sourcePortal
        val metodo = methodName
        val servizio = serviceName

        b.putString("KEY_ENDPOINT", endpoint)
        b.putString("KEY_Cookie", cookie)
        b.putString("KEY_SRC_PORTAL", sourcePortal)
        b.putString("KEY_VERSIONE_APP", versioneApp)
        b.putString("KEY_METODO", metodo)
        b.putString("KEY_SERVIZIO", servizio)
        b.putString("DATA_DA", dateFrom)
        b.putString("DATA_A", dateTo)


        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()


    }


    // Used only as the log tag for the "Lista" messages.
    private val tag = "ConsultazioneConguagliActivity"
    private val binding by inflate<ActivityBinding>()

    // The same preferences key name serves for reading and is passed to both search fragments
    // under KEYNC.
    private val keyDatiUtente = "KEY_DATI_UTENTE"

    // Read once, on first access, for the lifetime of this activity instance; a preference change
    // made later in the same instance is not picked up here.
    private val cipFeedbackShown by lazy {
        PrefsHelper.defaultPrefs(this).getBoolean("is_cip_feedback_shown", false)
    }

    // Loads the saved code and user data from the "Impostazioni" preferences, with empty strings
    // when absent, and opens the search fragment with them.
    override fun showCfSearch() {
        Analytics(this)
        val prefs = PrefsHelper.prefs(this, "Impostazioni")
        val textCFperservizi = prefs.getString("textCFperservizi", "")!!
        val NCperservizi = prefs.getString(keyDatiUtente, "")!!
        val f = CfSearchFragment()
        val b = Bundle()
        b.putString("KEYCF", textCFperservizi)
        b.putString("KEYNC", NCperservizi)
        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()
    }

    // Same preference reads as showCfSearch, but opens DefaultCfFragment, so both forms start with
    // identical KEYCF and KEYNC values.
    override fun showDefaultFragment() {
        Analytics(this)
        val prefs = PrefsHelper.prefs(this, "Impostazioni")
        val textCFperservizi = prefs.getString("textCFperservizi", "")!!
        val NCperservizi = prefs.getString(keyDatiUtente, "")!!
        val f = DefaultCfFragment()
        val b = Bundle()
        b.putString("KEYCF", textCFperservizi)
        b.putString("KEYNC", NCperservizi)
        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()
    }

    // Unlike setDateFieldText, only a CfSearchFragment in the frame is updated; with
    // DefaultCfFragment shown this call does nothing.
    override fun setDateFieldTextFromType(text: String, type: String) {

        val f = supportFragmentManager.findFragmentById(R.id.frame)

        if (f is CfSearchFragment) {

            if (type == "DA") {
                f.binding.fromDate.setText(text)
            } else if (type == "A") {
                f.binding.toDate.setText(text)
            }
        }
    }

    // Opens the detail screen for one record; the record goes in as a Serializable, so the
    // fragment receives its data in the arguments rather than sharing the object.
    override fun showDettaglioPrevidenziale(previdenziale: InfoPrevidenziale) {
        Analytics(this)
        Log.i(tag, "Lista")

        methodName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                // The property key is read exactly as written here, with its doubled letter; the
                // fragment gets whatever value that key holds, or an empty string.
                val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_get_ddettaglio")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        serviceName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_servizio_consultazione_conguagli")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        val f = DettaglioFragment()
        val b = Bundle()

        val endpoint = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("endpoint_service_gateway")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val cookie = this.cookie
        val versioneApp = this.versionApp
        val sourcePortal = this.sourcePortal
        val metodo = methodName
        val servizio = serviceName

        b.putString("KEY_ENDPOINT", endpoint)
        b.putString("KEY_Cookie", cookie)
        b.putString("KEY_SRC_PORTAL", sourcePortal)
        b.putString("KEY_VERSIONE_APP", versioneApp)
        b.putString("KEY_METODO", metodo)
        b.putString("KEY_SERVIZIO", servizio)
        // Unlike the list screens, no date keys are set; the fragment receives the record under
        // "ConsultazioneConguaglio" instead.
        b.putSerializable("ConsultazioneConguaglio", previdenziale)

        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()


    }

    // Needs no gateway settings: only the selected record is passed, so IntegrazioneFragment works
    // from that object alone.
    override fun showIntegrazioneSalarialeDetail(salariale: IntegrazioneSalariale) {
        Analytics(this)

        val f = IntegrazioneFragment()
        val b = Bundle()

        b.putSerializable("IntegrazioneSalariale", salariale)

        f.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f, null)
            .addToBackStack(null)
            .commit()


    }


    // Set from the launch intent in onCreate and used only to put its name in the action bar
    // title.
    var service: Servizio? = null
    // Empty until onCreate reads it; the value "1" is turned into an empty string there.
    private var sourcePortal = ""

    // Shared by every navigation method: each overwrites these two fields before building its
    // fragment.
    var methodName: String? = null
    var serviceName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, sourcePortal stays empty and service stays null, so the title is
        // not set.
        intent.extras?.let {
            sourcePortal = it.getString("SRC_PORTAL", "")

            // The value "1" is sent on as an empty string; any other value is forwarded unchanged.
            if (sourcePortal == "1") {
                sourcePortal = ""
            }
            service = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        setContentView(binding.root)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The custom title view is set before its text view is looked up, so findViewById
            // targets the inflated title layout.
            it.setCustomView(R.layout.inpsmobile_title_actionbar)
            service?.let { s ->
                it.customView.findViewById<AppCompatTextView>(R.id.textView1).text = s.nome

            }

        }

        val endpoint = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("endpoint_service_gateway")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        methodName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_get_descrizione")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        serviceName =
            try {
                val fis = this.openFileInput("endpoint.properties")
                val prop = Properties()
                fis.use { prop.load(it) }
                val metodo = prop.getProperty("sgw_servizio_consultazione_conguagli")
                metodo ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        val f = DescrizioneFragment()
        val b = Bundle()
        val cookie = this.cookie
        val versioneApp = this.versionApp
        val sourcePortal = this.sourcePortal
        // The preceding try/catch blocks always yield a non-null string, so these assertions
        // cannot throw.
        val metodo = methodName!!
        val servizio = serviceName!!
        b.putString("KEY_ENDPOINT", endpoint)
        b.putString("KEY_Cookie", cookie)
        b.putString("KEY_SRC_PORTAL", sourcePortal)
        b.putString("KEY_VERSIONE_APP", versioneApp)
        b.putString(f.keyMetodo, metodo)
        b.putString(f.keyServizio, servizio)

        f.arguments = b
        // After recreation the fragment manager restores its own fragments, so the description is
        // added only on first creation; it goes in without a back stack entry, making it the root
        // that Back exits from.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame, f)
                .commit()
        }

        // The counter is read before it is incremented. For example, a stored 10 opens feedback on
        // this launch and then 11 is written, so the == check stops matching on later launches.
        // Recreation such as rotation also runs onCreate and counts as a launch.
        val cipViewsCount = PrefsHelper.defaultPrefs(this).getInt("cip_views_count", 0)

        if (cipViewsCount == 10 && !cipFeedbackShown) {
            // Runs after the description commit and adds a back stack entry, so Back from feedback
            // returns to the description screen.
            openFeedbackFragment()
        }

        // The snackbar appears only once the highlight prompt has been seen and feedback has not
        // yet been marked as shown.
        if (PrefsHelper.defaultPrefs(this).getBoolean("is_cip_feedback_nux_shown", false) && !cipFeedbackShown) {
            Snackbar.make(binding.root, R.string.cip_snackbar, Snackbar.LENGTH_LONG)
                .show()
        }

        PrefsHelper.defaultPrefs(this).edit { putInt("cip_views_count", cipViewsCount + 1) }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cip, menu)

        // A mutable reference holder is used so that the listener built below gets this same
        // object rather than a copy of the boolean.
        val nuxSeen = Ref.BooleanRef().apply {
            element = PrefsHelper.defaultPrefs(this@ConsultazioneConguagliActivity)
                .getBoolean("is_cip_feedback_nux_shown", false)
        }

        // Highlight the feedback button after a short delay
        if (!nuxSeen.element) {
            // lifecycleScope ties the coroutine to this activity, so the delayed work is cancelled
            // if the activity is destroyed within the second.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                g_2.e_2(this@ConsultazioneConguagliActivity).run {
                    b(R.id.feedback)
                    h = ContextCompat.getColor(this@ConsultazioneConguagliActivity, R.color.colorePrimario)
                    q = (a as a_2).a.getDrawable(R.drawable.ic_message)
                    d = getString(R.string.cip_feedback)
                    e = getString(R.string.cip_feedback_nux)
                    // The same nuxSeen holder is handed over together with the activity.
                    s = FeedbackListener(nuxSeen, this@ConsultazioneConguagliActivity)
                    c()
                }
            }
        }

        // The return value of super is discarded; returning true makes the inflated menu visible.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar feedback item opens the same screen as the tenth-launch trigger in
            // onCreate; every other item, including home, goes to the superclass.
            R.id.feedback -> {
                openFeedbackFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Builds the feedback screen from four property lookups plus the cookie, version and portal;
    // unlike the navigation methods it uses locals only and leaves methodName and serviceName
    // unchanged.
    private fun openFeedbackFragment() {
        val endpoint = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("endpoint_service_gateway")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val cookie = this.cookie
        val versioneApp = this.versionApp
        val sourcePortal = this.sourcePortal

        // Two separate gateway methods are resolved, one for the last feedback and one for
        // inserting a new one, so the fragment can call both.
        val metodoUltimo = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_ultimo_feedback")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val inserimento = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val metodo = prop.getProperty("sgw_metodo_consultazione_conguagli_inserimento_feedback")
            metodo ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val servizio = try {
            val fis = this.openFileInput("endpoint.properties")
            val prop = Properties()
            fis.use { prop.load(it) }
            val name = prop.getProperty("sgw_servizio_consultazione_conguagli")
            name ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }


        val f = FeedbackFragment()
        val b = Bundle()

        b.putString("KEY_ENDPOINT", endpoint)
        b.putString("KEY_Cookie", cookie)
        b.putString("KEY_SRC_PORTAL", sourcePortal)
        b.putString("KEY_VERSIONE_APP", versioneApp)
        // Two keys come from the fragment's own properties, while the insert method uses the
        // literal "metodo_inserimento", so renaming either side needs the matching change in
        // FeedbackFragment.
        b.putString(f.keyMetodoUltimo, metodoUltimo)
        b.putString("metodo_inserimento", inserimento)
        b.putString(f.keyServizio, servizio)

        f.arguments = b
        // The fragment replaces whatever is in the frame and is pushed on the back stack, so Back
        // restores the previous screen.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, f)
            .addToBackStack(null)
            .commit()

    }
}
