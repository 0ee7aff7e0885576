/*
 * Shows a month calendar for one counter, colouring days red, green or light blue, and hands a
 * tapped day to the host activity. onAttach requires the host to implement
 * OnDescrizionePrenotazioneListener; onCreate reads the counter from JSON arguments and sets the
 * app locale. onCreateView checks the required views and binds them. onViewCreated first
 * classifies today from the current weekday's opening hours, then walks the per-day slot list,
 * moving each date between the three day sets. It then registers one CalendarDecorator per set, so
 * the sets must be complete before the decorators are added.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.ContextCompat
import xe.BaseFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeCalendarioBinding
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import com.google.gson.Gson
import app.core.PreferencesHelper
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

class CalendarioSlotFragment : BaseFragment() {

    private val tag: String = CalendarioSlotFragment::class.java.simpleName
    private var binding: InfosportellisedeCalendarioBinding? = null
    /**
     * Argument key whose value is the counter serialized as JSON and read back with Gson in
     * onCreate.
     */
    private val keySportello = "key_sportello"
    private var sportello: SportelloSedeVO? = null
    private var listener: OnDescrizionePrenotazioneListener? = null
    /**
     * The three day sets are filled in onViewCreated and handed by reference to the decorators;
     * the updates there keep each date in at most one set.
     */
    private val greenDays: HashSet<CalendarDay> = HashSet()
    private val lightBlueDays: HashSet<CalendarDay> = HashSet()
    private val redDays: HashSet<CalendarDay> = HashSet()
    private val keyLingua = "lingua"
    /**
     * Filled from the "idPuntoInps" argument; when it is non-empty, the office name label is
     * hidden in onViewCreated.
     */
    private var idPunto: String = ""


    @Suppress("SameParameterValue")
    private fun setAppLocale(localeCode: String, internationalCode: String) {
        val locale = Locale(localeCode, internationalCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        requireActivity().resources.updateConfiguration(
            config,
            requireActivity().resources.displayMetrics
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener; any other host fails at attach time with a
        // ClassCastException naming the context.
        listener = try {
            context as OnDescrizionePrenotazioneListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnDescrizionePrenotazioneListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
        initialize()
        arguments?.run {
            val sportelloString = getString(keySportello)
            val listType = object : TypeToken<SportelloSedeVO>() {}.type
            // A missing key yields a null JSON string, and onViewCreated later dereferences
            // sportello with !!, so callers must always supply it.
            sportello = Gson().fromJson(sportelloString, listType)

            idPunto = getString("idPuntoInps") ?: ""
        }  // end arguments letti

        PreferencesHelper.getPreferences(
            requireActivity(), "Impostazioni"
        ).getString(keyLingua, "")?.let {
            // A stored "de" in any letter case selects German and every other stored value selects
            // Italian; if the preference returns null, the locale is left unchanged.
            if (it.equals("de", ignoreCase = true)) {
                setAppLocale("de", "DE")
            } else {
                // imposto it in ogni altra casistica
                setAppLocale("it", "IT")
            }
        }  // end preferences

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.infosportellisede_calendario, container, false)

        /* bind view explicit */
        var id = R.id.calendarView
        // Each required view is looked up in turn, and id always holds the last one tried. For
        // example, if tv_nomesede is absent, id is R.id.tv_nomesede when the exception below is
        // built, so the message names that view.
        val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(view, id)
        if (calendarView != null) {
            id = R.id.tv_legenda
            val tvLegenda = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (tvLegenda != null) {
                id = R.id.tv_nomesede
                val tvNomesede = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (tvNomesede != null) {
                    id = R.id.tv_nomesportello
                    val tvNomesportello = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (tvNomesportello != null) {
                        // The cast requires the layout root to be a ScrollView.
                        val newBinding = InfosportellisedeCalendarioBinding.bind(
                            view as ScrollView
                        )
                        binding = newBinding
                        return newBinding.root
                    }
                }
            }
        }
        // una view obbligatoria del layout non è stata trovata
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view; the binding!! uses below are valid only
        // between onCreateView and this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.tvNomesede.text = sportello?.nomeSede

        if (idPunto.isNotEmpty()) {
            binding!!.tvNomesede.visibility = View.GONE
        }

        binding!!.tvNomesportello.text = sportello?.denominazione
        Log.i(tag, "nome sportello ->" + sportello!!.denominazione)
        Log.i(tag, "listagiorni -> " + sportello!!.listaGiorniSlot)

        val calChecker = Calendar.getInstance()
        // Read from the current time before calChecker is reset below. Calendar.SUNDAY is 1, which
        // the check below relies on.
        val dayWeek = calChecker.get(Calendar.DAY_OF_WEEK)

        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        var testDate: Date? = null
        try {
            // Formatting and re-parsing through dd/MM/yyyy drops the time of day, so calChecker
            // ends up at midnight today.
            testDate = format.parse(format.format(Date()))
        } catch (e: ParseException) {
            Log.e("errore CalSlot", "parsing data")
        }

        // imposto calchecker alla data odierna
        calChecker.time = testDate

        // On Sunday, today is marked red without looking at opening hours.
        if (dayWeek != 1) { // non è domenica
            run {
                var dayToday = 0
                val currCal = Calendar.getInstance()
                currCal.time = Date()
                dayToday = currCal.get(Calendar.DAY_OF_WEEK)
                var concediPren = false
                if (sportello!!.listaGiorni.size > 0 && dayToday > 1) {

                    // listaGiorni is indexed from Monday: DAY_OF_WEEK 2 (Monday) maps to index 0
                    // and DAY_OF_WEEK 7 (Saturday) maps to index 5, so the list needs an entry for
                    // each of those weekdays.
                    val giornoApertura: GiornoAperturaVO =
                        sportello!!.listaGiorni[dayToday - 2]
                    try {
                        // Parsing HHmm strings puts every time on the same reference day, so the
                        // comparisons below look only at the time of day.
                        val hourFormat: DateFormat = SimpleDateFormat("HHmm", Locale.ITALIAN)
                        val dateStart1 = hourFormat.parse(giornoApertura.orarioMattinaApertura)
                        val dateEnd1 = hourFormat.parse(giornoApertura.orarioMattinaChiusura)

                        val dateStart2 = hourFormat.parse(giornoApertura.orarioPomeriggioApertura)
                        Log.i("pom", "apertura -> " + giornoApertura.orarioPomeriggioApertura)
                        val dateEnd2 = hourFormat.parse(giornoApertura.orarioPomeriggioChiusura)
                        Log.i("pom", "chiusura -> " + giornoApertura.orarioPomeriggioChiusura)
                        // seleziona l'orario corrente
                        val currTime: String = hourFormat.format(Date())
                        val dateCurTime = hourFormat.parse(currTime)

                        // The bounds are strict: with a morning of 0830–1230 and mattina "S", the
                        // time 1015 allows booking but exactly 0830 does not. The afternoon window
                        // is checked only when the morning one fails.
                        if (dateCurTime.after(dateStart1)
                            && dateCurTime.before(dateEnd1)
                            && giornoApertura.mattina.equals("S", ignoreCase = true)
                        ) {
                            concediPren = true
                        } else if (dateCurTime.after(dateStart2)
                            && dateCurTime.before(dateEnd2)
                            && giornoApertura.pomeriggio.equals("S", ignoreCase = true)
                        ) {
                            Log.i("ora pomeriggio", "ok")
                            concediPren = true
                        }
                    } catch (e: Exception) {
                        Log.e("Orarioslot", "errore", e)
                        concediPren = false
                    }  // end catch
                }  // end giorni lavorativi

                // Today is green only when it is inside an open window and the counter is not
                // soloSuSlot; otherwise it is red. The slot loop below can still change this.
                if (concediPren && !sportello!!.soloSuSlot) {
                    greenDays.add(
                        CalendarDay.from(
                            calChecker[Calendar.YEAR],
                            calChecker[Calendar.MONTH],
                            calChecker[Calendar.DAY_OF_MONTH]
                        )
                    )
                } else {
                    redDays.add(
                        CalendarDay.from(
                            calChecker[Calendar.YEAR],
                            calChecker[Calendar.MONTH],
                            calChecker[Calendar.DAY_OF_MONTH]
                        )
                    )
                }  // end addDay
            }
        } else {
            redDays.add(
                CalendarDay.from(
                    calChecker[Calendar.YEAR],
                    calChecker[Calendar.MONTH],
                    calChecker[Calendar.DAY_OF_MONTH]
                )
            )
        }

        // Controllo slot settimana
        var greenStart = false

        // ciclo la lista di giorni per trovare le parti verdi
        for (i in 0 until sportello!!.listaGiorniSlot.size) {
            val currCal = Calendar.getInstance()
            currCal.add(Calendar.DAY_OF_YEAR, i)
            val dayCurr = currCal.get(Calendar.DAY_OF_WEEK)
            if (dayCurr == 1 || greenStart) { //saltare da lunedì
                currCal.add(Calendar.DAY_OF_YEAR, 1)
                greenStart = true
            }

            val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY)
            try {
                // Each entry of listaGiorniSlot describes one date, given in its data field.
                val giorno: GiornoSlotVO = sportello!!.listaGiorniSlot[i]
                var slotPresente = false
                var slotPresApp = false
                val slotDispPresente: ArrayList<OrarioSlotVO> =
                    giorno.listaOrariSlot!!
                // A slot counts only when disponibile is exactly the string "true". The scan stops
                // at the first available slot whose modalitaErogazioneServizio contains an
                // uppercase "P".
                for (orarioSlotVO: OrarioSlotVO in slotDispPresente) {
                    if ("true" == orarioSlotVO.disponibile) {
                        // almeno uno slot è disponibile
                        slotPresente = true
                        if (orarioSlotVO.modalitaErogazioneServizio.contains("P", ignoreCase = false)) {
                            slotPresApp = true
                            break
                        }
                    }
                }   // end verifica slot liberi

                // If this parse fails, the ParseException skips the rest of this entry, so the
                // date keeps whatever colour it already had.
                calChecker.time = format1.parse(giorno.data)
                // A date with an available slot leaves red. It becomes green when some available
                // slot offers mode "P"; otherwise it becomes light blue and is taken out of green.
                // A date with no available slot moves from green to red.
                if (slotPresente) {
                    redDays.remove(
                        CalendarDay.from(
                            calChecker[Calendar.YEAR],
                            calChecker[Calendar.MONTH],
                            calChecker[Calendar.DAY_OF_MONTH]
                        )
                    )
                    if (slotPresApp) {
                        greenDays.add(
                            CalendarDay.from(
                                calChecker[Calendar.YEAR],
                                calChecker[Calendar.MONTH],
                                calChecker[Calendar.DAY_OF_MONTH]
                            )
                        )
                    } else {
                        greenDays.remove(
                            CalendarDay.from(
                                calChecker[Calendar.YEAR],
                                calChecker[Calendar.MONTH],
                                calChecker[Calendar.DAY_OF_MONTH]
                            )
                        )
                        lightBlueDays.add(
                            CalendarDay.from(
                                calChecker[Calendar.YEAR],
                                calChecker[Calendar.MONTH],
                                calChecker[Calendar.DAY_OF_MONTH]
                            )
                        )
                    }
                } else {
                    greenDays.remove(
                        CalendarDay.from(
                            calChecker[Calendar.YEAR],
                            calChecker[Calendar.MONTH],
                            calChecker[Calendar.DAY_OF_MONTH]
                        )
                    )
                    redDays.add(
                        CalendarDay.from(
                            calChecker[Calendar.YEAR],
                            calChecker[Calendar.MONTH],
                            calChecker[Calendar.DAY_OF_MONTH]
                        )
                    )
                }  // end slot presente

            } catch (e: ParseException) {
                // Parse failures are only printed, and the loop continues with the next date.
                e.printStackTrace()
            }
        }

        // The flag pairs select the colour: (false, false) draws red, (true, false) draws green,
        // and (true, true) draws light blue.
        binding!!.calendarView.apply {

            addDecorator(
                CalendarDecorator(
                    redDays,
                    false,
                    false
                )
            )

            addDecorator(
                CalendarDecorator(
                    lightBlueDays,
                    true,
                    true
                )
            )

            addDecorator(
                CalendarDecorator(
                    greenDays,
                    true,
                    false
                )
            )

            // listener sul touch
            setOnDateChangedListener { widget, date, selected ->

                Toast.makeText(
                    requireActivity().applicationContext, """
     ${date.day}.${date.month + 1}.${date.year}
     Selected=$selected
     """.trimIndent(), Toast.LENGTH_SHORT
                ).show()
                // the chosen day's time slots (the host opens them over the calendar)
                (activity as? it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity)?.mostraOrarioSlot(sportello!!, date.date)

            }
        }  // end calendar date
    } //*************** end - onViewCreated

    // implementata dall'activity che ospita il fragment
    interface OnDescrizionePrenotazioneListener {
        fun onDescrizionePrenotazioneSelected(descrizione: String?)
    }


    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Marks every day contained in its set with a circle background; it reads the set's contents
     * each time the calendar asks, not a snapshot.
     */
    private inner class CalendarDecorator(
        calendarDays: HashSet<CalendarDay>,
        green: Boolean,
        azzurro: Boolean,
    ) : DayViewDecorator {

        private val green: Boolean
        private val azzurro: Boolean
        private val calendarDays: HashSet<CalendarDay>

        init {
            this.calendarDays = calendarDays
            this.green = green
            this.azzurro = azzurro
        }


        override fun shouldDecorate(day: CalendarDay): Boolean {
            return calendarDays.contains(day)
        }

        /**
         * The green flag chooses between the green and red circles, and azzurro then replaces that
         * choice with the light-blue circle. For this reason the light-blue decorator passes green
         * as true, although the value makes no difference to what is drawn.
         */
        override fun decorate(view: DayViewFacade) {
            if (green) {
                // context!! requires the fragment to still be attached when the calendar redraws
                // its days.
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.cerchio_verde)!!
                view.setBackgroundDrawable(drawable)
            } else {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.cerchio_rosso)!!
                view.setBackgroundDrawable(drawable)
            }
            if (azzurro) {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.cerchio_azzurro)!!
                view.setBackgroundDrawable(drawable)
            }
        }

    } // end CalendarDecorator


} // end CalendarioFragment
