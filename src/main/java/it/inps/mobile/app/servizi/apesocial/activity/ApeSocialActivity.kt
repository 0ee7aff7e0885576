/*
 * Hosts the APE Social flow in one frame and swaps fragments as the user moves on. onCreate shows
 * ApeSocialFragment with the gateway endpoint, cookie, portal and app version. onAvanti, called
 * from the access screen, opens ITuoiDatiFragment. onTuoiDatiConfirmed then opens
 * ApeSocialResultFragment through showApeFragment, and showNotaFragment opens a note screen.
 * Fragments reach the activity through the listener, callback, navigator and host interfaces it
 * implements, and these write into its mutable fields, so values set by earlier callbacks feed the
 * arguments of later fragments. Endpoint names are read from the private file endpoint.properties
 * each time they are needed.
 */
package it.inps.mobile.app.servizi.apesocial.activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import java.util.Properties

import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding
import common.ApeSocialCallback
import common.ApeSocialForm
import common.ApeSocialFragment
import common.ApeSocialHost
import common.ApeSocialNavigator
import common.ApeSocialNotaFragment
import common.ApeSocialNotaListener
import common.ApeSocialResultFragment
import common.ApeSocialResultListener
import o.BaseActivity
import app.core.XmlRecords
import com.google.gson.Gson
import it.inps.mobile.app.servizi.apesocial.fragment.AccessoAPEServizioFragment
import it.inps.mobile.app.servizi.apesocial.fragment.ITuoiDatiFragment
import gf.DatiPensioneHolder

class ApeSocialActivity : BaseActivity(), ITuoiDatiFragment.ITuoiDatiListener, ApeSocialCallback, AccessoAPEServizioFragment.OnAvantiAccessoListener,
    ApeSocialResultListener, ApeSocialNotaListener, ApeSocialNavigator, ApeSocialHost {

    var selectedService: Servizio? = null
    var srcPortal = ""
    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking,
     * so it must only be touched from the main thread.
     */
    private val binding =
        lazy(LazyThreadSafetyMode.NONE) { ActivityFrameBinding.inflate(layoutInflater) };
    /**
     * Set in onCreate to the configuration-parameters method name, then replaced by the APE amount
     * method name each time showApeFragment or showNotaFragment runs; an unreadable file or absent
     * key leaves an empty string.
     */
    var apeMethodEndpoint: String? = null;
    var apeServiceName: String? = null;


    /**
     * itemList is sent to ITuoiDatiFragment as the province list and entryList as the state list,
     * both as Gson JSON; while null, each is sent as "[]".
     */
    var itemList: ArrayList<*>? = null;
    var entryList: ArrayList<*>? = null;
    var formData: ApeSocialForm? = null;

    /**
     * Values collected across screens; each starts empty and stays empty until its callback writes
     * it, so showApeFragment sends empty strings for anything not yet set.
     */
    var workerField: String = ""
    var birthDate: String = "";
    var pensionAmount: String = "";
    var additionalInfo: String = "";
    /**
     * auxiliaryInfo, optionalInfo and extraInfo hold the three amounts from onTuoiDatiConfirmed
     * and are joined into supplementaryInfo.
     */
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
            // A missing key yields an empty string rather than null.
            srcPortal = extras.getString("SRC_PORTAL", "");

            // The value "1" is normalized to empty before it is forwarded as KEY_SRC_PORTAL.
            if (srcPortal == "1") {
                srcPortal = "";
            }

            // The cast is to a non-null type, so whenever the intent has extras it must also carry
            // a Servizio under this key, or the cast throws.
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
                // textView1 in the custom action bar layout shows the service name; the !! throws
                // if the layout lacks that view.
                actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1)!!.text =
                    service.nome;
            }
        }

        val context: Context = this;

        // Each key gets its own read of endpoint.properties, so a failed read for one key does not
        // stop the others; every failure falls back to an empty string.
        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }

            apeMethodEndpoint =
                properties.getProperty("service_gateway_metodo_ape_get_parametri_configurazione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            apeMethodEndpoint = ""
        }

        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }

            apeServiceName = properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            apeServiceName = ""
        }

        // Kept local; on failure it keeps its initial empty string because the catch does not
        // assign it.
        var endpointServiceGateway = ""
        try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }

            endpointServiceGateway =
                properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie: String = getCookie()
        val versionApp: String = getVersionApp()
        val portal: String = srcPortal
        // The !! holds because both try/catch blocks above assign a non-null string on every path.
        val methodEndpoint: String = apeMethodEndpoint!!
        val serviceName: String = apeServiceName!!

        val fragment = ApeSocialFragment()
        val arguments = Bundle()
        arguments.putString("KEY_ENDPOINT", endpointServiceGateway)
        arguments.putString("KEY_Cookie", cookie)
        arguments.putString("KEY_SRC_PORTAL", portal)
        arguments.putString("KEY_VERSIONE_APP", versionApp)
        // The key names come from the fragment instance, so they match the keys the fragment reads
        // back.
        arguments.putString(fragment.keyMethodEndpoint, methodEndpoint)
        arguments.putString(fragment.keyServiceName, serviceName)
        fragment.arguments = arguments

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // No back stack entry is added, so this is the root screen, and later screens pushed with
        // addToBackStack pop back to it.
        fragmentTransaction.replace(R.id.frame, fragment, null)
        fragmentTransaction.commit()

    }


    /**
     * Pushes the result screen with the values collected so far; _birthDate goes under its own key
     * apart from the stored birthDate, and onTuoiDatiConfirmed passes birthDate for both.
     */
    override fun showApeFragment(_birthDate: String?) {
        var APE_METHOD_ENDPOINT = "";

        try {
            val stream = this.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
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
            stream.use { properties.load(it) }
            APE_SERVICE_NAME =
                properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: java.lang.Exception) {
            // On failure the empty initial value remains, since the catch does not reset it.
            e.printStackTrace()
        }
        apeServiceName = APE_SERVICE_NAME


        val fragment = ApeSocialResultFragment()
        val arguments = Bundle()
        arguments.putString(fragment.keyBirthDate, this.birthDate)
        arguments.putString(fragment.keyPensionAmount, this.pensionAmount)
        arguments.putString(fragment.keySupplementaryFunding, this.supplementaryFunding)
        arguments.putString(fragment.keyApplicationDate, this.applicationDate)
        arguments.putString(fragment.keyOldAgeRetirementDate, this.oldAgeRetirementDate)
        arguments.putString(fragment.keyFirstOldAgeEligibleDate, this.firstOldAgeEligibleDate)
        arguments.putString(fragment.keyApeAmount, this.apeAmount)
        arguments.putString(fragment.keyApeStartDate, this.apeStartDate)
        arguments.putString(fragment.keyInputBirthDate, _birthDate)
        // supplementaryInfo is the pipe-separated string built in onTuoiDatiConfirmed.
        arguments.putString(fragment.keySupplementaryInfo, this.supplementaryInfo)
        fragment.arguments = arguments

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.frame,
            fragment,
            null
        )
        // Back stack entry, so pressing back returns to the screen shown before.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()


    }

    /**
     * Opens the note screen above the current one, after refreshing the same two endpoint fields
     * that showApeFragment sets.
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
            stream.use { properties.load(it) }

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
            stream.use { properties.load(it) }

            APE_SERVICE_NAME = properties.getProperty("service_gateway_servizio_ape") ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        apeServiceName = APE_SERVICE_NAME

        val fragment = ApeSocialNotaFragment()
        val arguments = Bundle()
        // Gson turns a null list into the text "null", not into an empty array.
        val itemListJson = Gson().toJson(_itemList)
        arguments.putString(fragment.keyItemList, itemListJson)
        arguments.putString(fragment.keyNotaContent, _notaContent)
        arguments.putString(fragment.keyCurrentValue, _currentValue)
        fragment.arguments = arguments

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.frame,
            fragment,
            null
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

    }

    /** What the user entered on the access screen, and the data confirmed on "I tuoi dati". */
    private var accesso: DatiPensioneHolder? = null
    private var pensione: DatiPensioneHolder? = null

    override fun getDatiAccesso(): DatiPensioneHolder? = accesso

    override fun setDatiAccesso(datiAccesso: DatiPensioneHolder) {
        accesso = datiAccesso
    }

    /**
     * Creates a holder on first read and keeps it, so callers that fill the returned object share
     * it with later reads until setDatiPensione replaces it.
     */
    override fun getDatiPensione(): DatiPensioneHolder = pensione ?: DatiPensioneHolder().also { pensione = it }

    override fun setDatiPensione(datiPensione: DatiPensioneHolder) {
        pensione = datiPensione
    }

    /** The access screen's data are checked: "I tuoi dati" asks the pension data for them. */
    override fun onAvanti(dataNascita: String, importo: String, gestione: String, nota: String) {
        birthDate = dataNascita
        pensionAmount = importo
        workerField = gestione
        additionalInfo = nota
        // formData is set in onCreate; the fallback covers only a null form, and its absent texts
        // are sent as empty strings.
        val form = formData ?: ApeSocialForm()
        val fragment = ITuoiDatiFragment()
        val arguments = Bundle()
        arguments.putString("KEY_ENDPOINT", XmlRecords.endpoint(this, "endpoint_service_gateway"))
        arguments.putString("KEY_Cookie", getCookie())
        arguments.putString("KEY_SRC_PORTAL", srcPortal)
        arguments.putString("KEY_VERSIONE_APP", getVersionApp())
        arguments.putString("KEY_NOME_SERVIZIO", apeServiceName ?: "")
        arguments.putString(fragment.metodoTuoiDatiKey, XmlRecords.endpoint(this, "service_gateway_metodo_ape_get_dati_pensione"))
        arguments.putString(fragment.metodoListaComuniKey, XmlRecords.endpoint(this, "service_gateway_metodo_ape_get_lista_comuni"))
        arguments.putString(fragment.informativaIntestazioneKey, form.informativaIntestazione ?: "")
        arguments.putString(fragment.informativaCalcolaRataKey, form.informativaCalcolaRata ?: "")
        // Null lists become "[]" here, while showNotaFragment passes a null list on as "null".
        arguments.putString(fragment.provinciaListKey, Gson().toJson(itemList ?: ArrayList<Any>()))
        arguments.putString(fragment.statiListKey, Gson().toJson(entryList ?: ArrayList<Any>()))
        // sesso is null unless setDatiAccesso ran before this call; the Bundle stores the null as
        // it is.
        arguments.putString(fragment.sessoKey, accesso?.sesso)
        arguments.putString(fragment.gestioneKey, gestione)
        arguments.putString(fragment.dataNascitaKey, dataNascita)
        arguments.putString(fragment.importoPensioneKey, importo)
        fragment.arguments = arguments
        // Pushed on the back stack, so back returns to the access screen.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment, null).addToBackStack(null).commit()
    }

    override fun onDecorrenzaSet(data: String) {
        oldAgeRetirementDate = data
    }

    override fun onPresentazioneSet(data: String) {
        applicationDate = data
    }

    /** "I tuoi dati" confirmed: the APE amount is simulated with them. */
    override fun onTuoiDatiConfirmed(assegnoDivorzile: String?, rataDebito: String?, rataPrestiti: String?, flagProseguire: String?) {
        auxiliaryInfo = assegnoDivorzile ?: ""
        optionalInfo = rataDebito ?: ""
        extraInfo = rataPrestiti ?: ""
        supplementaryFunding = flagProseguire ?: ""
        // A presentation date held in the pension data overrides the one from onPresentazioneSet;
        // if pensione or its date is null, that earlier value stays.
        pensione?.dataPresentazione?.let { applicationDate = it }
        // Example: assegnoDivorzile "200", rataDebito null and rataPrestiti "50" give
        // "AssegnoMantenimento;200|RataDebitoErariale;|RataPrestiti;50".
        supplementaryInfo = "AssegnoMantenimento;$auxiliaryInfo|RataDebitoErariale;$optionalInfo|RataPrestiti;$extraInfo"
        // birthDate from onAvanti is also passed as the input birth date.
        showApeFragment(birthDate)
    }

    /**
     * Shows msg in a dialog with the attenzione title; the OK button has no listener and just
     * dismisses it.
     */
    override fun onErrorMessage(msg: String) {
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.attenzione).setMessage(msg)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Goes through the dispatcher, so enabled back callbacks, such as the fragment manager's back
     * stack pop, run before the activity's default handling.
     */
    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }
}
