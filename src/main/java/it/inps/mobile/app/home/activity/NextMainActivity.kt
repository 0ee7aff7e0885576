/*
 * Runs a screen with a toolbar, a bottom navigation bar and one frame container, and acts as the
 * listener for many fragments. It swaps fragments into that container, starts detail activities
 * with extras, and launches services listed in a local listaServizi.xml file. Login state comes
 * from the cookie: the user counts as logged in when it contains newSCCS. Actions that need a
 * login start LoginActivityV2 with a request code, and onActivityResult resumes the pending action
 * using fields such as codiceServizioSelezionato and servizi. Endpoints are read from
 * endpoint.properties in private storage. Two AsyncTasks call the service gateway: one fills the
 * notification badge, the other handles the pensionato home.
 */
package it.inps.mobile.app.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import base.BaseActivity
import base.ErrorResponseHandler
import base.RicercaFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import databinding.ActivityNextMainBinding
import dialog.DialogUtils
import fragments.AreaPersonaleFragment
import fragments.DisoccupatoFragment
import fragments.FamigliaFragment
import fragments.LavoratoreFragment
import fragments.MappaPuntiViciniFragment
import fragments.NotizieFragment
import fragments.ServiziFragment
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.Category
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import launcher.ServizioLauncher
import listeners.ErrorDialogClickListener
import listeners.LoginIconClickListener
import listeners.NavigationItemSelectedListener
import listeners.NotificheMenuItemClickListener
import listeners.OpenPensionatoHomeRunnable
import listeners.PensionatoErrorClickListener
import listeners.PensionatoResponseClickListener
import logging.RemoteLogger
import model.Sede
import network.ProgressDialogFragment
import app.core.InpsHttpClient
import network.SessionHandler
import app.core.SessionExpiredException
import notifiche.NotificheHandler
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import parser.PensionatoResponse
import parser.ServiziHandler
import security.SecretProvider
import sedi.SediFragment
import util.Preferences

/**
 * Implements every fragment Listener interface, so fragments call back here to open services,
 * maps, offices and search. All those paths share the mutable fields below, so calls from
 * different fragments can overwrite each other's selected service or user type.
 */
class NextMainActivity : BaseActivity(), ServiziFragment.Listener, DisoccupatoFragment.Listener,
        SediFragment.Listener, LavoratoreFragment.Listener, NotizieFragment.Listener, FamigliaFragment.Listener,
        MappaPuntiViciniFragment.Listener, RicercaFragment.Listener, AreaPersonaleFragment.Listener {

    /**
     * Log tag, also embedded in the strings sent to RemoteLogger from the notification task.
     */
    private val tag: String = NextMainActivity::class.java.simpleName
    /**
     * Intent and bundle key strings shared with other screens; a key must match the spelling the
     * receiving activity or fragment reads.
     */
    private val keyPensionato = "KEY_ISPENSIONATO"
    private val keyPosizioneAttualeLat = "KEY_POSIZIONE_ATTUALE_LAT"
    private val keyPosizioneAttualeLong = "KEY_POSIZIONE_ATTUALE_LONG"
    private val keySedeScelta: String = "KEY_SEDE_SCELTA"
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them, so each must
     * stay distinct. The login variants differ only in the action resumed after a successful
     * login.
     */
    private val requestLogin = 111
    private val requestLoginServizio = 112
    private val requestLoginCassetta = 113
    private val requestLoginHome = 116
    /**
     * Compared against both requestCode and resultCode in onActivityResult, so the returning
     * screen must set this same value as its result.
     */
    private val requestSessionEnded = 403
    /**
     * Matched in onRequestPermissionsResult to open the nearby-points map once location access is
     * granted.
     */
    private val requestLocationPermission = 114
    private val requestLogout = 117
    private val keyTipoUtente = "KEY_TIPO_UTENTE"

    /**
     * Holds the running notification task. It is assigned before execute() because onPreExecute
     * passes this field to ProgressDialogFragment.
     */
    private var task: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Same pattern as task, for the pensionato task started from openHomeByUserType.
     */
    private var pensionatoTask: AsyncTask<Unit, Unit, Unit>? = null

    // Inflates activity_next_main and binds its required views
    private val binding: ActivityNextMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The root is inflated without a parent. Each required child is then looked up in turn,
        // and missingId tracks the id currently being checked so the exception can name it.
        val view = layoutInflater.inflate(R.layout.activity_next_main, null, false)
        // Starts at the first id checked. If that lookup returns null, the message below names
        // frame_container.
        var missingId = R.id.frame_container
        val frameContainer: FrameLayout? = androidx.lifecycle.d_2.e(view, R.id.frame_container)
        if (frameContainer != null) {
            missingId = R.id.navigation
            val navigation: BottomNavigationView? = androidx.lifecycle.d_2.e(view, R.id.navigation)
            if (navigation != null) {
                missingId = R.id.toolbar
                val toolbar: MaterialToolbar? = androidx.lifecycle.d_2.e(view, R.id.toolbar)
                if (toolbar != null) {
                    // Built only when all three views were found. The cast assumes the layout root
                    // is a LinearLayout.
                    return@lazy ActivityNextMainBinding(view as LinearLayout, frameContainer, navigation, toolbar)
                }
            }
        }
        // Reached when any lookup returned null. missingId names the first view that was missing,
        // because later checks never ran.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * User type saved in Preferences under KEY_TIPO_UTENTE. It is loaded in onCreate and chooses
     * the branch in openHomeByUserType; empty means none chosen.
     */
    private var tipoUtente: String = ""

    /**
     * Filled by loadListaServizi from listaServizi.xml. It stays null if that file cannot be
     * parsed, and many callers dereference it with !!, so a read failure surfaces as a
     * NullPointerException later.
     */
    private var servizi: ArrayList<Servizio>? = null
    /**
     * Categories from the same XML, sorted in loadListaServizi. Only stored here.
     */
    private var categorie: ArrayList<Category>? = null
    /**
     * Code of the service the user last asked for. It is kept so onActivityResult can reopen the
     * same service after a login started by openServizio.
     */
    private var codiceServizioSelezionato: String = ""
    /**
     * User type that matched the chosen service in openServizio. It is passed as the portal source
     * to fragments and to the pensionato request, so it can still be empty if no authenticated
     * service was opened.
     */
    private var tipoUtenteSelezionato: String = ""
    /**
     * Extra value forwarded to ServizioLauncher. openServizioWithExtra sets it, and it stays set
     * for later openServizio calls until the area personale home resets it to 0.
     */
    private var extra: Int = defaultExtra
    /**
     * Login item from menu_login, captured in onCreateOptionsMenu. updateLoginIcon and the logout
     * result change its action view and icon.
     */
    private var loginMenuItem: MenuItem? = null
    /**
     * Notifications item added in code. The badge is anchored to its id.
     */
    private var notificheMenuItem: MenuItem? = null
    /**
     * Badge shown on the notifications item. It is recreated on each onCreateOptionsMenu and
     * updated by the notification task and updateNotificheBadge.
     */
    private var badge: BadgeDrawable? = null
    /**
     * Unread count. Null means it has not been set yet; onCreateOptionsMenu then seeds it from the
     * intent extra numNotifiche.
     */
    private var numNotifiche: Int? = null
    /**
     * Set when updateNotificheBadge detaches the badge for a zero count, so the next
     * onCreateOptionsMenu does not attach a fresh badge.
     */
    private var badgeDetached: Boolean = false
    /**
     * True when the activity was started with timeout_scaduto. While set, the login icon and
     * notifications item are not shown even if the cookie has newSCCS. openServizio clears it.
     */
    private var sessioneScaduta: Boolean = false
    private var news: ArrayList<News> = ArrayList()


    /**
     * The starting value of extra. openHomeByUserType writes the literal 0 instead of this
     * constant.
     */
    companion object {
        const val defaultExtra: Int = 0
    }

    /**
     * A single listener instance handles bottom navigation. Setting
     * binding.navigation.selectedItemId elsewhere in this class also routes through it.
     */
    private val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
            NavigationItemSelectedListener(this)


    /**
     * Opens the office activity with KEY_EXTRA_VAL 2; openSportelliSedeMappa passes 1, and that is
     * the only difference. The sede is sent as Gson JSON under KEY_SEDE_SCELTA, so the receiver
     * must deserialize it with a matching Sede shape.
     */
    override fun openSportelliSede(sede: Sede, posizioneAttualeLat: String, posizioneAttualeLong: String) {
        // servizi must already be loaded or !! throws. firstOrNull yields null when no entry has
        // code InfoSportelliSede, and that null is still put in the intent.
        val servizioSelezionato: Servizio? = servizi!!.firstOrNull { (it.codice == "InfoSportelliSede") }
        // Records the chosen service in the same field used to resume openServizio after login.
        codiceServizioSelezionato = "InfoSportelliSede"

        val myIntent = Intent(this, InfoSportelliSedeActivity::class.java)
        myIntent.putExtra("KEY_EXTRA_VAL", 2)
        myIntent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizioSelezionato)
        myIntent.putExtra(keyPosizioneAttualeLat, posizioneAttualeLat)
        myIntent.putExtra(keyPosizioneAttualeLong, posizioneAttualeLong)
        myIntent.putExtra(keySedeScelta, Gson().toJson(sede))
        startActivity(myIntent)
    }

    /**
     * Map variant of openSportelliSede: the same extras, but KEY_EXTRA_VAL is 1.
     */
    override fun openSportelliSedeMappa(sede: Sede, posizioneAttualeLat: String, posizioneAttualeLong: String) {
        val servizioSelezionato: Servizio? = servizi!!.firstOrNull { (it.codice == "InfoSportelliSede") }
        codiceServizioSelezionato = "InfoSportelliSede"

        val myIntent = Intent(this, InfoSportelliSedeActivity::class.java)
        myIntent.putExtra("KEY_EXTRA_VAL", 1)
        myIntent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizioSelezionato)
        myIntent.putExtra(keyPosizioneAttualeLat, posizioneAttualeLat)
        myIntent.putExtra(keyPosizioneAttualeLong, posizioneAttualeLong)
        myIntent.putExtra(keySedeScelta, Gson().toJson(sede))
        startActivity(myIntent)
    }

    /**
     * Builds MappaPuntiViciniFragment from four endpoint.properties entries plus position and app
     * version. Each property is read with its own file open; a missing key or a failed read gives
     * an empty string, not an error.
     */
    private fun openMappaPuntiVicini(lat: Double, long: Double, vicinoA: String) {
        // Each of these blocks reopens endpoint.properties, so a file that is absent makes all
        // four values empty and prints four stack traces.
        val qta_POI = try {
            val properties = Properties()
            openFileInput("endpoint.properties").use { properties.load(it) }
            properties.getProperty("qta_POI") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val endpointPuntiMav = try {
            val properties = Properties()
            openFileInput("endpoint.properties").use { properties.load(it) }
            properties.getProperty("endpoint_punti_mav") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val endpointRicercaSedi = try {
            val properties = Properties()
            openFileInput("endpoint.properties").use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_ricerca_sedi") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val qta_POI_MAPPA = try {
            val properties = Properties()
            openFileInput("endpoint.properties").use { properties.load(it) }
            properties.getProperty("info_sportelli_sede_qta_POI") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Version string from BaseActivity, sent so the fragment can include it in its requests.
        val versioneApp = getVersionApp()

        val fragment = MappaPuntiViciniFragment()
        val bundle = Bundle()
        bundle.putString("KEY_ENDPOINT", endpointPuntiMav)
        bundle.putString("KEY_ENDPOINT_2", endpointRicercaSedi)
        bundle.putDouble("KEY_LATI", lat)
        bundle.putDouble("KEY_LONGI", long)
        bundle.putString("KEY_VICINO_A", vicinoA)
        bundle.putString("KEY_VERSIONE_APP", versioneApp)
        // These two keys are taken from the fragment instance's extraTitle and extraTitle2
        // properties rather than literals, so sender and reader stay in sync.
        bundle.putString(fragment.extraTitle, qta_POI)
        bundle.putString(fragment.extraTitle2, qta_POI_MAPPA)
        fragment.arguments = bundle

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replaces whatever is in frame_container without adding to the back stack, so Back does
        // not return to the previous fragment.
        fragmentTransaction.replace(R.id.frame_container, fragment, null)
        // Allowing state loss lets this run after onSaveInstanceState, for example from a
        // permission callback. A commit lost that way is not restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens the mailbox service directly when the cookie has newSCCS. Otherwise it starts login
     * with requestLoginCassetta, and onActivityResult then calls openServizio("CassettaPostale").
     */
    override fun openCassettaPostale() {
        // The logged-in test used throughout this class is a substring check on the cookie for
        // newSCCS.
        if (!getCookie().contains("newSCCS")) {
            val myIntentLogin = Intent(this, LoginActivityV2::class.java)
            startActivityForResult(myIntentLogin, requestLoginCassetta)
        } else {
            // servizi must be non-null here; the logged-in path does not reload it.
            openServizio("CassettaPostale", servizi!!)
        }
    }

    /**
     * Finds the service by code and decides how to launch it. Without authentication it launches
     * at once with an empty user type. With authentication and a login, it launches with the first
     * matching user type or shows an access-denied dialog. With authentication and no login, it
     * starts login and waits for onActivityResult.
     */
    override fun openServizio(codiceServizio: String, servizi: ArrayList<Servizio>?) {
        // Clears the timeout flag so a later onCreateOptionsMenu shows the logged-in items again.
        sessioneScaduta = false
        this.servizi = servizi
        // A null or empty list triggers a reload from listaServizi.xml, which overwrites
        // this.servizi. If the reload also fails, the loop below throws on null.
        if (servizi == null || servizi.size == 0)
            loadListaServizi()
        this.codiceServizioSelezionato = codiceServizio

        // Defaults to a blank Servizio when no code matches. Its isAuthRequired value then decides
        // the path, and no match produces no error message.
        var servizioSelezionato = Servizio()
        for (servizio in this.servizi!!) {
            if (servizio.codice == codiceServizioSelezionato) {
                servizioSelezionato = servizio
                break
            }
        }

        // Authenticated path. Both outcomes return, so the code after this block only runs when no
        // login is present or no auth is needed.
        if (servizioSelezionato.isAuthRequired) {
            if (getCookie().contains("newSCCS")) {
                val userType = getAutUtente()
                var isTipoUtenteValido = false
                // Takes the first user type from getAutUtente, in its order, that the service
                // lists in tipiUtente. For example, types [A, B] against a service listing only B
                // selects B. A null tipiUtente throws.
                for (tipoUtente in userType) {
                    if (servizioSelezionato.tipiUtente!!.contains(tipoUtente)) {
                        isTipoUtenteValido = true
                        tipoUtenteSelezionato = tipoUtente
                        break
                    }
                }
                // The chosen type and the current extra both go to ServizioLauncher.
                if (isTipoUtenteValido) {
                    Log.i(tag, "servizio scelto-> $codiceServizioSelezionato")
                    ServizioLauncher().launch(servizioSelezionato, this, tipoUtenteSelezionato, extra)
                    return
                } else {
                    val titolo = getString(R.string.attenzione)
                    val err = getString(R.string.msg_errore_accesso_servizio)
                    MaterialAlertDialogBuilder(this)
                            .setTitle(titolo)
                            .setMessage(err)
                            .setCancelable(false)
                            .setPositiveButton("Ok", ErrorDialogClickListener.INSTANCE)
                            .create()
                            .show()
                    return
                }
            }
        }

        // Services that need no login launch with an empty user type.
        if (!servizioSelezionato.isAuthRequired) {
            Log.i(tag, "servizio scelto-> $codiceServizioSelezionato")
            ServizioLauncher().launch(servizioSelezionato, this, "", extra)
        } else if (servizioSelezionato.isAuthRequired) {

            // Authenticated service without a login cookie. The code stored above lets
            // onActivityResult reopen this service after requestLoginServizio returns OK.
            if (!getCookie().contains("newSCCS")) {

                val myIntentLogin = Intent(this, LoginActivityV2::class.java)
                startActivityForResult(myIntentLogin, requestLoginServizio)
            }

        }
    }

    /**
     * Stores the extra and then opens the service the normal way. servizi must already be loaded,
     * or !! throws before openServizio can reload it.
     */
    override fun openServizioWithExtra(codiceServizio: String, extra: Int) {
        Log.i(tag, "$codiceServizio extra-> $extra")
        this.extra = extra
        openServizio(codiceServizio, servizi!!)
    }

    /**
     * Forwards the marker's fields and both coordinate pairs as string extras. Coordinates stay
     * strings, so DettaglioMarkerMappaActivity must parse them itself.
     */
    override fun openDettaglioMarker(tipologia: String,
                                     denominazione: String,
                                     comune: String,
                                     indirizzo: String,
                                     cap: String,
                                     provincia: String,
                                     latitudine: String,
                                     longitudine: String,
                                     currLat: String,
                                     currLong: String) {
        val myIntent = Intent(this, DettaglioMarkerMappaActivity::class.java)
        myIntent.putExtra("KEY_TIPOLOGIA", tipologia)
        myIntent.putExtra("KEY_CAP", cap)
        myIntent.putExtra("KEY_DENOM", denominazione)
        myIntent.putExtra("KEY_COMUNE", comune)
        myIntent.putExtra("KEY_INDIRIZZO", indirizzo)
        myIntent.putExtra("KEY_PROV", provincia)
        myIntent.putExtra("KEY_CURR_LATITUDINE", currLat)
        myIntent.putExtra("KEY_CURR_LONGITUDINE", currLong)
        myIntent.putExtra("KEY_DEST_LATITUDINE", latitudine)
        myIntent.putExtra("KEY_DEST_LONGITUDINE", longitudine)
        startActivity(myIntent)
    }

    /**
     * Resumes the action that waited for login or logout. Each request code re-checks resultCode;
     * any other combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestSessionEnded) {
            // The session-ended screen must answer with the same 403 value as its result code.
            // Then the app goes to the services tab, logs out and asks for a new login under
            // requestLogin.
            if (resultCode == requestSessionEnded) {
                Log.i(tag, "sessione utene terminata")
                binding.navigation.selectedItemId = R.id.navigation_servizi
                logout()
                val myIntentLogin = Intent(this, LoginActivityV2::class.java)
                startActivityForResult(myIntentLogin, requestLogin)
            }
        } else if (requestCode == requestLogin) {
            // Plain login. It refreshes the icon and menu, then starts the notification task. task
            // is set before execute so onPreExecute can hand it to the progress dialog.
            if (resultCode == Activity.RESULT_OK) {
                updateLoginIcon()
                invalidateOptionsMenu()
                val notificheTask = GetElencoNotificheTask()
                task = notificheTask
                notificheTask.execute()
                // SessionHandler is constructed with this activity after every successful login;
                // the instance is not kept.
                SessionHandler(this)
            }
        } else if (requestCode == requestLoginServizio) {
            // Login started by openServizio. It reopens the service saved in
            // codiceServizioSelezionato, with servizi that must still be non-null.
            if (resultCode == Activity.RESULT_OK) {
                updateLoginIcon()
                invalidateOptionsMenu()
                SessionHandler(this)
                openServizio(codiceServizioSelezionato, servizi!!)
            }
        } else if (requestCode == requestLoginCassetta) {
            // Login started by openCassettaPostale. It reopens the mailbox service by its fixed
            // code.
            if (resultCode == Activity.RESULT_OK) {
                updateLoginIcon()
                invalidateOptionsMenu()
                SessionHandler(this)
                openServizio("CassettaPostale", servizi!!)
            }
        } else if (requestCode == requestLoginHome) {
            // Login started by openHomeByUserType. OK reopens the home, and cancel moves the user
            // back to the services tab.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.i(tag, "go home")
                    updateLoginIcon()
                    invalidateOptionsMenu()
                    SessionHandler(this)

                    // Home building can throw, for example on a null secret or null servizi. The
                    // user then sees a generic error toast.
                    try {
                        openHomeByUserType()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, getString(R.string.msg_errore_generico), Toast.LENGTH_SHORT).show()
                    }

                }
                // Setting the tab also fires navigationListener, so the services screen is
                // rebuilt.
                Activity.RESULT_CANCELED -> binding.navigation.selectedItemId = R.id.navigation_servizi
            }
        } else if (requestCode == requestLogout) {
            // After logout, the initials view is removed so the plain ic_user icon shows again,
            // and invalidateOptionsMenu rebuilds the menu without the notifications item once the
            // cookie no longer has newSCCS.
            if (resultCode == Activity.RESULT_OK) {
                Log.i(tag, "logout effettuato")
                binding.navigation.selectedItemId = R.id.navigation_servizi
                loginMenuItem?.actionView = null
                loginMenuItem?.setIcon(R.drawable.ic_user)
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Instead of just leaving, it restarts MainActivity as a fresh task and passes the current
     * unread count as num_notifiche, then finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back from
        // MainActivity does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("num_notifiche", numNotifiche)
        startActivity(intent)
        finish()
    }

    /**
     * Order matters. binding.root triggers the lazy inflate; servizi is loaded before any tab is
     * chosen; the listener is attached before selectedItemId is set, so that assignment opens the
     * first screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Loads servizi and categorie before any fragment callback can use them.
        loadListaServizi()

        // The title is shown through the custom view inpsmobile_title_actionbar; setToolbarTitle
        // writes into that view's textView1.
        this.setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setCustomView(R.layout.inpsmobile_title_actionbar)
        }

        // The listener must be attached before selectedItemId is set below, or the first tab
        // selection would not open its screen.
        binding.navigation.setOnNavigationItemSelectedListener(navigationListener)

        // A missing intent or extra counts as false.
        sessioneScaduta = intent?.getBooleanExtra("timeout_scaduto", false) ?: false
        if (sessioneScaduta) {
            Log.i(tag, "chiamo logout")
            binding.navigation.selectedItemId = R.id.navigation_servizi
            logout()
        } else {
            // Empty stored type opens the services tab, and any saved type opens the home tab. !!
            // assumes getString returns the empty default, not null.
            tipoUtente = Preferences.get(this).getString(keyTipoUtente, "")!!
            if (tipoUtente == "") {
                binding.navigation.selectedItemId = R.id.navigation_servizi
            } else {
                binding.navigation.selectedItemId = R.id.navigation_home
            }
        }


    }

    /**
     * Inflates the login menu. When logged in and not timed out, it also adds a notifications item
     * with a badge. The badge count comes from numNotifiche, or from the intent extra numNotifiche
     * on the first build. It runs again after every invalidateOptionsMenu, and each run creates a
     * new BadgeDrawable.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_login, menu)

        loginMenuItem = menu.findItem(R.id.login)
        // Timed-out sessions show only the login item, even if the cookie still has newSCCS.
        if (getCookie().contains("newSCCS") && !sessioneScaduta) {
            updateLoginIcon()

            // The item is added at runtime, so its id is generated by the menu. The badge is
            // attached using item.itemId rather than a resource id.
            val item: MenuItem? = menu.add(getString(R.string.notifiche))
            notificheMenuItem = item
            if (item != null) {
                item.icon = ContextCompat.getDrawable(this, R.drawable.ic_notifications)
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                item.setOnMenuItemClickListener(NotificheMenuItemClickListener(this))

                // A new badge on every rebuild. It is stored in badge at the end, so
                // updateNotificheBadge and the notification task update the latest one.
                val badgeDrawable = BadgeDrawable.create(this)
                // First build: seed the count from the intent extra. For example, an extra of 4
                // gives count 4 and badge 4, while a missing extra or 0 gives 0.
                if (numNotifiche == null) {
                    Log.i(tag, "numNotifiche null")
                    this.numNotifiche = intent.extras?.getInt("numNotifiche", 0) ?: 0
                    if ((intent.extras?.getInt("numNotifiche", 0) ?: 0) > 0) {
                        Log.i(tag, "if numNotifiche > 0")
                        badgeDrawable.number = intent.extras?.getInt("numNotifiche", 0) ?: 0
                    } else {
                        this.numNotifiche = 0
                        badgeDrawable.number = 0
                    }
                    // Called before badge is assigned below, so it updates the badge from the
                    // previous build, if any. It also sets badgeDetached from the new count.
                    updateNotificheBadge()
                } else {
                    Log.i(tag, "else numNotifiche: $numNotifiche")
                    // Later builds reuse the stored count.
                    badgeDrawable.number = numNotifiche!!
                }
                badgeDrawable.badgeGravity = Gravity.TOP or Gravity.END
                badgeDrawable.backgroundColor = ContextCompat.getColor(this, R.color.coloreSecondario)
                Log.i(tag, "also numNotifiche: $numNotifiche")
                // Skipped when the last count was zero, so no empty badge is attached.
                if (!badgeDetached) BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.toolbar, item.itemId)
                // Zero unread: the badge just attached is detached again, so nothing shows over
                // the icon.
                if (numNotifiche == 0) {
                    Log.i(tag, "detach badge")
                    BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.toolbar)
                }
                badge = badgeDrawable
            }
        }

        Log.i(tag, "menu settato")
        return true
    }

    /**
     * Writes "title description" into the custom action bar view. An empty description leaves a
     * trailing space.
     */
    @SuppressLint("SetTextI18n")
    private fun setToolbarTitle(title: String, description: String) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1).text = "$title $description"
        }
    }

    /**
     * Opens the home for the stored tipoUtente when logged in, or starts login with
     * requestLoginHome. Each branch reads its endpoints from endpoint.properties; missing ones
     * become empty strings. It commits with state loss allowed and no back stack. Any type not
     * listed falls into the same lavoratore home.
     */
    private fun openHomeByUserType() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (getCookie().contains("newSCCS")) {
            // Matches the value saved in Preferences under KEY_TIPO_UTENTE.
            when (tipoUtente) {
                "KEY_UTENTE_PENSIONATO" -> {
                    // The pensionato home is not built here. The task first calls the gateway, and
                    // its onPostExecute either shows an error or runs OpenPensionatoHomeRunnable.
                    // pensionatoTask is set before execute for the progress dialog.
                    val pensionato = PensionatoTask()
                    pensionatoTask = pensionato
                    pensionato.execute()
                }
                "KEY_UTENTE_AREA_PERSONALE" -> {
                    // Clears any extra left from openServizioWithExtra before showing the personal
                    // area.
                    extra = 0
                    setToolbarTitle(getString(R.string.area_personale), "")

                    // The services list is passed as Gson JSON under the fragment's someTitle key,
                    // so servizi must be non-null.
                    val serviziXML = Gson().toJson(servizi!!)
                    val cookie = getCookie()
                    val versioneApp = getVersionApp()
                    // May still be empty if no authenticated service was opened in this activity.
                    val tipoUtentePortale = tipoUtenteSelezionato
                    val fragment = AreaPersonaleFragment()
                    val bundle = Bundle()
                    bundle.putString(fragment.someTitle, serviziXML)
                    bundle.putString("KEY_Cookie", cookie)
                    bundle.putString("KEY_SRC_PORTAL", tipoUtentePortale)
                    bundle.putString("KEY_VERSIONE_APP", versioneApp)

                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.frame_container, fragment, null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                "KEY_UTENTE_FAMIGLIA" -> {
                    // Family home. Four endpoints go under KEY_ENDPOINT to KEY_ENDPOINT_3 in this
                    // order, and the fragment must read them by position.
                    val titolo: String = getString(R.string.tipo_utente_famiglia)
                    setToolbarTitle(titolo, "")

                    val servizioListaDomande: String
                    servizioListaDomande = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_consultazionedomandeanfgs_lista_domande") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val servizioRichiestaPrestazioni: String
                    servizioRichiestaPrestazioni = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_consultazionedomandeanfld_get_domande") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val servizioDettaglioDomande: String
                    servizioDettaglioDomande = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_consultazionedomandeanfgs_dettaglio_domanda") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val servizioRevocaRecessione: String
                    servizioRevocaRecessione = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_consultazionedomandeanfld_get_dettaglio_domanda") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val cookie = getCookie()
                    val versioneApp = getVersionApp()
                    val tipoUtentePortale = tipoUtenteSelezionato
                    val fragment = FamigliaFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_ENDPOINT", servizioListaDomande)
                    bundle.putString("KEY_ENDPOINT_1", servizioRichiestaPrestazioni)
                    bundle.putString("KEY_ENDPOINT_2", servizioDettaglioDomande)
                    bundle.putString("KEY_ENDPOINT_3", servizioRevocaRecessione)
                    bundle.putString("KEY_Cookie", cookie)
                    bundle.putString("KEY_SRC_PORTAL", tipoUtentePortale)
                    bundle.putString("KEY_VERSIONE_APP", versioneApp)

                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.frame_container, fragment, null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                "KEY_UTENTE_LAVORATORE" -> {
                    val titolo: String = getString(R.string.tipo_utente_lavoratore)
                    setToolbarTitle(titolo, "")

                    // Worker home. Four endpoints, the cookie, the version, the portal source, a
                    // secret and the cache lifetime go to LavoratoreFragment.newInstance by
                    // position.
                    val endpointEstrattoconto_posizioni_menu: String
                    val endpointLamiaPensione_gestionemobile: String
                    val endpoint_lamiapensione_esitodomandepensione_elenco_domande: String
                    val endpoint_lamiapensione_certificazioneunica_get_anni: String
                    val secretCrypt: String
                    endpointEstrattoconto_posizioni_menu = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_menu_posizioni_estrattoconto") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpointLamiaPensione_gestionemobile = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpoint_lamiapensione_esitodomandepensione_elenco_domande = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_esitodomandepensione_elenco_domande") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpoint_lamiapensione_certificazioneunica_get_anni = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_certificazioneunica_get_anni") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val cookie = getCookie()
                    val versioneApp = getVersionApp()
                    val tipoUtentePortale = tipoUtenteSelezionato
                    // !! makes a null secret throw NullPointerException; the login-result caller
                    // catches it and shows a toast.
                    secretCrypt = SecretProvider().getSecret(this)!!
                    val maxTimeFile: String
                    // Cache lifetime text from cache_live_EstrattoConto, passed to the fragment
                    // unparsed. It is empty when the key is missing.
                    maxTimeFile = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("cache_live_EstrattoConto") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    fragmentTransaction.replace(R.id.frame_container, LavoratoreFragment.newInstance(
                        endpointEstrattoconto_posizioni_menu,
                        endpointLamiaPensione_gestionemobile,
                        endpoint_lamiapensione_esitodomandepensione_elenco_domande,
                        endpoint_lamiapensione_certificazioneunica_get_anni,
                        cookie,
                        versioneApp,
                        tipoUtentePortale,
                        secretCrypt,
                        maxTimeFile), null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                "KEY_UTENTE_DISOCCUPATO" -> {
                    // Unemployed home. The title is built from two strings joined by a space.
                    val titolo: String = getString(R.string.tipo_utente_disoccupato_1)
                    val sottotitolo: String = getString(R.string.tipo_utente_disoccupato_2)
                    setToolbarTitle(titolo, sottotitolo)

                    val endpointStatoDomandaListaDomande: String
                    endpointStatoDomandaListaDomande = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_statodomanda_lista_domande_da_cf") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val endpointlettura_pagamenti_statopagamenti_lista_pagamenti: String
                    endpointlettura_pagamenti_statopagamenti_lista_pagamenti = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_statopagamenti_lista_pagamenti") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val endpointlettura_lamiapensione_certificazioneunica_get_anni: String
                    endpointlettura_lamiapensione_certificazioneunica_get_anni = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_certificazioneunica_get_anni") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val cookie = getCookie()
                    val versioneApp = getVersionApp()

                    val tipoUtentePortale = tipoUtenteSelezionato
                    // Same secret lookup as the worker branch. A null result throws here too.
                    val secretCrypt = SecretProvider().getSecret(this)!!

                    val maxTimeFile: String
                    maxTimeFile = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("cache_live_StatoDomanda") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val maxTimeFile2: String
                    maxTimeFile2 = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("cache_live_StatoPagamenti") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                    val fragment = DisoccupatoFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_ENDPOINT", endpointStatoDomandaListaDomande)
                    bundle.putString("KEY_ENDPOINT_1", endpointlettura_pagamenti_statopagamenti_lista_pagamenti)
                    bundle.putString("KEY_ENDPOINT_2", endpointlettura_lamiapensione_certificazioneunica_get_anni)
                    bundle.putString("KEY_Cookie", cookie)
                    bundle.putString("KEY_SRC_PORTAL", tipoUtentePortale)
                    bundle.putString("KEY_VERSIONE_APP", versioneApp)
                    bundle.putString("KEY_SECRET_CRYPT", secretCrypt)
                    bundle.putString("KEY_MAX_TIME_FILE", maxTimeFile)
                    // The payments cache lifetime uses the fragment's maxTimeFilePag key, while
                    // the other cache value uses the literal KEY_MAX_TIME_FILE.
                    bundle.putString(fragment.maxTimeFilePag, maxTimeFile2)

                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.frame_container, fragment, null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                else -> {
                    // Fallback for any other stored type, including the empty one. It builds the
                    // same worker home as KEY_UTENTE_LAVORATORE.
                    val titolo: String = getString(R.string.tipo_utente_lavoratore)
                    setToolbarTitle(titolo, "")

                    val endpointEstrattoconto_posizioni_menu: String
                    val endpointLamiaPensione_gestionemobile: String
                    val endpoint_lamiapensione_esitodomandepensione_elenco_domande: String
                    val endpoint_lamiapensione_certificazioneunica_get_anni: String
                    val secretCrypt: String
                    endpointEstrattoconto_posizioni_menu = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_menu_posizioni_estrattoconto") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpointLamiaPensione_gestionemobile = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpoint_lamiapensione_esitodomandepensione_elenco_domande = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_esitodomandepensione_elenco_domande") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    endpoint_lamiapensione_certificazioneunica_get_anni = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_certificazioneunica_get_anni") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val cookie = getCookie()
                    val versioneApp = getVersionApp()
                    val tipoUtentePortale = tipoUtenteSelezionato
                    secretCrypt = SecretProvider().getSecret(this)!!
                    val maxTimeFile: String
                    maxTimeFile = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("cache_live_EstrattoConto") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    fragmentTransaction.replace(R.id.frame_container, LavoratoreFragment.newInstance(
                        endpointEstrattoconto_posizioni_menu,
                        endpointLamiaPensione_gestionemobile,
                        endpoint_lamiapensione_esitodomandepensione_elenco_domande,
                        endpoint_lamiapensione_certificazioneunica_get_anni,
                        cookie,
                        versioneApp,
                        tipoUtentePortale,
                        secretCrypt,
                        maxTimeFile), null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
        } else {
            // Not logged in. On RESULT_OK, onActivityResult calls this method again; on cancel it
            // switches to the services tab.
            val myIntentLogin = Intent(this, LoginActivityV2::class.java)
            startActivityForResult(myIntentLogin, requestLoginHome)
        }
    }

    /**
     * Hides the keyboard, then shows RicercaFragment for the given text. Unlike the home
     * fragments, it is added to the back stack, so Back returns to the previous screen.
     */
    override fun openRicerca(textContent: String) {
        // currentFocus is null when no view has focus, and then there is no window token to hide
        // the keyboard with.
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        val cookie = getCookie()
        val versioneApp = getVersionApp()
        val tipoUtentePortale = tipoUtenteSelezionato

        val fragment = RicercaFragment.newInstance(
            textContent,
            cookie,
            versioneApp,
            tipoUtentePortale
        )
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_container, fragment, null)
        fragmentTransaction.addToBackStack(null)
        // A plain commit, not commitAllowingStateLoss, so calling this after onSaveInstanceState
        // throws IllegalStateException.
        fragmentTransaction.commit()
    }


    /**
     * Fetches the notification list from the service gateway, parses the XML into
     * NotificheHandler, then sets numNotifiche, the badge and the shared
     * GestioneNotificheInpsActivity.listaNotifiche. As an inner class it holds the activity and
     * calls its methods from the background thread.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("StaticFieldLeak")
    internal inner class GetElencoNotificheTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Replaced with a new handler in onPreExecute, so each run parses into an empty handler.
         */
        private var listener: NotificheHandler = NotificheHandler(this@NextMainActivity)
        private var response: String? = null

        init {
            Segnalazione()
        }

        /**
         * Reads the gateway URL and the service and method names from endpoint.properties. It
         * posts a form with Servizio, Metodo and Parametri and parses the reply into listener.
         * Exceptions are logged and swallowed, so onPostExecute always runs and counts whatever
         * the listener holds.
         */
        override fun doInBackground(vararg params: Unit) {
            Log.d(tag, "doInBackground")
            try {
                // A cancel before work starts skips the network call entirely.
                if (isCancelled) return

                val news = HashMap<String, String>()
                val sgw_servizio_gestione_notifiche_inps = try {
                    val properties = Properties()
                    openFileInput("endpoint.properties").use { properties.load(it) }
                    properties.getProperty("sgw_servizio_gestione_notifiche_inps") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                news["Servizio"] = sgw_servizio_gestione_notifiche_inps
                val sgw_metodo_getelenconotifiche = try {
                    val properties = Properties()
                    openFileInput("endpoint.properties").use { properties.load(it) }
                    properties.getProperty("sgw_gestione_notifiche_metodo_getelenconotifiche") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                news["Metodo"] = sgw_metodo_getelenconotifiche
                val idProvinciaApp = Preferences.get(this@NextMainActivity).getString("ID_PROVINCIA", "") ?: ""
                val topic_app = try {
                    val properties = Properties()
                    openFileInput("endpoint.properties").use { properties.load(it) }
                    properties.getProperty("endpoint_nome_topic") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // Pipe-separated pairs of name;value. For example, ID_PROVINCIA 5 and topic T give
                // idRegione;5|idTipoApp;1|tipologiaDispositivo;T. An empty province id still sends
                // idRegione;.
                news["Parametri"] = "idRegione;$idProvinciaApp|idTipoApp;1|tipologiaDispositivo;$topic_app"
                val urlService = try {
                    val properties = Properties()
                    openFileInput("endpoint.properties").use { properties.load(it) }
                    properties.getProperty("endpoint_service_gateway") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // Posts with the current cookie and app version and an empty user type. The raw
                // reply is kept in response for the SAX error path below.
                response = InpsHttpClient.postForm(urlService, news, getCookie(), getVersionApp(), "")
                // Parsing is skipped if the task was cancelled during the request.
                if (!isCancelled) InpsHttpClient.parseXml(response, listener)
                // Pinged after a successful post and parse, with a key naming this method. It is
                // not reached when an exception was thrown earlier.
                InpsHttpClient.pingEndpoint(this@NextMainActivity, "piwik_gestione_notifiche_metodo_getelenconotifiche")
            } catch (e: IOException) {
                // On network failure, response is cleared and the exception is logged both locally
                // and through RemoteLogger.
                response = ""
                Log.e(tag, "IOException", e)
                RemoteLogger.log("screen;$tag/GetElencoNotificheTask|endpoint;|response;|exception;${e.stackTraceToString()}")
            } catch (e: SAXException) {
                // When the reply is not the expected notification XML, it is parsed again with
                // ErrorResponseHandler. A failure there is logged separately before the original
                // SAX error.
                try {
                    InpsHttpClient.parseXml(response, ErrorResponseHandler())
                } catch (e1: Exception) {
                    Log.e(tag, "Exception1", e1)
                    RemoteLogger.log("screen;$tag/GetElencoNotificheTask|endpoint;|response;|exception;${e1.stackTraceToString()}")
                }
                Log.e(tag, "SAXException", e)
                RemoteLogger.log("screen;$tag/GetElencoNotificheTask|endpoint;|response;|exception;${e.stackTraceToString()}")
            } catch (e: SessionExpiredException) {
                // An expired session is only logged; no logout or login screen is started from
                // here.
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                Log.e(tag, "Exception", e)
                RemoteLogger.log("screen;$tag/GetElencoNotificheTask|endpoint;|response;|exception;${e.stackTraceToString()}")
            }

        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        /**
         * Runs on the main thread. It removes the progress dialog by its tag, then counts
         * notifications whose idStato is not 0. For example, 5 items with 2 at idStato 0 give 3.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            val supportFragmentManager = supportFragmentManager
            val ft = supportFragmentManager.beginTransaction()
            // Looked up by the tag given in onPreExecute. If the dialog is already gone, nothing
            // is removed.
            val prev = supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                ft.remove(prev)
                ft.commit()
            }
            try {
                // An exception here only prints a stack trace, leaving the previous count and
                // badge.
                numNotifiche = listener.list.filter { notifica: Notifica -> notifica.idStato != "0" }.size
                // Shared with updateNotificheBadge, which recounts from this same list on every
                // onResume.
                GestioneNotificheInpsActivity.listaNotifiche = listener.list
                badge?.number = numNotifiche!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Shows a progress dialog bound to the task field, then resets the parse handler. The
         * dialog tag must match the one removed in onPostExecute.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            ProgressDialogFragment.newInstance(this@NextMainActivity, task, getString(R.string.caricamento), true)
                .show(supportFragmentManager, "progressDialogFragmentForTask")
            listener = NotificheHandler(this@NextMainActivity)
        }
    }

    /**
     * Callback from a fragment with the current position; it opens the nearby-points map with it.
     */
    override fun onPosizioneAttuale(lat: Double, long: Double, vicinoA: String) {
        openMappaPuntiVicini(lat, long, vicinoA)
    }

    /**
     * Asks the gateway about the pensionato case, then on the main thread shows an error dialog or
     * runs OpenPensionatoHomeRunnable. It shares the progress dialog tag with the notification
     * task, so whichever finishes first removes the dialog.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("StaticFieldLeak", "CommitPrefEdits")
    inner class PensionatoTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Created in onPreExecute. It is null until then, so doInBackground must run after it.
         */
        private var listener: PensionatoResponse? = null
        /**
         * Set when the request or the parsing throws, and read in onPostExecute to choose the
         * generic error dialog.
         */
        private var errore: Boolean = false

        init {
            Segnalazione()
        }

        /**
         * Reads the gateway URL and the service and method names, posts with tipoUtenteSelezionato
         * as the user type and parses the reply into listener. Any exception sets errore rather
         * than reaching the caller.
         */
        override fun doInBackground(vararg params: Unit?) {
            Log.d(tag, "doInBackground")
            try {
                if (!isCancelled) {
                    val newsMap = HashMap<String, String>()
                    val urlService = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("endpoint_service_gateway") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val sgw_servizio_is_pensionato = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("sgw_servizio_mobile3passi") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    newsMap["Servizio"] = sgw_servizio_is_pensionato
                    val sgw_metodo_is_pensionato = try {
                        val properties = Properties()
                        openFileInput("endpoint.properties").use { properties.load(it) }
                        properties.getProperty("sgw_metodo_is_pensionato") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    newsMap["Metodo"] = sgw_metodo_is_pensionato
                    InpsHttpClient.parseXml(InpsHttpClient.postForm(urlService, newsMap, getCookie(), getVersionApp(), tipoUtenteSelezionato), listener)
                }
            } catch (e: Exception) {
                errore = true
                Log.e(tag, "Exception", e)
            }

        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        /**
         * Removes the progress dialog, then picks one of three outcomes. A thrown exception shows
         * a dialog handled by PensionatoErrorClickListener. An empty listener.error shows a dialog
         * through DialogUtils. Otherwise OpenPensionatoHomeRunnable is posted with this task.
         */
        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            Log.d(tag, "onPostExecute")
            val supportFragmentManager = supportFragmentManager
            val ft = supportFragmentManager.beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                ft.remove(prev)
                ft.commit()
            }
            if (errore) {
                MaterialAlertDialogBuilder(this@NextMainActivity)
                        .setTitle(getString(R.string.attenzione))
                        .setMessage(getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", PensionatoErrorClickListener(this@NextMainActivity, this@NextMainActivity, 0))
                        .create()
                        .show()
            } else {
                // A null listener makes this comparison false, so that case goes to
                // OpenPensionatoHomeRunnable.
                if (listener?.error == "") {
                    val alertDialogBuilder = MaterialAlertDialogBuilder(this@NextMainActivity)
                            .setTitle(getString(R.string.attenzione))
                            .setMessage(getString(R.string.MessageDialogError))
                            .setCancelable(false)
                            .setPositiveButton("Ok", PensionatoResponseClickListener(this@NextMainActivity, this@NextMainActivity, 0))
                    DialogUtils.show(alertDialogBuilder, false)
                } else this@NextMainActivity.runOnUiThread(OpenPensionatoHomeRunnable(this, this@NextMainActivity))
            }
        }

        /**
         * Shows the shared progress dialog bound to pensionatoTask, then creates the response
         * parser that doInBackground fills.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            supportFragmentManager.let {
                ProgressDialogFragment.newInstance(this@NextMainActivity, pensionatoTask, getString(R.string.caricamento), true).show(
                    it,
                    "progressDialogFragmentForTask"
                )
            }
            listener = PensionatoResponse()
        }
    }

    /**
     * Handles the three known menu ids. The notifications item has its own click listener set in
     * onCreateOptionsMenu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Starts login only without the newSCCS cookie. It returns true either way, so
            // logged-in taps on this id do nothing here; the initials view has its own listener.
            R.id.login -> {
                if (!getCookie().contains("newSCCS")) {
                    val myIntentLogin = Intent(this, LoginActivityV2::class.java)
                    startActivityForResult(myIntentLogin, requestLogin)
                }
                true
            }
            // The search id is consumed with no action.
            R.id.cerca -> true

            // Up arrow: same restart of MainActivity as onBackPressed, carrying num_notifiche.
            android.R.id.home -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("num_notifiche", numNotifiche)
                startActivity(intent)
                finish()
                true
            } else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces the login icon with a view showing the user's initials. It needs a captured menu
     * item and user data with at least two ;-separated parts.
     */
    @SuppressLint("InflateParams")
    private fun updateLoginIcon() {
        if (loginMenuItem != null) {
            // For example, Ab;Cd;x gives initials A and C. A single part such as Ab leaves the
            // icon unchanged.
            if (getDatiUtente().split(";").size > 1) {
                val nome = getDatiUtente().split(";")[0]
                val cognome = getDatiUtente().split(";")[1]

                val vi: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val v: View = vi.inflate(R.layout.actionbar_icona_login, null)
                // substring(0, 1) throws if the first or second part is empty, for example ;Cd.
                v.findViewById<TextView>(R.id.tv_iniziale_nome).text = nome.substring(0, 1)
                v.findViewById<TextView>(R.id.tv_iniziale_cognome).text = cognome.substring(0, 1)
                // The custom action view takes clicks in place of onOptionsItemSelected, so the
                // click is handled by LoginIconClickListener.
                v.setOnClickListener(LoginIconClickListener(this, 0))
                loginMenuItem?.actionView = v
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i(tag, "risposta permesso posizione")
        when (requestCode) {
            // Only the location request is handled. If granted, the map opens at 0.0, 0.0 with
            // vicinoA set to false; if denied, it is only logged.
            requestLocationPermission ->
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(tag, "Permission dato")
                    openMappaPuntiVicini(0.0, 0.0, "false")
                } else {
                    Log.i(tag, "Permission negato")
                }
        }
    }

    /**
     * Refreshes the login icon and menu when logged in, then recounts the badge from the shared
     * notification list, which another screen may have changed.
     */
    override fun onResume() {
        super.onResume()
        if (getCookie().contains("newSCCS") && !sessioneScaduta) {
            updateLoginIcon()
            invalidateOptionsMenu()
        }
        updateNotificheBadge()
        Log.i(tag, "onresume")
    }

    /**
     * Does nothing until numNotifiche has a value. The count prefers the shared list's items with
     * idStato other than 0, and falls back to the stored count. A count other than 0 attaches the
     * badge to the notifications item; 0 detaches it and records badgeDetached for
     * onCreateOptionsMenu.
     */
    private fun updateNotificheBadge() {
        if (numNotifiche != null) {
            val notificheNonLette = GestioneNotificheInpsActivity.listaNotifiche
                    ?.filter { notifica: Notifica -> notifica.idStato != "0" }?.size
            // For example, no shared list and numNotifiche 2 give 2; a shared list with every item
            // at idStato 0 gives 0.
            val count = notificheNonLette ?: numNotifiche ?: 0
            numNotifiche = count
            val badge = badge
            if (badge != null) {
                Log.i(tag, "numNotifiche onResume(): $count")
                badge.number = count
            }
            // Attaching needs both the badge and the notifications item from the last menu build;
            // otherwise only the flag changes.
            if (numNotifiche != 0) {
                val item = notificheMenuItem
                if (badge != null && item != null) {
                    BadgeUtils.attachBadgeDrawable(badge, binding.toolbar, item.itemId)
                }
                badgeDetached = false
            } else {
                BadgeUtils.detachBadgeDrawable(badge, binding.toolbar)
                badgeDetached = true
                Log.i(tag, "onResume detach")
            }
        }
    }

    /**
     * Parses listaServizi.xml from private storage with SAX into ServiziHandler, then stores its
     * services and sorted categories. Any failure is only logged and leaves both fields unchanged,
     * which is null on the first call.
     */
    private fun loadListaServizi() {
        try {
            // Opens the file in the app's private files directory; a missing file throws
            // FileNotFoundException, caught below.
            val fis = openFileInput("listaServizi.xml")

            val isr = InputStreamReader(fis)

            val `is` = InputSource(isr)

            val spf = SAXParserFactory.newInstance()
            val sp = spf.newSAXParser()
            val reader = sp.xmlReader
            val servizioHandler = ServiziHandler()
            reader.contentHandler = servizioHandler

            // use closes the reader and the underlying stream after parsing, even when parse
            // throws.
            isr.use { reader.parse(`is`) }

            servizi = servizioHandler.servizi

            // Sorted in place before storing, so categorie keeps the ordering that Category
            // defines.
            servizioHandler.categorie.sort()
            categorie = servizioHandler.categorie

        } catch (ex: Exception) {
            // Errors are not rethrown, so callers find out only through a null or stale servizi.
            Log.e(tag, "errore lettura", ex)
        }

    }
}
