/*
 * Shows the detail of one application in five expandable sections, filled from a server response
 * that is loaded in the background. onCreate reads the connection settings and a JSON-encoded
 * Domanda from the arguments, prepares the section titles and starts DetailLoadTask before any
 * view exists. The task posts a form request, parses the XML into a ResponseBuffer and, on the
 * main thread, either shows an error dialog or stores the parsed AccoltaResponse in domanda and
 * calls buildSections. onViewCreated also calls buildSections when domanda is already set, so the
 * list gets filled whether the data arrives before or after the view.
 */
package it.inps.mobile.app.servizi.disagr.fragment

import ah.AccoltaResponse
import ah.DetailRow
import ah.Domanda
import ah.FamigliareAccolto
import android.app.Dialog
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import ze.DettaglioRespintaFragmentBinding
import zg.ErrorDialogListener
import zg.LogTag
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import zm.ValueFormatter
import x8.AlertDialogBuilder
import de.DialogClickListener2
import ff.DialogCallbackListener
import bh.ResponseBuffer
import yg.DettaglioAdapter

class DettaglioRespintaFragment : BaseFragment() {
	/**
	 * The tag is the simple name of the LogTag class, not of this fragment, so these log lines
	 * appear under that shared name.
	 */
	private val logTag: String = LogTag::class.java.simpleName
	/**
	 * Non-null only between onCreateView and onDestroyView; the task checks it before touching the
	 * view.
	 */
	private var binding: DettaglioRespintaFragmentBinding? = null

	/**
	 * These request settings stay null when the fragment has no arguments. The task dereferences
	 * serviceName and method with !!, so a missing one ends in the generic Exception catch and
	 * sets hasError.
	 */
	private var endpoint: String? = null
	private var cookie: String? = null
	private var srcPortal: String? = null
	private var appVersion: String? = null
	private var serviceName: String? = null
	private var method: String? = null
	/**
	 * Summary item passed in by the caller; it supplies the header fields, the request parameters
	 * and the practice code and type rows.
	 */
	private var pratica: Domanda? = null
	/**
	 * Detail from the server; null until onPostExecute stores a successful result on the main
	 * thread.
	 */
	private var domanda: AccoltaResponse? = null

	private var loadTask: AsyncTask<Unit, Unit, Unit>? = null
	private var adapter: DettaglioAdapter? = null
	/**
	 * Five group titles. Their order is the group order and they are also the map keys used by
	 * buildSections, which indexes them from 0 to 4.
	 */
	private var headers: ArrayList<String>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Log.d(logTag, "onCreate")
		r0()
		val args = arguments
		if (args != null) {
			endpoint = args.getString("KEY_ENDPOINT")
			cookie = args.getString("KEY_Cookie")
			srcPortal = args.getString("KEY_SRC_PORTAL")
			appVersion = args.getString("KEY_VERSIONE_APP")
			serviceName = args.getString("KEY_NOME_SERVIZIO")
			method = args.getString("KEY_METODO")
			// The Domanda arrives as a JSON string and is rebuilt with a TypeToken, so a missing
			// argument leaves pratica as whatever the parse returns for null input.
			val DomandaString = args.getString("KEY_DOMANDA")
			val DomandaType = object : TypeToken<Domanda?>() {}.type
			pratica = Gson().parse(DomandaString, DomandaType) as Domanda?
		}
		// The titles are built before the task starts because buildSections, reachable from
		// onPostExecute, reads headers with !!.
		headers = ArrayList(
			listOf(
				getString(R.string.disagr_informazioni_richiedente),
				getString(R.string.disagr_prestazioni_richieste),
				getString(R.string.disagr_patronato_e_sindacato),
				getString(R.string.disagr_assegno_nucleo_familiare),
				getString(R.string.disagr_dati_calcolo)
			)
		)
		// Started in onCreate, so the request can finish before onCreateView has run;
		// onPostExecute and onViewCreated both handle that case.
		loadTask = DetailLoadTask().execute()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DettaglioRespintaFragmentBinding.inflate(inflater, container)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding lets a late onPostExecute see that there is no view and skip
		// buildSections.
		binding = null
	}

	/**
	 * Each header value is prefixed with a space when present; when it is null, the not-available
	 * string is passed to ValueFormatter instead.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(binding!!.nomeView as TextView).text =
			ValueFormatter.format(activity, pratica?.nome?.let { " $it" }, getString(R.string.nd))
		(binding!!.cognomeView as TextView).text =
			ValueFormatter.format(activity, pratica?.cognome?.let { " $it" }, getString(R.string.nd))
		(binding!!.tipoView as TextView).text =
			ValueFormatter.format(activity, pratica?.tipoPratica?.let { " $it" }, getString(R.string.nd))
		(binding!!.codiceView as TextView).text =
			ValueFormatter.format(activity, pratica?.codicePratica?.let { " $it" }, getString(R.string.nd))
		(binding!!.listView as ExpandableListView).setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
			// Keeps only one group open at a time. It starts at -1, so the first expansion also
			// calls collapseGroup(-1). Example: group 0 is open and the user opens group 3, so
			// group 0 collapses and the value becomes 3.
			var lastExpandedPosition = -1

			override fun onGroupExpand(groupPosition: Int) {
				if (groupPosition != lastExpandedPosition) {
					(binding!!.listView as ExpandableListView).collapseGroup(lastExpandedPosition)
				}
				// setSelection then scrolls the newly opened group into view.
				lastExpandedPosition = groupPosition
				(binding!!.listView as ExpandableListView).setSelection(groupPosition)
			}
		})
		// If activity is null, the metrics stay at their defaults and the width used below is 0.
		val displayMetrics = DisplayMetrics()
		if (activity != null) {
			val windowManager = activity!!
				.windowManager
			windowManager?.defaultDisplay?.getMetrics(displayMetrics)
		}
		// The indicator sits 50dp to 10dp from the right edge, converted to pixels with +0.5
		// rounding. Example: density 2.0 and width 1080 give bounds 980 and 1060.
		val width = displayMetrics.widthPixels
		(binding!!.listView as ExpandableListView)
			.setIndicatorBounds(
				width - ((binding!!.listView as ExpandableListView).context?.let { (50 * it.resources.displayMetrics.density + 0.5f).toInt() } ?: 0),
				width - ((binding!!.listView as ExpandableListView).context?.let { (10 * it.resources.displayMetrics.density + 0.5f).toInt() } ?: 0)
			)
		(binding!!.listView as ExpandableListView).setChildIndicator(null)
		(binding!!.listView as ExpandableListView).setDividerHeight(0)
		// Covers the case where the task finished before the view was created.
		if (domanda != null) {
			buildSections()
		}
	}

	/**
	 * Builds the rows of each section and binds them to the list. Most values are read with !!, so
	 * any null field among them throws on the main thread. Rows with a header text start a
	 * subgroup inside a section.
	 */
	private fun buildSections() {
		val contententry: HashMap<String, ArrayList<DetailRow>> = HashMap()
		val rowss0 = ArrayList<DetailRow>()
		var row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_nome))
		row.setValue(domanda?.nome!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_cognome))
		row.setValue(domanda?.cognome!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_data_di_nascita))
		row.setValue(domanda?.dataNascita!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_codice_fiscale))
		row.setValue(domanda?.codiceFiscale!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_indirizzo))
		row.setValue(domanda?.indirizzo!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_comune_di_residenza))
		row.setValue(domanda?.comuneResidenza!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_sede))
		// The office row joins code and description, each falling back to the not-available string
		// on its own.
		row.setValue("${domanda?.codiceSede ?: getString(R.string.nd)} ${domanda?.descrizioneSede ?: getString(R.string.nd)}")
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_codice_pratica))
		// Practice code and type come from pratica, the passed-in summary, not from the server
		// response.
		row.setValue(pratica?.codicePratica!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_tipo_pratica))
		row.setValue(pratica?.tipoPratica!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_anno))
		row.setValue(domanda?.anno!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_data_presentazione))
		row.setValue(domanda?.dataPresentazione!!)
		rowss0.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_data_elaborazione))
		row.setValue(domanda?.dataElaborazione!!)
		rowss0.add(row)
		// A row is added only when its flag equals "true", ignoring case; null or any other value
		// builds the row but leaves it out. With both flags false this section is empty.
		val rowss2 = ArrayList<DetailRow>()
		var detailRowDis = DetailRow(0)
		detailRowDis.setLabel("")
		// Kotlin's equals on a nullable String returns false for null, so a missing flag counts as
		// not set.
		if (domanda?.disoccupazione.equals("true", ignoreCase = true)) {
			detailRowDis.setValue(getString(R.string.disagr_disoccupazione))
			rowss2.add(detailRowDis)
		} else {
			detailRowDis.setValue(" ")
		}
		var detailRowSaldo = DetailRow(0)
		detailRowSaldo.setLabel("")
		if (domanda?.saldoAnf.equals("true", ignoreCase = true)) {
			detailRowSaldo.setValue(getString(R.string.disagr_saldo_anf))
			rowss2.add(detailRowSaldo)
		} else {
			detailRowSaldo.setValue(" ")
		}
		val rowss3 = ArrayList<DetailRow>()
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_patronato))
		row.setValue(domanda?.patronato!!)
		rowss3.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_ufficio_patronato))
		row.setValue(domanda?.ufficioPatronato!!)
		rowss3.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_sindacato))
		row.setValue(domanda?.sindacato!!)
		rowss3.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_importo))
		row.setValue(domanda?.importo!!)
		rowss3.add(row)
		val rowss4 = ArrayList<DetailRow>()
		row = DetailRow(0)
		row.setHeader(getString(R.string.disagr_reddito_relativo_anno) + " (" + (domanda?.annoReddito1 ?: getString(R.string.nd)) + ")")
		row.setLabel(getString(R.string.disagr_presente))
		// Only an explicit "false" shows no; null or any other value shows yes.
		if (domanda?.redditoPresente1.equals("false", ignoreCase = true)) {
			row.setValue(getString(R.string.disagr_no))
		} else {
			row.setValue(getString(R.string.disagr_si))
		}
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_importo))
		row.setValue(domanda?.importoReddito1!!)
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_percentuale_da_lavoro_dipendente))
		row.setValue(domanda?.percentualeLavoroDipendente1!!)
		rowss4.add(row)
		row = DetailRow(0)
		row.setHeader(getString(R.string.disagr_reddito_relativo_anno) + " (" + (domanda?.annoReddito2 ?: getString(R.string.nd)) + ")")
		row.setLabel(getString(R.string.disagr_presente))
		if (domanda?.redditoPresente2.equals("false", ignoreCase = true)) {
			row.setValue(getString(R.string.disagr_no))
		} else {
			row.setValue(getString(R.string.disagr_si))
		}
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_importo))
		row.setValue(domanda?.importoReddito2!!)
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_percentuale_da_lavoro_dipendente))
		row.setValue(domanda?.percentualeLavoroDipendente2!!)
		rowss4.add(row)
		row = DetailRow(0)
		// The allowance data opens its own subgroup within the same section as the two income
		// years.
		row.setHeader(getString(R.string.disagr_dati_anf))
		row.setLabel(getString(R.string.disagr_acconto_semestrale) + " " + (domanda?.anno ?: getString(R.string.nd)))
		row.setValue(domanda?.accontoSemestrale!!)
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_importo_anf_da_detrarre_perche_gia_percepito))
		row.setValue(domanda?.importoAnfDaDetrarre!!)
		rowss4.add(row)
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_anf_da_erogare_per_malattia_maternità_infortunio_giornate_n))
		row.setValue(domanda?.anfDaErogareGiornate!!)
		rowss4.add(row)
		// The first member's first row carries the dependants header. Each member's last row sets
		// showDivider, which separates one member from the next.
		val fammember: ArrayList<FamigliareAccolto>? = domanda?.famigliari
		if (fammember != null && fammember.size > 0) {
			row = DetailRow(0)
			row.setHeader(getString(R.string.disagr_dati_famigliari_a_carico))
			row.setLabel(getString(R.string.disagr_codice_fiscale))
			row.setValue(fammember[0].codiceFiscale)
			rowss4.add(row)
			row = DetailRow(0)
			row.setLabel(getString(R.string.disagr_data_di_nascita))
			row.setValue(fammember[0].dataNascita)
			rowss4.add(row)
			row = DetailRow(0)
			row.setLabel(getString(R.string.disagr_inizio_diritto))
			row.setValue(fammember[0].inizioDiritto)
			rowss4.add(row)
			row = DetailRow(0)
			row.setLabel(getString(R.string.disagr_fine_diritto))
			row.setValue(fammember[0].fineDiritto)
			rowss4.add(row)
			row = DetailRow(0)
			row.setLabel(getString(R.string.disagr_tipologia))
			row.setValue(fammember[0].tipologia)
			rowss4.add(row)
			row = DetailRow(0)
			row.setLabel(getString(R.string.disagr_estero))
			if (fammember[0].estero.equals("false", ignoreCase = true)) {
				row.setValue(getString(R.string.disagr_no))
			} else {
				row.setValue(getString(R.string.disagr_si))
			}
			row.showDivider = true
			rowss4.add(row)
			// Starts at 1 because member 0 was added above with the header; these rows have no
			// header.
			for (i in 1 until fammember.size) {
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_codice_fiscale))
				row.setValue(fammember[i].codiceFiscale)
				rowss4.add(row)
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_data_di_nascita))
				row.setValue(fammember[i].dataNascita)
				rowss4.add(row)
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_inizio_diritto))
				row.setValue(fammember[i].inizioDiritto)
				rowss4.add(row)
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_fine_diritto))
				row.setValue(fammember[i].fineDiritto)
				rowss4.add(row)
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_tipologia))
				row.setValue(fammember[i].tipologia)
				rowss4.add(row)
				row = DetailRow(0)
				row.setLabel(getString(R.string.disagr_estero))
				if (fammember[i].estero.equals("false", ignoreCase = true)) {
					row.setValue(getString(R.string.disagr_no))
				} else {
					row.setValue(getString(R.string.disagr_si))
				}
				row.showDivider = true
				rowss4.add(row)
			}
		}
		// The processing date is repeated here, ahead of the rejection reason, which gets its own
		// header.
		val rowss5 = ArrayList<DetailRow>()
		row = DetailRow(0)
		row.setLabel(getString(R.string.disagr_data_elaborazione))
		row.setValue(domanda?.dataElaborazione!!)
		rowss5.add(row)
		row = DetailRow(0)
		row.setHeader(getString(R.string.disagr_informazioni_reiezioni))
		row.setLabel(getString(R.string.disagr_reiezione_domanda))
		row.setValue(domanda?.reiezioneDomanda!!)
		rowss5.add(row)
		// Sections are keyed by title, and the adapter also receives headers to keep the group
		// order.
		contententry[headers!![0]] = rowss0
		contententry[headers!![1]] = rowss2
		contententry[headers!![2]] = rowss3
		contententry[headers!![3]] = rowss4
		contententry[headers!![4]] = rowss5
		// This runs after the rows are built, so it does not change what is shown. It only leaves
		// famigliari non-null afterwards.
		if (domanda != null) {
			if (domanda!!.famigliari == null) {
				domanda!!.famigliari = ArrayList()
			}
		}
		// The first section, the applicant data, is opened by default.
		adapter = DettaglioAdapter(requireActivity(), contententry, headers!!)
		(binding!!.listView as ExpandableListView).setAdapter(adapter)
		(binding!!.listView as ExpandableListView).expandGroup(0)
	}

	/**
	 * The outcome flags are written in doInBackground and read in onPostExecute, in this priority:
	 * hasError, then hasSessionExpired, then hasParseError, else success. A failed fallback parse
	 * sets both hasError and hasParseError, and the generic error wins.
	 */
	inner class DetailLoadTask : AsyncTask<Unit, Unit, Unit>() {
		var hasSessionExpired = false
		var responseBody: String? = null
		var responseBuffer = ResponseBuffer()
		var hasParseError = false
		var hasError = false
		var segnalazione = Segnalazione()
		override fun doInBackground(vararg params: Unit?): Unit? {
			Log.d(logTag, "doInBackground")
			try {
				// Checked before the request and again before parsing, so a cancelled task skips
				// the work still left.
				if (!isCancelled) {
					val param = HashMap<String, String>()
					val sTipoLiquidazione: String? = pratica?.tipoLiquidazione
					val sNumeroLiquidazione: String? = pratica?.numeroLiquidazione
					val sCodicePratica: String? = pratica?.codicePratica

					// Null values become the literal text "null" in the concatenation. Example:
					// code A1, type T, number 5 give
					// "CodicePratica;A1|TipoLiquidazione;T|NumeroLiquidazione;5".
					var sParametri = "CodicePratica;" + sCodicePratica + "|TipoLiquidazione;" + sTipoLiquidazione + "|NumeroLiquidazione;" + sNumeroLiquidazione
					param["Parametri"] = sParametri
					param["Servizio"] = serviceName!!
					param["Metodo"] = method!!
					responseBody = InpsHttpClient.postForm(
						endpoint,
						param,
						cookie,
						appVersion,
						srcPortal
					)
					if (!isCancelled) {
						InpsHttpClient.parseXml(responseBody, responseBuffer)
					}
					// Runs after a successful post even when the task was cancelled between the
					// post and the parse.
					InpsHttpClient.pingEndpoint(activity, "piwik_dsagr_dettaglio_domanda")
				}
			} catch (e: IOException) {
				// Clears any partial body and marks a generic failure.
				responseBody = ""
				hasError = true
				Log.e(logTag, "IOException", e)
			} catch (e: SAXException) {
				hasParseError = true
				try {
					val fHandler = SegnalazioneHandler()
					InpsHttpClient.parseXml(responseBody, fHandler)
					segnalazione = fHandler.segnalazione
				} catch (e1: Exception) {
					hasError = true
					Log.e(logTag, "Exception1", e1)
				}
				Log.e(logTag, "SAXException", e)
			} catch (e: SessionExpiredException) {
				hasSessionExpired = true
				Log.e(logTag, "SessioneUtenteTerminataException")
			} catch (e: Exception) {
				responseBody = ""
				hasError = true
				Log.e(logTag, "Exception", e)
			}
			return Unit
		}

		override fun onCancelled() {
			super.onCancelled()
			Log.d(logTag, "onCancelled")
		}

		override fun onPostExecute(result: Unit?) {
			super.onPostExecute(result)
			Log.d(logTag, "onPostExecute")
			// Nothing is shown if the fragment is no longer attached to an activity.
			val activity: FragmentActivity? = activity
			if (activity != null) {
				val fm = activity.supportFragmentManager
				val ft = fm.beginTransaction()
				val progressDialogFragment = activity.supportFragmentManager.findFragmentByTag(
					"progressDialogFragmentForTask"
				)
				// The tag matches the one used in onPreExecute. commitAllowingStateLoss avoids an
				// exception when the activity state has already been saved.
				if (progressDialogFragment != null) {
					ft.remove(progressDialogFragment)
					ft.commitAllowingStateLoss()
				}
				if (hasError) {
					val listener = ErrorDialogListener(activity, this@DettaglioRespintaFragment, 0)
					val title = activity.getString(R.string.attenzione)
					val message = activity.getString(R.string.MessageDialogError)
					val dialogBuilder = AlertDialogBuilder(activity)
					dialogBuilder.setTitle(title)
					dialogBuilder.setMessage(message)
					dialogBuilder.setCancelable(false)
					dialogBuilder.setPositiveButton("Ok", listener)
					dialogBuilder.create().show()
				} else if (hasSessionExpired) {//MESSAGGIO DI SESSIONE SCADUTA
					val builder = AlertDialog.Builder(
						requireActivity(),
						R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
					)
					builder.setTitle(R.string.attenzione)
					builder.setMessage(R.string.sessione_utente_terminata)
					builder.setPositiveButton(
						android.R.string.ok,
						DialogClickListener2(17, this@DettaglioRespintaFragment)
					)
					builder.show()
				} else if (hasParseError) {
					val descrizione = segnalazione.descrizione
					val listener = DialogCallbackListener(activity, 11, this@DettaglioRespintaFragment)
					val title = activity.getString(R.string.attenzione)
					val message = descrizione ?: activity.getString(R.string.MessageDialogError)
					val dialogBuilder = AlertDialogBuilder(activity)
					dialogBuilder.setTitle(title)
					dialogBuilder.setMessage(message)
					dialogBuilder.setCancelable(false)
					dialogBuilder.setPositiveButton("Ok", listener)
					dialogBuilder.create().show()
				} else {
					// Success path: a null parsed result still gets an error dialog, this time
					// with listener code 1 instead of 0.
					domanda = responseBuffer.parsedResponse
					if (domanda == null) {
						val mTitle: String? = getString(R.string.attenzione)
						val mMessage: String? = getString(R.string.msg_errore_generico)
						val listener = ErrorDialogListener(activity, this@DettaglioRespintaFragment, 1)
						val title = mTitle ?: activity.getString(R.string.attenzione)
						val message = mMessage ?: activity.getString(R.string.MessageDialogError)
						val dialogBuilder = AlertDialogBuilder(activity)
						dialogBuilder.setTitle(title)
						dialogBuilder.setMessage(message)
						dialogBuilder.setCancelable(false)
						dialogBuilder.setPositiveButton("Ok", listener)
						val dialog: Dialog = dialogBuilder.create()
						dialog.setCancelable(false)
						dialog.show()
					} else if (binding != null) {
						buildSections()
					}
				}
			}
		}

		override fun onPreExecute() {
			super.onPreExecute()
			Log.d(logTag, "onPreExecute")
			val activity: FragmentActivity? = activity
			if (activity != null) {
				// The progress dialog is tagged so onPostExecute can find and remove it.
				ProgressDialogHelper.newInstance(
					activity,
					this@DetailLoadTask,
					getString(R.string.caricamento),
					false
				).show(
					activity.supportFragmentManager,
					"progressDialogFragmentForTask"
				)
			}
			// A fresh buffer on each run keeps results from an earlier execution out of the parse.
			responseBuffer = ResponseBuffer()
		}
	}
}
