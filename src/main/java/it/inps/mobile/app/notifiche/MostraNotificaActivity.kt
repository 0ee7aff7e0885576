/*
 * Shows a single notification, or acts on a deep link, and launches the service it refers to.
 * onCreate and onNewIntent read the "notification" and "deeplinkobject" extras into fields, and
 * aggiornaView then builds the screen from them. A notification gets its title, its text and a
 * button for either the Play Store or its service. A deep link launches its service at once and
 * replaces the layout with a loading label. launchService, aggiornaView and onActivityResult share
 * the `service` field and request code 112: without the session cookie, login is opened, and on
 * RESULT_OK the stored service is launched again.
 */
package it.inps.mobile.app.notifiche

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.core.ActivityHolder
import app.core.ServiceLauncher
import app.core.getStringOrNd
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.DeepLink
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.MostraNotificaBinding
import o.BaseActivity
import java.util.Locale

class MostraNotificaActivity : BaseActivity() {
    private val TAG = "MostraNotificaActivity"
    /**
     * Holds the last service built by aggiornaView, so onActivityResult can relaunch it once login
     * returns.
     */
    private var service: Servizio? = null
    private val requestCode = 112
    private var deepLink: DeepLink? = null
    private val emptyText: String = ""

    private val binding: MostraNotificaBinding by lazy(LazyThreadSafetyMode.NONE) {
        MostraNotificaBinding.inflate(layoutInflater)
    }
    /**
     * Maps service codes to display names; only the deep-link branch uses it, for the screen
     * title.
     */
    private val serviceNames: HashMap<String, String> =
        HashMap<String, String>().apply {
            put("AnfPagamentiAziende", "Consultazione Domande ANF Pagamenti Diretti per Aziende")
            put("APEsocial", "Anticipo finanziario a garanzia pensionistica (APE)")
            put("BonusNido", "Bonus Nido")
            put("CassettaPostale", "Cassetta Postale")
            put("CassettoPrevidenziale", "Cassetto Previdenziale Aziende")
            put("CedolinoPenione", "Cedolino Pensione")
            put("CertificazioneUnica", "Certificazione Unica")
            put(
                "ConsultazioneDomandeAnfLd",
                "Consultazione Domande ANF Lavoratori Domestici"
            )
            put("DomandePensione", "Domande Web di Pensione Gestione Dipendenti Pubblici")
            put("EstrattoConto", "Estratto Conto Contributivo")
            put("EstrattoContoDL", "Estratto Conto Datore Lavoro Domestico")
            put("EsitoDomandePensione", "Esito Domande di Pensione")
            put("EsitiDomandeNaspi", "Esiti Domande NASpI")
            put("EsitiDomandeDisoccupazioneAgricola", "Esiti Domande Disoccupazione Agricola")
            put("EventiConguagli", "CIP – Consultazioni Info Previdenziali")
            put("Gestione730", "Gestione 730/4")
            put("gestioneNotifiche", "Gestione Notifiche")
            put("InpsRisponde", "INPS Risponde")
            put("InfoSportelliSede", "Sportelli di Sede")
            put("StatoDomanda", "Stato Domanda")
            put("StatoPratiche", "Stato Pratiche Gestione Dipendenti Pubblici")
            put("SimulazioneCalcoloLD", "Simulazione Calcolo Contributi Lavoro Domestico")
            put("PagamentiECedolini", "Stato Pagamenti e Cedolini")
            put("PagamentiRRR", "Pagamento Riscatti Ricongiunzione e Rendite")
            put("PagamentiLD", "Pagamento Lavoratori Domestici")
            put("PremioNascita", "Premio Nascita")
            put("QuotaCedibile", "Quota Cedibile Pensione")
            put("RedEst", "Consultazione Red Est")
            put("RedditoCittadinanza", "Consultazione Reddito/Pensione di Cittadinanza")
            put("VerificaVerbaleInvCiv", "Verifica Verbale Invalidità Civile")
            put("GestioneNaspi", "Gestione NASpI")
        }

    private var notification: Notification? = null


    private fun aggiornaView() {
        // When both extras are present, the notification is handled and the deep link is ignored.
        if (notification != null) {
            binding.notificationTitle.text = notification?.titolo
            val testo = notification?.testo
            // Empty text hides the placeholder label, non-empty text fills textView, and null text
            // leaves both untouched.
            if (testo != null) {
                if (testo.isEmpty()) binding.textViewEmptytext.visibility =
                    View.GONE else binding.textView.text = testo
            }
            val servizio = Servizio()
            servizio.codice = notification?.codeName ?: ""
            servizio.nome = notification?.serviceName
            // The `!!` throws if the notification has no auth flag.
            servizio.isAuthRequired = notification?.isAuthRequired!!
            service = servizio
            // A missing or empty code hides the button; a code containing "store" in any case,
            // such as "AggiornaStore", gets the store button; any other code gets the service
            // button.
            when {
                notification?.codeName == null -> binding.buttonService.visibility = View.GONE
                notification?.codeName!!.isEmpty() -> binding.buttonService.visibility = View.GONE
                else -> if (notification?.codeName!!.contains(
                        "store",
                        true
                    )
                ) {
                    binding.serviceLabel.text = getString(R.string.aggiornamento)
                    binding.buttonServiceText.text = getString(R.string.vai_store)
                    binding.buttonService.setOnClickListener {
                        val storeIntent = Intent(Intent.ACTION_VIEW)
                        storeIntent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=it.inps.mobile.app")
                        startActivity(storeIntent)
                    }
                } else {
                    binding.serviceLabel.text = getString(R.string.servizio)
                    binding.buttonService.setOnClickListener {
                        // The field is read at click time, so the button launches whatever
                        // `service` holds when it is tapped.
                        launchService(service)
                    }
                }
            }
        } else if (deepLink != null) {
            val servizio = Servizio()
            servizio.codice = deepLink?.codename ?: ""
            servizio.nome = deepLink?.codename
            // A deep link without an auth flag is treated as needing login.
            servizio.isAuthRequired = deepLink?.isAuthRequired ?: true
            binding.textViewEmptytext.visibility = View.GONE
            val serviceKey = getStringOrNd(this, deepLink?.nomeServizio)!!.lowercase(
                Locale.getDefault()
            )
            // Keys are camel case, so they are compared in lower case like the looked-up name
            binding.notificationTitle.text =
                serviceNames.entries.firstOrNull {
                    it.key.lowercase(Locale.getDefault()) == serviceKey
                }?.value
                    ?: getString(R.string.app_name)
            binding.buttonService.setOnClickListener { launchService(servizio) }
            // The service is launched without waiting for a tap, so the activity may already be
            // finishing, or showing login, by the next lines.
            launchService(servizio)
            // The notification layout is swapped for a black, centred loading label that fills the
            // width while the service starts or login runs.
            binding.root.removeAllViewsInLayout()
            binding.root.apply {
                addView(TextView(this@MostraNotificaActivity).apply {
                    setText(R.string.caricamento_in_corso)
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                })
            }
            // Saved so that a successful login relaunches this deep-link service through
            // onActivityResult.
            service = servizio
        }
        // If neither extra was present, the layout becomes visible with its default content.
        binding.root.visibility = View.VISIBLE
    }

    private fun launchService(service: Servizio?) {
        Log.d(TAG, "startServizio")
        // The `!!` throws if `service` is null, which happens when aggiornaView had neither extra.
        if (!service?.isAuthRequired!!) {
            // Finishing first keeps this screen out of the back stack behind the launched service.
            finish()
            ServiceLauncher.routeService(ServiceLauncher(22),
                service,
                this,
                "",
                null,
                false,
                null,
                requestCode
            )
        } else if (getCookie().contains("newSCCS", false)) {
            finish()
            ServiceLauncher.routeService(ServiceLauncher(22),
                service, this, emptyText, null, false, null, requestCode
            )
        } else {
            // The outcome arrives in onActivityResult under the same request code.
            startActivityForResult(Intent(this, LoginActivityV2::class.java), requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A successful login retries with the stored service, and any other result closes the
            // screen.
            if (resultCode == Activity.RESULT_OK) launchService(service) else finish()
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens the splash screen instead of
        // leaving the app.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Kept invisible until aggiornaView has filled it.
        binding.root.visibility = View.INVISIBLE
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // A missing key gives null, and whichever of the two fields is set decides the branch
            // in aggiornaView.
            notification = (bundle.getSerializable("notification") as Notification?)
            deepLink = bundle.getSerializable("deeplinkobject") as DeepLink?
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // When the activity was started for a result, the view is not built here and stays
        // invisible until an onNewIntent call builds it.
        if (callingActivity == null) aggiornaView()
        ActivityHolder(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The notifications icon is always shown in the action bar and behaves like back.
        val item = menu.add(getString(R.string.notifiche))
        item.icon = getDrawable(R.drawable.ic_notifications)
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener {
            onBackPressed()
            true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent")
        val bundle = intent.extras
        if (bundle != null) {
            // New extras replace both fields, and an intent without extras keeps the previous
            // ones; unlike onCreate, this method always rebuilds the view.
            notification = (bundle.getSerializable("notification") as Notification?)
            deepLink = bundle.getSerializable("deeplinkobject") as DeepLink?
        }
        aggiornaView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
