/*
 * Shows the app settings screen. On first creation only, the activity places a SettingsFragment
 * into the settings container, and it turns on the up arrow in the action bar. The fragment points
 * its preference manager at the preferences file named "Impostazioni", listens for changes there,
 * and builds its screen from the app_preferences XML. When the disableScreenshots key changes, it
 * shows a long snackbar with a restart notice. The listener is registered in onCreatePreferences
 * and removed in onDestroy.
 */
package it.inps.mobile.app.home.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        // replace() runs only on first creation, so after recreation the restored
        // SettingsFragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val title = "Impostazioni"
            val pm = preferenceManager
            // The name must be set before sharedPreferences is read and before
            // setPreferencesFromResource runs. That way the listener and the inflated preferences
            // both use the "Impostazioni" file, the same name other screens pass to
            // PreferencesHelper.
            pm.sharedPreferencesName = title
            val sp = pm.sharedPreferences
            sp?.registerOnSharedPreferenceChangeListener(this)
            setPreferencesFromResource(R.xml.app_preferences, rootKey)
        }

        override fun onDestroy() {
            // Removing the listener stops the preferences from calling back into a destroyed
            // fragment.
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
            super.onDestroy()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == "disableScreenshots") {
                val s = getString(R.string.preference_riavvio_alert)
                // requireView throws if the fragment has no view. A change that arrives after
                // onDestroyView and before onDestroy would therefore fail here.
                val snakebar = Snackbar.make(requireView(), s, Snackbar.LENGTH_LONG)
                snakebar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                snakebar.show()
            }
        }

    }
}
