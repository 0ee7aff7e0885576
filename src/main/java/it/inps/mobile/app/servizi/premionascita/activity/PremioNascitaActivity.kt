/*
 * Runs a multi-step request flow in which every step is a fragment swapped into R.id.frame, and
 * the activity receives each step's navigation callbacks through the listener interfaces it
 * implements. Each callback reads one or two method names from the private file
 * endpoint.properties and stores the main one in the shared methodName field. It then builds the
 * next fragment from those names plus endpointUrl, serviceName, the app version, srcPortal and the
 * cookie. onCreate must run first because it fills endpointUrl and serviceName, which every later
 * step reuses. onBackPressed decides which steps may be left with the back key.
 */
package it.inps.mobile.app.servizi.premionascita.activity

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import base.BaseActivity
import com.google.android.gms.internal.cast.h1_2
import common.ActivityInitializer
import databinding.ActivityPremioNascitaBinding
import factory.FragmentFactory
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Properties
import premionascita.AllegatiFragment
import premionascita.AllegatiListener
import premionascita.AttestazioniExtracomListener
import premionascita.CertificazioneListener
import premionascita.ConclusioneFragment
import premionascita.ConclusioneListener
import premionascita.DatiMinoreListener
import premionascita.DescrizioneServizioFragment
import premionascita.DescrizioneServizioListener
import premionascita.DichiarazioniFragment
import premionascita.DichiarazioniListener
import premionascita.DocumentiListener
import premionascita.EsitoAcquisizioneFragment
import premionascita.EsitoAcquisizioneListener
import premionascita.EventiFragment
import premionascita.EventiListener
import premionascita.GravidanzaListener
import premionascita.PagamentoListener
import premionascita.PartoListener
import premionascita.RecapitiListener
import premionascita.RiepilogoListener

class PremioNascitaActivity : BaseActivity(), DescrizioneServizioListener, GravidanzaListener,
    PartoListener, EventiListener, DatiMinoreListener, DichiarazioniListener, RiepilogoListener, PagamentoListener, AttestazioniExtracomListener,
    RecapitiListener, EsitoAcquisizioneListener, AllegatiListener, DocumentiListener, CertificazioneListener, ConclusioneListener {
    private val TAG = "PremioNascitaActivity"

    /**
     * Gateway endpoint read once in onCreate and passed unchanged to every step; it stays "" when
     * the file or key is missing.
     */
    var endpointUrl: String = ""
    /**
     * Assigned a non-null string in onCreate, so the later serviceName!! calls cannot throw once
     * onCreate has run.
     */
    var serviceName: String? = null
    var selectedServizio: Servizio? = null
    /**
     * Overwritten by every navigation callback just before its fragment is built, so it only
     * reflects the step opened most recently.
     */
    var methodName: String? = null
    /**
     * Normalised in onCreate, where the value "1" is turned into "".
     */
    var srcPortal: String = ""
    /**
     * Lazy, so the binding is inflated on its first access inside setContentView.
     */
    private val binding by lazy { ActivityPremioNascitaBinding.inflate(layoutInflater) }
    var items: ArrayList<Any> = ArrayList<Any>()
    var entries: ArrayList<Any> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without extras the fields keep their defaults and no title is set on the action bar.
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            // A source-portal value of "1" is passed to the fragments as an empty string, the same
            // as when the extra is absent.
            if (srcPortal == "1") {
                srcPortal = ""
            }
            selectedServizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            val POSITION: String = "KEY_EXTRA_VAL"
            val positionNumber = it.getInt(POSITION, 0)
        }
        // The title view comes from a custom layout; textView1 shows the service's nome only when
        // a service was supplied.
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true) // show custom title
            setCustomView(R.layout.inpsmobile_title_actionbar)
            selectedServizio?.let {
                val textView1 = customView.findViewById<AppCompatTextView>(R.id.textView1)
                textView1.text = it.nome
            }
        }

        // Each lookup opens the file again; a missing file, a read error or a missing key all give
        // "", so the !! on the values built from these lookups never throws.
        var endpoint1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            // use closes the stream even when load throws, and the catch below turns that throw
            // into "".
            `is`.use { prop.load(it) }
            endpoint1 = prop.getProperty("endpoint_service_gateway") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            endpoint1 = ""
        }
        endpointUrl = endpoint1

        var serviceName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            serviceName1 = prop.getProperty("sgw_servizio_premionascita") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            serviceName1 = ""
        }
        serviceName = serviceName1


        var methodName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            // This first method name goes to the description step, the root of the flow.
            methodName1 = prop.getProperty("sgw_premionascita_get_descrizione") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodName1 = ""
        }
        methodName = methodName1


        val nVersione = getVersionApp()
        // The root fragment reads its values under the KEY_ENDPOINT_1, SERVIZIO, METODO,
        // KEY_Cookie, KEY_SRC_PORTAL and KEY_VERSIONE_APP keys; changing a key here means changing
        // the fragment that reads it.
        var existingFragment = DescrizioneServizioFragment()
        val bundle = Bundle()
        bundle.putString("KEY_ENDPOINT_1", endpointUrl)
        bundle.putString("SERVIZIO", serviceName!!)
        bundle.putString("METODO", methodName!!)
        bundle.putString("KEY_Cookie", getCookie())
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", nVersione)
        existingFragment.arguments = bundle

        // No addToBackStack here, so the description step is the root: back on it falls through to
        // super.onBackPressed, and the closing step's full pop lands back on it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, existingFragment, "DescrizioneServizioFragment")
            .commit()

        // Keeps the soft keyboard hidden when the activity first appears, even if a field in the
        // first step takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityInitializer(this)
    }


    /**
     * Checks which fragment is showing in R.id.frame. On the outcome and attachments steps the key
     * press is only logged and swallowed.
     */
    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.frame)

        // Back is blocked on the outcome and attachments steps; the closing step clears the whole back stack
        if (fragment is EsitoAcquisizioneFragment) {
            Log.d(TAG, "EsitoAcquisizioneFragment onBackPressed bloccato")
        } else if (fragment is AllegatiFragment) {
            Log.d(TAG, "AllegatiFragment onBackPressed bloccato")
        } else if (fragment is ConclusioneFragment) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. For example,
            // Descrizione (root) → Eventi → Dichiarazioni → Conclusione leaves only Descrizione on
            // screen, and the activity stays open.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        else {
            super.onBackPressed()
        }



    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Reads two method names, a fetch method kept in methodName and a validation method kept
     * locally. It passes both, in that order after serviceName, to h1_2.n together with the shared
     * values.
     */
    override fun openPregnancyCertificateFragment() {
        hideKeyboard()

        ActivityInitializer(this)

        var methodName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodName1 = prop.getProperty("sgw_premionascita_get_modalita_cert_gravidanza") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodName1 = ""
        }
        methodName = methodName1

        var methodNameValida: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodNameValida = prop.getProperty("sgw_premionascita_valida_evento_gravidanza") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodNameValida = ""
        }
        val nVersione = getVersionApp()
        var existingFragment = h1_2.n(endpointUrl, serviceName!!, methodName!!, methodNameValida, nVersione, srcPortal, getCookie())
        var transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, existingFragment, null)
        // Unlike the root step, this step gets a back-stack entry, so back returns to the step
        // that opened it.
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Same pattern as openPregnancyCertificateFragment, with the minor-data method as fetch method
     * and the birth-event validation method, built through FragmentFactory.newPartoFragment.
     */
    override fun openBirthFragment() {
        hideKeyboard()

        ActivityInitializer(this)

        var methodName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodName1 = prop.getProperty("sgw_premionascita_get_dati_anagrifici_minore") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodName1 = ""
        }
        methodName = methodName1

        var methodNameValida: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodNameValida = prop.getProperty("sgw_premionascita_valida_evento_parto") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodNameValida = ""
        }
        val nVersione = getVersionApp()
        // Argument order must match the factory: endpoint, service, fetch method, validation
        // method, version, source portal, cookie.
        var existingFragment = FragmentFactory.newPartoFragment(endpointUrl, serviceName!!, methodName!!, methodNameValida, nVersione, srcPortal, getCookie())
        var transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, existingFragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Needs only one method name, so the fragment is built directly with a Bundle rather than
     * through a factory.
     */
    override fun openDeclarationFragment() {
        hideKeyboard()

        ActivityInitializer(this)

        var methodName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodName1 = prop.getProperty("sgw_premionascita_dichiarazioni_legge") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodName1 = ""
        }
        methodName = methodName1

        val nVersione = getVersionApp()
        var existingFragment = DichiarazioniFragment()
        val bundle = Bundle()
        // This step and the events step use the short keys URL, SERVIZIO, METODO, VER_APP, SRC and
        // COOKIES, which differ from the root step's keys apart from SERVIZIO and METODO.
        bundle.putString("URL", endpointUrl)
        bundle.putString("SERVIZIO", serviceName!!)
        bundle.putString("METODO", methodName!!)
        bundle.putString("VER_APP", nVersione)
        bundle.putString("SRC", srcPortal)
        bundle.putString("COOKIES", getCookie())
        existingFragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, existingFragment, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Built the same way as the declarations step, with the events method name and the same short
     * Bundle keys.
     */
    override fun openEventsFragment() {
        hideKeyboard()

        ActivityInitializer(this)

        var methodName1: String
        try {
            val `is`: FileInputStream = openFileInput("endpoint.properties")
            val prop = Properties()
            `is`.use { prop.load(it) }
            methodName1 = prop.getProperty("sgw_premionascita_get_eventi") ?: ""
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            methodName1 = ""
        }
        methodName = methodName1

        val nVersione = getVersionApp()
        var existingFragment = EventiFragment()
        val bundle = Bundle()
        bundle.putString("URL", endpointUrl)
        bundle.putString("SERVIZIO", serviceName!!)
        bundle.putString("METODO", methodName!!)
        bundle.putString("VER_APP", nVersione)
        bundle.putString("SRC", srcPortal)
        bundle.putString("COOKIES", getCookie())
        existingFragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, existingFragment, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Sends the flow according to the event code and whether that event succeeded. Codes 1 and 2
     * on success open the same screens as openPregnancyCertificateFragment and openBirthFragment;
     * on failure both codes open the extra-community attestations list.
     */
    override fun openAttestationFragment(evento: Int, successoEvento: Boolean) {
        hideKeyboard()

        ActivityInitializer(this)
        // The transaction is started before branching and committed only inside cases 1 and 2. Any
        // other evento value leaves it uncommitted, so the screen does not change.
        var transaction = supportFragmentManager.beginTransaction()

        var methodNameValida: String
        // Example: evento = 1 with successoEvento = false skips the success block and loads the
        // attestations-list method, so the list fragment replaces the current step.
        when (evento) {
            1 -> {
                if (successoEvento) {

                    var nomemetodo: String
                    try {
                        val `is`: FileInputStream = openFileInput("endpoint.properties")
                        val prop = Properties()
                        `is`.use { prop.load(it) }
                        nomemetodo = prop.getProperty("sgw_premionascita_get_modalita_cert_gravidanza") ?: ""
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        nomemetodo = ""
                    }
                    methodName = nomemetodo

                    try {
                        val `is`: FileInputStream = openFileInput("endpoint.properties")
                        val prop = Properties()
                        `is`.use { prop.load(it) }
                        methodNameValida = prop.getProperty("sgw_premionascita_valida_evento_gravidanza") ?: ""

                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        methodNameValida = ""
                    }
                    val nVersione = getVersionApp()
                    // Built with exactly the same arguments as in
                    // openPregnancyCertificateFragment, so both entry points produce the same
                    // step.
                    var existingFragment = h1_2.n(endpointUrl, serviceName!!, methodName!!, methodNameValida, nVersione, srcPortal, getCookie())
                    transaction.replace(R.id.frame, existingFragment, null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                    // Returning right after commit keeps the failure code below from reusing this
                    // transaction; a second commit on the same transaction throws
                    // IllegalStateException.
                    return
                }

                var methodName1: String
                try {
                    val `is`: FileInputStream = openFileInput("endpoint.properties")
                    val prop = Properties()
                    `is`.use { prop.load(it) }
                    methodName1 = prop.getProperty("sgw_premionascita_get_lista_attestazioni_extracom") ?: ""
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    methodName1 = ""
                }
                methodName = methodName1

                val nVersione = getVersionApp()
                // The attestations-list factory takes no validation method, only the single method
                // name just loaded.
                var existingFragment = FragmentFactory.newAttestazioniExtracomFragment(endpointUrl, serviceName!!, methodName!!, nVersione, srcPortal, getCookie())
                transaction.replace(R.id.frame, existingFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            2 -> {
                if (successoEvento) {

                    // Despite its name, this holds the minor-data fetch method and goes into
                    // methodName; the birth-event validation method is read separately into
                    // methodNameValida below.
                    var methodnameValida: String
                    try {
                        val `is`: FileInputStream = openFileInput("endpoint.properties")
                        val prop = Properties()
                        `is`.use { prop.load(it) }
                        methodnameValida = prop.getProperty("sgw_premionascita_get_dati_anagrifici_minore") ?: ""
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        methodnameValida = ""
                    }
                    methodName = methodnameValida

                    try {
                        val `is`: FileInputStream = openFileInput("endpoint.properties")
                        val prop = Properties()
                        `is`.use { prop.load(it) }
                        methodNameValida = prop.getProperty("sgw_premionascita_valida_evento_parto") ?: ""
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        methodNameValida = ""
                    }

                    val nVersione = getVersionApp()
                    // Same factory call and arguments as openBirthFragment, so success on event 2
                    // opens the same birth step.
                    var existingFragment = FragmentFactory.newPartoFragment(endpointUrl, serviceName!!, methodName!!, methodNameValida, nVersione, srcPortal, getCookie())
                    transaction.replace(R.id.frame, existingFragment, null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                    // As in case 1, this return stops the failure code below from committing the
                    // same transaction a second time.
                    return
                }

                // Failure on event 2 follows exactly the same path as failure on event 1, so both
                // end on the attestations list.
                var methodName1: String
                try {
                    val `is`: FileInputStream = openFileInput("endpoint.properties")
                    val prop = Properties()
                    `is`.use { prop.load(it) }
                    methodName1 = prop.getProperty("sgw_premionascita_get_lista_attestazioni_extracom") ?: ""
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    methodName1 = ""
                }
                methodName = methodName1

                val nVersione = getVersionApp()
                var existingFragment = FragmentFactory.newAttestazioniExtracomFragment(endpointUrl, serviceName!!, methodName!!, nVersione, srcPortal, getCookie())
                transaction.replace(R.id.frame, existingFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
