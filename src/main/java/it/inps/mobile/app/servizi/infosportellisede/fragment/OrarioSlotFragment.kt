/*
 * Shows the bookable time slots of one counter for one chosen date, groups them by hour in an
 * expandable list, and sets a header that tells whether the counter is open now. When the user
 * taps a slot, it checks the user's existing tickets and, if none of the limits applies, books the
 * slot in the background through PrenotaSlotTask. A successful booking goes to the host activity
 * through OnAvantiListener. The calls run in order: onAttach stores the listener, onCreate reads
 * the arguments and the ticket list, onCreateView binds the layout, and onViewCreated fills it.
 * State is shared through fields, so onSlotSelected relies on orarioSlotScelto, sportelloScelto
 * and the request fields that were set earlier.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import adapters.OrarioSlotAdapter
import alerts.AlertOkListener
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeDettaglioDataBinding
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.google.gson.Gson
import listeners.ErroreDialogListener
import org.xml.sax.SAXException
import app.core.PrePrenotazioneSlotXmlHandler
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler

/**
 * Implements OrarioSlotAdapter.OnSlotSelectedListener because onViewCreated passes this fragment
 * to the adapter, and taps then come back to onSlotSelected.
 */
class OrarioSlotFragment : AUtilsListaTicket(), OrarioSlotAdapter.OnSlotSelectedListener {

	/* Public Interfaces ================================================================================================ */
	interface OnAvantiListener {

		/**
		 * Called only from PrenotaSlotTask.onPostExecute, and only when the parsed esito equals
		 * "ok" ignoring case. It receives the tapped slot, the parsed response and the
		 * prenotaConPin flag from the arguments.
		 */
		fun onPrenotazioneSlot(orarioSlot: OrarioSlotVO?, prePrenotazioneSlot: PrePrenotazioneSlotVO?, prenotaConPin: Boolean)

		fun onAvanti()

	}

	/* Public Functions ================================================================================================= */
	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The host activity must implement OnAvantiListener; a failed cast is thrown again with a
		// message naming the context.
		listener = try {
			context as OnAvantiListener
		} catch (e: ClassCastException) {
			throw ClassCastException("$context must implement OnAvantiListener")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Log.d(tag6, "onCreate")

		// The ticket list is read once per fragment instance, and onSlotSelected counts against
		// this copy.
		recentTickets = getListaTicketFiltrata()

		arguments?.let {
			it.getString("KEY_ENDPOINT")
			// This endpoint is the only URL that PrenotaSlotTask posts to.
			endpointGiornaliera = it.getString("KEY_ENDPOINT_1")

			it.getString("KEY_ENDPOINT_2")
			it.getString("KEY_ENDPOINT_3")


			cookie = it.getString("KEY_Cookie")
			srcPortal = it.getString("KEY_SRC_PORTAL")
			versioneApp = it.getString("KEY_VERSIONE_APP")
			codiceFiscale = it.getString("KEY_CF")
			prenotaConPin = it.getBoolean("KEY_PRENOTA_CON_PIN")

			it.getString("KEY_ORARIO_MATT_SPORT")
			it.getString("KEY_ORARIO_POM_SPORT")

			dataScelta = it.getString("KEY_DATA_SCELTA")

			// Defaults to "" when the argument is absent; a non-empty value hides the sede name in
			// onViewCreated.
			idPuntoInps = it.getString("KEY_ID_PUNTO_INPS") ?: ""
			val sportelloSceltoString = it.getString("KEY_SPORTELLO_SCELTO")
			// Parsed from JSON; onViewCreated dereferences it with !!, so this argument is
			// required.
			sportelloScelto = Gson().fromJson<SportelloSedeVO?>(sportelloSceltoString, object : TypeToken<SportelloSedeVO>() {}.type)

		}

		// lingua is passed to PrePrenotazioneSlotXmlHandler when the booking response is parsed.
		lingua = PreferencesHelper.getPreferences(requireActivity(), "Impostazioni").getString(chiaveLingua, "")
	}

	/**
	 * Looks up each required child view in turn, keeping its id in missingId before each lookup,
	 * so the exception names the first view that is absent; for example, if lvExp is absent, the
	 * message names R.id.lvExp.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.infosportellisede_dettaglio_data, container, false)

		// collega le viste del layout, ricordando l'id dell'ultima vista cercata
		var missingId = R.id.blank_view
		val blankView = ViewBindings.findChildViewById<View>(view, R.id.blank_view) as View?
		if (blankView != null) {
			missingId = R.id.layout_legenda
			val layoutLegenda = ViewBindings.findChildViewById<View>(view, R.id.layout_legenda) as LinearLayout?
			if (layoutLegenda != null) {
				missingId = R.id.lvExp
				val lvExp = ViewBindings.findChildViewById<View>(view, R.id.lvExp) as ExpandableListView?
				if (lvExp != null) {
					missingId = R.id.tv_intestazione
					val tvIntestazione = ViewBindings.findChildViewById<View>(view, R.id.tv_intestazione) as MaterialTextView?
					if (tvIntestazione != null) {
						missingId = R.id.tv_legenda
						val tvLegenda = ViewBindings.findChildViewById<View>(view, R.id.tv_legenda) as MaterialTextView?
						if (tvLegenda != null) {
							missingId = R.id.tv_nomesede
							val tvNomesede = ViewBindings.findChildViewById<View>(view, R.id.tv_nomesede) as MaterialTextView?
							if (tvNomesede != null) {
								missingId = R.id.tv_nomesportello
								val tvNomesportello = ViewBindings.findChildViewById<View>(view, R.id.tv_nomesportello) as MaterialTextView?
								if (tvNomesportello != null) {
									// Binds only after all seven lookups succeed; the binding
									// getter throws when _binding is null, so views can be used
									// only between here and onDestroyView.
									_binding = InfosportellisedeDettaglioDataBinding.bind(view as LinearLayout)
									return binding.root
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(binding.tvNomesede as MaterialTextView).text = sportelloScelto!!.nomeSede

		// A non-empty idPuntoInps hides the sede name while the counter name stays visible.
		if (idPuntoInps.length > 0) {
			(binding.tvNomesede as MaterialTextView).visibility = View.GONE
		}

		(binding.tvNomesportello as MaterialTextView).text = sportelloScelto!!.denominazione

		// trova la lista degli orari della data selezionata
		val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY)
		// giornoVO.data carries a time of day while dataScelta does not; both become Date values,
		// so a day matches only when its time is 00:00:00 on the same calendar day.
		val sdfData = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY)

		for (giornoVO in sportelloScelto!!.listaGiorniSlot) {

			// A day that fails to parse is logged and skipped, and the loop moves on to the next
			// day.
			try {

				// trova i valori dei messaggi disservizio
				if (sdf.parse(giornoVO.data) == sdfData.parse(dataScelta)) {

					// The first matching day wins because of the break; an empty disservizio
					// message keeps the previous value.
					if (giornoVO.messaggioDisservizio != "")
						messaggioDisservizio = giornoVO.messaggioDisservizio
					listaOrariSlot = giornoVO.listaOrariSlot
					break
				}

			} catch (e: ParseException) {
				e.printStackTrace()
			}

		}

		// Because messaggioDisservizio is a field, this dialog appears again every time the view
		// is recreated.
		if (messaggioDisservizio != "") {

			val builder = AlertDialog.Builder(activity)

			val dialog = builder.create()
			dialog.setTitle(getString(R.string.InfoSportelliSede_la_sede_comunica_che))

			dialog.setMessage(messaggioDisservizio)
			dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok_string),
							 { d, _ -> d.dismiss() })

			dialog.show()

		}

		// se la lista e' vuota non visualizzo il listview sullo schermo
		if (listaOrariSlot != null && listaOrariSlot?.size != 0) {

			// raggruppa gli orari per ora
			if (slotPerOra == null) {

				// The map is built once per fragment instance; listaOre is also a field, so when
				// the view is recreated the existing hours are reused instead of being added
				// twice.
				slotPerOra = HashMap()

				for (vo in listaOrariSlot!!) {

					// The hour key is the text before the first ':', so "09:30" goes under "09".
					// listaOre keeps hours in the order they are first seen, and each list keeps
					// its slots in input order.
					val ora = vo.ora.split(":").toTypedArray()[0]
					if (slotPerOra!![ora] == null) {
						listaOre.add(ora)

						slotPerOra!![ora] = ArrayList(listOf(vo))

					} else {
						val lista = slotPerOra!![ora]!!
						lista.add(vo)
					}
				}
			}

			Log.i(tag6, "mappa -> $slotPerOra")

			val adapter = OrarioSlotAdapter(requireActivity(), listaOre, slotPerOra!!, this)
			(binding.lvExp as ExpandableListView).setAdapter(adapter)

		} else {

			// lascio il messaggio che sportello e' chiuso e basta
			(binding.lvExp as ExpandableListView).visibility = View.GONE

		} //end if list not empty

		// se la data scelta e' quella di oggi verifico se lo sportello e' aperto
		// altrimenti messaggio = "seleziona un orario per la prenotazione del ticket <data>"
		val dataSceltaString = dataScelta!!

		// Today is formatted and parsed again to drop the time, so the equality below compares
		// calendar days only.
		val sdfdd = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
		var sceltaDate: Date? = null
		var oggiDate: Date? = null

		try {
			sceltaDate = sdfdd.parse(dataSceltaString)
			oggiDate = sdfdd.parse(sdfdd.format(Date()))

		} catch (e: ParseException) {
			Log.e("errore DettTicket", "parsing data")
		}

		var messaggio = ""
		// If either parse failed, sceltaDate is null and the code takes the else branch, which
		// shows the date message.
		if (sceltaDate != null && sceltaDate == oggiDate) {

			if (listaOrariSlot != null && listaOrariSlot!!.size != 0) {

				messaggio = getString(R.string.InfoSportelliSede_seleziona_orario)
				// The blank view is shown only for today when slots exist.
				binding.blankView.visibility = View.VISIBLE

			} else {

				messaggio = getString(R.string.InfoSportelliSede_btn_prenota_ticket_2)
			}

			// lo sportello e' aperto in questo momento?
			val cal = Calendar.getInstance()
			cal.time = Date()

			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index currentDay - 2
			// maps Monday to 0; Wednesday (4) reads index 2. Sunday is skipped and counts as
			// closed.
			val currentDay = cal.get(Calendar.DAY_OF_WEEK)
			var sportelloAperto = false
			if (sportelloScelto!!.listaGiorni.size > 0 && currentDay > 1) {

				val giornoCorrente = sportelloScelto!!.listaGiorni[currentDay - 2]

				try {

					// All times are parsed as HHmm on the same base day, and the current time is
					// formatted and parsed again, so the comparisons ignore the date. after and
					// before are strict, so with a morning of 0800 to 1300, 0800 itself is not
					// counted as open.
					val sdfHHmm = SimpleDateFormat("HHmm", Locale.ITALIAN)
					val mattinaApertura = sdfHHmm.parse(giornoCorrente.orarioMattinaApertura)
					val mattinaChiusura = sdfHHmm.parse(giornoCorrente.orarioMattinaChiusura)

					val pomeriggioApertura = sdfHHmm.parse(giornoCorrente.orarioPomeriggioApertura)
					Log.i("pom", "apertura -> " + giornoCorrente.orarioPomeriggioApertura)

					val pomeriggioChiusura = sdfHHmm.parse(giornoCorrente.orarioPomeriggioChiusura)
					Log.i("pom", "chiusura -> " + giornoCorrente.orarioPomeriggioChiusura)

					val ora = sdfHHmm.parse(sdfHHmm.format(Date()))

					// bisogna controllare anche che i flag mattina e pomeriggio siano settati
					if (ora.after(mattinaApertura) && ora.before(mattinaChiusura) &&
							giornoCorrente.mattina.equals("S", true)) {

						sportelloAperto = true

					} else if (ora.after(pomeriggioApertura) && ora.before(pomeriggioChiusura)
							&& giornoCorrente.pomeriggio.equals("S", true)) {

						sportelloAperto = true
						Log.i(tag6, "ora pomeriggio ok")
					}


				} catch (e: Exception) {
					Log.e("Orarioslot", "errore", e)
				}
			}

			if (!sportelloAperto) {

				messaggio = getString(R.string.InfoSportelliSede_sportello_chiuso)
			}


		} else {

			// For any day other than today, the header asks for a slot and appends the chosen
			// date.
			messaggio = getString(R.string.InfoSportelliSede_seleziona_orario_2) + " " + dataScelta
		}

		// When no day matched, the list is null and the closed message replaces any earlier text.
		if (listaOrariSlot == null)
			messaggio = getString(R.string.InfoSportelliSede_sportello_chiuso)

		(binding.tvIntestazione as MaterialTextView).text = messaggio
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropped so the destroyed view hierarchy is not held; the binding getter throws after
		// this point.
		_binding = null
	}

	/**
	 * Runs on each tap; the slot is stored first because PrenotaSlotTask reads orarioSlotScelto
	 * later.
	 */
	override fun onSlotSelected(orarioSlot: OrarioSlotVO?) {

		orarioSlotScelto = orarioSlot

		// Controllo il flag disponibile
		// tolgo eventuali spazi
		val disponibileTrim = orarioSlot!!.disponibile
		// The loop trims leading and trailing characters up to ' ', so " true " becomes "true"; an
		// empty string gives fine = -1, skips the loop and yields "".
		var inizio = 0
		var fine = disponibileTrim.length - 1
		var inizioTrovato = false
		while (inizio <= fine) {
			val guardato: Char = disponibileTrim[
				if (!inizioTrovato) {
					inizio
				} else {
					fine
				}
			]

			val testGuardato = guardato.compareTo(' ') <= 0
			if (!inizioTrovato) {
				if (!testGuardato) {
					inizioTrovato = true
				} else {
					inizio++
				}
			} else {
				if (!testGuardato) break else fine--
			}
		}
		val disponibilitaTrim = disponibileTrim.subSequence(inizio, fine + 1).toString()

		// se lo slot e' prenotabile il flag e' a true
		if ("true".equals(disponibilitaTrim, true)) {

			// controllo che l'utente abbia altri ticket prenotati (anche piu' di 1)
			var totaleTicketsCF = 0
			var totaleTicketsDiversiDaZero = 0
			var esisteTicketStessoSportello = false
			// Counts open tickets (only those whose chiuso is exactly false), tickets for the same
			// codice fiscale, and whether any ticket is at this counter.
			for (ticketVO in recentTickets) {

				// CONTROLLO SE L'UTENTE HA ALTRI TICKET
				if (ticketVO.chiuso == false) {

					totaleTicketsDiversiDaZero = totaleTicketsDiversiDaZero + 1
				}

				if (ticketVO.idSportello == sportelloScelto!!.idSportello) {

					esisteTicketStessoSportello = true
				}

				// CONTROLLO SE ESISTE UN TICKET DELLO STESSO CF (anche uguale a 0)
				if (ticketVO.cf == codiceFiscale) {

					totaleTicketsCF = totaleTicketsCF + 1
				}
			}


			// The checks run in order: codice fiscale limit, then open-ticket limit, then same
			// counter. With three tickets for the same codice fiscale, the first dialog appears
			// even if one of them is at this counter.
			if (totaleTicketsCF >= 3) {

				AlertDialog.Builder(activity)
						.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
						.setMessage(getString(R.string.InfoSportelliSede_msg_stesso_cf))
						.setPositiveButton(R.string.InfoSportelliSede_btn_le_mie_prenotazioni,
										   AlertOkListener(4, this))
						.show()


			} else if (totaleTicketsDiversiDaZero >= 3) {

				AlertDialog.Builder(activity)
						.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
						.setMessage(getString(R.string.InfoSportelliSede_msg_slot_numero_max))
						.setPositiveButton(R.string.InfoSportelliSede_btn_le_mie_prenotazioni,
										   AlertOkListener(0, this))
						.show()

			} else if (esisteTicketStessoSportello) {

				AlertDialog.Builder(activity)
						.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
						.setMessage(getString(R.string.InfoSportelliSede_noslot_stessosportello))
						.setPositiveButton(R.string.InfoSportelliSede_btn_le_mie_prenotazioni,
										   AlertOkListener(28, this)).show()

			} else {

				// salva l'orario nel server
				prenotazioneTask = PrenotaSlotTask()
				// The field is set before execute because onPreExecute passes prenotazioneTask to
				// the progress dialog factory.
				prenotazioneTask?.execute()
			}
		}

	}

	/* Private Properties =============================================================================================== */
	private val chiaveLingua = "lingua"
	private var endpointGiornaliera: String? = null


	private var prenotazioneTask: PrenotaSlotTask? = null
	private var dataScelta: String? = null
	private var orarioSlotScelto: OrarioSlotVO? = null

	private var slotPerOra: HashMap<String, ArrayList<OrarioSlotVO>>? = null
	private var listaOrariSlot: ArrayList<OrarioSlotVO>? = null

	private val tag6 = OrarioSlotFragment::class.java.simpleName

	private var listener: OnAvantiListener? = null
	private var prenotaConPin: Boolean = false

	private var cookie: String? = null
	private var srcPortal: String? = null
	private var versioneApp: String? = null
	private var codiceFiscale: String? = null
	private var sportelloScelto: SportelloSedeVO? = null
	private var idPuntoInps = ""
	private var _binding: InfosportellisedeDettaglioDataBinding? = null
	private val binding get() = _binding!!
	private val listaOre = ArrayList<String>()
	private var lingua: String? = null
	private var messaggioDisservizio = ""
	private var recentTickets: ArrayList<it.inps.mobile.app.servizi.infosportellisede.model.TicketVO> = ArrayList()

	/* Inner and Anonymous Classes =========================================================================================== */
	private inner class PrenotaSlotTask : AsyncTask<Unit, Void, Unit>() {

		// Replaced with the SegnalazioneHandler result when the booking XML fails to parse, and
		// its descrizione becomes the dialog text.
		private var segnalazione: Segnalazione
		private var xmlPrenota: String? = null
		private var handler: PrePrenotazioneSlotXmlHandler
		// erroreGenerico is checked before erroreSax in onPostExecute, so a failed fallback parse
		// shows the generic message.
		private var erroreGenerico = false
		private var erroreSax = false

		init {
			// The handler is created here and again in onPreExecute, each time with the current
			// lingua.
			handler = PrePrenotazioneSlotXmlHandler(lingua)
			segnalazione = Segnalazione()
		}

		public override fun onPreExecute() {

			super.onPreExecute()
			Log.d(tag6, "onPreExecute")

			activity?.let {
				val taskRef = ProgressDialogHelper.progressDialogRef
				ProgressDialogHelper.ProgressDialogFactory.newInstance(it, prenotazioneTask,
																	   getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
																	   true)
						.show(it.supportFragmentManager, "progressDialogFragmentForTask")
			}

			// inizializzo gli handler
			handler = PrePrenotazioneSlotXmlHandler(lingua)
		}

		/**
		 * Override this method to perform a computation on a background thread. The
		 * specified parameters are the parameters passed to [execute]
		 * by the caller of this task.
		 *
		 *
		 * This method can call [publishProgress] to publish updates
		 * on the UI thread.
		 *
		 * @param params The parameters of the task.
		 *
		 * @return A result, defined by the subclass of this task.
		 *
		 * @see .onPreExecute
		 * @see .onPostExecute
		 * @see .publishProgress
		 */
		override fun doInBackground(vararg params: Unit): Unit {
			Log.d(tag6, "doInBackground")

			try {
				if (!isCancelled) {

					val parameters = HashMap<String, String>()
					// A null codiceFiscale or slot throws here; the generic catch turns that into
					// erroreGenerico.
					parameters["codiceFiscale"] = codiceFiscale!!
					parameters["idSlotPrenotazione"] = orarioSlotScelto!!.id
					xmlPrenota = InpsHttpClient.postForm(endpointGiornaliera, parameters, cookie, versioneApp, srcPortal)

					// parsing della risposta XML
					if (!isCancelled)
						// Parsing fills the handler, and onPostExecute reads its thirdField.
						InpsHttpClient.parseXml(xmlPrenota, handler)
				}
			} catch (e: IOException) {

				// mostro comunque il messaggio di errore
				erroreGenerico = true
				xmlPrenota = ""
				Log.e(tag6, "IOException", e)
			} catch (e: SAXException) {

				// A SAX failure means the response is not in booking format, so the same XML is
				// parsed again as a segnalazione.
				erroreSax = true
				try {
					val handler = SegnalazioneHandler()
					InpsHttpClient.parseXml(xmlPrenota, handler)
					segnalazione = handler.segnalazione

				} catch (e1: Exception) {
					erroreGenerico = true
					Log.e(tag6, "Exception", e1)
				}
				Log.e(tag6, "SAXException", e)
			} catch (e: Exception) {

				erroreGenerico = true
				xmlPrenota = ""
				Log.e(tag6, "Exception", e)
			}

			return Unit
		}

		/**
		 * Runs on the UI thread after [doInBackground]. The
		 * specified result is the value returned by [doInBackground].
		 *
		 * @param result The result of the operation computed by [doInBackground].
		 *
		 * @see .onPreExecute
		 * @see .doInBackground
		 * @see .onCancelled
		 */
		override fun onPostExecute(result: Unit?) {
			super.onPostExecute(result)
			Log.d(tag6, "onPostExecute")

			// Without an activity nothing is shown, and the progress dialog is not removed.
			val activity = activity
			if (activity != null) {

				val fragmentManager = activity.supportFragmentManager

				val transaction = fragmentManager.beginTransaction()
				val dialog = activity.supportFragmentManager
						.findFragmentByTag("progressDialogFragmentForTask")

				if (dialog != null) {

					transaction.remove(dialog)
					// commitAllowingStateLoss lets the removal go through even after the
					// activity's state has been saved.
					transaction.commitAllowingStateLoss()
				}

				if (erroreGenerico) {

					AlertDialog.Builder(activity)
							.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
							.setMessage(activity.getString(R.string.MessageDialogError))
							.setCancelable(false)
							.setPositiveButton("Ok", ErroreDialogListener(activity, this@OrarioSlotFragment, 0))
							.create()
							.show()


				} else if (erroreSax) {

					val builder = AlertDialog.Builder(activity)
					builder.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
					builder.setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
					builder.setCancelable(false)
					builder.setPositiveButton("Ok", ErroreDialogListener(activity, this@OrarioSlotFragment, 26)).show()

				} else {

					// se tutto e' andato bene leggo l'esito della prenotazione
					val prePrenotazioneVO = handler.thirdField as PrePrenotazioneSlotVO?

					if (!"ok".equals(prePrenotazioneVO?.esito, true)) {

						val errorDialog = AlertDialog.Builder(activity)
								.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
								.setMessage(resources.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
								.setCancelable(false)
								.setPositiveButton("Ok", ErroreDialogListener(activity, this@OrarioSlotFragment, 1))
								.create()

						errorDialog.setCancelable(false)
						errorDialog.show()
					} else {

						// Hands off only on success; all other outcomes end in a dialog.
						listener?.onPrenotazioneSlot(orarioSlotScelto, prePrenotazioneVO, prenotaConPin)
					}
				}
			}
		}

		/**
		 * Runs on the UI thread after [cancel] is invoked and
		 * [doInBackground] has finished.
		 *
		 * @see .onCancelled
		 * @see .cancel
		 * @see .isCancelled
		 */
		override fun onCancelled() {
			// Only logs; no dialog is shown and no state is reset.
			super.onCancelled()
			Log.d(tag6, "onCancelled")
		}
	}
}
