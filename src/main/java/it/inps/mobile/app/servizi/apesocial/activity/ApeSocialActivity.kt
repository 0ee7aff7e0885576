package it.inps.mobile.app.servizi.apesocial.activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import java.util.Properties

import common.ActivityFrameBinding
import common.ApeSocialCallback
import common.ApeSocialForm
import common.ApeSocialFormListener
import common.ApeSocialFragment
import common.ApeSocialHost
import common.ApeSocialListener
import common.ApeSocialNavigator
import common.ApeSocialNotaFragment
import common.ApeSocialNotaListener
import common.ApeSocialResultFragment
import common.ApeSocialResultListener
import common.BaseActivity
import common.ContextHelper
import o.Mj
import o.rj0

/**
 * Hosts the APE screens in R.id.frame. The first screen is added in onCreate, and showApeFragment
 * and showNotaFragment place later screens in the same frame.
 */
class ApeSocialActivity : BaseActivity(), ApeSocialListener, ApeSocialCallback, ApeSocialFormListener,
    ApeSocialResultListener, ApeSocialNotaListener, ApeSocialNavigator, ApeSocialHost {

    var selectedService: Servizio? = null
    var srcPortal = ""
    /**
     * Not synchronized. It is only read in onCreate on the UI thread, where the first access
     * inflates the layout.
     */
    private val binding =
        lazy(LazyThreadSafetyMode.NONE) { ActivityFrameBinding.inflate(layoutInflater) };
    var apeMethodEndpoint: String? = null;
    var apeServiceName: String? = null;


    var itemList: ArrayList<*>? = null;
    var entryList: ArrayList<*>? = null;
    var formData: ApeSocialForm? = null;

    /**
     * Values passed on to ApeSocialResultFragment. Each stays "" until it is assigned elsewhere.
     */
    var workerField: String = ""
    var birthDate: String = "";
    var pensionAmount: String = "";
    var additionalInfo: String = "";
    var auxiliaryInfo = "";
    var supplementaryInfo = "";
    var optionalInfo = "";
    var extraInfo = "";
    var applicationDate = "";
    var supplementaryFunding = "";
    var apeAmount = "";
    var oldAgeRetirementDate = "";
    var firstOldAgeEligibleDate = "";
    var apeStartDate = "";


    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        setContentView(binding.value.root)

        formData = ApeSocialForm()


        val extras = intent.extras;


        if (extras != null) {
            // A missing key and the value "1" both end up as "", so later code sees a single "no
            // portal" value.
            srcPortal = extras.getString("SRC_PORTAL", "");

            if (srcPortal == "1") {
                srcPortal = "";
            }

            selectedService =
                extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        // ActionBar setup
        val actionBar = B();
        if (actionBar != null) {
            actionBar.p2()
            actionBar.n2(R.layout.inpsmobile_title_actionbar)

            val service = selectedService
            if (service != null) {
                actionBar.j2().findViewById<AppCompatTextView>(R.id.textView1).text =
                    service.nome;
            }
        }

        val context: Context = this;

        // Each key is read in its own try block, so an unreadable file or a missing key empties
        // only that value.
        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)

            // getProperty returns null for a missing key, and the elvis operator keeps the field
            // non-null.
            apeMethodEndpoint =
                properties.getProperty("service_gateway_metodo_ape_get_parametri_configurazione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            // With the elvis operator above, every path leaves a non-null value, which the !!
            // below depends on.
            apeMethodEndpoint = ""
        }

        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)

            apeServiceName = properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            apeServiceName = ""
        }

        // Stays "" if the file cannot be read, and the fragment then receives an empty endpoint.
        var endpointServiceGateway = ""
        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)

            endpointServiceGateway =
                properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie: String = getCookie()
        val versionApp: String = getVersionApp()
        val portal: String = srcPortal
        // Both fields are set to non-null strings above on every path, so these !! never throw.
        val methodEndpoint: String = apeMethodEndpoint!!
        val serviceName: String = apeServiceName!!

        val fragment = ApeSocialFragment()
        val arguments = Bundle()
        arguments.putString("KEY_ENDPOINT", endpointServiceGateway)
        arguments.putString("KEY_Cookie", cookie)
        arguments.putString("KEY_SRC_PORTAL", portal)
        arguments.putString("KEY_VERSIONE_APP", versionApp)
        // Method and service name use keys defined by the fragment, while the shared values use
        // literal keys.
        arguments.putString(fragment.keyMethodEndpoint, methodEndpoint)
        arguments.putString(fragment.keyServiceName, serviceName)
        fragment.arguments = arguments

        val fragmentTransaction = Mj(supportFragmentManager)
        fragmentTransaction.i(R.id.frame, fragment, null)
        fragmentTransaction.e(false)

    }


    /**
     * Reloads the endpoint fields before showing the result screen. The method key differs from
     * the one in onCreate, so apeMethodEndpoint is overwritten with the amount method.
     */
    override fun showApeFragment(_birthDate: String?) {
        ContextHelper(this)

        var APE_METHOD_ENDPOINT = "";

        try {
            val stream = this.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)
            APE_METHOD_ENDPOINT = properties.getProperty(
                "service_gateway_metodo_ape_get_importo_ape"
            ) ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            APE_METHOD_ENDPOINT = ""
        }
        apeMethodEndpoint = APE_METHOD_ENDPOINT


        var APE_SERVICE_NAME = "";

        try {
            val stream = this.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)
            APE_SERVICE_NAME =
                properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: java.lang.Exception) {
            // No reset is needed here because APE_SERVICE_NAME already starts as "".
            e.printStackTrace()
        }
        apeServiceName = APE_SERVICE_NAME


        val fragment = ApeSocialResultFragment()
        val arguments = Bundle()
        // Result values come from the activity fields, which default to "". The birth date
        // parameter is passed under its own key and may be null.
        arguments.putString(fragment.keyBirthDate, this.birthDate)
        arguments.putString(fragment.keyPensionAmount, this.pensionAmount)
        arguments.putString(fragment.keySupplementaryFunding, this.supplementaryFunding)
        arguments.putString(fragment.keyApplicationDate, this.applicationDate)
        arguments.putString(fragment.keyOldAgeRetirementDate, this.oldAgeRetirementDate)
        arguments.putString(fragment.keyFirstOldAgeEligibleDate, this.firstOldAgeEligibleDate)
        arguments.putString(fragment.keyApeAmount, this.apeAmount)
        arguments.putString(fragment.keyApeStartDate, this.apeStartDate)
        arguments.putString(fragment.keyInputBirthDate, _birthDate)
        arguments.putString(fragment.keySupplementaryInfo, this.supplementaryInfo)
        fragment.arguments = arguments

        val fragmentTransaction = Mj(supportFragmentManager)
        fragmentTransaction.i(
            R.id.frame,
            fragment,
            null
        )
        // Only screens opened after the first one call c(null); the screen added in onCreate does
        // not.
        fragmentTransaction.c(null)
        fragmentTransaction.e(false)


    }

    /**
     * Reloads the endpoint fields the same way as showApeFragment, then opens the note screen.
     */
    override fun showNotaFragment(
        _notaContent: String?,
        _currentValue: String,
        _itemList: ArrayList<*>?
    ) {


        var APE_METHOD_ENDPOINT = ""

        try {
            val stream = this.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)

            APE_METHOD_ENDPOINT = properties.getProperty(
                "service_gateway_metodo_ape_get_importo_ape"
            ) ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            APE_METHOD_ENDPOINT = ""
        }
        apeMethodEndpoint = APE_METHOD_ENDPOINT


        var APE_SERVICE_NAME = ""

        try {
            val stream = this.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(stream)

            APE_SERVICE_NAME = properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        apeServiceName = APE_SERVICE_NAME

        val fragment = ApeSocialNotaFragment()
        val arguments = Bundle()
        // The list goes into the arguments as the String returned by rj0().g, not as a list.
        val itemListJson = rj0().g(_itemList)
        arguments.putString(fragment.keyItemList, itemListJson)
        arguments.putString(fragment.keyNotaContent, _notaContent)
        arguments.putString(fragment.keyCurrentValue, _currentValue)
        fragment.arguments = arguments

        val fragmentTransaction = Mj(supportFragmentManager)
        fragmentTransaction.i(
            R.id.frame,
            fragment,
            null
        )
        fragmentTransaction.c(null)
        fragmentTransaction.e(false)

    }
}
