/*
 * Runs the payment flow for one Servizio inside a single frame. onCreate reads the service, source
 * portal and mode from the intent, titles the action bar, then puts either a
 * ServiceDescriptionFragment (mode 0) or a PraticheListFragment into R.id.frame; each gets an
 * endpoint from endpoint.properties, the cookie and the source portal. The list fragment is kept
 * so that onRatesConfirmed can later take the virtual POS URL from its pagamentoData and stack a
 * ReceiptWebViewFragment carrying the chosen code lines. onCartCleared pops that step and resets
 * the instalment choice, and restart relaunches in list mode.
 */
package it.inps.mobile.app.servizi.pagamentorrr.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.core.OnListaPraticheListener
import o.BaseActivity
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding
import app.core.OnRateListListener
import app.core.InstallmentChoiceFragment
import app.core.MarkerSpec
import app.core.ReceiptWebViewFragment
import android.app.AlertDialog
import com.google.gson.Gson
import it.inps.mobile.app.servizi.pagamentorrr.fragment.RiepilogoCarrelloFragment.OnRiepilogoRateListener
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento
import app.core.PagamentoResultListener
import app.core.PraticheListFragment
import app.core.ServiceDescriptionFragment
import app.core.OnDescrServizioListener
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.FileInputStream
import java.util.Properties

class PagamentiRRRActivity : BaseActivity(), OnDescrServizioListener, OnRateListListener, OnListaPraticheListener, MarkerSpec, PagamentoResultListener, OnRiepilogoRateListener {
    public var servizio: Servizio? = null
    /**
     * NONE skips locking, so this must only be read on the main thread; the first read, in
     * onCreate, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFrameBinding.inflate(layoutInflater) }
    /**
     * Empty when the intent has no portal or passes "1"; it is forwarded unchanged to every
     * fragment.
     */
    public var srcPortal = ""
    /**
     * Sent as the session of the payment page; it starts empty and this class does not assign it.
     */
    var pendingSource = ""
    /**
     * Only read by onBackPressed: while true, back presses are ignored.
     */
    var isBackBlocked = false
    /**
     * 0 unless the intent carries KEY_EXTRA_VAL; restart passes 1.
     */
    var mode = 0

    /** The files list this activity opened: its answer holds the virtual POS the cart is paid on. */
    var praticheFragment: PraticheListFragment? = null

    // Reopens this activity directly on the list of pratiche
    fun restart() {
        // Service and portal are handed on so the new instance starts with the same title and
        // source portal.
        val intent = Intent(this, PagamentiRRRActivity::class.java)
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio)
        intent.putExtra("SRC_PORTAL", srcPortal)
        intent.putExtra("KEY_EXTRA_VAL",1)
        startActivity(intent)
        // Finishing keeps the old instance from staying under the new one.
        finish()
    }

    override fun onBackPressed() {
        if (!isBackBlocked) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val extras = intent.extras
        if (extras != null) {
            // The default of "" covers a missing extra.
            srcPortal = extras.getString("SRC_PORTAL", "")
            // "1" is treated as no source portal
            if (srcPortal == "1") {
                srcPortal = ""
            }

            // When extras exist, this extra must be present, since casting null to the non-null
            // type throws.
            servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            mode = extras.getInt("KEY_EXTRA_VAL",0)
        }
        val actionBarWrapper = supportActionBar
        if(actionBarWrapper != null) {
            actionBarWrapper.setDisplayShowCustomEnabled(true)
            actionBarWrapper.setCustomView(R.layout.inpsmobile_title_actionbar)
            // Local copy so the nullable property can be checked once.
            val servizio = this.servizio
            if (servizio != null) {
                (actionBarWrapper.customView.findViewById<android.view.View>(R.id.textView1) as AppCompatTextView).text = servizio?.nome
            }

        }
        // Mode 0 shows the help page, any other value the list of pratiche
        if(mode==0) {
            var endpoint_pagamenti=""

            try {
                // Any failure, such as the file not existing, is caught below and leaves the
                // endpoint empty.
                val openFileInput: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                // use closes the stream even when load throws.
                openFileInput.use { properties.load(it) }
                val property = properties.getProperty("endpoint_pagamenti_aiuto")
                if (property != null) {
                    endpoint_pagamenti = property
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // The same cookie, portal and version keys are given to all three fragment types.
            val cookie = getCookie()
            val mSourcePortal = srcPortal
            val serviceDescriptionFragment = ServiceDescriptionFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpoint_pagamenti)
            bundle.putString("KEY_Cookie", cookie)
            bundle.putString("KEY_SRC_PORTAL", mSourcePortal)
            bundle.putString("KEY_VERSIONE_APP", "4.1.3")
            serviceDescriptionFragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame, serviceDescriptionFragment, null)
            transaction.commit()
        }
        else {
            // Same lookup as the help branch, but with the key for the list of pratiche.
            var endpoint = ""

            try {
                val openFileInput: FileInputStream = openFileInput("endpoint.properties")
                val properties = Properties()
                openFileInput.use { properties.load(it) }
                val property = properties.getProperty("endpoint_pagamenti_elenco_pratiche")
                if (property != null) {
                    endpoint = property
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val cookie = getCookie()
            val mSourcePortal = srcPortal
            val listaPraticheFragment = PraticheListFragment()
            // Stored because onRatesConfirmed reads the POS URL from this fragment's answer; in
            // mode 0 it stays null.
            praticheFragment = listaPraticheFragment
            val bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpoint)
            bundle.putString("KEY_Cookie", cookie)
            bundle.putString("KEY_SRC_PORTAL", mSourcePortal)
            bundle.putString("KEY_VERSIONE_APP", "4.1.3")
            listaPraticheFragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame, listaPraticheFragment, null)
            transaction.commit()
        }

    }

    /**
     * The cart (RiepilogoCarrelloFragment): after a confirmation the chosen instalments' code lines
     * go with the file's session to the payment page, on the virtual POS of the files answer.
     */
    override fun onRatesConfirmed(rates: Array<String>) {
        // Nothing happens until the positive button is pressed; the negative one only closes the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.pagamentirrr_attenzione)
            .setMessage(R.string.msg_pagamenti_pos)
            .setPositiveButton(R.string.pagamentirrr_procedi) { dialog, _ ->
                dialog.dismiss()
                // Each string must be a JSON RataPagamento; code lines keep the order of rates,
                // and invalid JSON throws inside this click handler.
                val codeLines = rates.map { Gson().fromJson(it, RataPagamento::class.java).codeLine }.toTypedArray()
                val fragment = ReceiptWebViewFragment()
                val bundle = Bundle()
                // Falls back to "" when the activity opened in help mode or the list has no answer
                // yet.
                bundle.putString("KEY_ENDPOINT", praticheFragment?.pagamentoData?.urlPosVirtuale ?: "")
                bundle.putString("KEY_Cookie", getCookie())
                bundle.putString("KEY_SRC_PORTAL", srcPortal)
                bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                bundle.putString("KEY_SESSIONE", pendingSource)
                bundle.putStringArray("KEY_CODELINE", codeLines)
                fragment.arguments = bundle
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.frame, fragment, null)
                // On the back stack, so back or onCartCleared returns to the screen shown before.
                transaction.addToBackStack(null)
                transaction.commit()
            }
            .setNegativeButton(R.string.pagamentirrr_annulla) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The cart emptied: back to the instalments, none of them chosen. */
    override fun onCartCleared() {
        // The immediate pop runs now, so the next lookup finds the fragment that is back in the
        // frame.
        supportFragmentManager.popBackStackImmediate()
        // Stops unless the restored fragment is the instalment choice and it has rates.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame) as? InstallmentChoiceFragment ?: return
        val rates = fragment.rates ?: return
        // A new BooleanArray is all false, one entry per rate, so nothing stays selected.
        fragment.checked = BooleanArray(rates.size)
        fragment.setupViews()
    }
}
