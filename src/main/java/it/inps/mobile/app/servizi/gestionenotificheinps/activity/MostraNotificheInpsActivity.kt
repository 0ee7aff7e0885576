/*
 * Shows a single notice in a Compose screen: a top bar with a home icon, a notification icon, and
 * the notice's title and text, which stay empty until notifica is set. onCreate reads the
 * Notification extra and loads the service name, the method names and the gateway URL from
 * endpoint.properties. When a newSCCS cookie exists and the app was paused under 15 minutes, it
 * starts ScreenLoadTask at once; otherwise it opens LoginActivityV2 with request code 111.
 * onActivityResult reloads after login, opens PagamentiLDActivity with the notice's payment data,
 * or routes to the notice's service after authentication. Back finishes this screen and starts
 * GestioneNotificheInpsActivity.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ActivityHolder
import app.core.PreferencesHelper
import app.core.ScreenLoadTask
import app.core.ServiceLauncher
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import java.io.Serializable
import java.util.Date
import java.util.Properties
import o.BaseActivity

@OptIn(ExperimentalMaterial3Api::class)
class MostraNotificheInpsActivity : BaseActivity() {
    /**
     * Comes from the intent extra named notification and is null when that extra is absent; after
     * authentication its isAuthRequired is passed to the service launch, with true used when it is
     * null.
     */
    var notification: Notification? = null
    // Set by the load task after the first frame: held as state so the notice is drawn then.
    var notifica: Notifica? by mutableStateOf(null)


    var lastOperation: String? = null
    var lastUrl: String? = null
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoUpdateStato: String
    /**
     * These three are filled in onCreate from endpoint.properties and the package info; each is
     * empty when its key or the version name is missing.
     */
    var serviceName: String = ""
    var urlSgw: String = ""
    var appVersion: String = ""
    /**
     * Holds the last started ScreenLoadTask; each new start overwrites it without cancelling the
     * previous one.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    var lastToken: String? = null
    val logTag = "MostraNotificheInpsActivity"
    val loadingState = mutableStateOf(false)
    /**
     * Request code for the authentication flow checked in onActivityResult; the same value is
     * passed to ServiceLauncher.routeService.
     */
    val requestCodeAuth = 112

    /**
     * Always empty, so PagamentiLDActivity receives an empty SRC_PORTAL extra.
     */
    val srcPortal = ""

    init {
        // stati Compose creati ma non conservati
        mutableIntStateOf(0)
        mutableStateOf(false)
    }

    /**
     * Each request code is checked by its own if, in order. Code 111 with RESULT_OK starts a fresh
     * load, 72353 opens payments, and requestCodeAuth either launches the service, asks for login
     * or closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //Richiesta di login x autenticazione effettuata con successo
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                loadTask = ScreenLoadTask(this).execute()
            }
        }

        // resultCode is not checked here, so any result for this code opens PagamentiLDActivity.
        // It passes codiceRdl, trimestre and anno from the notice's datiPagamento, and each is
        // null while notifica or its datiPagamento is null.
        if (requestCode == 72353) {
            val intent = Intent(this, PagamentiLDActivity::class.java)
            intent.putExtra("SRC_PORTAL", srcPortal)
            // The cast types the null so that putExtra resolves to the Serializable overload.
            intent.putExtra("KEY_SERVIZIO_SELEZIONATO", null as Serializable?)
            intent.putExtra("KEY_EXTRA_VAL", 0)
            intent.putExtra("codRdl", notifica?.datiPagamento?.codiceRdl)
            intent.putExtra("trimestre", notifica?.datiPagamento?.trimestre)
            intent.putExtra("anno", notifica?.datiPagamento?.anno)
            startActivity(intent)
        }

        //richiesta autenticazione
        if (requestCode == requestCodeAuth) {
            if (resultCode == RESULT_OK) {
                // With a newSCCS cookie the session is reused: this screen finishes and the
                // service is launched. Its name falls back to the app name and its code to an
                // empty string.
                if (getCookie().contains("newSCCS")) {
                    finish()

                    ServiceLauncher.routeService(ServiceLauncher(22),
                        Servizio(
                            nome = notifica?.serviceName ?: getString(R.string.app_name),
                            codice = notifica?.Codename ?: "",
                            isAuthRequired = notification?.isAuthRequired ?: true
                        ),
                        this,
                        "",
                        null,
                        false,
                        null,
                        112
                    )
                } else {
                    // Without the cookie a full login starts; it returns as 111 and, on RESULT_OK,
                    // reloads the notice.
                    val intent = Intent(this, LoginActivityV2::class.java)
                    startActivityForResult(intent, 111)
                }
            } else {
                // A cancelled or failed authentication closes the screen, and the return skips any
                // further handling.
                finish()
                return
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The intent targets GestioneNotificheInpsActivity, which is started after this screen
        // finishes.
        val intent = Intent(this, GestioneNotificheInpsActivity::class.java)

        finish()

        startActivity(intent)

    }

    override fun onCreate(bundle: Bundle?) {
        // Both bars use the light style with white scrims, so their icons stay dark over white.
        enableEdgeToEdge(
            SystemBarStyle.light(android.graphics.Color.WHITE, android.graphics.Color.WHITE),
            SystemBarStyle.light(android.graphics.Color.WHITE, android.graphics.Color.WHITE)
        )
        super.onCreate(bundle)

        Log.e("MOSTRANOTIFICHEINPSACTY", "onCreate")

        supportActionBar?.hide()

        ActivityHolder(this)

        val b: Bundle? = intent.extras
        if (b != null) {
            // The cast is nullable, so a missing extra leaves notification null; an extra of
            // another type would throw.
            this.notification = b.getSerializable("notification") as Notification?
        }

        // Service, methods and gateway come from endpoint.properties (missing keys give "").
        val endpoints = Properties()
        try {
            // The file is read from the app's private storage; if it is absent or unreadable the
            // error is only printed, and the Properties object stays empty.
            openFileInput("endpoint.properties").use { endpoints.load(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        serviceName = endpoints.getProperty("sgw_servizio_gestione_notifiche_inps", "")
        nomeMetodo = endpoints.getProperty("sgw_gestione_notifiche_metodo_getelenconotifiche", "")
        nomeMetodoUpdateStato = endpoints.getProperty("sgw_gestione_notifiche_metodo_updatestatonotifiche", "")
        urlSgw = endpoints.getProperty("endpoint_service_gateway", "")
        // versionName can be null, so an empty string is stored instead.
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

        val prefs = PreferencesHelper.getPreferences(this, "Impostazioni")
        // The default is the current time, so a missing timestamp gives 0 elapsed minutes and the
        // saved session can still be reused.
        val pauseTimestamp = prefs.getLong("pauseTimestamp", Date().time)
        // Milliseconds are turned into whole minutes by integer division. A pause of 899,000 ms
        // gives 899 s and then 14 minutes, which passes the under-15 check; 900,000 ms gives 15
        // and forces a login.
        val elapsedTimeFromPause = (Date().time - pauseTimestamp) / 1000 / 60
        val inBackGroundText = "L'app è stata messa in background " + elapsedTimeFromPause + " minuti fa"
        Log.i(logTag, inBackGroundText)
        // la sessione esistente viene riusata solo se l'app è in pausa da meno di 15 minuti
        if (getCookie().contains("newSCCS") && elapsedTimeFromPause < 15) {
            // Only a mask is logged, never the cookie value.
            Log.d(logTag, "cookies -> ***")
            Log.d(logTag, "elapsedTimeFromPause: $elapsedTimeFromPause")
            loadTask = ScreenLoadTask(this).execute()
        } else {
            // Otherwise login comes first, and onActivityResult starts the load only when code 111
            // returns RESULT_OK.
            startActivityForResult(Intent(this, LoginActivityV2::class.java), 111)
        }

        // The UI reads notifica, which is Compose state, so setting it from the load task redraws
        // the title and text; until then both show empty strings.
        setContent {

                Scaffold(
                    modifier = Modifier
                        .fillMaxSize(),
                    topBar = {
                        CenterAlignedTopAppBar(
                            title = {
                                Text(
                                    text = stringResource(id = R.string.notifiche),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    textAlign = TextAlign.Center,
                                )
                            },
                            navigationIcon = {
                                IconButton(
                                    onClick = {
                                        onBackPressedDispatcher.onBackPressed()
                                    },
                                ) { Icon(painterResource(R.drawable.app_ic_home_white), null, tint = MaterialTheme.colorScheme.onPrimary) }
                            },
                        )
                    },
                ) { innerPadding ->

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(2.dp)
                    ) {

                        // A fixed 45dp gap separates the top bar from the centred content.
                        Spacer(modifier = Modifier.height(45.dp))

                        // The Box fills the remaining space and centres its column, so a short
                        // notice sits in the middle of the screen.
                        Box(modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                            ) {
                            Column {
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp, vertical = 10.dp)
                                ) {
                                    Icon(
                                        painterResource(R.drawable.ic_action_notifiche), null,
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                    Spacer(modifier = Modifier.height(10.dp))
                                    // The title is bold at 16sp and shows an empty string while
                                    // notifica is null.
                                    Text(
                                        text = notifica?.Titolo ?: "",
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        color = Color.Black,
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(20.dp))
                                    // The body text uses 13sp in plain weight, with the same empty
                                    // fallback as the title.
                                    Text(
                                        text = notifica?.Testo ?: "",
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        color = Color.Black,
                                        style = TextStyle(
                                            fontSize = 13.sp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds a bell item that is always shown as an action. Its listener returns false, so a tap
        // is not consumed and goes on to normal menu handling.
        val bell_menuItem = menu.add(getString(R.string.notifiche))
        bell_menuItem.icon = getDrawable(R.drawable.ic_notifications)
        bell_menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        bell_menuItem.setOnMenuItemClickListener {
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

}
