/*
 * Runs the InpsRisponde service inside a single activity by swapping fragments into the R.id.frame
 * container of the inflated layout. onCreate picks the first screen from the intent extra
 * KEY_EXTRA_VAL, and the fragments then navigate through the callback interfaces the activity
 * implements (selectOption, goHome, goToRicSollecito, goToLineaInps and the show methods). When a
 * flow needs authentication and the cookie from getCookie() lacks the "newSCCS" marker,
 * LoginActivityV2 is launched with a request code, and onActivityResult resumes the matching
 * screen on RESULT_OK. Endpoint URLs are read on each call from the private file
 * endpoint.properties, where a missing file or key becomes an empty string. The fields srcPortal,
 * CF and conPin carry state between these calls.
 */
package it.inps.mobile.app.servizi.inpsrisponde.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatTextView

import bn.ActivityInitializer


import di.OptionCallback
import di.ToListaFragment
import di.ToRispondeFragment
import di.ToSollecitoFragment
import di.HomeCallback
import di.ToLineaFragment
import di.InfoFragment
import di.HomeFragment
import di.ListaFragment
import di.RispondeFragment
import di.VerificaFragment
import di.SollecitoFragment
import di.LineaInpsFragment


import o.BaseActivity

import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R

import java.io.FileInputStream
import java.util.Properties

import app.core.PreferencesHelper
import timber.log.Timber

import xq.RequestFactory

/**
 * Gestione servizio InpsRisponde
 */
class InpsRispondeActivity : BaseActivity() , OptionCallback, ToListaFragment,
    ToRispondeFragment, ToSollecitoFragment, HomeCallback, ToLineaFragment {

    // region Variabili
    var extraVal = 0
    /**
     * Used only to prefix the debug log line at the end of onCreate.
     */
    private val tag = InpsRispondeActivity::class.java.simpleName
    /**
     * Lazy, so inflation happens on first access, which is setContentView in onCreate; every
     * fragment transaction in this class targets R.id.frame inside this root.
     */
    private val binding by lazy { ActivityFrameBinding.inflate(layoutInflater) }

    /**
     * Request codes for LoginActivityV2; onActivityResult maps 121 to showVerifica, 122 to
     * showRispondeForm, 123 to showListaArgomenti and 120 to an authenticated HomeFragment.
     */
    private val requestCodeList = 121
    private val requestCodeVerifica = 122
    private val requestCodeRisponde = 123
    private val requestCodeLogin = 120
    /**
     * Set from the SRC_PORTAL extra in onCreate, where the value "1" is turned into ""; forwarded
     * to the list, info, sollecito and LineaInps fragments.
     */
    var srcPortal = ""
    /**
     * Assigned only in goToLineaInps and read by goToRicSollecito, so a sollecito opened before
     * any LineaInps call sends "".
     */
    var CF = ""
    /**
     * Defaults to true and is overwritten on every selectOption call; forwarded to the sollecito
     * and LineaInps fragments.
     */
    var conPin = true
    // endregion

    fun hideKeyboard() {
        // currentFocus is null when no view holds focus; then there is no window token and nothing
        // to hide.
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token identifies the window whose soft keyboard is closed;
            // flag 0 means no extra hide conditions.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0) // Hide keyboard
        }
    }


    /**
     * An authenticated home without the "newSCCS" marker goes to login first, and the HomeFragment
     * is shown later by onActivityResult under requestCodeLogin; in every other case it is shown
     * now with keyAuth set to isAuth.
     */
    override fun goHome(isAuth: Boolean) {
        if (isAuth && !getCookie().contains("newSCCS")) {
            startActivityForResult(
                Intent(this, LoginActivityV2::class.java),
                requestCodeLogin
            )
        } else {
            val homeFragment = HomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(homeFragment.keyAuth, isAuth)
            homeFragment.arguments = bundle


            // Nuova transazione fragments
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()

            // replace removes whatever fragment is in the frame, and the back-stack entry lets
            // Back restore it.
            ft.replace(R.id.frame, homeFragment, null)
            ft.addToBackStack(null)
            // commitAllowingStateLoss runs the transaction even after state has been saved, at the
            // cost that the change may not survive activity recreation.
            ft.commitAllowingStateLoss()
        }

    }

    override fun goToRicSollecito(protocollo: String, idRichiesta: String) {
        // Reads the send-sollecito endpoint into manifest; any exception, including a missing
        // file, yields "".
        val manifest: String = try {
            val inputStream: FileInputStream = this@InpsRispondeActivity.openFileInput("endpoint.properties")
            val properties = Properties()
            inputStream.use { properties.load(it) }
            // getProperty returns null for an absent key, so the elvis keeps the result non-null.
            properties.getProperty("endpoint_inpsrisponde_invia_sollecito") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        val propertyCookie = getCookie()

        // Both branches read the same get_richiesta key; the marker branch additionally constructs
        // ActivityInitializer with this activity first.
        val endpoint = if (propertyCookie.contains("newSCCS")) {
            ActivityInitializer(this)
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_richiesta") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_richiesta") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        val cookie = getCookie()

        // RequestFactory builds the fragment from both endpoints, the cookie, app version,
        // srcPortal, CF, conPin and the two request identifiers passed in by the caller.
        val sollecitoFragment: SollecitoFragment = RequestFactory.newSollecitoFragment(
            endpoint, manifest, cookie, getVersionApp(), srcPortal, CF, protocollo, idRichiesta, conPin
        )
        // Plain commit, unlike most transactions here, throws IllegalStateException if called
        // after onSaveInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.frame, sollecitoFragment, null)
            .addToBackStack(null).commit()
    }

    // region SERVIZI ACCESSO PIN
    override fun selectOption(option: Int, conPIN: Boolean) {
        // Stored so that later goToLineaInps and goToRicSollecito calls forward the same PIN
        // choice.
        conPin = conPIN
        // Tax code kept in the "Impostazioni" preferences under "textCFperservizi", with "" as
        // default when no value is stored.
        val CFproperty = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
        // Only options 1, 2 and 3 act; any other value changes nothing except conPin. Example:
        // option 2 with conPIN true and no marker launches login with 122, and on RESULT_OK
        // onActivityResult opens showRispondeForm with the stored tax code.
        when (option) {
            1 -> {
                if (conPIN) {
                    if (!getCookie().contains("newSCCS")) {
                        startActivityForResult(
                            Intent(this, LoginActivityV2::class.java),
                            requestCodeList
                        )
                    } else {
                        showVerifica(CFproperty, getCookie(), true)
                    }
                } else {
                    // Without PIN the screen gets an empty tax code and empty cookie instead of
                    // the stored ones.
                    showVerifica(
                        "", "",
                        addToBackStack = true
                    )
                }
            }
            2 -> {
                if (conPIN) {
                    if (!getCookie().contains("newSCCS")) {
                        startActivityForResult(
                            Intent(this, LoginActivityV2::class.java),
                            requestCodeVerifica
                        )
                    } else {
                        showRispondeForm(CFproperty, getCookie(), true)
                    }
                } else {
                    showRispondeForm(
                        "", "",
                        addToBackStack = true
                    )
                }

            }
            3 -> {
                if (conPIN) {
                    if (!getCookie().contains("newSCCS")) {
                        startActivityForResult(
                            Intent(this, LoginActivityV2::class.java),
                            requestCodeRisponde
                        )
                    } else {
                        // With PIN and the marker already present, the list opens as authenticated
                        // without passing through login.
                        showListaArgomenti(true, true)
                    }
                } else {
                    showListaArgomenti(
                        false,
                        true
                    )
                }
            }

        }
    }

    override fun goToLineaInps(cf: String, protocollo: String, richiesta: String) {
        // Closes the keyboard before the swap, since the fragment that had focus is about to be
        // replaced.
        hideKeyboard()
        // Remembered in CF so a later goToRicSollecito sends this tax code.
        CF = cf

        val endpoint =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_richieste_inpsrisponde_lineainps")
                    ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        val cookie = getCookie()
        val versionApp = getVersionApp()
        // These locals shadow the properties and capture their values at this moment for the
        // bundle.
        val srcPortal = srcPortal
        val conPin = conPin


        val lineaInpsFragment = LineaInpsFragment()
        val bundle = Bundle()
        // The bundle key strings are taken as written; changing one changes the name under which
        // the fragment receives that value.
        bundle.putString("KEY_ENDPOINT", endpoint)
        bundle.putString("KEY_Cookie", cookie)
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", versionApp)
        bundle.putString("KEY_CF", cf)
        bundle.putString("KEY_PROTO", protocollo)
        bundle.putString("KEY_ID", richiesta)
        bundle.putBoolean("KEY_CONPIN", conPin)
        lineaInpsFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frame, lineaInpsFragment, null)
            .addToBackStack(null).commit()

    }

    // endregion

    // region ATTIVITA' LISTA ARGOMENTI
    override fun showListaArgomenti(isAuth: Boolean, addToBackStack: Boolean) {
        // Builds the fifteen endpoints in a fixed order where position is the only thing
        // identifying each entry; a failed read still appends "", so the list always has fifteen
        // items. Example: if the lista_orari key is absent, index 1 is "" and index 2 still holds
        // the posizione_richiedente endpoint.
        val endpoints = arrayListOf<String>()
        val endpointV11 =
            try {
                // Each entry reopens and reparses the file, so an unreadable file yields fifteen
                // empty strings rather than an error.
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_lista_argomenti_V2") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV11)

        val endpointV12 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_lista_orari") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV12)

        val endpointV13 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_lista_posizione_richiedente") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV13)

        val endpointV14 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_lista_recapiti") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV14)

        val endpoint141 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_dati_contatto") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpoint141)

        val endpointV15 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_lista_categorie") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV15)

        val endpointV16 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_lista_province") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV16)

        val endpointV17 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_lista_comuni") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV17)

        val endpointV18 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_capbycomune") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV18)

        val endpointV112 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_lista_stati_esteri") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV112)

        val endpointV113 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_anagrafica") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV113)

        val endpointV114 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_get_infocomune") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV114)

        val endpointV115 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_add_richiesta_con_pin") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV115)

        val endpointV116 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_add_richiesta") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV116)

        val endpointV117 =
            try {
                val inputStream: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                inputStream.use { properties.load(it) }
                properties.getProperty("endpoint_inpsrisponde_lista_identificativi_richiesta") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        endpoints.add(endpointV117)


        // The elvis makes prevCf non-null even if the stored value comes back null.
        val prevCf = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "") ?: ""
        val listaFragment = ListaFragment()
        val bundle = Bundle()
        bundle.putStringArrayList("KEY_ENDPOINT", endpoints)
        bundle.putString("KEY_Cookie", getCookie())
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", getVersionApp())
        // isAuth reaches the fragment only through this flag; the cookie is passed regardless of
        // it.
        bundle.putBoolean("KEY_AUTENTICATO", isAuth)
        bundle.putString("KEYCF", prevCf)
        listaFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(
            R.id.frame, listaFragment, null
        ).apply {
            // The back-stack entry is skipped when this is the activity's first screen, so Back
            // then leaves the activity instead of returning to an empty frame.
            if (addToBackStack) addToBackStack(null)
        }.commitAllowingStateLoss()
    }
    // endregion


    // region ATTIVITA' DINAMICHE

    override fun showRispondeForm(
        cf: String?,
        cookie: String?,
        addToBackStack: Boolean
    ) {
        // cf must not be null, since a null throws NullPointerException here; callers pass either
        // "" or the stored preference value.
        val cfValue = cf!!
        val rispondeFragment = RispondeFragment()
        val bundle = Bundle()
        // cookie may be null, and is then stored as a null string in the bundle.
        bundle.putString("KEY_Cookie", cookie)
        bundle.putString("KEYCF", cfValue)
        rispondeFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frame, rispondeFragment, null)
            .apply {
                if (addToBackStack) addToBackStack(null)
            }.commitAllowingStateLoss()
    }

    override fun showVerifica(cf: String?, cookie: String?, addToBackStack: Boolean) {
        // Same non-null rule on cf as showRispondeForm, with the same two argument sources from
        // callers.
        val cfValue = cf!!
        val verificaFragment = VerificaFragment()
        val bundle = Bundle()
        bundle.putString("KEY_Cookie", cookie)
        bundle.putString("KEYCF", cfValue)
        verificaFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frame, verificaFragment, null)
            .apply {
                // Only the onCreate entry passes false, so the form is the root screen in that
                // case.
                if (addToBackStack) addToBackStack(null)
            }.commitAllowingStateLoss()
    }
    // endregion

    //region On Activity Result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base implementation runs first, before the request code is matched.
        super.onActivityResult(requestCode, resultCode, data)

        // A result other than RESULT_OK, such as the user leaving login, leaves the current screen
        // unchanged.
        if (requestCode == requestCodeList) {
            if (resultCode == RESULT_OK) {
                val prevCf = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
                showVerifica(prevCf, getCookie(), true)
            }
        } else if (requestCode == requestCodeVerifica) {
            if (resultCode == RESULT_OK) {
                val prevCf = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
                showRispondeForm(prevCf, getCookie(), true)
            }
        } else if (requestCode == requestCodeRisponde) {
            if (resultCode == RESULT_OK) {
                showListaArgomenti(true, true)
            }
        } else if (requestCode == requestCodeLogin) {
            // Matches the non-login branch of goHome, but with keyAuth fixed to true because login
            // has just succeeded.
            if (resultCode == RESULT_OK) {   // ritorno positivo dal login
                val homeFragment = HomeFragment()
                val bundle = Bundle()
                bundle.putBoolean(homeFragment.keyAuth, true)
                homeFragment.arguments = bundle

                val fm = supportFragmentManager
                val ft = fm.beginTransaction()

                ft.replace(R.id.frame, homeFragment, null)
                ft.addToBackStack(null)
                ft.commitAllowingStateLoss()
            }
        }
    }
    // endregion

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the action bar and the fragment transactions below use it.
        setContentView(binding.root)

        // With no extras, srcPortal stays "" and extraVal stays 0, which selects the info screen
        // below.
        intent.extras?.let { extra ->
            srcPortal = extra.getString("SRC_PORTAL", "")
            // The value "1" is treated like no portal at all and forwarded as "".
            if (srcPortal == "1")
                srcPortal = ""

            this.extraVal = extra.getInt("KEY_EXTRA_VAL", 0)
        }

        // Replaces the default title with a custom view; findViewById is null-safe, so a layout
        // without textView1 simply shows no text.
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.inpsmobile_title_actionbar)
            customView.findViewById<AppCompatTextView>(R.id.textView1)
                ?.text = getString(R.string.inpsrisponde_titolo)
        }

        // Runs only on a fresh start; after recreation the FragmentManager restores its own
        // fragments, and adding them again would duplicate the screen.
        if (savedInstanceState == null) when (extraVal) {
            1 -> {
                val prevCf = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
                // false keeps the direct-entry screen off the back stack, so Back leaves the
                // activity.
                showVerifica(prevCf, getCookie(), false )
            }
            2 -> {
                val prevCf = PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
                showRispondeForm(prevCf, getCookie(), false )
            }
            3 -> {
                // Authentication for the direct list entry is decided only by the marker in the
                // current cookie.
                showListaArgomenti(getCookie().contains("newSCCS"),false)
            }

            else -> {
                // region Descrizione servizio
                    val endpoint =
                        try {
                            val inputStream: FileInputStream = openFileInput("endpoint.properties")
                            val properties = Properties()
                            inputStream.use { properties.load(it) }
                            // Service description endpoint; like the other reads it falls back to
                            // "" on any failure.
                            properties.getProperty("endpoint_inpsrisponde_descrizione_servizio") ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    val endpointProp =
                        try {
                            val inputStream: FileInputStream = openFileInput("endpoint.properties")
                            val properties = Properties()
                            inputStream.use { properties.load(it) }
                            // Privacy information endpoint, read separately from the same file.
                            properties.getProperty("endpoint_inpsrisponde_informazioni_privacy") ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                // endregion

                val informazioniPrivacyFragment = InfoFragment()
                val bundle = Bundle()
                // The privacy endpoint goes under KEY_ENDPOINT and the description endpoint under
                // KEY_ENDPOINT_1, the reverse of their read order.
                bundle.putString("KEY_ENDPOINT", endpointProp)
                bundle.putString("KEY_ENDPOINT_1", endpoint)
                bundle.putString("KEY_Cookie", getCookie())
                bundle.putString("KEY_SRC_PORTAL", srcPortal)
                bundle.putString("KEY_VERSIONE_APP", getVersionApp())
                informazioniPrivacyFragment.arguments = bundle
                // Committed without a back-stack entry, so this is the root screen of the
                // activity.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame, informazioniPrivacyFragment, null)
                    .commit()
            }
        }
        // Keeps the soft keyboard hidden whenever the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // ActivityInitializer is constructed with this activity only after the first fragment has
        // been scheduled.
        ActivityInitializer(this)
        // Debug trace marking the end of onCreate, prefixed with the class's simple name.
        Timber.d("$tag/onCreate")

    }

}
