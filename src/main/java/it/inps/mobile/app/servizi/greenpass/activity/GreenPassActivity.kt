/*
 * Hosts a navigation-component flow for the green pass service and drives an in-app feedback
 * prompt from stored preferences. onCreate titles the action bar with the selected service and
 * binds the action bar to the NavController in nav_host_fragment_container. It also counts
 * launches in greenpass_views_count. On the launch where the stored count is exactly 10 and
 * feedback is not yet marked as sent, it navigates to the feedback fragment. onCreateOptionsMenu
 * shows a one-time hint on the feedback menu item until it is tapped or dismissed. Once that hint
 * is recorded, each launch without sent feedback shows a snackbar. The feedback item itself opens
 * the same destination. navController is assigned in onCreate, which onOptionsItemSelected relies
 * on.
 */
package it.inps.mobile.app.servizi.greenpass.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.snackbar.Snackbar
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.Analytics
import prefs.preferences
import uf.BaseActivityGreenPass
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import it.inps.mobile.app.servizi.activity.databinding.ActivityServizioGenericoNavigationBinding

class GreenPassActivity : BaseActivityGreenPass() {

    private lateinit var navController: NavController
    var servizio: Servizio? = null
    private val binding: ActivityServizioGenericoNavigationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityServizioGenericoNavigationBinding.inflate(layoutInflater)
    }

    /**
     * Variabile che indica se il feedback è stato inviato o meno in passato
     */
    private val feedbackShown: Boolean by lazy {
        preferences().getBoolean("is_greenpass_feedback_shown", false)
    }

    /**
     * Up first tries to move back within the navigation graph and falls back to the default
     * handling only when there is nothing to go back to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment_container).navigateUp()
                || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set view layout
        setContentView(binding.root)

        intent.extras?.also { bundle ->
            bundle.getString("SRC_PORTAL", "")
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
        if (actionbar != null) {
            actionbar.setCustomView(R.layout.inpsmobile_title_actionbar)
            servizio?.also { s ->
                actionbar.customView.findViewById<AppCompatTextView>(R.id.textView1)!!.text =
                    s.nome
            }
        }
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // This must be assigned before the feedback check below and before any menu selection,
        // since both navigate through it.
        navController = navHost.navController
        setupActionBarWithNavController(navController)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Gestione della visualizzazione automatica del feedback dopo dieci visualizzazioni.
        val feedbackPrefs = preferences()
        val viewsCount = feedbackPrefs.getInt("greenpass_views_count", 0)

        // Se il numero visualizzazioni è corretto per mostrare il feedback
        // e l'utente non l'ha già inviato in passato allora mostra il fragment
        if (viewsCount == 10 && !feedbackShown)
            // The == check makes this fire only when the stored count is exactly 10, which is the
            // eleventh onCreate counting from 0. After the count moves on to 11, it no longer
            // fires, even if feedback was never sent.
            navController
                .navigate(R.id.greenpassFeedbackFragment)

        val is_feedback_nux_shown =
            preferences().getBoolean("is_greenpass_feedback_nux_shown", false)

        // Se l'utente ha già visto il suggerimento ma non ha ancora inviato il feedback mostra lo snackbar
        if (is_feedback_nux_shown && !feedbackShown) {
            // This depends on the hint flag written by the prompt listener in onCreateOptionsMenu,
            // so the snackbar starts only on launches after the hint was tapped or dismissed.
            Snackbar.make(binding.root, R.string.greenpass_snackbar, Snackbar.LENGTH_LONG).show()
        }

        // Incrementa il contatore delle visualizzazioni
        feedbackPrefs.edit {
            // The increment comes after the checks, so they see the old value; for example, a
            // stored 9 is checked as 9 and saved as 10, and the next onCreate navigates. Every
            // onCreate, including recreation, counts.
            putInt("greenpass_views_count", viewsCount + 1)
        }
        Analytics(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_greenpass_main, menu)

        var is_feedback_nux_shown = preferences().getBoolean("is_greenpass_feedback_nux_shown", false)
        if (!is_feedback_nux_shown) {
            // Helper per visualizzare il suggerimento di dare feedback nella schermata principale
            lifecycleScope.launch(Dispatchers.Main) {
                // The coroutine runs on the main dispatcher inside lifecycleScope, so the prompt
                // is dropped if the activity is destroyed during the one-second wait.
                delay(1000)
                MaterialTapTargetPrompt.Builder(this@GreenPassActivity).apply {
                    setTarget(R.id.feedback)
                    setBackgroundColour(ContextCompat.getColor(this@GreenPassActivity, R.color.colorePrimario))
                    setIcon(R.drawable.ic_message)
                    setPrimaryText(this@GreenPassActivity.getString(R.string.greenpass_feedback))
                    setSecondaryText(this@GreenPassActivity.getString(R.string.greenpass_feedback_nux))
                    // Only a press on the focal target or a dismissal marks the hint as seen; in
                    // any other end state the flag stays false, and the hint is scheduled again
                    // the next time the menu is created.
                    setPromptStateChangeListener { _, state ->
                        if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED
                            || state == MaterialTapTargetPrompt.STATE_DISMISSED
                        ) {
                            is_feedback_nux_shown = true
                            this@GreenPassActivity.preferences().edit {
                                putBoolean("is_greenpass_feedback_nux_shown", true)
                            }
                        }
                    }
                    show()
                }
            }
        }
        super.onCreateOptionsMenu(menu)
        // Returns true regardless of the superclass result, so the menu is always shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.feedback) {
            navController.navigate(R.id.greenpassFeedbackFragment)
            true
        } else super.onOptionsItemSelected(item)
    }
}
