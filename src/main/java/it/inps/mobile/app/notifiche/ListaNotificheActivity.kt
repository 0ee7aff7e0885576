/*
 * Shows the notifications saved in the local notification table as a list and opens the service
 * that a tapped row points to. onCreate gives ServiceListAdapter the shared `notifications` list
 * while it is still empty. Each onResume refills that same instance from the database, highest id
 * first, and asks the adapter to redraw. A tap passes the row's notification to startServizio. For
 * GestioneNaspi, startServizio opens the notification text as a URL in a Custom Tab. Otherwise it
 * either opens LoginActivityV2 or finishes and hands the service to ServiceLauncher.
 */
package it.inps.mobile.app.notifiche

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.core.ActivityHolder
import app.core.ClickHandler
import app.core.SedeDatabaseHelper
import app.core.ServiceLauncher
import app.core.ServiceListAdapter
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ListaNotificheBinding
import o.BaseActivity

class ListaNotificheActivity : BaseActivity() {
    private val TAG = "ListaNotificheActivity"
    private var adapter: ServiceListAdapter? = null
    /**
     * The adapter keeps a reference to this exact instance, so onResume clears and refills it in
     * place; assigning a new list here would leave the adapter drawing the old one.
     */
    private val notifications: ArrayList<Notification> = ArrayList()
    /**
     * Sent with the LoginActivityV2 request so the login result can be told apart from other
     * results.
     */
    private val requestCode = 112
    /**
     * Inflated on first access in onCreate; the NONE mode skips locking because the binding is
     * only touched from the main thread.
     */
    private val binding: ListaNotificheBinding by lazy(LazyThreadSafetyMode.NONE) { ListaNotificheBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayShowCustomEnabled(true)
            it.setCustomView(R.layout.inpsmobile_title_actionbar)
            (it.customView.findViewById<View>(R.id.textView1) as AppCompatTextView).text =
                getString(R.string.gestione_notifiche_per_cf)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        adapter = ServiceListAdapter(
            notifications,
            object : ClickHandler() {
                override fun onClickService(index: Int) {
                    Log.d(TAG, "onClickService->$index")
                    // The index comes from the adapter, which draws from this same list, so it
                    // stays within the list's bounds.
                    startServizio(notifications[index])
                }
            })
        binding.serviceList.adapter = adapter
        ActivityHolder(this)
    }

    /** The first commit's startServizio (app/core CallbackAdapter case 18). */
    fun startServizio(notification: Notification) {
        // gestione della notifica in base al tipo di servizio
        Log.d(this.TAG, "startServizio")

        // The notification is copied into a Servizio so ServiceLauncher can route it; the `!!`
        // throws if isAuthRequired is null, although rows loaded in onResume always get a Boolean.
        val servizio: Servizio = Servizio().also {

            it.codice = notification.codeName
            it.nome = notification.serviceName
            it.isAuthRequired = notification.isAuthRequired!!
        }

        // For this code the notification text carries the address to open, not a message.
        if (servizio.codice == "GestioneNaspi") {
            CustomTabsIntent.Builder().apply {
                setUrlBarHidingEnabled(true)
                val intSafeCompat = 0xff000000.toInt()
                val intCompat = ContextCompat.getColor(this@ListaNotificheActivity, R.color.colorePrimario)
                // OR-ing with 0xff000000 forces the alpha byte to 255, so the toolbar colour is
                // always opaque: a resource colour 0x00336699 becomes 0xFF336699.
                val navigationBarColor = intCompat or intSafeCompat

                setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(navigationBarColor).build())
            }.build().run {
                val url = notification.testo
                val res = this
                // Only the text before the first space is used as the URI; for text "abc def" the
                // URI is "abc", and text without a space is used whole.
                res.intent.data = Uri.parse(url.substringBefore(" ", url))
                this@ListaNotificheActivity.startActivity(res.intent, res.startAnimationBundle)
            }
        } else {
            if (servizio.isAuthRequired) {
                val niamCookie = this.getCookie()
                // The search is case-sensitive; without newSCCS in the cookie the user is sent to
                // log in and this activity stays open.
                if (!niamCookie.contains("newSCCS", false)) {
                    startActivityForResult(
                        Intent(
                            this,
                            LoginActivityV2::class.java
                        ), this.requestCode
                    )
                } else {
                    // The activity is finished before routing, so going back from the started
                    // service does not return to this list.
                    this.finish()
                    ServiceLauncher(22)
                        .routeService(servizio, this, "")
                }
            }
            else
            {
                this.finish()
                ServiceLauncher(22)
                    .routeService(servizio, this, "")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_notifiche, menu)
        menu.findItem(R.id.settings)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only the settings item is handled here; every other item, such as home, goes to the
        // default handling.
        return if (id == R.id.settings) {
            startActivity(Intent(this, NotificheSettingsActivity::class.java))
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Creating DatabaseHelper instance
        notifications.clear()
        val db = SedeDatabaseHelper(this)
        val loaded = ArrayList<Notification>()
        val selectQuery = (
                "SELECT  * FROM " + Notification.TABLE_NAME
                        + " ORDER BY " + Notification.COLUMN_ID + " DESC"
                )
        // The query only reads, and the connection is closed below once the rows are copied.
        val sqlDB = db.writableDatabase
        val c = sqlDB.rawQuery(selectQuery, null)

        // Move to first row
        if (c.moveToFirst()) {
            do {
                val notification = Notification()
                notification.id = c.getLong(c.getColumnIndex(Notification.COLUMN_ID))
                notification.titolo = c.getString(c.getColumnIndex(Notification.COLUMN_TITOLO))
                notification.testo = c.getString(c.getColumnIndex(Notification.COLUMN_TESTO))
                notification.codeName =
                    c.getString(c.getColumnIndex(Notification.COLUMN_SERVICE_ID))
                notification.serviceName =
                    c.getString(c.getColumnIndex(Notification.COLUMN_SERVICE_NAME))
                // The flag is stored as text, so only exactly "true" gives true; null, "TRUE" or
                // "1" give false.
                notification.isAuthRequired =
                    c.getString(c.getColumnIndex(Notification.COLUMN_AUTH_REQUIRED)) == "true"
                notification.timestamp =
                    c.getString(c.getColumnIndex(Notification.COLUMN_TIMESTAMP))
                // Add Notification to list
                loaded.add(notification)
                Log.d(db.TAG, "getAllNotifications -> $notification")
            } while (c.moveToNext())
        }
        // The cursor and database are closed before the list is changed, so no open handle
        // outlives this method.
        c.close()
        sqlDB.close()
        // Rows are collected into `loaded` first and then moved into the shared list in a single
        // step.
        notifications.addAll(loaded)

        // The placeholder is shown only when the table has no rows.
        if (notifications.isEmpty()) binding.emptyList.visibility = View.VISIBLE else binding.emptyList.visibility =
            View.GONE
        // The adapter is always set by this point, because onCreate runs before onResume.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
