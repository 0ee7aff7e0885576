package app.core

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity
import java.util.Properties

/**
 * kind selects the branch and the type target must have; a mismatched target throws
 * ClassCastException at the cast. Any kind outside 0 to 11 is treated as an
 * InstallmentChoiceFragment.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as TicketAdapter
                // Nothing happens unless both listener levels are set. After that, items must be
                // non-empty and ticket and loader non-null, or the !! and index calls throw.
                adapter.listener?.let { listener ->
                    listener.listener?.let { action ->
                        val items = listener.items!!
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
                val builder = DialogBuilder(view.context)
                val fragment = target as AppointmentDetailFragment
                val title = fragment.getString(R.string.avviso)
                // The title, message and positive button are set on the params directly; only the
                // negative button goes through the builder.
                val params = builder.params as DialogParams
                params.title = title
                params.message = fragment.getString(R.string.cancella_appuntamento)
                val positiveText = fragment.getString(R.string.cassetto_previdenziale_si)
                val positiveListener = CancellazioneOkListener(fragment, 0)
                params.positiveButtonText = positiveText
                params.positiveButtonListener = positiveListener
                builder.setNegativeButton(fragment.getString(R.string.cassetto_previdenziale_no), DialogClickListener(2))
                builder.show()
                return
            }
            2 -> {
                (target as CassettoListaRichiesteFragment.LegendaFragment).dismiss()
                return
            }
            3 -> {
                val delegate = target as RG
                // The text is cleared before q() runs; nothing happens when i is null.
                delegate.i?.let {
                    it.text?.clear()
                    delegate.q()
                    return
                }
                return
            }
            4 -> {
                val listener = (target as ServiceDescriptionFragment).listener
                listener?.let {
                    val activity = it as PagamentiRRRActivity
                    ActivityRef2(activity)
                    // The endpoint is read from the properties file in the app's private files.
                    var endpointPratiche = ""
                    try {
                        val openFileInput = activity.openFileInput("endpoint.properties")
                        val properties = Properties()
                        properties.load(openFileInput)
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
                    val bundle = Bundle()
                    bundle.putString("KEY_ENDPOINT", endpointPratiche)
                    bundle.putString("KEY_Cookie", cookie)
                    bundle.putString("KEY_SRC_PORTAL", srcPortal)
                    bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                    praticheFragment.arguments = bundle
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frame, praticheFragment, null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                    return
                }
                return
            }
            5 -> {
                (target as Hl0).u()
                return
            }
            6 -> {
                (target as ClickTarget).onClicked()
            }
            7 -> {
                val activity = (target as PeriodDetailFragment).activity
                // Does nothing when the fragment is no longer attached to an activity.
                activity?.supportFragmentManager?.popBackStack()
                return
            }
            8 -> {
                val fragment = target as PagamentiLdHomeFragment
                fragment.listener?.let { action ->
                    val stato = fragment.stato!!
                    val rdl = fragment.codRdl
                    val trimestre = fragment.trimestre
                    val anno = fragment.anno
                    val activity = action as PagamentiLDActivity
                    ActivityRef2(activity)
                    // A non-empty rdl opens the active-relationships fragment. A null or empty rdl
                    // opens the payments list, with stato as KEY_TOKEN.
                    if (rdl != null && rdl.isNotEmpty()) {
                        var pagamentiLDRapportilavoroattivi = ""
                        try {
                            val openFileInput = activity.openFileInput("endpoint.properties")
                            val properties = Properties()
                            properties.load(openFileInput)
                            val property = properties.getProperty("endpoint_pagamentild_rapportilavoroattivi")
                            if (property != null) {
                                pagamentiLDRapportilavoroattivi = property
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val cookie = activity.getCookie()
                        val rapportiFragment = PreferenceAccess.createFragment(pagamentiLDRapportilavoroattivi, cookie, activity.srcPortal, stato, rdl, trimestre, anno)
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
                // The keyboard is hidden first, so it closes even when the input is rejected.
                fragment.requireActivity().currentFocus?.let { focused ->
                    val systemService: Any? = fragment.requireActivity().getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
                }
                val text = (fragment.binding!!.editText as EditText).text.toString()
                val trimmed = text.trim()
                // Only this check uses the trimmed text; the bundle gets the text as typed, so "
                // 12 " is sent with its spaces.
                if (trimmed == "") {
                    val context = fragment.activity!!
                    val q: String? = fragment.getString(R.string.pagamentild_attenzione_)
                    val missingCode: String? = fragment.requireContext().getString(R.string.pagamentild_non_hai_inserito_nessun_codice_rapporto)
                    val listener = DialogButtonListener(1)
                    val title = q ?: context.getString(R.string.attenzione)
                    val message = missingCode ?: context.getString(R.string.MessageDialogError)
                    val xo = AlertDialogBuilder(context)
                    val params = xo.params as DialogParams
                    params.title = title
                    params.message = message
                    // Both the params and the created dialog are made non-cancelable, so it closes
                    // only through the OK button.
                    params.cancelable = false
                    xo.setOkButton(listener)
                    val dialog = xo.create()
                    dialog.setCancelable(false)
                    dialog.show()
                    return
                }
                // Without a listener the click ends here, after the keyboard has been hidden.
                val listener = fragment.listener ?: return
                val token = fragment.token
                val activity = listener as PagamentiLDActivity
                ActivityRef2(activity)
                var pagamentiLDRapportolavoro = ""
                try {
                    val openFileInput = activity.openFileInput("endpoint.properties")
                    val properties = Properties()
                    properties.load(openFileInput)
                    val property = properties.getProperty("endpoint_pagamentild_rapportolavoro")
                    if (property != null) {
                        pagamentiLDRapportolavoro = property
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val cookie = activity.getCookie()
                val srcPortal = activity.srcPortal
                // token must be non-null, and it is checked only after the endpoint file has been
                // read.
                val checkedToken = token!!
                val taskFragment = GenericTaskFragment()
                val bundle = Bundle()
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
                // This trim removes every char up to U+0020, which covers spaces and control
                // characters.
                val substring = fragment.trimestre?.trim { it <= ' ' }
                val substring2 = fragment.anno?.trim { it <= ' ' }
                var mex: String? = ""
                // The calculation opens only when both trimmed values are non-empty.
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
                // These checks compare the untrimmed fields against the empty string.
                if (fragment.trimestre == "" && fragment.anno != "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_trimestre_prima_di_procedere)
                } else if (fragment.trimestre != "" && fragment.anno == "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_anno_prima_di_procedere)
                } else if (fragment.trimestre == "" && fragment.anno == "") {
                    mex = fragment.getString(R.string.pagamentild_selezionare_un_trimestre_ed_un_anno_prima_di_procedere)
                }
                val context2 = fragment.activity!!
                val q2: String? = fragment.getString(R.string.pagamentild_attenzione_)
                val listener = DialogButtonListener(5)
                val title = q2 ?: context2.getString(R.string.attenzione)
                val message = mex ?: context2.getString(R.string.MessageDialogError)
                val xo = AlertDialogBuilder(context2)
                val params = xo.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                xo.setOkButton(listener)
                val dialog = xo.create()
                dialog.setCancelable(false)
                dialog.show()
                return
            }
            11 -> {
                val delegate = target as hK1
                delegate.f?.let {
                    val selectionEnd = it.selectionEnd
                    // selectionEnd is read before the toggle and restored afterwards, so the caret
                    // stays at the same offset when masking turns on or off.
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // -1 means there was no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                    return
                }
                return
            }
            else -> {
                val fragment = target as InstallmentChoiceFragment
                // The array is stored on the fragment before use. A null adapter or null array
                // makes the !! below throw.
                val booleanArray = fragment.adapter?.checkedItems as BooleanArray?
                fragment.booleanArray = booleanArray
                val checked = booleanArray!!
                // checked[i] selects rates[i], so rates must be at least as long. For example,
                // [true, false, true] adds rates[0] and rates[2].
                for (i in checked.indices) {
                    if (checked[i]) {
                        fragment.selectedRates?.add(fragment.rates!![i])
                    }
                }
                // selectedRates is never cleared here, so additions from earlier clicks remain in
                // it.
                if (fragment.selectedRates!!.isEmpty()) {
                    val context3 = fragment.activity!!
                    val q3: String? = fragment.getString(R.string.pagamentirrr_attenzione)
                    val noRateSelected: String? = fragment.requireContext().getString(R.string.pagamentirrr_selezionare_almeno_una_rata)
                    val listener2 = DialogButtonListener(10)
                    val title2 = q3 ?: context3.getString(R.string.attenzione)
                    val message2 = noRateSelected ?: context3.getString(R.string.MessageDialogError)
                    val xo = AlertDialogBuilder(context3)
                    val params = xo.params as DialogParams
                    params.title = title2
                    params.message = message2
                    params.cancelable = false
                    xo.setOkButton(listener2)
                    val dialog = xo.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    fragment.listener?.let { listener ->
                        val selectedRates = fragment.selectedRates!!
                        val activity = listener as PagamentiRRRActivity
                        ActivityRef2(activity)
                        val ratesFragment = SelectedRatesFragment()
                        val bundle2 = Bundle()
                        // The selected rates are handed over as a single JSON string.
                        bundle2.putString("KEY_LISTARATE", GsonDeserializer().toJson(selectedRates))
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
}
