/*
 * Routes list and grid item clicks for several screens; the constructor's kind number picks one
 * branch of onItemClick, and target is cast to the fragment type that branch expects. Most
 * branches read state from that fragment, then either call a navigation method on its host
 * activity or add a new fragment to R.id.frame on the back stack. The two calendar branches
 * compare the tapped grid date with appointment dates and show a non-cancelable alert when none
 * match. Several branches read an endpoint URL from a private endpoint.properties file and pass
 * it, with the activity's cookie and srcPortal, as fragment arguments. A kind that does not match
 * the target's real type fails at the cast.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity
import it.inps.mobile.app.servizi.pagamentorrr.model.PraticaPagamenti
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties

/**
 * Item click listener shared by several fragments; [kind] selects which fragment [target] is
 * and how the click is handled.
 */
class ItemClickRouter(val target: BaseFragment, val kind: Int) :
    AdapterView.OnItemClickListener {
    /**
     * Does all of its work as side effects on the target fragment, its host activity or the
     * fragment manager. The position i is the only input most branches use, and j is never read.
     */
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        j: Long
    ) {
        // Kinds 0 to 9 each have their own branch, and every other value falls into the else
        // branch, which treats target as an InstallmentChoiceFragment.
        when (kind) {
            0 -> {
                val fragment = target as NewAppointmentCalendarFragment
                // Clears whatever an earlier tap added to the text container, so the views of two
                // taps never pile up.
                if (fragment.binding!!.text.childCount > 0) {
                    fragment.binding!!.text.removeAllViews()
                }
                // Resets the fragment's appointment state before this tap is worked out, so data
                // from the earlier day does not carry over.
                fragment.appointmentDates = ArrayList()
                fragment.dataLoadStatus = 1
                (adapterView!!.adapter as CalendarAdapter).selectView(view!!)
                // Grid dates are stored as yyyy-MM-dd strings in the static CalendarAdapter.dates,
                // so parts[2] is the day of the month.
                val data = CalendarAdapter.dates!![i]
                val parts = data.split("-".toRegex())
                // Strips leading zeros before parsing, so a day part of "07" becomes 7.
                val dayParts = parts[2].replaceFirst("^0*".toRegex(), "").toInt()
                // Days of the neighbouring months shown at the edges of the grid switch the month
                if (dayParts > 10 && i < 8) {
                    // For example, position 3 holding day 29 meets dayParts > 10 && i < 8, so the
                    // fragment steps back one month and redraws.
                    fragment.showPreviousMonth()
                    fragment.refreshCalendar()
                } else if (dayParts < 7 && i > 28) {
                    fragment.showNextMonth()
                    fragment.refreshCalendar()
                }
                (adapterView.adapter as CalendarAdapter).selectView(view)
                // Appointment dates arrive as dd/MM/yyyy and grid dates as yyyy-MM-dd. Both parse
                // to midnight of their day, so compareTo returning 0 means the same day.
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
                // If parsing fails, selectedDate keeps the current time of day, so in practice it
                // never equals a midnight appointment date and the no-appointment dialog appears.
                var selectedDate = Date()
                val current = Date()
                try {
                    selectedDate = dateFormat.parse(data)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                var validDate = false
                // Reads the appointments from CalendarAdapter's static list, not from the
                // fragment. A null list throws here.
                val appointments = CalendarAdapter.appointments!!
                for (i1 in appointments.indices) {
                    val appuntamento = appointments[i1]
                    val dataappuntamento: Date?
                    try {
                        // If one appointment string fails to parse, only that entry is skipped and
                        // the loop goes on to the next one.
                        dataappuntamento = formatter.parse(appuntamento!!.getDataAppuntamento())
                        if (selectedDate.compareTo(
                                dataappuntamento
                            ) == 0
                        ) {
                            // The first appointment on the selected day calls
                            // openAppointmentBooking and ends the loop.
                            // validDate only records that at least one matched.
                            validDate = true
                            val data2 = appuntamento.getDataAppuntamento()
                            // With no listener there is no navigation, but validDate is already
                            // true, so no dialog is shown either.
                            val listener = fragment.listener
                            if (listener != null) {
                                (listener as CassettoPrevidenzialeActivity).openAppointmentBooking(
                                    fragment.tipoPunto!!,
                                    fragment.idPunto!!,
                                    fragment.sede!!,
                                    data2
                                )
                            }
                            break
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // Runs only when no appointment shares the selected day, or when every date failed
                // to parse.
                if (!validDate) {
                    val context = fragment.context!!
                    val title: String? = fragment.getString(R.string.attenzione)
                    val message: String? = fragment.resources.getString(R.string.no_appuntamento_disp)
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    val dialogMessage = message ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(dialogTitle)
                    builder.setMessage(dialogMessage)
                    // Because the dialog is non-cancelable on both the builder and the created
                    // dialog, a back press or an outside tap does not close it; only the OK button
                    // does.
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
            1 -> {
                // Works like kind 0 on the grid, but it collects every matching appointment
                // instead of stopping at the first.
                val cassettoCalendarFragment = target as CassettoCalendarFragment
                if (cassettoCalendarFragment._binding!!.text.childCount > 0) {
                    cassettoCalendarFragment._binding!!.text.removeAllViews()
                }
                var datiPrimoPunto = ArrayList<Any?>()
                (adapterView!!.adapter as CalendarAdapter).selectView(view!!)
                val data = CalendarAdapter.dates!![i]
                val parts = data.split("-".toRegex())
                val dayParts = parts[2].replaceFirst("^0*".toRegex(), "").toInt()
                // Days of the neighbouring months shown at the edges of the grid switch the month
                if (dayParts > 10 && i < 8) {
                    cassettoCalendarFragment.showPreviousMonth()
                    // Unlike kind 0, this branch redraws only the header after changing month.
                    cassettoCalendarFragment.refreshHeader()
                } else if (dayParts < 7 && i > 28) {
                    cassettoCalendarFragment.showNextMonth()
                    cassettoCalendarFragment.refreshHeader()
                }
                (adapterView.adapter as CalendarAdapter).selectView(view)
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
                var selectedDate = Date()
                val current = Date()
                try {
                    selectedDate = dateFormat.parse(data)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Positions of the appointments falling on the selected day
                val indexes: MutableList<Int> = ArrayList()
                // The !! throws when selectedDates is null. Otherwise each position whose date
                // equals the selected day goes into indexes.
                for (sel in (cassettoCalendarFragment.selectedDates?.indices)!!) {
                    val appuntamento = cassettoCalendarFragment.selectedDates?.get(sel)
                    val dataappuntamento: Date?
                    try {
                        dataappuntamento = formatter.parse(appuntamento?.getDataAppuntamento())
                        if (selectedDate.compareTo(
                                dataappuntamento
                            ) == 0
                        ) {
                            indexes.add(sel)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                Log.d("num appuntamenti", "" + indexes)
                // More than one match opens a list of those appointments, exactly one opens its
                // detail directly, and none shows the alert.
                if (indexes.size > 0) {
                    if (indexes.size > 1) {
                        val listener = cassettoCalendarFragment.listener
                        if (listener != null) {
                            val selectedDates = cassettoCalendarFragment.selectedDates!!
                            val activity = listener as CassettoPrevidenzialeActivity
                            // The full list and the matching positions are passed to
                            // AppointmentListFragment as JSON strings, under the keys that
                            // fragment exposes.
                            val lista = Gson().toJson(selectedDates)
                            val numeriAppuntamenti = Gson().toJson(indexes)
                            ActivityHolder(activity)
                            val detailFragment = AppointmentListFragment()
                            val args = Bundle()
                            args.putString(detailFragment.resultKey, numeriAppuntamenti!!)
                            args.putString(detailFragment.listKey, lista!!)
                            detailFragment.arguments = args

                            // Show the list in R.id.frame and add the transaction to the back stack
                            val fm = activity.supportFragmentManager
                            val ft = fm.beginTransaction()
                            ft.add(R.id.frame, detailFragment, null)
                            ft.addToBackStack(null)
                            ft.commit()
                        }
                    } else {
                        val listener = cassettoCalendarFragment.listener
                        if (listener != null) {
                            // In the single-match case the first argument is an empty list, and
                            // the match is identified only by indexes[0] within selectedDates.
                            val appArray = ArrayList<Appuntamento>()
                            (listener as CassettoPrevidenzialeActivity).openAppointmentDetail(
                                appArray,
                                cassettoCalendarFragment.selectedDates!!,
                                indexes[0]
                            )
                        }
                    }
                } else {
                    val context = cassettoCalendarFragment.context!!
                    val title: String? =
                        cassettoCalendarFragment.requireActivity().getString(R.string.attenzione)
                    val message: String? =
                        cassettoCalendarFragment.resources.getString(R.string.nessun_appuntamento)
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    val dialogMessage = message ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(dialogTitle)
                    builder.setMessage(dialogMessage)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
            2 -> {
                // Home menu: positions 0 to 4 each open one section, and any other position does
                // nothing.
                val homeF = target as CassettoHomeFragment
                val url = ""
                when (i) {
                    0 -> {
                        val context = homeF.context!!
                        // Reads the saved request-list filters from the private "myFiltro"
                        // preferences. Missing keys default to an empty string, and the sender
                        // filter defaults to "1".
                        val prefs = context.getSharedPreferences("myFiltro", Context.MODE_PRIVATE)
                        prefs.getString("filtro_CF", "")
                        val dalApertura = prefs.getString("filtro_dal_data_aggiornamento", "")
                        val alApertura = prefs.getString("filtro_al_data_aggiornamento", "")
                        val fromApertura = prefs.getString("filtro_dal_data_apertura", "")
                        val toApertura = prefs.getString("filtro_al_data_apertura", "")
                        val posContr = prefs.getString("filtro_pos_contr", "")
                        val oggetto = prefs.getString("filtro_oggetto", "")
                        val stato = prefs.getString("filtro_stato_richiesta", "")
                        val key = prefs.getString("filtro_mittente", "1")
                        val listener = homeF.listener
                        // Passes the stored filters in the parameter order openRequestList
                        // declares, with false as the last argument.
                        if (listener != null) {
                            (listener as CassettoPrevidenzialeActivity).openRequestList(
                                oggetto!!,
                                stato!!,
                                key!!,
                                posContr!!,
                                fromApertura!!,
                                toApertura!!,
                                dalApertura!!,
                                alApertura!!,
                                false
                            )
                        }
                    }
                    // The nullable cast plus the safe call turn a missing listener into a no-op
                    // for positions 1 to 3.
                    1 -> (homeF.listener as CassettoPrevidenzialeActivity?)?.openNewRequest(false)
                    2 -> (homeF.listener as CassettoPrevidenzialeActivity?)?.openAppointments(false)
                    3 -> (homeF.listener as CassettoPrevidenzialeActivity?)?.openRequestSearch()
                    4 -> {
                        val listener = homeF.listener
                        if (listener != null) {
                            val activity = listener as CassettoPrevidenzialeActivity
                            ActivityHolder(activity)
                            // url1 stays empty unless endpoint.properties can be opened and has
                            // the contact-data key. Any exception leaves it empty and is only
                            // printed.
                            var url1 = url
                            try {
                                val `in` = activity.openFileInput("endpoint.properties")
                                val prop = Properties()
                                // use closes the input stream even when prop.load throws.
                                `in`.use { prop.load(it) }
                                val property =
                                    prop.getProperty("endpoint_cassettoprev_aziende_get_dati_contatto")
                                if (property != null) {
                                    url1 = property
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The session cookie and srcPortal are copied into the new fragment's
                            // arguments along with the endpoint.
                            val cookie = activity.getCookie()
                            val srcPortal = activity.srcPortal

                            val contactDataFragment = ContactDataFragment()
                            val args = Bundle()
                            args.putString("KEY_ENDPOINT", url1)
                            args.putString("KEY_Cookie", cookie)
                            args.putString("KEY_SRC_PORTAL", srcPortal)
                            args.putString("KEY_VERSIONE_APP", "4.1.3")
                            contactDataFragment.arguments = args

                            // Show the fragment in R.id.frame and add the transaction to the back stack
                            val fm = activity.supportFragmentManager
                            val ft = fm.beginTransaction()
                            ft.add(R.id.frame, contactDataFragment, null)
                            ft.addToBackStack(null)
                            ft.commit()
                        }
                    }
                }
            }
            3 -> {
                // The position is converted from adapter rows to appointment positions before the
                // detail is opened.
                val frag = target as AppointmentListFragment
                val listener = frag.listener
                if (listener != null) {
                    val numeriAppuntamenti = frag.selectedIndexes!!
                    val adapter = frag.adapter
                    var index: Int? = null
                    if (adapter != null) {
                        var separatorsBefore = 0
                        // Counts the rows of view type 0 before the tapped row. For example, with
                        // such rows at 0 and 3, tapping i = 4 gives separatorsBefore 2 and index
                        // 2.
                        for (futureIndex in 0 until i) {
                            // Rows of view type 0 are not counted as list positions
                            if (adapter.getItemViewType(futureIndex) == 0) {
                                separatorsBefore++
                            }
                        }
                        index = i - separatorsBefore
                    }
                    // When adapter is null, index stays null and this !! throws.
                    val position = index!!
                    (listener as CassettoPrevidenzialeActivity).openAppointmentDetail(
                        numeriAppuntamenti,
                        frag.appointments!!,
                        position
                    )
                }
            }
            4 -> {
                val minuti = target as MenuTaskFragment
                if (minuti.host != null) {
                    // Position 1 maps to items[0], so a tap on position 0 would index -1 and
                    // throw.
                    val item = minuti.items!![i - 1] as String
                    val prefix = minuti.prefix!!
                    val activity = minuti.host as CassettoPrevidenzialeActivity
                    // Running pending transactions first lets findFragmentById see a fragment
                    // whose transaction was only committed.
                    activity.supportFragmentManager.executePendingTransactions()
                    activity.supportFragmentManager.executePendingTransactions()
                    val currentFragment =
                        activity.supportFragmentManager.findFragmentById(R.id.frame)
                    if (currentFragment is NuovoAppuntamentoFragment) {
                        val nuovoAppuntamentoFragment = currentFragment
                        val editText = nuovoAppuntamentoFragment.binding.editDataora
                        // Fills the date field with the prefix and the chosen item, separated by a
                        // space, and makes the field editable and clickable again.
                        editText.setText("$prefix $item")
                        editText.isEnabled = true
                        editText.isClickable = true
                    }
                }
            }
            5 -> {
                val fragment2 = target as CassettoListaRichiesteFragment
                // A null requestsAdapter gives null, and the cast to TicketCassetto throws before
                // the listener is checked.
                val ticket = fragment2.requestsAdapter?.getItem(i) as TicketCassetto
                val listener = fragment2.listener
                if (listener != null) {
                    (listener as CassettoPrevidenzialeActivity).openTicketDetail(ticket.idTicket, false)
                }
            }
            6 -> {
                val positionFrag = target as PosizioneContributivaSearchFragment
                val listenerB = positionFrag.listener
                if (listenerB != null) {
                    // The chosen string is applied to whichever of three fragment types currently
                    // fills R.id.frame. Any other fragment ignores it.
                    val strS = positionFrag.items!![i] as String
                    val activiB = listenerB as CassettoPrevidenzialeActivity
                    activiB.supportFragmentManager.executePendingTransactions()
                    val fragment = activiB.supportFragmentManager.findFragmentById(R.id.frame)
                    if (fragment is NewRequestFragment) {
                        // An empty string resets the spinner to its first entry. Any other value
                        // fills the position field and starts a new OggettiLoadTask, storing the
                        // started task in loadTask.
                        if (strS == "") {
                            fragment.binding!!.fiscalCodeSpinner.setSelection(0)
                        } else {
                            fragment.binding!!.positionField.setText(strS)
                            fragment.binding!!.objectSpinner1.isClickable = true
                            fragment.loadTask = null
                            fragment.loadTask = OggettiLoadTask(
                                fragment,
                                arrayListOf("", "false")
                            ).execute()
                        }
                    } else if (fragment is CassettoRicercaFragment) {
                        // On the search screen the literal "vuoto_no_data" resets the selection.
                        // Any other value is written to the position field and marks the position
                        // filter as set.
                        if (strS == "vuoto_no_data") {
                            fragment.binding!!.editCFCassetto.setSelection(0)
                        } else {
                            fragment.binding!!.editPosCon.setText(strS)
                            fragment.posFilterSet = true
                        }
                    } else if (fragment is NuovoAppuntamentoFragment) {
                        // The appointment screen receives the raw string through setEsito.
                        fragment.setEsito(strS)
                    }
                }
            }
            7 -> {
                // Opens the instalment choice for the tapped case, identified by its numeroPratica
                // and the payment session id.
                val praticheFrag = target as PraticheListFragment
                val listener = praticheFrag.listener
                if (listener != null) {
                    val sessione = praticheFrag.pagamentoData!!.idSessione
                    val pratica =
                        (praticheFrag.pratiche!![i] as PraticaPagamenti).numeroPratica
                    val activity = listener as PagamentiRRRActivity
                    // The session id is stored on the activity before the fragment opens, and it
                    // is also passed in the arguments below.
                    activity.pendingSource = sessione
                    ActivityHolder(activity)
                    var url = ""
                    try {
                        val `in` = activity.openFileInput("endpoint.properties")
                        val prop = Properties()
                        `in`.use { prop.load(it) }
                        // Same endpoint lookup as the contact-data branch, but with the
                        // instalment-list key. On failure url stays empty.
                        val property = prop.getProperty("endpoint_pagamenti_elenco_rate")
                        if (property != null) {
                            url = property
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val cookie = activity.getCookie()
                    val srcPortal = activity.srcPortal

                    val installmentChoiceFragment =
                        InstallmentChoiceFragment()
                    val args = Bundle()
                    args.putString("KEY_ENDPOINT", url)
                    args.putString("KEY_Cookie", cookie)
                    args.putString("KEY_SRC_PORTAL", srcPortal)
                    args.putString("KEY_VERSIONE_APP", "4.1.3")
                    // Beyond the common arguments, the session and case number tell the new
                    // fragment which instalments to load.
                    args.putString("KEY_SESSIONE", sessione)
                    args.putString("KEY_PRATICA", pratica)
                    installmentChoiceFragment.arguments = args

                    // Show the fragment in R.id.frame and add the transaction to the back stack
                    val fmb = activity.supportFragmentManager
                    val ftb = fmb.beginTransaction()
                    ftb.add(R.id.frame, installmentChoiceFragment, null)
                    ftb.addToBackStack(null)
                    ftb.commit()
                }
            }
            8 -> {
                // The row object comes from the adapter view. A null adapterView yields null, and
                // the cast then throws.
                val rapporto = adapterView?.getItemAtPosition(i) as RapportoLavoroDomestico
                val json = Gson().toJson(rapporto)
                val datoreFrag = target as GenericTaskFragment
                val host = datoreFrag.host
                if (host != null) {
                    val rapportoJson = json!!
                    // Both the employment relation and the employer are handed to the new fragment
                    // as Gson JSON strings.
                    val datore = Gson().toJson(datoreFrag.datore)
                    val anno = datoreFrag.anno!!
                    val activity = host as PagamentiLDActivity
                    ActivityHolder(activity)
                    var url = ""
                    try {
                        val `in` = activity.openFileInput("endpoint.properties")
                        val prop = Properties()
                        `in`.use { prop.load(it) }
                        val property = prop.getProperty("endpoint_pagamentild_rapportolavoro")
                        if (property != null) {
                            url = property
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val cookie = activity.getCookie()
                    val srcPortal = activity.srcPortal

                    // The factory receives the JSON, the year, the endpoint, the cookie and
                    // srcPortal, with its last two parameters passed as null.
                    val worksFragment = ColorUtils.newRapportoLavoroFragment(
                        rapportoJson, datore, anno, url, cookie, srcPortal, null, null
                    )

                    // Show the fragment in R.id.frame and add the transaction to the back stack
                    val fmb = activity.supportFragmentManager
                    val ftb = fmb.beginTransaction()
                    ftb.add(R.id.frame, worksFragment, null)
                    ftb.addToBackStack(null)
                    ftb.commit()
                }
            }
            9 -> {
                // Same row extraction as kind 8, but the activity's showRapportoLavoro builds the
                // screen instead of this class.
                val rapporto = adapterView?.getItemAtPosition(i) as RapportoLavoroDomestico
                val json = Gson().toJson(rapporto)
                val ldFrag = target as RapportiLavoroDomesticoFragment
                val listener = ldFrag.listener
                if (listener != null) {
                    val rapportoJson = json!!
                    val datoreJ = Gson().toJson(ldFrag.datiDatore)
                    val token = ldFrag.token!!
                    // trimestre and anno are passed as they are; only token is forced non-null.
                    val trimestre = ldFrag.trimestre
                    val year = ldFrag.anno
                    (listener as PagamentiLDActivity).showRapportoLavoro(rapportoJson, datoreJ, token, trimestre, year)
                }
            }
            else -> {
                // Toggles the checked flag of the tapped row. If checked is null nothing is
                // toggled, but adapter!! still runs and throws when the adapter is null.
                val checkFrag = target as InstallmentChoiceFragment
                if (checkFrag.checked != null) {
                    checkFrag.checked!![i] = !checkFrag.checked!![i]
                }
                // Redraws every row so the toggled flag shows up.
                checkFrag.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
