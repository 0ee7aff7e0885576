/*
 * Handles clicks for many screens through one View.OnClickListener: the integer kind picks the
 * behaviour, and target is cast to the type that behaviour needs. Most branches do one of two
 * things. They show a non-cancelable AlertDialog when input is missing, or they build a fragment,
 * fill a Bundle of string arguments and replace the R.id.frame container of the host activity in a
 * transaction added to the back stack. Several branches read a service endpoint from
 * endpoint.properties in the app's private files and fall back to an empty string on any failure.
 * Other branches clear or toggle an input field, dismiss a dialog, pop the back stack, finish an
 * activity or run a Runnable.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import it.inps.mobile.app.servizi.pagamentorrr.fragment.RiepilogoCarrelloFragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity
import java.util.Properties

/**
 * kind selects the branch and the type target must have; a mismatched target throws
 * ClassCastException at the cast. Any kind outside 0 to 11 and 29 is treated as an
 * InstallmentChoiceFragment.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as TicketAdapter
                // Nothing happens unless both the adapter's listener and that listener's own
                // listener are set.
                adapter.listener?.let { listener ->
                    listener.listener?.let { action ->
                        val items = listener.items!!
                        // Both the registration number and the ticket id come from the first
                        // element of items, so an empty list throws here. items, ticket and loader
                        // must be non-null or the `!!` throws.
                        val matricola = (items[0] as TicketCassetto).matricola
                        val items2 = listener.items!!
                        val idTicket = (items2[0] as TicketCassetto).idTicket
                        val oggetto = listener.ticket!!.oggetto
                        val loader = listener.loader!!
                        (action as CassettoPrevidenzialeActivity).openTicket(matricola, idTicket, oggetto, loader, false)
                        return
                    }
                }
                return
            }
            1 -> {
                val builder = AlertDialog.Builder(view.context)
                val fragment = target as AppointmentDetailFragment
                val title = fragment.getString(R.string.avviso)
                // The title, message and both buttons are set on the builder.
                builder.setTitle(title)
                builder.setMessage(fragment.getString(R.string.cancella_appuntamento))
                val positiveText = fragment.getString(R.string.cassetto_previdenziale_si)
                // The positive button hands the fragment to the cancellation handler; the negative
                // button only gets a DialogAction.
                val positiveListener = CancellazioneOkListener(fragment, 0)
                builder.setPositiveButton(positiveText, positiveListener)
                builder.setNegativeButton(fragment.getString(R.string.cassetto_previdenziale_no), DialogAction(2))
                builder.show()
                return
            }
            2 -> {
                (target as CassettoListaRichiesteFragment.LegendaFragment).dismiss()
                return
            }
            3 -> {
                val delegate = target as TextInputLayout
                // The text is cleared before the end icon is refreshed; nothing happens without an edit text.
                delegate.editText?.let {
                    it.text?.clear()
                    delegate.refreshEndIconDrawableState()
                    return
                }
                return
            }
            4 -> {
                val listener = (target as ServiceDescriptionFragment).listener
                listener?.let {
                    val activity = it as PagamentiRRRActivity
                    ActivityHolder(activity)
                    // The endpoint is read from the properties file in the app's private files.
                    var endpointPratiche = ""
                    // Whether the file is missing, unreadable or lacks the key, endpointPratiche
                    // stays empty and navigation goes on with that empty endpoint. The exception
                    // is only printed.
                    try {
                        val openFileInput = activity.openFileInput("endpoint.properties")
                        val properties = Properties()
                        openFileInput.use { properties.load(it) }
                        val property = properties.getProperty("endpoint_pagamenti_elenco_pratiche")
                        if (property != null) {
                            endpointPratiche = property
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val cookie = activity.getCookie()
                    val srcPortal = activity.srcPortal
                    val praticheFragment = PraticheListFragment()
                    // The new fragment is stored on the activity before the transaction is
                    // committed, so the activity holds the reference even while the commit is
                    // still pending.
                    activity.praticheFragment = praticheFragment
                    val bundle = Bundle()
                    bundle.putString("KEY_ENDPOINT", endpointPratiche)
                    bundle.putString("KEY_Cookie", cookie)
                    bundle.putString("KEY_SRC_PORTAL", srcPortal)
                    bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                    praticheFragment.arguments = bundle
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frame, praticheFragment, null)
                    // Because the transaction is added to the back stack, pressing back returns to
                    // the screen that was replaced.
                    transaction.addToBackStack(null)
                    transaction.commit()
                    return
                }
                return
            }
            5 -> {
                (target as Runnable).run()
                return
            }
            // Runs the Runnable like kind 5. It simply leaves the when instead of returning
            // explicitly, which has the same effect.
            6 -> {
                (target as Runnable).run()
            }
            7 -> {
                val activity = (target as PeriodDetailFragment).activity
                // When the fragment is not attached, activity is null and the click does nothing.
                activity?.supportFragmentManager?.popBackStack()
                return
            }
            8 -> {
                val fragment = target as PagamentiLdHomeFragment
                // `stato` is force-unwrapped before any other check, so a null value throws even
                // though the branch taken depends on codRdl.
                fragment.listener?.let { action ->
                    val stato = fragment.stato!!
                    val rdl = fragment.codRdl
                    val trimestre = fragment.trimestre
                    val anno = fragment.anno
                    val activity = action as PagamentiLDActivity
                    ActivityHolder(activity)
                    // A non-empty codRdl opens the relationships screen with the endpoint and the
                    // period fields. A null or empty one, such as "", opens the payments list,
                    // which only receives stato as KEY_TOKEN.
                    if (rdl != null && rdl.isNotEmpty()) {
                        var pagamentiLDRapportilavoroattivi = ""
                        try {
                            val openFileInput = activity.openFileInput("endpoint.properties")
                            val properties = Properties()
                            openFileInput.use { properties.load(it) }
                            val property = properties.getProperty("endpoint_pagamentild_rapportilavoroattivi")
                            if (property != null) {
                                pagamentiLDRapportilavoroattivi = property
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val cookie = activity.getCookie()
                        val rapportiFragment = rapportiFragment(pagamentiLDRapportilavoroattivi, cookie, activity.srcPortal, stato, rdl, trimestre, anno)
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frame, rapportiFragment, null)
                        transaction.addToBackStack(null)
                        transaction.commit()
                        return
                    }
                    val paymentsFragment = PaymentsListFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TOKEN", stato)
                    paymentsFragment.arguments = bundle
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frame, paymentsFragment, null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                    return
                }
                return
            }
            9 -> {
                val fragment = target as PaymentSearchFragment
                // The keyboard is hidden only when some view in the activity has focus.
                fragment.requireActivity().currentFocus?.let { focused ->
                    val systemService: Any? = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
                }
                // The binding must be non-null. The text is read once, and its trimmed copy is
                // used only for the emptiness check.
                val text = (fragment.binding!!.editText as EditText).text.toString()
                val trimmed = text.trim()
                // An input of only blanks such as "   " trims to "" and shows the missing-code
                // dialog instead of navigating.
                if (trimmed == "") {
                    val context = fragment.activity!!
                    val errTitle: String? = fragment.getString(R.string.pagamentild_attenzione_)
                    val missingCode: String? = fragment.requireContext().getString(R.string.pagamentild_non_hai_inserito_nessun_codice_rapporto)
                    val listener = DialogAction(1)
                    val title = errTitle ?: context.getString(R.string.attenzione)
                    val message = missingCode ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // Both the builder and the created dialog are made non-cancelable, so it closes
                    // only through the OK button.
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, listener)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                    return
                }
                // Without a listener the click ends here silently, after the keyboard has already
                // been hidden.
                val listener = fragment.listener ?: return
                val token = fragment.token
                val activity = listener as PagamentiLDActivity
                ActivityHolder(activity)
                var pagamentiLDRapportolavoro = ""
                try {
                    val openFileInput = activity.openFileInput("endpoint.properties")
                    val properties = Properties()
                    openFileInput.use { properties.load(it) }
                    val property = properties.getProperty("endpoint_pagamentild_rapportolavoro")
                    if (property != null) {
                        pagamentiLDRapportolavoro = property
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val cookie = activity.getCookie()
                val srcPortal = activity.srcPortal
                // The token is checked only after the endpoint file has been read, so a null token
                // throws at this point.
                val checkedToken = token!!
                val taskFragment = GenericTaskFragment()
                val bundle = Bundle()
                // The untrimmed text is what gets passed on. For example, " ABC " passes the check
                // above and is sent with its spaces.
                bundle.putString(taskFragment.codeKey, text)
                bundle.putString("KEY_ENDPOINT", pagamentiLDRapportolavoro)
                bundle.putString("KEY_Cookie", cookie)
                bundle.putString("KEY_SRC_PORTAL", srcPortal)
                bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                bundle.putString(taskFragment.tokenKey, checkedToken)
                taskFragment.arguments = bundle
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.frame, taskFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
                return
            }
            10 -> {
                val fragment = target as LavoroDomesticoRicercaFragment
                // This trim removes every leading and trailing character with a code at or below
                // the space, which includes control characters.
                val substring = fragment.trimestre?.trim { it <= ' ' }
                val substring2 = fragment.anno?.trim { it <= ' ' }
                var mex: String? = ""
                // Navigation happens only when both trimmed values differ from "". When the
                // listener is null, the method still returns without showing a dialog.
                if (substring != "" && substring2 != "") {
                    val listener = fragment.listener
                    if (listener != null) {
                        (listener as PagamentiLDActivity).showCalcoloContributi(
                            substring!!,
                            substring2!!,
                            fragment.rapportoJson,
                            fragment.datoreJson,
                            fragment.token,
                        )
                    }
                    return
                }
                // These tests compare the untrimmed fields with "". When none of them matches, mex
                // keeps its initial empty value, and that empty value becomes the message.
                if (fragment.trimestre == "" && fragment.anno != "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_trimestre_prima_di_procedere)
                } else if (fragment.trimestre != "" && fragment.anno == "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_anno_prima_di_procedere)
                } else if (fragment.trimestre == "" && fragment.anno == "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_trimestre_ed_un_anno_prima_di_procedere)
                }
                // The fragment must be attached, or the `!!` throws before the dialog is built.
                val context2 = fragment.activity!!
                val errTitle: String? = fragment.getString(R.string.pagamentild_attenzione_)
                val listener = DialogAction(5)
                val title = errTitle ?: context2.getString(R.string.attenzione)
                val message = mex ?: context2.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(context2)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, listener)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
                return
            }
            11 -> {
                val delegate = target as TextInputLayout
                delegate.editText?.let {
                    // The cursor position is saved before the transformation changes and restored
                    // afterwards. A value of -1, meaning no selection, is not restored.
                    val selectionEnd = it.selectionEnd
                    if (it.transformationMethod is PasswordTransformationMethod) {
                        it.transformationMethod = null
                    } else {
                        it.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        it.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                    return
                }
                return
            }
            29 -> {
                // the info dialog's close button (DialogActivity)
                (target as android.app.Activity).finish()
                return
            }
            else -> {
                val fragment = target as InstallmentChoiceFragment
                // The adapter's extra must be a BooleanArray with one flag per rate. A null value
                // is still stored in checked before the `!!` below throws.
                val booleanArray = fragment.adapter?.extra as BooleanArray?
                fragment.checked = booleanArray
                val checked = booleanArray!!
                // Each true flag at index i adds rates[i], so rates must have at least as many
                // elements as the flags array.
                for (i in checked.indices) {
                    if (checked[i]) {
                        (fragment.selectedRates as ArrayList<Any?>?)?.add(fragment.rates!![i])
                    }
                }
                // When no flag is set, a non-cancelable warning dialog is shown and the screen
                // does not change.
                if (fragment.selectedRates!!.isEmpty()) {
                    val context3 = fragment.activity!!
                    val errTitle: String? = fragment.getString(R.string.pagamentirrr_attenzione)
                    val noRateSelected: String? = fragment.requireContext().getString(R.string.pagamentirrr_selezionare_almeno_una_rata)
                    val listener2 = DialogAction(10)
                    val title2 = errTitle ?: context3.getString(R.string.attenzione)
                    val message2 = noRateSelected ?: context3.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context3)
                    builder.setTitle(title2)
                    builder.setMessage(message2)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, listener2)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    fragment.listener?.let { listener ->
                        val selectedRates = fragment.selectedRates!!
                        val activity = listener as PagamentiRRRActivity
                        ActivityHolder(activity)
                        val ratesFragment = RiepilogoCarrelloFragment()
                        val bundle2 = Bundle()
                        // The selected rates travel to the summary screen as a single Gson JSON
                        // string.
                        bundle2.putString("KEY_LISTARATE", Gson().toJson(selectedRates))
                        ratesFragment.arguments = bundle2
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frame, ratesFragment, null)
                        transaction.addToBackStack(null)
                        transaction.commit()
                        return
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * The active work relationships of a code (RapportiLavoroDomesticoFragment) with the arguments
     * its onCreate reads.
     */
    private fun rapportiFragment(
        endpoint: String, cookie: String?, srcPortal: String?, token: String?, rdl: String?, trimestre: String?, anno: String?
    ): RapportiLavoroDomesticoFragment {
        val fragment = RapportiLavoroDomesticoFragment()
        val bundle = Bundle()
        bundle.putString("KEY_ENDPOINT", endpoint)
        bundle.putString("KEY_Cookie", cookie)
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        // The token goes under the key the fragment itself exposes, while the other arguments use
        // literal keys.
        bundle.putString(fragment.TOKEN, token)
        bundle.putString("codRdl", rdl)
        bundle.putString("trimestre", trimestre)
        bundle.putString("anno", anno)
        fragment.arguments = bundle
        return fragment
    }
}
