/*
 * Shows the user's favourite services and launches the one they pick. onCreate reads saved
 * favourite codes with their positions from shared preferences and sorts them by position. It
 * loads the service catalogue by SAX-parsing an XML file in private storage, then shows both in a
 * ServiceListFragment. Fragment callbacks switch between that list and a FavoritesFragment, which
 * gets the catalogue as JSON plus the favourite codes. Picking a service either launches it, shows
 * an access error, or starts login, whose result replays the same pick. The shared `services`
 * field must be filled before the callbacks that dereference it with `!!`.
 */
package it.inps.mobile.app.home.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStreamReader
import java.util.TreeMap
import javax.xml.parsers.SAXParserFactory
import app.core.ServiceLauncher
import li.Analytics
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import pc.FavoritesFragment
import pc.ServiceListFragment
import app.core.ServiceXmlHandler2
import o.BaseActivity
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding

class PreferitiActivity: BaseActivity(),
    ServiceListFragment.ServiceListListener, FavoritesFragment.FavoritesListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFrameBinding.inflate(layoutInflater) }

    val logTag = "PreferitiActivity"
    var services: ArrayList<Servizio>? = null
    var favoriteIds: ArrayList<String> = ArrayList()

    val loginRequestCode = 112
    /**
     * Holds the last picked code so onActivityResult can replay the pick after login.
     */
    var selectedServiceCode = ""

    /**
     * Reads listaServizi.xml from the app's private files with ServiceXmlHandler2. Any exception
     * while opening or parsing is logged and replaced by an empty catalogue rather than
     * propagated.
     */
    fun loadServicesFromXml() {
        var file_in: java.io.FileInputStream? = null
        try {
            Log.i(logTag, "lettura xml lista servizi")
            file_in = openFileInput("listaServizi.xml")
            val `in` = InputStreamReader(file_in)
            val inputSource = InputSource(`in`)
            val handler = ServiceXmlHandler2()
            val parser = SAXParserFactory.newInstance().newSAXParser()
            val reader = parser.xmlReader
            try {
                // Turns off resolution of external general and parameter entities. A parser that
                // rejects these features throws SAXException, which is ignored so parsing still
                // goes ahead.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: SAXException) {
                // the parser does not support switching these features
            }
            reader.contentHandler = handler
            reader.parse(inputSource)
            // This is reached only if the parse succeeds. After any failure the catch block sets
            // `services` to an empty list.
            services = handler.services
        } catch (e: Exception) {
            Log.e(logTag, "errore lettura", e)
            services = ArrayList()
        } finally {
            // Runs after success or failure; file_in stays null if openFileInput itself threw,
            // hence the safe call.
            file_in?.close()
        }
    }

    /**
     * Loads the catalogue if it is absent or empty, then rebuilds favoriteIds from the codes of
     * the given favourites. It shows the FavoritesFragment on the back stack, so Back returns to
     * the list.
     */
    override fun onFavoritesUpdated(favorites: ArrayList<Servizio>) {
        if (services == null || services!!.isEmpty()) {
            loadServicesFromXml()
        }
        favoriteIds = ArrayList()
        for (item in favorites) {
            favoriteIds.add(item.codice)
        }
        val serviceString = Gson().toJson(services!!)
        val fragment = FavoritesFragment()
        val args = Bundle()
        args.putString("KEY_SERVIZI", serviceString)
        args.putStringArrayList("KEY_PREFERITI_ID", favoriteIds)
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Swaps the list back in without a back-stack entry; both `services` and `favorites` must be
     * non-null or `!!` throws.
     */
    override fun onFavoritesLoaded(favorites: ArrayList<String>?) {
        favoriteIds = favorites!!
        val fragment = ServiceListFragment.newInstance(
            services!!,
            favoriteIds
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment, null)
            .commit()
    }

    /**
     * Looks the code up in the supplied catalogue; an unknown code falls back to a blank
     * Servizio(). It keeps the code and catalogue so a later login result can repeat this call.
     */
    override fun onServiceSelected(codServizio: String, allServices: ArrayList<Servizio>?) {
        selectedServiceCode = codServizio
        services = allServices

        val selectedService = services!!.find { it.codice == selectedServiceCode } ?: Servizio()
        if (selectedService.isAuthRequired) {
            val cookie = getCookie()
            // A cookie containing "newSCCS" counts as an active session. The loop takes the first
            // user type from getAutUtente that the service also lists. For example, user types [A,
            // B] and service types [B, C] route with B, while no overlap shows the error dialog
            // instead.
            if (cookie.contains("newSCCS")) {
                val tipiUtente = getAutUtente()
                var trovatoTipoUtente = false
                var tipoEntity = ""
                for (tipo in tipiUtente) {
                    val tuArray = selectedService.tipiUtente!!
                    if (tuArray.contains(tipo)) {
                        trovatoTipoUtente = true
                        tipoEntity = tipo
                        break
                    }
                }
                if (trovatoTipoUtente) {
                    Log.i(logTag, "servizio scelto -> $codServizio")
                    ServiceLauncher(22).routeService(selectedService, this, tipoEntity)
                    return
                } else {
                    val title = getString(R.string.attenzione)
                    val message = getString(R.string.msg_errore_accesso_servizio)
                    val alertDialog = MaterialAlertDialogBuilder(this)
                    alertDialog.apply {
                        setTitle(title ?: getString(R.string.attenzione))
                        setMessage(message ?: getString(R.string.MessageDialogError))
                        setCancelable(false)
                        setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    }
                    alertDialog.create().show()
                    return
                }
            }
        }
        // Reached when no auth is needed, which launches with an empty user type, or when auth is
        // needed but the cookie lacks the session marker. In that second case login starts with
        // request code 112.
        if (!selectedService.isAuthRequired) {
            Log.i(logTag, "servizio scelto -> $codServizio")
            ServiceLauncher(22).routeService(selectedService, this, "")
        } else if (selectedService.isAuthRequired) {
            val cookie = getCookie()
            if (!cookie.contains("newSCCS"))
                startActivityForResult(Intent(this, LoginActivityV2::class.java), loginRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the login request replays the pick, which then passes
        // through the cookie check again.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            val tracker = Analytics(this@PreferitiActivity)
            onServiceSelected(selectedServiceCode, services!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setCustomView(R.layout.inpsmobile_title_actionbar)
        // Puts the favourites title into the custom action bar view when an action bar exists.
        if (actionBar != null) actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1)!!.text =
            getString(R.string.preferiti)

        val settings: SharedPreferences = getSharedPreferences("SHARED_PREFERITI", MODE_PRIVATE)
        // The stored value is "_"-separated "code;position" entries. For example, "A01;2_B07;1_"
        // splits into ["A01;2", "B07;1"] after the trailing empty piece is dropped. The TreeMap
        // then holds {1=B07, 2=A01}, so favoriteIds becomes [B07, A01].
        val serviceFavorites = settings.getString("KEY_PREFERITI", "")
        val favoriteList: List<String>? = if ("" == serviceFavorites) {
            favoriteIds = ArrayList()
            null
        } else {
            serviceFavorites!!.split("_").dropLastWhile { it.isEmpty() }
        }
        if (!favoriteList.isNullOrEmpty()) {
            // each entry is "code;position": order the codes by position
            val ordered = TreeMap<Int, String>()
            for (item in favoriteList) {
                Log.i(logTag, "preferito -> $item")
                val svcOrder = item.split(";").dropLastWhile { it.isEmpty() }
                // Entries without a position are skipped. A repeated position keeps the later
                // code, and a non-numeric position throws NumberFormatException.
                if (svcOrder.size > 1) {
                    ordered[svcOrder[1].toInt()] = svcOrder[0].trim { it <= ' ' }
                }
            }
            favoriteIds = ArrayList(ordered.values)
            Log.i(logTag, "preferiti -> $favoriteIds")
        }

        // Parses the XML only when no catalogue is held yet.
        if (services == null || services!!.isEmpty()) {
            loadServicesFromXml()
        }
        val fragment = ServiceListFragment.newInstance(
            services!!,
            favoriteIds
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment, null)
            .commit()
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
