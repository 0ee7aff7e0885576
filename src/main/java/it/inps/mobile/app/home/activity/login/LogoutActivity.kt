/*
 * Shows a screen with two data fields, two buttons and a privacy checkbox, all filled from the
 * "Impostazioni" preferences obtained through PreferencesHelper. onCreate sets a custom action bar
 * title, splits the KEY_DATI_UTENTE string on semicolons into the two fields, and restores the
 * checkbox from KEY_INFO_PRIVACY. onDestroy writes the checkbox state back, so the choice survives
 * the next visit. The button handlers return without doing anything.
 */
package it.inps.mobile.app.home.activity.login

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ActivityLogoutBinding
import o.BaseActivity
import app.core.PreferencesHelper

class LogoutActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLogoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowCustomEnabled(true)

            // crea e renderizza la titlebar
            val layoutId = R.layout.inpsmobile_title_actionbar
            ab.setCustomView(layoutId)
            ab.setIcon(R.drawable.logo_inps_mobile)

            // cambio titolo
            val textView = ab.customView.findViewById<View>(R.id.textView1) as AppCompatTextView
            // The title is app_name_home formatted with the fixed version string "4.1".
            textView.text = this.getString(R.string.app_name_home, "4.1")
            ab.customView.setPadding(10, 0, 0, 0)
        }

        // inserisco i dati in input
        val pref: SharedPreferences = PreferencesHelper.getPreferences(this, "Impostazioni")
        val datiUtente: String =
            pref.getString("KEY_DATI_UTENTE", "")
                ?: ""
        val array: Array<String> =
            datiUtente.split(";").toTypedArray()
        // For example, "Mario;Rossi" fills both fields. An empty or semicolon-free string yields a
        // single element and leaves the fields as the layout set them. Parts after the second are
        // ignored.
        if (array.size > 1) {
            binding.firstDataText.setText(array[0])
            binding.secondDataText.setText(array[1])
        }


        binding.firstButton.setOnClickListener { this.onClickFirst() }
        binding.secondButton.setOnClickListener { this.onClickSecond() }
        val kip = PreferencesHelper.getPreferences(this, "Impostazioni")
        binding.privacyCheckBox.isChecked = kip.getBoolean("KEY_INFO_PRIVACY", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("LogoutActivity", "ondestroy")
        // memorizza la scelta sul flag
        val pref: SharedPreferences =
            PreferencesHelper.getPreferences(this@LogoutActivity, "Impostazioni")
        val editor = pref.edit()
        // The lazy binding was already created in onCreate, so this reads the same checkbox the
        // user saw. apply writes in the background and does not block destruction.
        editor.putBoolean(
            "KEY_INFO_PRIVACY",
            binding.privacyCheckBox.isChecked()
        )
        editor.apply()

    }

    private fun onClickFirst() {
        return
    }

    private fun onClickSecond() {
        return
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
