/*
 * Handles clicks for HoursEditFragment in one of three ways chosen by actionType. Type 0 shows a
 * list dialog with a blank entry followed by the fragment's selectedIds. Type 1 hides the keyboard
 * and reads four input fields. When an amount and a company code are both given, it writes the fee
 * and association code into modificaBollettinoJson. It then validates quotaText and statusText and
 * either shows an alert or opens PagamentiLDModBollDatiTrimestreFragment with the gathered values.
 * Any other type pops the back stack.
 */
package app.core

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino

import java.io.FileInputStream
import java.util.ArrayList
import java.util.Properties

import org.json.JSONObject

class PaymentActionClickListener(
    val fragment: HoursEditFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (actionType) {
            0 -> {
                // The list starts with a blank entry, so selectedIds[0] appears at position 1.
                val selectionItems = ArrayList<String?>().apply {
                    add(" ")
                    addAll(f.selectedIds)
                }
                val items = selectionItems.toTypedArray()
                AlertDialog.Builder(v.context)
                    .setItems(items, SelectionClickListener(4, items, f))
                    .show()
            }

            1 -> {
                val hostActivity = f.activity
                if (hostActivity != null) {
                    (hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(
                            hostActivity.currentFocus?.windowToken, 0
                        )
                }
                // The lambda trims every character up to the space, so tabs and newlines at either
                // end are removed as well.
                val quotaText = (f.binding!!.editText1 as EditText).text.toString().trim { it <= ' ' }
                val statusText = (f.binding!!.editText2 as EditText).text.toString().trim { it <= ' ' }
                // companyCode is read from the importo field and amount from codiceass, and every
                // check below goes by these property names.
                f.companyCode = (f.binding!!.importo as EditText).text.toString().trim()
                f.amount = (f.binding!!.codiceass as EditText).text.toString().trim()
                // Stays empty unless endpoint.properties is read and holds the key.
                var endpoint = ""
                // This runs only when both amount and companyCode are filled in. A companyCode
                // that is not numeric shows an alert and stops here.
                if (f.amount != "" && f.companyCode != "") {
                    // The comma becomes a dot, so 12,5 and 12.5 both parse as 12.5. A non-numeric
                    // value such as 12a shows the alert and ends the whole click before any other
                    // check.
                    val companyValue = f.companyCode!!.replace(",", ".").toDoubleOrNull()
                    if (companyValue == null) {
                        AlertDialog.Builder(v.context)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.pagamentild_inserire_quota)
                            .setPositiveButton(android.R.string.ok, DialogButtonListener(0))
                            .show()
                        return
                    }
                    // %.2f follows the default locale, so 12.5 may come out as 12,50. The replace
                    // below turns that into 12.50 before it is stored.
                    val formatted99 = String.format(
                        "%.2f", companyValue
                    )
                    Log.d(f.TAG, formatted99)

                    val bollettino: PagamentiDettaglioJsonModificaBollettino? = f.modificaBollettino
                    if (bollettino != null) bollettino.importoQuotaAssociativa =
                        formatted99.replace(",", ".")
                    // The bollettino is serialized and parsed back to add codiceAssociazione, then
                    // stored as a string again. This happens even when a later check only shows an
                    // alert.
                    f.modificaBollettinoJson =
                        Gson().toJson(f.modificaBollettino)
                    val formattedJson = JSONObject(f.modificaBollettinoJson)
                    // Reads items at selectedIndex minus one, so selectedIndex 3 reads items[2].
                    // That entry must be a map with a non-null codice, or the cast or !! throws.
                    val code = (f.items!![f.selectedIndex - 1] as Map<*, *>)["codice"]!!
                    formattedJson.put("codiceAssociazione", code)

                    f.modificaBollettinoJson = formattedJson.toString()
                }
                // quotaText and statusText must both be non-empty; otherwise the final else shows
                // the fill-in-data alert.
                if (quotaText != "" && quotaText.length > 0 && statusText != "" && statusText.length > 0) {
                    // Only companyCode was set. The alert is non-cancelable on both builder and
                    // dialog, so only its button closes it.
                    if (f.companyCode != "" && f.amount == "") {
                        val context = f.activity
                        val title = f.getString(R.string.pagamentild_attenzione_)
                        val message = f.getString(R.string.pagamentild_inserire_codice)
                        val listener = DialogButtonListener(29)
                        val resolvedTitle = title ?: context!!.getString(R.string.attenzione)
                        val resolvedMessage = message ?: context!!.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(context!!)
                        val params = builder
                        params.setTitle(resolvedTitle)
                        params.setMessage(resolvedMessage)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, listener)
                        val dialog: Dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    } else if (f.amount != "" && f.companyCode == "") {
                        val builder = AlertDialog.Builder(v.context)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(R.string.pagamentild_inserire_quota)
                        builder.setPositiveButton(
                            android.R.string.ok,
                            DialogButtonListener(0)
                        )
                        builder.show()
                    } else {
                        // Reached when both or neither of amount and companyCode are set. Nothing
                        // happens if the fragment has no listener.
                        val listener = f.listener
                        if (listener != null) {
                            // statusText is parsed like companyCode, and a non-numeric value shows
                            // an alert and stops.
                            val statusValue = statusText.replace(",", ".").toDoubleOrNull()
                            if (statusValue == null) {
                                AlertDialog.Builder(v.context)
                                    .setTitle(R.string.attenzione)
                                    .setMessage(R.string.pagamento_ld_modifica_alert_inserire_dati)
                                    .setPositiveButton(android.R.string.ok, DialogButtonListener(0))
                                    .show()
                                return
                            }
                            // Gives two decimals with a dot in any locale, so 1234,5 becomes
                            // 1234.50, with no grouping separators.
                            val formattedAmount = String.format(
                                "%.2f",
                                statusValue
                            )
                                .replace(",", ".")
                            val period = f.periodDetail
                            val detail = f.detail
                            val data = f.data
                            val token = f.paymentDetailJson
                            val jsonAuth = f.token
                            val companyCode =
                                f.modificaBollettinoJson

                            // The listener must be a PagamentiLDActivity, or the cast throws.
                            val activity = listener as PagamentiLDActivity
                            ActivityHolder(activity)
                            // These bare !! expressions throw if period, detail or data is null,
                            // before the file is read or the fragment is built.
                            period!!
                            detail!!
                            data!!
                            try {
                                // Reads from the app's private files. A missing file or a read
                                // error is only printed, and endpoint stays empty.
                                val properties = Properties()
                                activity.openFileInput("endpoint.properties").use { stream: FileInputStream ->
                                    properties.load(stream)
                                }
                                val property = properties.getProperty("endpoint_pagamentild_ricalcoloquota")
                                if (property != null) {
                                    endpoint = property
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val cookie: String = activity.getCookie()
                            val srcPortal = activity.srcPortal
                            // Same null checks again; companyCode here holds
                            // modificaBollettinoJson, not the entered code.
                            token!!
                            jsonAuth!!
                            companyCode!!
                            val recalcFragment = PagamentiLDModBollDatiTrimestreFragment()
                            val bundle = Bundle()
                            // Most keys come from the new fragment's key properties, while
                            // endpoint, cookie, portal and version use literal keys.
                            bundle.putString(recalcFragment.keyDettaglioPeriodo, period)
                            bundle.putString(recalcFragment.keyDettaglio, detail)
                            bundle.putString(recalcFragment.keyDati, data)
                            bundle.putString(recalcFragment.keyOre, quotaText)
                            bundle.putString(recalcFragment.keyRetribuzione, formattedAmount)
                            bundle.putString("KEY_ENDPOINT", endpoint)
                            bundle.putString("KEY_Cookie", cookie)
                            bundle.putString("KEY_SRC_PORTAL", srcPortal)
                            bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                            bundle.putString(recalcFragment.keyPagamentiJson, token)
                            bundle.putString(recalcFragment.keyToken, jsonAuth)
                            bundle.putString(recalcFragment.keyModificaBollettino, companyCode)
                            recalcFragment.arguments = bundle
                            val manager = activity.supportFragmentManager
                            val transaction = manager.beginTransaction()
                            // Replaces the content of R.id.frame and puts the transaction on the
                            // back stack, so Back returns here. commit applies it asynchronously.
                            transaction.replace(R.id.frame, recalcFragment, null)
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    }
                } else {
                    // Shown when quotaText or statusText is empty, and only its button closes it.
                    val context = f.activity
                    val title = f.requireContext().getString(R.string.pagamentild_attenzione_)
                    val message = f.resources.getString(R.string.pagamento_ld_modifica_alert_inserire_dati)
                    val listener = DialogButtonListener(0)
                    val resolvedTitle = title ?: context!!.getString(R.string.attenzione)
                    val resolvedMessage = message ?: context!!.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context!!)
                    val params = builder
                    params.setTitle(resolvedTitle)
                    params.setMessage(resolvedMessage)
                    params.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, listener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            else -> {
                // Does nothing when the fragment is not attached to an activity.
                val hostActivity = f.activity
                if (hostActivity != null) {
                    val manager = hostActivity.supportFragmentManager
                    if (manager != null) {
                        manager.popBackStack()
                    }
                }
            }
        }
    }
}
