/*
 * Implements a two-argument function whose behaviour is picked by kind, which is fixed at
 * construction, with one branch for each kind 0 to 13 and a last branch for any other value.
 * Branches cast both arguments, and most also cast l, to the types that branch expects, so a wrong
 * kind or wrong argument types end in a ClassCastException. The Unit-returning branches update
 * view-model state through currentState().copy(...) and updateState, start async tasks, save a
 * sede, route a service or start another screen. Kinds 0, 10, 12 and 13 instead return a computed
 * value: a focus result, an opening-hours string and two Booleans.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import com.google.gson.Gson
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.ComuneVO
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeRegioneVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelliSedeAlertDialog
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import kotlinx.serialization.descriptors.SerialDescriptor
import app.core.SB0
import app.core.kU0
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Each kind forwards to a different method bound to the receiver.
final class SportelliLambda(arity: Int, receiver: Any?, type: Class<*>?, name: String?, signature: String?, flags: Int, val kind: Int) : SB0(
    arity,
    flags,
    type,
    receiver,
    name,
    signature
), (Any?, Any?) -> Any? {

    /**
     * The meaning of arg1 and arg2 changes per kind: kinds 1 to 4, 9 and 11 take the Context or
     * Activity second, while kinds 5 to 8 and 10 take it first, so callers must follow the order
     * of the chosen branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
            0 -> return FocusableView.handle(this.l as FocusableView, arg1 as FocusKey?, arg2 as FocusConstraints?)
            1 -> {
                val selectedLang = arg1 as String
                val ctx = arg2 as Context
                val vm = this.l as DescrizioneServizioInfoViewModel
                // ctx must be an Activity here, or the cast throws before any state or preference
                // changes.
                ActivityHolder(ctx as Activity)
                vm.updateState(vm.currentState().copy(lingua = selectedLang))
                val prefs = PreferencesHelper.getPreferences(ctx, "Impostazioni")
                val editor = prefs.edit()
                editor.putString("lingua", selectedLang)
                // apply writes the preference in the background, unlike commit, which blocks until
                // the write is done.
                editor.apply()
                // Only "de" in any letter case, such as "DE", selects de_DE; every other value,
                // "en" for example, falls back to it_IT.
                val locale = if (selectedLang.equals("de", ignoreCase = true)) Locale("de", "DE") else Locale("it", "IT")
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                // The default locale and the resource configuration are both switched before
                // SportelloAsyncTask starts, so the task runs after the change.
                ctx.resources.updateConfiguration(config, ctx.resources.displayMetrics)
                SportelloAsyncTask(vm, ctx).execute()
                return Unit
            }
            2 -> {
                val query = arg1 as String
                val ctx = arg2 as Context
                val vm = this.l as RicercaSedeViewModel
                // Kinds 2 and 3 reach different SportelliAsyncTask constructors: a String query
                // here and a nullable SedeRegioneVO in kind 3.
                SportelliAsyncTask(vm, query, ctx).execute()
                return Unit
            }
            3 -> {
                val input = arg1 as SedeRegioneVO?
                val ctx = arg2 as Context
                val vm = this.l as RicercaSedeViewModel
                SportelliAsyncTask(vm, input, ctx).execute()
                return Unit
            }
            4 -> {
                val selectedComune = arg1 as ComuneVO
                val ctx = arg2 as Context
                val vm = this.l as RicercaSedeViewModel
                val filtered = mutableListOf<SedeRegioneVO>()
                for (sede in vm.sedi) {
                    val comune = sede.comune
                    // A sede matches when its comune is non-empty and equals the selected one
                    // ignoring case, so "Roma" matches "ROMA"; entries with a null or empty comune
                    // are skipped.
                    if (comune != null && comune.length != 0 && sede.comune.equals(selectedComune.comune, ignoreCase = true)) {
                        val nuovaSede = SedeRegioneVO()
                        // Matching entries need a non-null indirizzo, and also a non-null
                        // denominazione when idPuntoINPS is null or blank, or the !! throws a
                        // NullPointerException.
                        nuovaSede.indirizzo = sede.indirizzo!!
                        val idPunto = sede.idPuntoINPS
                        val denom = if (idPunto != null && !idPunto.isBlank()) {
                            // A non-blank idPuntoINPS wraps the formatted name in the punto label
                            // resource; otherwise the raw denominazione is copied.
                            ctx.getString(R.string.infosportellisede_punto_inps_label, StringFormatter.format(null, sede.denominazione))
                        } else {
                            sede.denominazione!!
                        }
                        nuovaSede.denominazione = denom
                        nuovaSede.codiceSede = sede.codiceSede
                        nuovaSede.idPuntoINPS = sede.idPuntoINPS
                        filtered.add(nuovaSede)
                    }
                }
                // Fresh copies replace sedi in the state, and an empty list is stored when nothing
                // matches.
                vm.updateState(vm.currentState().copy(sedi = filtered))
                return Unit
            }
            5 -> {
                val ctx = arg1 as Context
                val autotrack = arg2 as Boolean
                val vm = this.l as RicercaSedeViewModel
                // Saving needs both a selected sede and autotrack set to true; if either is
                // missing, the warning about required fields is shown instead.
                if (vm.selectedSede != null && autotrack) {
                    val db = SedeDatabaseHelper(ctx)
                    val sede = vm.selectedSede!!
                    db.saveSede(sede, db.pathPrefix)
                    val titolo = ctx.getString(R.string.InfoSportelliSede_sede_salvata_title)
                    val messaggio = ctx.getString(R.string.InfoSportelliSede_sede_salvata_msg)
                    val action = ClearErrorAction(vm, 0)
                    vm.updateState(vm.currentState().copy(alertDialog = SportelliSedeAlertDialog(titolo, messaggio, DialogType.INFO, action)))
                } else {
                    val titolo = ctx.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val messaggio = ctx.getString(R.string.InfoSportelliSede_msg_tutti_campi_obbligatori_sportelli_sede)
                    val action = ClearErrorAction(vm, 1)
                    vm.updateState(vm.currentState().copy(alertDialog = SportelliSedeAlertDialog(titolo, messaggio, DialogType.WARNING, action)))
                }
                return Unit
            }
            6 -> {
                val ctx = arg1 as Context
                val denom = arg2 as String?
                val vm = this.l as PuntiInpsOrariViewModel
                val activity = ctx as Activity
                ActivityHolder(activity)
                val helper = ActivityFinder.findActivity(ctx)
                val intent = Intent(ctx, PrenotazioneSportelliSedeActivity::class.java)
                intent.putExtra("KEY_EXTRA_VAL", 2)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", helper?.servizio)
                intent.putExtra(helper?.keyCodiceSede, vm.currentState().codiceSede)
                intent.putExtra(helper?.keyNomeSede, denom)
                intent.putExtra(helper?.keyIdPuntoInps, vm.currentState().idPuntoINPS)
                // listaSportelli travels as a JSON string made by Gson, so the receiving screen
                // must parse it back into a list.
                intent.putExtra(helper?.keyListaSportelliPuntiInps, Gson().toJson(vm.currentState().listaSportelli))
                // Request code 39 marks this launch when its result comes back to the activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 39)
                return Unit
            }
            7 -> {
                val ctx = arg1 as Context
                val tipo = arg2 as String?
                val vm = this.l as WebMeetingViewModel
                // Kinds 7 and 8 differ only in the string passed and the last argument, 0 here and
                // 1 in kind 8.
                SportelliAsyncTask(vm, ctx, tipo, 0).execute()
                return Unit
            }
            8 -> {
                val ctx = arg1 as Context
                val elemento = arg2 as String?
                val vm = this.l as WebMeetingViewModel
                SportelliAsyncTask(vm, ctx, elemento, 1).execute()
                return Unit
            }
            9 -> {
                val loading = arg1 as Boolean
                val ctx = arg2 as Context
                val vm = this.l as PrenotazioniViewModel
                // The loading flag is stored in both cases, but only true reads the cookie and
                // starts a load.
                vm.updateState(vm.currentState().copy(loading = loading))
                if (loading) {
                    val prefs = PreferencesHelper.getPreferences(ctx, "Impostazioni")
                    val cookie = prefs.getString("KEY_COOKIE", "")
                    // A null value from the preferences is also mapped to "", so lookupKey is
                    // always a non-null String.
                    vm.lookupKey = cookie ?: ""
                    SportelloAsyncTask(vm, ctx).execute()
                }
                return Unit
            }
            10 -> {
                val ctx = arg1 as Context
                val sede = arg2 as SportelloSedeVO
                // Calendar.DAY_OF_WEEK: Sunday is 1, Monday maps to the first entry of the list
                val oggi = Calendar.getInstance().get(7)
                // Sunday or an empty listaGiorni goes straight to the closed-today text.
                val orario = if (oggi != 1 && !sede.listaGiorni.isEmpty()) {
                    // For example, Wednesday gives 4 and reads index 2, and Saturday gives 7 and
                    // reads index 5, so on Saturday the list must hold at least six entries.
                    val giorno = sede.listaGiorni[oggi - 2] as GiornoAperturaVO
                    val mattinaApertura = TextConstants.formatTime(giorno.orarioMattinaApertura)
                    val mattinaChiusura = TextConstants.formatTime(giorno.orarioMattinaChiusura)
                    val pomeriggioApertura = TextConstants.formatTime(giorno.orarioPomeriggioApertura)
                    val pomeriggioChiusura = TextConstants.formatTime(giorno.orarioPomeriggioChiusura)
                    // A half-day counts as closed only when its flag is "n" in any case; any other
                    // value, null included, counts as open.
                    val mattinaChiusa = "n".equals(giorno.mattina, ignoreCase = true)
                    val pomeriggioChiuso = "n".equals(giorno.pomeriggio, ignoreCase = true)
                    // Worked case: an open morning with afternoon "N" formats the single-range
                    // text with the morning times, while both halves set to "n" leave the result
                    // empty.
                    val risultato = if (!mattinaChiusa && !pomeriggioChiuso) {
                        String.format(ctx.getString(R.string.InfoSportelliSede_sportelli_prenotabili_orario_apertura_doppio), mattinaApertura, mattinaChiusura, pomeriggioApertura, pomeriggioChiusura)
                    } else if (!mattinaChiusa) {
                        String.format(ctx.getString(R.string.InfoSportelliSede_sportelli_prenotabili_orario_apertura), mattinaApertura, mattinaChiusura)
                    } else if (!pomeriggioChiuso) {
                        String.format(ctx.getString(R.string.InfoSportelliSede_sportelli_prenotabili_orario_apertura), pomeriggioApertura, pomeriggioChiusura)
                    } else {
                        ""
                    }
                    // An empty result becomes the same closed-today text used for Sunday.
                    if ("".equals(risultato, ignoreCase = true)) ctx.getString(R.string.InfoSportelliSede_oggichiuso) else risultato
                } else {
                    ctx.getString(R.string.InfoSportelliSede_oggichiuso)
                }
                // This kind returns the hours String instead of Unit.
                return orario
            }
            11 -> {
                val code = arg1 as String
                val activity = arg2 as Activity
                val vm = this.l as ServiceListViewModel
                val dummy = Servizio()
                // Falls back to a new Servizio when servizi is null or no codice equals code, so
                // routeService always gets a non-null value.
                val servizio = vm.servizi?.firstOrNull { it.codice == code } ?: dummy
                ServiceLauncher(22).routeService(servizio, activity, "")
                return Unit
            }
            12 -> {
                val descriptor = arg1 as SerialDescriptor
                val index = (arg2 as Number).toInt()
                val vm = this.l as kU0
                // True only when the element at index is required and its descriptor accepts null.
                // Because of short-circuiting, getElementDescriptor is called only for required
                // elements.
                val read = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                vm.b = read
                return read
            }
            13 -> {
                val importo = arg1 as String
                val data = arg2 as String
                val vm = this.l as PenSimulNoLavPeriodoViewModel
                var importoValido = false
                try {
                    // parseInt accepts only whole numbers, so "1500" parses, while "1500,50"
                    // throws and leaves importoValido false.
                    val valore = Integer.parseInt(importo)
                    // Both bounds are inclusive: with a minimum of 100 and a maximum of 500, the
                    // values 100 and 500 pass and 501 fails.
                    if (valore >= vm.importoMinimo && valore <= vm.importoMassimo) {
                        importoValido = true
                    }
                } catch (e: NumberFormatException) {
                    Log.d("PenSimulNoLavPeriodo", "importo inserito no valido")
                }
                // Lenient parsing is turned off, so "31/02/2023" fails to parse instead of
                // rolling over to 3 March.
                val dateFormatter: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                dateFormatter.isLenient = false
                var dataValida = false
                try {
                    // Text that does not match dd/MM/yyyy throws and is caught below, which leaves
                    // dataValida false.
                    val dateInserita: Date? = dateFormatter.parse(data)
                    if (dateInserita != null) {
                        // The date bounds are inclusive too, and the date result copies
                        // importoValido, so both checks must pass for the branch to return true.
                        if (!dateInserita.after(vm.currentState().dataMassima) && !dateInserita.before(vm.currentState().dataMinima)) {
                            dataValida = importoValido
                        }
                    } else {
                        // If parse returns null, only the amount check decides the result.
                        dataValida = importoValido
                    }
                } catch (e: Exception) {
                    Log.e("PenSimulNoLavPeriodo", "data non valida")
                    Log.e("PenSimulNoLavPeriodo", e.toString())
                }
                return dataValida
            }
            else -> {
                // Every kind outside 0 to 13 reaches this branch; the callback is passed on
                // untyped to ServiceCallTask2.
                val token = arg1 as String
                val callback = arg2 as Function1<*, *>
                val vm = this.l as DatiAnagraficiViewModel
                ServiceCallTask2(vm, token, callback).execute()
                return Unit
            }
        }
    }
}
