package app.core

import android.app.AlertDialog
import android.os.AsyncTask
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.pagamentorrr.model.AiutoPage
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata
import java.util.ArrayList
import kotlinx.coroutines.flow.update
import app.core.bI

// When loading ends, the task reports the outcome to the screen or view model that started it,
// choosing what to update by its task kind.
@Suppress("DEPRECATION")
class ScreenLoadTask : AsyncTask<Any, Any, Any>() {
    /**
     * The three outcome flags are set before onPostExecute reads them. When none is set, the
     * result counts as a success and is read from callback.
     */
    @JvmField var failed = false
    @JvmField var xmlError = false
    @JvmField var sessionExpired = false
    @JvmField var response: String? = null
    @JvmField val taskKind: Int
    @JvmField val owner: Any
    /**
     * Its type depends on taskKind. Kinds 0 and 10 use AttivazioneWebMeetingXmlHandler, 1 uses
     * ServiceResponse, 2 uses XmlTagCollector, 4 and 5 use XmlResponseHandler, 6 uses
     * ServiceXmlHandler, 7 uses SegnalazioniResult, 8 uses ComunicazioneSaxHandler, and the
     * fallback uses PagamentiRateHandler. It is read only on the success path.
     */
    @JvmField var callback: Any? = null
    /**
     * Required whenever xmlError is true; every branch dereferences it with !!.
     */
    @JvmField var segnalazione: Segnalazione? = null

    /**
     * Called on the main thread once the background work ends. taskKind picks the branch and also
     * fixes the owner type: each branch casts owner, so a wrong pairing throws ClassCastException.
     * Any value outside 0 to 27, including negatives, reaches the installment branch at the end.
     */
    public override fun onPostExecute(result: Any) {
        val target = owner
        when (taskKind) {
            0 -> {
                // These owner-based kinds require a Unit result, or this cast throws before any UI
                // work.
                super.onPostExecute(result as Unit)
                val sf = target as ServiceDescriptionFragment
                Log.d(sf.tag, "onPostExecute")
                val ft_activity = sf.hostActivity()
                // A null host activity means the fragment is no longer attached. Then nothing
                // below runs at all: no dialog, no field update, and the progress dialog is left
                // to the fragment manager.
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    // The progress dialog must come off before any result dialog is shown. The
                    // transaction is committed only when that dialog is found, so a missing one
                    // costs nothing.
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // The flags are tested in this fixed order, so the first one set wins. A task
                    // marked both failed and expired shows only the generic failure dialog. Every
                    // owner-based branch below keeps the same order.
                    if (failed) {
                        // Listener code 0 marks a transport failure, 1 an XML error and 2 an empty
                        // or unusable result. The OK handler uses the code to tell them apart. The
                        // other fragment branches follow the same 0/1/2 scheme.
                        val gl =
                            DescriptionErrorListener(ft_activity, sf, 0)
                        val title = ft_activity.getString(R.string.attenzione)
                        val message = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = message
                        params.cancelable = false
                        builder.setOkListener(gl)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = sf.requireHostActivity()
                        val dialogBuilder = DialogBuilder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        // The number passed to GenericOkListener differs per owner: 6 here, 2, 4
                        // and 17 in the other fragment branches.
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(6, sf))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        // An XML error requires segnalazione to be set, or !! throws here. A null
                        // descrizione falls back to the generic error text.
                        val descrizione = segnalazione!!.descrizione
                        val ok = DescriptionErrorListener(
                            ft_activity, sf,
                            1
                        )
                        val err_title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = err_title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok)
                        builder.create().show()
                    } else {
                        val page = (callback as AttivazioneWebMeetingXmlHandler).response as AiutoPage?
                        if (page != null && page.testo != null) {
                            val page1 = (callback as AttivazioneWebMeetingXmlHandler).response as AiutoPage?
                            sf.serviceDescription = page1?.testo
                            val binding = sf.binding
                            // A null description shows the R.string.nd text instead.
                            val string = StringUtils.orDefault(
                                sf.hostActivity(),
                                sf.serviceDescription,
                                sf.getString(R.string.nd)
                            )
                            (binding.textView as AppCompatTextView).setText(string)
                        } else {
                            val errTitle = sf.getString(R.string.attenzione)
                            val errMsg = sf.getString(R.string.msg_errore_generico)
                            val okErr = DescriptionErrorListener(
                                ft_activity, sf,
                                2
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            // Set on both the builder and the dialog, so back and outside taps do
                            // not close it. Only the OK listener ends it.
                            box.setCancelable(false)
                            box.show()
                        }
                    }
                }
                return
            }

            1 -> {
                super.onPostExecute(result as Unit)
                val cf = target as ContactDataFragment
                Log.d(cf.tag, "onPostExecute")
                val ft_activity = cf.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        val gl = ContactErrorListener(ft_activity, cf, 0)
                        val title = ft_activity.getString(R.string.attenzione)
                        val message = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = message
                        params.cancelable = false
                        builder.setOkListener(gl)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = cf.requireHostActivity()
                        val dialogBuilder = DialogBuilder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(2, cf))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok = ContactErrorListener(
                            ft_activity, cf,
                            1
                        )
                        val err_title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = err_title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok)
                        builder.create().show()
                    } else {
                        // params is replaced before the emptiness test, so a null or empty result
                        // also clears any earlier map on the fragment.
                        val hm = (callback as ServiceResponse).results
                        cf.params = hm
                        if (hm != null && hm.size != 0) {
                            val binding = cf.binding
                            val paramsMap = cf.params
                            var value: String? = null
                            if (paramsMap != null) {
                                // Keys are matched exactly, mixed casing included: NOME, COGNOME,
                                // EMAIL, EmailPEC, InvioEmail, TELEFONO, FAX, CELLULARE, SMS. A
                                // missing key shows the R.string.nd text.
                                value =
                                    paramsMap["NOME"] as String?
                            }
                            binding.nome.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value,
                                    cf.getString(R.string.nd)
                                )
                            )
                            val binding1 = cf.binding
                            val paramsMap1 = cf.params
                            var value1: String? = null
                            if (paramsMap1 != null) {
                                value1 =
                                    paramsMap1["COGNOME"] as String?
                            }
                            binding1.cognome.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value1,
                                    cf.getString(R.string.nd)
                                )
                            )
                            val binding2 = cf.binding
                            val paramsMap2 = cf.params
                            var value2: String? = null
                            if (paramsMap2 != null) {
                                value2 =
                                    paramsMap2["EMAIL"] as String?
                            }
                            binding2.email.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value2,
                                    cf.getString(R.string.nd)
                                )
                            )
                            val binding3 = cf.binding
                            val paramsMap3 = cf.params
                            var value3: String? = null
                            if (paramsMap3 != null) {
                                value3 =
                                    paramsMap3["EmailPEC"] as String?
                            }
                            binding3.emailPec.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value3,
                                    cf.getString(R.string.nd)
                                )
                            )
                            // String?.toBoolean() is true only for "true" in any letter case. So
                            // "TRUE" checks the box, while "1", "yes" or a missing key leave it
                            // unchecked. The catch covers a non-String value or a view that is not
                            // a CheckBox, and falls back to unchecked.
                            try {
                                val binding4: CompoundButton = cf.binding.invioEmail as CheckBox
                                val paramsMap4 = cf.params
                                var value4: String? = null
                                if (paramsMap4 != null) {
                                    value4 =
                                        paramsMap4["InvioEmail"] as String?
                                }
                                binding4.isChecked = value4.toBoolean()
                            } catch (e: Exception) {
                                (cf.binding.invioEmail as CheckBox).isChecked = false
                            }

                            val binding5 = cf.binding
                            val paramsMap5 = cf.params
                            var value5: String? = null
                            if (paramsMap5 != null) {
                                value5 =
                                    paramsMap5["TELEFONO"] as String?
                            }
                            (binding5.telefono as AppCompatTextView).setText(
                                StringUtils.orDefault(
                                    cf.context,
                                    value5,
                                    cf.getString(R.string.nd)
                                )
                            )
                            val binding6 = cf.binding
                            val paramsMap6 = cf.params
                            var value6: String? = null
                            if (paramsMap6 != null) {
                                value6 =
                                    paramsMap6["FAX"] as String?
                            }
                            binding6.fax.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value6,
                                    cf.getString(R.string.nd)
                                )
                            )
                            val binding7 = cf.binding
                            val paramsMap7 = cf.params
                            var value7: String? = null
                            if (paramsMap7 != null) {
                                value7 =
                                    paramsMap7["CELLULARE"] as String?
                            }
                            binding7.cellulare.setText(
                                StringUtils.orDefault(
                                    cf.hostActivity(), value7,
                                    cf.getString(R.string.nd)
                                )
                            )
                            // Same rule as InvioEmail: only a case-insensitive "true" under "SMS"
                            // checks the box.
                            try {
                                val binding8: CompoundButton = cf.binding.smsCheck as CheckBox
                                val paramsMap8 = cf.params
                                var value8: String? = null
                                if (paramsMap8 != null) {
                                    value8 =
                                        paramsMap8["SMS"] as String?
                                }
                                binding8.isChecked = value8.toBoolean()
                            } catch (e: Exception) {
                                (cf.binding.smsCheck as CheckBox).isChecked = false
                            }
                        } else {
                            val errTitle = cf.getString(R.string.attenzione)
                            val errMsg = cf.getString(R.string.msg_errore_generico)
                            val okErr = ContactErrorListener(
                                ft_activity, cf,
                                2
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        }
                    }
                }
                return
            }

            2 -> {
                super.onPostExecute(result as Unit)
                val mf = target as MenuTaskFragment
                Log.d(mf.tag, "onPostExecute")
                val ft_activity = mf.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        val gl = DocumentErrorListener(
                            ft_activity, mf,
                            0
                        )
                        val title = ft_activity.getString(R.string.attenzione)
                        val message = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = message
                        params.cancelable = false
                        builder.setOkListener(gl)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = mf.requireHostActivity()
                        val dialogBuilder = DialogBuilder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(4, mf))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok = DocumentErrorListener(
                            ft_activity, mf,
                            1
                        )
                        val err_title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = err_title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok)
                        builder.create().show()
                    } else {
                        val xml_collector: XmlTagCollector = callback as XmlTagCollector
                        val values = xml_collector.values
                        // items is stored even when empty or null. updateList() runs only when at
                        // least one value came back.
                        mf.items = values
                        if (values == null || values.size == 0) {
                            val errTitle = mf.getString(R.string.attenzione)
                            val errMsg = mf.getString(R.string.msg_errore_generico)
                            val okErr = DocumentErrorListener(
                                ft_activity, mf,
                                2
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            mf.updateList()
                        }
                    }
                }
                return
            }

            3 -> {
                super.onPostExecute(result as Unit)
                val rf = target as NewRequestFragment
                Log.d(rf.tag, "onPostExecute")
                val ft_activity = rf.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // Kind 3 handles only the three error outcomes. On success it removes the
                    // progress dialog and shows nothing else.
                    if (failed) {
                        // Kind 3 passes codes 3 and 4 and kind 4 passes 7, 8 and 9. These keep the
                        // two loads apart in the shared listener.
                        val ok2 =
                            AllegatoDialogListener(ft_activity, rf, 3)
                        val aptitle2: String = ft_activity.getString(R.string.attenzione)
                        val apmessage2: String = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = aptitle2
                        params.message = apmessage2
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = rf.requireHostActivity()
                        // These kinds use the platform AlertDialog.Builder. The
                        // DialogButtonHandler code is 5 for kind 3 and 9 for kind 4.
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                DialogButtonHandler(rf, 5)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok2 =
                            AllegatoDialogListener(
                                ft_activity, rf,
                                4
                            )
                        val title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    }
                }
                return
            }

            4 -> {
                super.onPostExecute(result as Unit)
                val rf = target as NewRequestFragment
                Log.d(rf.tag, "onPostExecute")
                val ft_activity = rf.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        val ok2 =
                            AllegatoDialogListener(ft_activity, rf, 7)
                        val aptitle2: String = ft_activity.getString(R.string.attenzione)
                        val apmessage2: String = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = aptitle2
                        params.message = apmessage2
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = rf.requireHostActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                DialogButtonHandler(rf, 9)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok2 =
                            AllegatoDialogListener(
                                ft_activity, rf,
                                8
                            )
                        val title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else {
                        val irh = callback as XmlResponseHandler
                        // Only the success path runs here, so the callback must be an
                        // XmlResponseHandler. Its items must be an ArrayList or null, or the cast
                        // throws.
                        val items = irh.items as ArrayList<Any?>?
                        rf.availableItems = items
                        // The default entry goes in at index 0 only when the handler returned a
                        // list. With three items from the handler the list holds four, and the
                        // default is first. A null list adds nothing and falls through to the
                        // error dialog below.
                        items?.add(0, rf.defaultItem)
                        val availableItems = rf.availableItems
                        if (availableItems == null || availableItems.size == 0) {
                            val errTitle = rf.getString(R.string.attenzione)
                            val errMsg = rf.getString(R.string.msg_errore_generico)
                            val okErr = AllegatoDialogListener(
                                ft_activity, rf,
                                9
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Starts a second load for the same fragment, passing a list that
                            // holds 2. execute() returns at once, so setupFields() runs before
                            // that load has finished. Anything it reads from that second load may
                            // still be unset.
                            val list = arrayListOf(2)
                            val task = ScreenLoadTask(rf, list)
                            task.execute()
                            rf.setupFields()
                        }
                    }
                }
                return
            }

            5 -> {
                super.onPostExecute(result as Unit)
                val af = target as NuovoAppuntamentoFragment
                Log.d(af.tag, "onPostExecute")
                val ft_activity = af.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        // Kind 5 uses codes 12, 13 and 14 and kind 6 uses 15, 16 and 17, so the
                        // shared ErrorDialogListener can tell the two loads and their outcomes
                        // apart.
                        val ok2 =
                            ErrorDialogListener(ft_activity, af, 12)
                        val apptitle2 = ft_activity.getString(R.string.attenzione)
                        val appmessage2: String = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = apptitle2
                        params.message = appmessage2
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = af.requireHostActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                AlertDismissListener(af, 8)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok2 =
                            ErrorDialogListener(ft_activity, af, 13)
                        val title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else {
                        val irh = callback as XmlResponseHandler
                        val posizioni = irh.items as ArrayList<Any?>?
                        af.posizioni = posizioni
                        if (posizioni == null || posizioni.size == 0) {
                            val errTitle = af.getString(R.string.attenzione)
                            val errMsg = af.getString(R.string.msg_errore_generico)
                            val okErr = ErrorDialogListener(
                                ft_activity, af, 14
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Runs only with at least one position.
                            af.updateSpinners()
                        }
                    }
                }
                return
            }

            6 -> {
                super.onPostExecute(result as Unit)
                val af = target as NuovoAppuntamentoFragment
                Log.d(af.tag, "onPostExecute")
                val ft_activity = af.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        val ok2 =
                            ErrorDialogListener(ft_activity, af, 15)
                        val title2 = ft_activity.getString(R.string.attenzione)
                        val message2: String = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title2
                        params.message = message2
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = af.requireHostActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                AlertDismissListener(af, 9)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok2 =
                            ErrorDialogListener(ft_activity, af, 16)
                        val title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = title
                        params.message = msg
                        params.cancelable = false
                        builder.setOkListener(ok2)
                        builder.create().show()
                    } else {
                        af.listaSelezionate = (callback as ServiceXmlHandler).items
                        val listaCategorie = ArrayList<String?>()
                        val listaSelezionate = af.listaSelezionate
                        if (listaSelezionate == null || listaSelezionate.size == 0) {
                            val errTitle = af.getString(R.string.attenzione)
                            val errMsg = af.getString(R.string.msg_errore_generico)
                            val okErr = ErrorDialogListener(
                                ft_activity, af, 17
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Collects each category once, in first-seen order. Categories A, B,
                            // A, C give A, B, C, and "Selezione" is then put in front. Every
                            // element must be an OggettoCassPrev, or the cast throws.
                            for (item in af.listaSelezionate!!) {
                                val oggettoCassPrev =
                                    item as OggettoCassPrev
                                if (!listaCategorie.contains(oggettoCassPrev.categoria)) {
                                    listaCategorie.add(oggettoCassPrev.categoria)
                                }
                            }
                            // The placeholder sits at index 0, so real categories start at index
                            // 1. The setSelection(0) below shows the placeholder rather than a
                            // real category.
                            listaCategorie.add(0, "Selezione")
                            // Requires the fragment still attached; !! throws otherwise.
                            val context = af.context!!
                            af.adapterOggetti = ArrayAdapter(
                                context,
                                R.layout.multiline_spinner_dropdown_item,
                                listaCategorie
                            )
                            (af.binding.spinner as Spinner).setAdapter(af.adapterOggetti)
                            (af.binding.spinner as Spinner).setSelection(0)
                        }
                    }
                }
                return
            }

            7 -> {
                super.onPostExecute(result as Unit)
                // The view-model kind shows no dialog. Every outcome goes into the state flow and
                // is left to its collector.
                val vm = target as ComunicazioniEntrataViewModel
                Log.d(vm.tag, "onPostExecute")
                if (failed) {
                    // The copy arguments are positional. Loading goes false and the list null,
                    // then the message, then three flags: failure sets the first, an XML error the
                    // second and session expiry the third. Success clears all three.
                    vm.stateFlow.update { it.copy(false, null, vm.context.getString(R.string.msg_errore_generico), true, false, false) }
                    return
                } else if (sessionExpired) {
                    vm.stateFlow.update { it.copy(false, null, vm.context.getString(R.string.sessione_utente_terminata), false, false, true) }
                    return
                } else if (xmlError) {
                    // An XML error requires segnalazione, and its description becomes the message
                    // as is, with no fallback.
                    vm.stateFlow.update { it.copy(false, null, segnalazione!!.descrizione, false, true, false) }
                    return
                } else {
                    vm.stateFlow.update {
                        val results = (callback as SegnalazioniResult).results
                        // A null results value yields a null list, not an empty one.
                        it.copy(false, if (results != null) bI.c1(results) else null, null, false, false, false)
                    }
                    // Reads back the state just written. items keeps its earlier value when the
                    // list came back null.
                    val listaRichieste: List<RichiestaComunicazioneEntrata>? = vm.state.value.listaRichieste
                    if (listaRichieste != null) {
                        vm.items = listaRichieste
                    }
                }
                return
            }

            8 -> {
                super.onPostExecute(result as Unit)
                val repo = target as CaseRepository
                Log.d(repo.tag, "onPostExecute")
                // In the repository kinds, a failure and an XML error differ only in
                // isErrorFromWs, which is true just for the XML error. Only session expiry sets
                // isSessionExpired.
                if (failed) {
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            listaComunicazioni = null,
                            msg = repo.context.getString(R.string.msg_errore_generico),
                            isErrorFromWs = false
                        )
                    }
                    return
                } else if (sessionExpired) {
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            listaComunicazioni = null,
                            msg = repo.context.getString(R.string.sessione_utente_terminata),
                            isErrorFromWs = false,
                            isSessionExpired = true
                        )
                    }
                    return
                } else if (xmlError) {
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            listaComunicazioni = null,
                            msg = segnalazione!!.descrizione,
                            isErrorFromWs = true
                        )
                    }
                    return
                } else {
                    val cr = callback as ComunicazioneSaxHandler
                    // A non-null list replaces the stored one and clears the message.
                    cr.comunicazione?.let { list ->
                        repo.stateFlow.update {
                            it.copy(isLoading = false, listaComunicazioni = list, msg = null, isErrorFromWs = false)
                        }
                    } ?: run {
                        // A null list keeps the earlier listaComunicazioni, because the copy does
                        // not pass it, and sets the generic error message.
                        repo.stateFlow.update {
                            it.copy(
                                isLoading = false,
                                msg = repo.context.getString(R.string.msg_errore_generico),
                                isErrorFromWs = false
                            )
                        }
                    }
                    return
                }
            }

            9 -> {
                // Kind 9 hands off without calling super or casting owner, unlike the branches
                // above. Kinds 11 to 27 do the same.
                applyConfigResult(result)
                return
            }

            10 -> {
                super.onPostExecute(result as Unit)
                val sdr = target as AddressRepository
                Log.d(sdr.tag, "onPostExecute")
                if (failed) {
                    // Each write copies the current state, so fields not named keep their earlier
                    // values.
                    sdr.uiState.value = sdr.currentState().copy(
                        isLoading = false,
                        msg = sdr.context.getString(R.string.msg_errore_generico),
                        isErrorFromWs = false
                    )
                    return
                } else if (sessionExpired) {
                    // Only session expiry also clears isTechnicalError here.
                    sdr.uiState.value =
                        sdr.currentState().copy(
                            isLoading = false,
                            msg = sdr.context.getString(R.string.sessione_utente_terminata),
                            isTechnicalError = false,
                            isErrorFromWs = false,
                            isSessionExpired = true
                        )
                    return
                } else if (xmlError) {
                    sdr.uiState.value =
                        sdr.currentState().copy(isLoading = false, msg = segnalazione!!.descrizione, isErrorFromWs = true)
                    return
                } else {
                    // The success path requires the callback to be an
                    // AttivazioneWebMeetingXmlHandler whose response is an InfoPrivacy or null.
                    val info = (callback as AttivazioneWebMeetingXmlHandler).response as InfoPrivacy?
                    if (info != null) {
                        sdr.uiState.value =
                            sdr.currentState().copy(
                                isLoading = false,
                                descrizioneServizio = info,
                                msg = null,
                                isErrorFromWs = false
                            )
                    } else {
                        // A null response leaves descrizioneServizio as it was and only sets the
                        // generic error message.
                        sdr.uiState.value =
                            sdr.currentState().copy(
                                isLoading = false,
                                msg = sdr.context.getString(R.string.msg_errore_generico),
                                isErrorFromWs = false
                            )
                    }
                    return
                }
            }

            11 -> {
                deliverDatiUtente(result)
                return
            }

            12 -> { deliverDettaglioReset(result); return }
            13 -> { onListaNotificheLoaded(result); return }
            14 -> { applyPaymentListResult(result); return }
            15 -> { onPaymentLoaded(result); return }
            16 -> { onLoginLoaded(result); return }
            17 -> { applyStatusResult(result); return }
            18 -> { onLoginV2Loaded(result); return }
            19 -> { onMostraNotificheLoaded(result); return }
            20 -> { applyCodeResult(result); return }
            21 -> { onSedeContattiSaved(result); return }
            22 -> { onSedeContattiReset(result); return }
            23 -> { applyGatewayResult(result); return }
            24 -> { deliverDettaglioComunicazione(result); return }
            25 -> { applyAiutoResult(result); return }
            26 -> { applyPaymentInfoResult(result); return }
            27 -> { applyDocumentListResult(result); return }
            else -> {
                // Fallback for every kind outside 0 to 27. The owner must be an
                // InstallmentChoiceFragment.
                super.onPostExecute(result as Unit)
                val bcf = target as InstallmentChoiceFragment
                Log.d(bcf.tag, "onPostExecute")
                val ft_activity = bcf.hostActivity()
                if (ft_activity != null) {
                    val ft_fm = ft_activity.fragmentManager()
                    val ft = FragmentTransactions.beginTransaction(ft_fm, ft_fm)
                    val prev =
                        ft_activity.fragmentManager().findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        val gl = InstallmentErrorListener(
                            ft_activity, bcf, 0
                        )
                        val aptitle = ft_activity.getString(R.string.attenzione)
                        val apmessage = ft_activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialogBuilder(ft_activity)
                        val params = builder.params as DialogParams
                        params.title = aptitle
                        params.message = apmessage
                        params.cancelable = false
                        builder.setOkListener(gl)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = bcf.requireHostActivity()
                        val dialogBuilder = DialogBuilder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        // Code 17 identifies this fragment to the shared OK listener.
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(17, bcf))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val ok = InstallmentErrorListener(
                            ft_activity, bcf, 1
                        )
                        val err_title = ft_activity.getString(R.string.attenzione)
                        val msg = descrizione ?: ft_activity.getString(R.string.MessageDialogError)
                        val alBuilder = AlertDialogBuilder(ft_activity)
                        val params = alBuilder.params as DialogParams
                        params.title = err_title
                        params.message = msg
                        params.cancelable = false
                        alBuilder.setOkListener(ok)
                        alBuilder.create().show()
                    } else {
                        val wsd = callback as PagamentiRateHandler
                        val list = wsd.rate
                        bcf.rates = list
                        // This path needs a non-null rate list, or !! throws before the check
                        // below. The flags start all false with one per rate: four rates give four
                        // unchecked entries.
                        bcf.checked = BooleanArray(list!!.size)
                        val rates = bcf.rates
                        if (rates == null || rates.size == 0) {
                            val errTitle = bcf.getString(R.string.attenzione)
                            val errMsg = bcf.getString(R.string.msg_errore_generico)
                            val okErr = InstallmentErrorListener(
                                ft_activity, bcf, 2
                            )
                            val builder = AlertDialogBuilder(ft_activity)
                            val params = builder.params as DialogParams
                            params.title = errTitle ?: ft_activity.getString(R.string.attenzione)
                            params.message = errMsg ?: ft_activity.getString(R.string.MessageDialogError)
                            params.cancelable = false
                            builder.setOkListener(okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Runs only with at least one rate, after checked has been sized to
                            // match rates.
                            bcf.setupViews()
                        }
                    }
                }
                return
            }
        }
    }
}
