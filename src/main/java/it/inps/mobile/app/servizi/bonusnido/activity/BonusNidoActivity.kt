/*
 * Runs one service flow inside a single frame container by swapping fragments into it. onCreate
 * reads the gateway URL, the service name and the description method from endpoint.properties in
 * app-private storage. It keeps them in fields and shows the description fragment along with the
 * cookie, app version and source portal. showRiepilogoFragment later reads three more method names
 * and reuses urlSgw, servizioBonusNido, idDomanda, mesi and lista to push the summary fragment
 * onto the back stack. onCreate must therefore run first, and mesi must be filled before the
 * summary is shown.
 */
package it.inps.mobile.app.servizi.bonusnido.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import o.BaseActivity
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding
import it.inps.mobile.app.model.Servizio
import java.util.Properties
import com.google.gson.Gson
import ui.AllegatiListener
import ui.ConfermaListener
import ui.DatiDomandaListener
import ui.DescrizioneServizioFragment
import ui.DescrizioneServizioListener
import ui.EsitoListener
import ui.RiepilogoFragment
import ui.RiepilogoListener

class BonusNidoActivity : BaseActivity(), DescrizioneServizioListener, DatiDomandaListener, AllegatiListener, ConfermaListener, EsitoListener, RiepilogoListener {
    val tag = "BonusNidoActivity"
    /**
     * Filled from the KEY_SERVIZIO_SELEZIONATO extra; its nome becomes the action bar title.
     */
    var servizio: Servizio?=null
    /**
     * Service name read in onCreate, passed as SERVIZIO to both fragments; empty string if the
     * property is missing.
     */
    var servizioBonusNido : String? = null
    /**
     * Holds the description method after onCreate, then is overwritten with the attachment method
     * in showRiepilogoFragment, so METODO means different things per fragment.
     */
    var metodo: String? = null
    /**
     * Sent as ID_DOMANDA to the summary fragment; a null value is simply stored as null in the
     * bundle.
     */
    var idDomanda :String? = null
    /**
     * Stays empty until onCreate reads endpoint_service_gateway, and also stays empty if that read
     * fails.
     */
    var urlSgw:String=""
    /**
     * Turned into JSON for the summary; Gson writes a null list as the text "null".
     */
    var lista: List<*>? = null
    /**
     * Must be non-null when showRiepilogoFragment runs, or the !! there throws.
     */
    var mesi :ArrayList<String>? = null
    var contatore: Int = 0
    var flagAttivo: Boolean = false
    var flagAutocertificazione: Boolean = false
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityFrameBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Source portal from the intent; the value "1" is normalised to empty.
     */
    var srcPortal: String = ""
    /**
     * Builds the summary fragment's arguments from the three freshly read methods, the caller's
     * flags and the stored fields, then replaces the frame content with it.
     */
    fun showRiepilogoFragment(soggettoDiverso: Boolean, variazione: Boolean, isDichAutocertificazione: Boolean, importoMensileFattura: String?) {


        // Empty defaults mean a missing file or key yields an empty method rather than an
        // exception.
        var metodoAllegato = ""
        var metodoConferma = ""
        var metodoTipoDoc = ""

        // each endpoint method is read from the app's private endpoint.properties file
        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            metodoAllegato = property.getProperty("sgw_bonusnido_caricadatiallegato")?:""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }
        metodo = metodoAllegato

        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            metodoConferma = property.getProperty("sgw_bonusnido_validadati")?:""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }

        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            metodoTipoDoc = property.getProperty("sgw_bonusnido_listatipo_documento")?: ""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }







        // Precondition: mesi has been set by the flow before this call.
        val mesiSelezionati = this.mesi!!
        val newListServices = RiepilogoFragment()
        val bundle = Bundle()
        bundle.putStringArrayList("LIST_STRING_MESI", mesiSelezionati)
        bundle.putString("URL", urlSgw)
        bundle.putString("SERVIZIO", servizioBonusNido)
        bundle.putString("METODO", metodo)
        bundle.putString("METODO_VALIDAZIONE", metodoConferma)
        bundle.putString("TIPOLOGIE_DOC", metodoTipoDoc)
        bundle.putString("VER_APP", getVersionApp())
        bundle.putString("SRC", srcPortal)
        bundle.putString("COOKIES", getCookie())
        bundle.putString("ID_DOMANDA", idDomanda)
        bundle.putBoolean("VARIAZIONE", variazione)
        bundle.putBoolean("SOGGETTO_DIVERSO", soggettoDiverso)
        bundle.putBoolean("IS_DICH_AUTOCERTIFICAZIONE", isDichAutocertificazione)
        bundle.putString("IMPORTO_MENSILE_FATTURA", importoMensileFattura)
        // the list is handed over as its JSON form
        bundle.putSerializable("LISTA", Gson().toJson(this.lista))
        // Arguments must be set before the transaction commits so the fragment finds them when
        // created.
        newListServices.setArguments(bundle)


        val fManager = supportFragmentManager

        val transaction = fManager.beginTransaction()
        transaction.replace(it.inps.mobile.app.servizi.activity.R.id.frame, newListServices, null)
        // Added to the back stack, so Back returns to the previous fragment instead of closing the
        // activity.
        transaction.addToBackStack(null)
        transaction.commit()

    }




    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val extras = intent.extras
        if (extras != null) {
            // Defaults to empty when the extra is absent.
            srcPortal = extras.getString("SRC_PORTAL", "")
            if (srcPortal == "1"){
                srcPortal = ""
            }
            // The extra must hold a Servizio; a missing key makes this cast fail.
            servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            extras.getInt("KEY_EXTRA_VAL", 0)
        }
        // Set before reading supportActionBar, because AppCompat installs the action bar along
        // with the content view.
        setContentView(binding.root)
        val actionBar = supportActionBar

        if (actionBar != null) {

            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(it.inps.mobile.app.servizi.activity.R.layout.inpsmobile_title_actionbar)
            val servizioSelezionato = servizio
            if (servizioSelezionato != null) {
                // The title is only set when servizio is known; otherwise the custom view keeps
                // its layout text.
                val titleView = actionBar.getCustomView().findViewById<AppCompatTextView>(it.inps.mobile.app.servizi.activity.R.id.textView1)!!
                titleView.setText(servizioSelezionato.nome)
            }

        }

        // Each value starts empty and is filled by its own try block, so one missing key does not
        // block the others.
        var url = ""
        var servizioBonusNido = ""
        var metodDezcrizioneServizio = ""

        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            url = property.getProperty("endpoint_service_gateway")?:""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }

        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            metodDezcrizioneServizio = property.getProperty("sgw_bonusnido_descrizioneservizio")?: ""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }

        try {
            val inputstream = openFileInput("endpoint.properties")
            val property = Properties()
            inputstream.use { property.load(it) }
            servizioBonusNido = property.getProperty("sgw_servizio_bonusnido")?: ""
        }catch(exception: Exception) {

            exception.printStackTrace()
        }


        // Stored in fields because showRiepilogoFragment reuses the URL and service name later.
        urlSgw = url
        metodo = metodDezcrizioneServizio
        this.servizioBonusNido = servizioBonusNido

        val versionApp = getVersionApp()
        val cookie = getCookie()
        val newListServices = DescrizioneServizioFragment()
        val args = Bundle()
        args.putString("URL", urlSgw)
        // Both were just assigned non-null strings, which may be empty.
        args.putString("SERVIZIO", this.servizioBonusNido!!)
        args.putString("METODO", metodo!!)
        args.putString("KEY_Cookie", cookie)
        args.putString("KEY_SRC_PORTAL", srcPortal)
        args.putString("KEY_VERSIONE_APP", versionApp)
        newListServices.setArguments(args)
        val fManager = supportFragmentManager
        val ft = fManager.beginTransaction()
        // Tagged so the fragment can be found by name; it is not on the back stack, so it stays
        // the base screen.
        ft.replace(it.inps.mobile.app.servizi.activity.R.id.frame, newListServices, "DescrizioneServizioFragment")
        ft.commit()

        // Keeps the soft keyboard hidden when the activity opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
