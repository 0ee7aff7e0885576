/*
 * Hosts the home screen: a toolbar, a tab bar and a bottom navigation bar around one content
 * container, where the services list and the news list take turns. A service picked from the list
 * reaches onServizioSelected, which either launches it, refuses it with a dialog, or sends the
 * user to login first. After a successful login, onActivityResult replays the stored selection.
 * onCreate also subscribes to a push topic read from a properties file and starts a flexible
 * in-app update, whose progress comes back through onStateUpdate. onResume refreshes the unread
 * badge that showBadge creates.
 */
package it.inps.mobile.app.home.activity

import li.Analytics
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import o.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import it.inps.mobile.app.servizi.activity.databinding.ActivityMainBinding
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import fragment.NewsFragment
import fragment.OptionsFragment
import fragment.ServiziFragment
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import it.inps.mobile.app.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity
import app.core.ServiceLauncher
import it.inps.mobile.app.push.PushNotificationsUtils
import java.io.FileInputStream
import java.util.Properties

/**
 * Implements the callbacks of the three fragments it shows plus the install state listener, so all
 * those events land in this one activity.
 */
class MainActivity : BaseActivity(), InstallStateUpdatedListener, ServiziFragment.OnServizioSelectedListener, NewsFragment.Listener, OptionsFragment.Listener{


    private val logTag = "MainActivity"
    /**
     * Built on first access without locking, so it must only be read on the main thread; onCreate
     * reaches it first through setContentView.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The cast throws ClassCastException if the layout root is not a LinearLayout, before any
        // child lookup happens.
        val container = rootView as LinearLayout
        // id of the required child view that is looked up next, reported if missing
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<View>(rootView, R.id.content) as FrameLayout?
        if (content != null) {
            missingId = R.id.navigation
            val navigation = ViewBindings.findChildViewById<View>(rootView, R.id.navigation) as BottomNavigationView?
            if (navigation != null) {
                missingId = R.id.tab_layout
                val tabLayout = ViewBindings.findChildViewById<View>(rootView, R.id.tab_layout) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as MaterialToolbar?
                    if (toolbar != null) {
                        return@lazy ActivityMainBinding.bind(container)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view. For
        // example, a layout without tab_layout gives a message with the tab_layout resource name,
        // since content and navigation were already found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Kept together with selectedServiceCode so that a selection interrupted by login can be
     * replayed; it stays null until the first selection.
     */
    var servizi: ArrayList<Servizio>? = null

    /**
     * Created once by showBadge and renumbered by onResume; null means no badge is attached yet.
     */
    var badgeDrawable: BadgeDrawable? = null

    /**
     * Request codes that onActivityResult tells apart; a third code, 1111, is used inline for the
     * login started from openSportelloTelematico.
     */
    private val loginRequestCode = 112
    private val updateRequestCode = 193
    private var selectedServiceCode = ""

    /**
     * Looks the code up in the list, then picks one of three paths from the service's auth flag
     * and from whether the cookie contains "newSCCS".
     */
    override fun onServizioSelected(codServizioSelezionato: String, listaServizi: ArrayList<Servizio>) {
        servizi = listaServizi
        selectedServiceCode = codServizioSelezionato

        // Used as is when no entry matches the code; if codes repeat, the first match wins.
        var servizioNew = Servizio()

        for (servizio in listaServizi) {
            if (servizio.codice == codServizioSelezionato) {
                servizioNew = servizio
                break
            }
        }
        // Logged-in path: the service runs only if one of the user's types from getAutUtente
        // appears in tipiUtente, which must be non-null here or the !! throws. For example, user
        // types [A, B] against tipiUtente [B] picks B and passes it to routeService.
        if ((servizioNew.isAuthRequired) && getCookie().contains("newSCCS")) {
            var isUserTypeAuthorized = false
            var userType = ""
            for (tipo in getAutUtente()) {
                if (servizioNew.tipiUtente!!.contains(tipo)) {
                    isUserTypeAuthorized = true
                    userType = tipo
                    break
                }
            }
            if (isUserTypeAuthorized) {
                Log.d(logTag, "servizio scelto -> $codServizioSelezionato")
                val serviceLauncher = ServiceLauncher(22)
                serviceLauncher.routeService(servizioNew, this, userType)
            } else {
                // The denial dialog is not cancelable, so only its Ok button closes it.
                val resultTitle: String? = getString(R.string.attenzione)
                val resultMessage: String? = resources.getString(R.string.msg_errore_accesso_servizio)
                val dialogBuilder = AlertDialog.Builder(this)
                val params = dialogBuilder
                params.setTitle(resultTitle ?: getString(R.string.attenzione))
                params.setMessage(resultMessage ?: getString(R.string.MessageDialogError))
                params.setCancelable(false)
                params.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                dialogBuilder.create().show()
            }
        } else if (!servizioNew.isAuthRequired) {
            // Services without auth run with an empty user type whatever the login state.
            Log.d(logTag, "servizio scelto -> $codServizioSelezionato")
            val serviceInvoker = ServiceLauncher(22)
            serviceInvoker.routeService(servizioNew, this, "")
        } else if((servizioNew.isAuthRequired) && !getCookie().contains("newSCCS")){
            val loginIntent = Intent(this, LoginActivityV2::class.java)
            startActivityForResult(loginIntent, loginRequestCode)
        }
    }


    override fun openTutorial() {
        startActivity(Intent(this, TutorialActivity::class.java))
    }

    override fun openReportProblem() {
        startActivity(Intent(this, SegnalaUnProblemaActivity::class.java))
    }

    override fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }


    /**
     * Routes results by request code. A successful login replays the stored selection, a failed
     * update flow is only logged, and a successful login started from openSportelloTelematico
     * opens that activity.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) {
            if (resultCode == RESULT_OK) {
                val analytics = Analytics(this)
                // Re-runs the selection saved before login was started. That selection includes
                // the list stored in servizi. If that list was not kept across recreation, nothing
                // is replayed.
                servizi?.let { onServizioSelected(selectedServiceCode, it) }
            }
        }else if (requestCode == updateRequestCode) {
            // Only non-OK results are logged; nothing retries the update.
            if (resultCode != RESULT_OK) {
                Log.e(logTag, "Update flow failed! Result code: $resultCode")
            }
        }else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                val analytics = Analytics(this)
                val i = Intent(this, SportelloTelematicoActivity::class.java)
                startActivity(i)
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the binding's toolbar can become the action bar.
        setContentView(binding.root)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // The title is drawn by a custom view, so the default title is hidden.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)
            actionBar.setIcon(R.drawable.logo_inps_bianco)
            val v = actionBar.customView
            val tv = v.findViewById<AppCompatTextView>(R.id.textView1)
            // The !! throws if the custom layout has no textView1.
            tv!!.text = getString(R.string.app_name_home, "3.20.1")
            actionBar.customView.setPadding(10, 0, 0, 0)
        }
        binding.navigation.setOnNavigationItemSelectedListener(navigationListener)
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Tab 0 shows the services list; any other tab replaces the container with a new
            // NewsFragment that carries an empty bundle.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showFragment(this@MainActivity)
                } else {
                    val notificheFragment = NewsFragment()
                    val bundle = Bundle()
                    notificheFragment.arguments = bundle
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.content, notificheFragment)
                    fragmentTransaction.commit()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting rebuilds the fragment the same way, so tapping the current tab reloads
            // it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showFragment(this@MainActivity)
                } else {
                    val notificheFragment = NewsFragment()
                    val bundle = Bundle()
                    notificheFragment.arguments = bundle
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.content, notificheFragment)
                    fragmentTransaction.commit()
                }
            }

        })
        // Shows the services list at start, because the tab listener only reacts to later changes.
        showFragment(this)
        val topicSubscriber = PushNotificationsUtils(this)
        val context = topicSubscriber.context
        // topic name is read from the endpoint configuration stored in the app files
        var nomeTopic: String
        // A missing file, an unreadable stream or an absent key all leave the topic empty, and an
        // empty topic skips the subscription.
        try {
            val stream: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            nomeTopic = properties.getProperty("endpoint_nome_topic") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            nomeTopic = ""
        }
        if (nomeTopic != "") {
            Log.v(topicSubscriber.tag, "nome topic-> $nomeTopic")
            try {
                // The subscription result is only logged, so a failure does not stop startup.
                FirebaseMessaging.getInstance().subscribeToTopic(nomeTopic).addOnCompleteListener { task ->
                    Log.v(topicSubscriber.tag, "subscribe completed: successful=${task.isSuccessful}")
                }
            } catch (e: Exception) {
                Log.e(topicSubscriber.tag, "subscribe failed: exception=${e.message}")
            }
        }

        // The check runs asynchronously; the flexible flow starts only when an update is available
        // and that update type is allowed.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Registered before the flow starts so that onStateUpdate receives the install
                // states; onDestroy and onStateUpdate unregister it.
                appUpdateManager.registerListener(this)
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, updateRequestCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here covers the case where onStateUpdate never reached the status that
        // unregisters it.
        appUpdateManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

       // Reads a list held statically by GestioneNotificheInpsActivity; when it is null, the badge
       // keeps its previous number.
       val nListNonLette = GestioneNotificheInpsActivity.serviziList
        if (nListNonLette != null) {
            // Every element must be a Notifica or the cast throws. Entries whose IdStato is not
            // "0" are counted, so five entries with two at "0" give a badge of 3.
            val nonLtte = nListNonLette.filter { (it as Notifica).IdStato != "0" }

            val numberCount = nonLtte.size

            // Does nothing until showBadge has created the badge.
            badgeDrawable?.let {badge ->
                badge.clearNumber()
                badge.setNumber(numberCount)
                invalidateOptionsMenu()
            };

        }

    }

    override fun openSportelloTelematico() {
        // Uses the same session test as onServizioSelected. Without a session, login runs first,
        // and request code 1111 opens this activity after a successful result.
        if(getCookie().contains("newSCCS")){
            val i = Intent(this, SportelloTelematicoActivity::class.java)
            startActivity(i)
        }else{
            val loginIntent = Intent(this, LoginActivityV2::class.java)
            startActivityForResult(loginIntent, 1111)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // One status value shows a snackbar with no timeout whose action calls completeUpdate;
        // another status unregisters the listener, and any other status is ignored.
        if (state.installStatus() == 11) {
            // Requires a view with id container in the current hierarchy, or the !! throws.
            val bar = Snackbar.make(
                findViewById<View>(R.id.container)!!,
                R.string.in_app_update_downloaded,
                Snackbar.LENGTH_INDEFINITE
            )
            val listener = View.OnClickListener { appUpdateManager.completeUpdate() }
            bar.setAction(R.string.in_app_update_downloaded_restart, listener)
            bar.show()
        } else if(state.installStatus() == 4){
            appUpdateManager.unregisterListener(this)
        }
    }

    /**
     * Created lazily on first use, which is the update check in onCreate.
     */
    private val appUpdateManager: AppUpdateManager by lazy{
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Only the first call creates and attaches the badge; later calls ignore value and menuItemId
     * and leave renumbering to onResume.
     */
    fun showBadge(value: Int, menuItemId: Int) {
        if (badgeDrawable == null) {
            badgeDrawable = BadgeDrawable.create(this).apply {
                setNumber(value)
                setBadgeGravity(BadgeDrawable.TOP_END)
                setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.coloreSecondario))
                setVisible(true)
                // Attaches to the menu item with menuItemId, so that item must exist on
                // binding.toolbar.
                BadgeUtils.attachBadgeDrawable(this, binding.toolbar, menuItemId)
            }
        }
    }

    companion object {

        const val INITIAL_STATE = 0


        /**
         * Every caller in this activity passes only the activity, so open is false and the
         * Sportello Telematico flag comes from the intent extra alone; either source being set
         * makes it true.
         */
        fun showFragment(activity: MainActivity, open: Boolean = false) {
            var isSportelloTelematico = false
            val extra = activity.intent?.extras
            if (extra != null) {
                isSportelloTelematico = (extra.getBoolean("isSportelloTelematico", false))
            }
            val versioneApk = activity.getVersionApp()
            val cookie = activity.getCookie()

            val openSportelloTelematico = open || isSportelloTelematico
            val hpFragm = ServiziFragment()
            val bundle = Bundle()
            // The cookie and the version are read at the time of the call, so a login that happens
            // later only reaches the fragment when showFragment runs again.
            bundle.putString(hpFragm.keyVersioneApp, versioneApk)
            bundle.putString("cookie", cookie)
            bundle.putBoolean("SPORTELLO_TELEMATICO", openSportelloTelematico)
            hpFragm.arguments = bundle
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Replaces whichever fragment holds the container, news or services.
            fragmentTransaction.replace(R.id.content, hpFragm)
            fragmentTransaction.commit()
        }
    }

    /**
     * Every branch returns true, so the tapped item is shown as selected; only news keeps the tab
     * bar visible.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        when(item.itemId){
            // Puts the services list back in the container but leaves the tab bar's selected tab
            // unchanged.
            R.id.news->{
                binding.tabLayout.visibility = View.VISIBLE
                showFragment(this)
            }
            R.id.info -> {binding.tabLayout.visibility = View.GONE

                    val i = Intent(this, InfoActivity::class.java)
                    startActivity(i)

                }

            R.id.notify -> {binding.tabLayout.visibility = View.GONE
                val i = Intent(this, GestioneNotificheInpsActivity::class.java)
                startActivity(i)
            }

            R.id.tutorial -> {binding.tabLayout.visibility = View.GONE
                // When the flag on TutorialActivity is set, the tap only clears it and opens
                // nothing.
                if(TutorialActivity.isOpen){
                    TutorialActivity.isOpen = !TutorialActivity.isOpen

                }else{
                    val i = Intent(this, TutorialActivity::class.java)
                    startActivity(i)

                }

            }
            R.id.segnala -> {binding.tabLayout.visibility = View.GONE
                // Same toggle as for the tutorial: a set flag is cleared and no activity is
                // started.
                if(SegnalaUnProblemaActivity.isOpen){
                    SegnalaUnProblemaActivity.isOpen = !SegnalaUnProblemaActivity.isOpen

                }else{
                    val i = Intent(this, SegnalaUnProblemaActivity::class.java)
                    startActivity(i)

                }

            }

        }

        true
    }

}
