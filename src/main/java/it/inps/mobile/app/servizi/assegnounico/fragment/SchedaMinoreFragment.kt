/*
 * Builds the screen where a child's data is entered: a chain of background requests to a service
 * gateway fills lists of parent types, disability grades and single-parent reasons, then a Compose
 * form draws them as radio-button lists. Five AsyncTask inner classes each post a form with a
 * service and method name, parse the XML reply with a matching handler, and on the main thread
 * either show an error dialog or store the result in fields of the fragment. The form reads those
 * fields as Compose state, so it redraws when a task replaces their contents. The parent-type list
 * must hold at least one entry before the form is composed, because the form takes its first entry
 * as the default selection.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import common.AssegnoUnicoViewModel
import common.BaseFragment
import databinding.FragmentSchedaMinoreBinding
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.Figlio
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import it.inps.mobile.app.servizi.assegnounico.model.Richiedente
import it.inps.servizi.assegnounico.model.TipoGenitore
import parser.DomandaHandler
import parser.ListaHandler
import parser.RichiedenteHandler
import parser.TipiGenitoreHandler
import sgw.ProgressDialogFragment
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import util.HtmlUtils

import java.io.IOException

import org.xml.sax.SAXException

/**
 * Fragment whose Compose-observed fields are written by the inner tasks' onPostExecute and by the
 * result listener in onOptionsItemSelected, all on the main thread, and read by
 * SchedaMinoreContent and ListaMinoriContent.
 */
class SchedaMinoreFragment : BaseFragment() {
   private var binding: FragmentSchedaMinoreBinding? = null
   private val TAG: String = "SchedaMinoreFragment"
   /**
    * This holds the most recently started task.
    */
   private var currentTask: AsyncTask<Unit, Unit, Unit>? = null
   private var richiedente: Richiedente? = null
   /**
    * Replaced as a whole by TipiGenitoreTask instead of being changed in place; once filled, index
    * 0 always holds the placeholder with code "-1", which SchedaMinoreContent uses as the starting
    * selection.
    */
   var tipiGenitore: SnapshotStateList<TipoGenitore> = mutableStateListOf()
   private val viewModel: AssegnoUnicoViewModel by activityViewModels()
   /**
    * Snapshot lists, so the radio rows built from them recompose when GradiDisabilitaTask or
    * MotiviGenitoreUnicoTask clears and refills them.
    */
   private val gradiDisabilita: SnapshotStateList<Lista> = mutableStateListOf()
   private val motiviGenitoreUnico: SnapshotStateList<Lista> = mutableStateListOf()
   /**
    * The lateinit strings below are all assigned in onCreate before the first task is started;
    * reading any of them earlier throws UninitializedPropertyAccessException.
    */
   lateinit var cookies: String
   lateinit var urlSgw: String
   lateinit var appVersion: String
   lateinit var serviceName: String
   lateinit var nomeMetodoGradiDisabilita: String
   lateinit var nomeMetodoMotiviGenitoreUnico: String
   lateinit var nomeMetodo: String
   lateinit var nomeMetodoGetDomanda: String
   lateinit var nomeMetodoGetListaTipiGenitore: String
   /**
    * Assigned only when SchedaMinoreContent first composes, so any write before the form has been
    * shown throws UninitializedPropertyAccessException.
    */
   private lateinit var selectedOptionText: MutableState<TipoGenitore>

   /**
    * Holds the codice of the selected disability grade; the starting "1" preselects the row whose
    * codice is "1", if the loaded list has one.
    */
   private val gradoDisabilita: MutableState<String> = mutableStateOf("1")
   /**
    * These delegated fields are backed by Compose state, so a composable that reads one of them
    * recomposes when it is reassigned.
    */
   private var dichiarazioneCaricoFiscale by mutableStateOf(true)
   /**
    * Enables or disables the disability-grade radio list; it is changed through setDisabile.
    */
   private var isDisabileState by mutableStateOf(false)
   private var isAltroGenitoreEnabled by mutableStateOf(false)
   private var codiceFiscale by mutableStateOf("")
   private var codiceFiscaleAltroGenitore by mutableStateOf("")
   /**
    * Codes stored as strings and compared against Lista.codice by ListaMinoriContent; motivoUnico
    * starts at "1", so the reason with codice "1" is preselected.
    */
   private val genitoreUnico: MutableState<String> = mutableStateOf("0")
   private val motivoUnico: MutableState<String> = mutableStateOf("1")
   private var altroGenitoreState by mutableStateOf(false)
   private var genitoreUnicoState by mutableStateOf(false)
   private var tirocinioState by mutableStateOf(false)
   private var dichiarazioneArt5 by mutableStateOf(false)
   private var dichiarazioneArt4 by mutableStateOf(false)
   var isFrequentoCorso by mutableStateOf(false)
   var isSvolgoTirocinio by mutableStateOf(false)
   var isRegistratoDisoccupato by mutableStateOf(false)
   var isServizioCivile by mutableStateOf(false)
   private var codiceFiscaleState by mutableStateOf("")
   private var tipoGradoState by mutableStateOf("1")
   private var dichiarazioneState by mutableStateOf(true)
   private var flagState by mutableStateOf(true)
   private var boolState by mutableStateOf(false)

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.initFragment()
      // This starts the load chain: parent types, then requester, then disability grades and
      // single-parent reasons, then the existing application when one exists.
      // The gateway, the service and the methods come from endpoint.properties.
      urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
      serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
      nomeMetodoGradiDisabilita = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_gradi_disabilita")
      nomeMetodoMotiviGenitoreUnico = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_motivi_genitore_unico")
      nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_richiedente")
      nomeMetodoGetDomanda = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_get_domanda")
      nomeMetodoGetListaTipiGenitore = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_tipi_genitore")
      // A missing cookie gives an empty string, so every request is still sent, only without a
      // session cookie value.
      cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
      // versionName can be null, and the empty-string fallback keeps appVersion non-null for the
      // HTTP calls.
      appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
      // execute runs onPreExecute at once on the main thread, so the progress dialog is added
      // through the activity's fragment manager even though this fragment has no view yet.
      this.currentTask = TipiGenitoreTask().execute()
   }

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      inflater.inflate(R.menu.menu_assegno_temporaneo, menu)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val binding = FragmentSchedaMinoreBinding.inflate(inflater, container)
      this.binding = binding
      return binding.root
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Tasks that finish after the view is gone see a null binding and skip setupComposeView
      // instead of touching a dead view.
      this.binding = null
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == R.id.lista_minori) {
         // The listener is registered before navigating, so it is already in place when the
         // child-list screen sets a "MODIFICA_FIGLIO" result; it removes itself on the first
         // result, which makes it fire only once.
         setFragmentResultListener("MODIFICA_FIGLIO") { _, bundle ->
            clearFragmentResultListener("MODIFICA_FIGLIO")
            // Every field falls back to a default when figlio or one of its properties is null;
            // for example, a null figlio leaves codiceFiscale as "", dichiarazioneCaricoFiscale as
            // true and gradoDisabilita as "1".
            val figlio = bundle.getParcelable<Figlio>("FIGLIO")
            // This write needs selectedOptionText, which exists only once the form has been
            // composed; without a child's parent type the "-1" placeholder is selected again.
            selectedOptionText.value = figlio?.tipoGenitore ?: TipoGenitore("-1", "Seleziona")
            codiceFiscale = figlio?.codiceFiscale ?: ""
            dichiarazioneCaricoFiscale = figlio?.dichiarazioneCaricoFiscale ?: true
            codiceFiscaleAltroGenitore = figlio?.codiceFiscaleAltroGenitore ?: ""
            dichiarazioneArt5 = figlio?.dichiarazioneArt5 ?: false
            dichiarazioneArt4 = figlio?.dichiarazioneArt4 ?: false
            // Goes through setDisabile so that the disability-grade list is enabled or disabled
            // along with the flag.
            setDisabile(figlio?.isDisabile ?: false)
            isFrequentoCorso = figlio?.isFrequentoCorso ?: false
            isRegistratoDisoccupato = figlio?.isRegistratoDisoccupato ?: false
            isSvolgoTirocinio = figlio?.isSvolgoTirocinio ?: false
            isServizioCivile = figlio?.isServizioCivile ?: false
            gradoDisabilita.value = figlio?.gradoDisabilita ?: "1"
            genitoreUnico.value = figlio?.genitoreUnico ?: "1"
            motivoUnico.value = figlio?.motivoUnico ?: "1"
         }
         NavHostFragment.findNavController(this)
            .navigate(R.id.action_schedaMinoreFragment_to_schedeMinoriFragment, null)
      }

      // Returning false lets the platform's normal menu handling go on after this handler.
      return false
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // On first creation MetodoTask has not finished yet, so richiedente is null and the
      // information dialog appears; if the view is recreated after the requester was loaded, the
      // dialog is not shown again.
      if (richiedente == null) {
         val builder = MaterialAlertDialogBuilder(view.context)
         builder.setTitle(R.string.info)
         builder.setMessage(
            HtmlCompat.fromHtml(HtmlUtils.formattaTesto(null, viewModel.testi["Figlio_TestoInformativa_WS"]), 0)
         )
         builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
         builder.show()
      }

      // Handles both orders: if TipiGenitoreTask already finished before the view existed, the
      // form is set up here; otherwise that task's onPostExecute sets it up once the list arrives.
      if (!tipiGenitore.isEmpty()) {
         this.setupComposeView()
      }
   }

   fun setupComposeView() {
      // Must run only while the view exists, between onCreateView and onDestroyView, because
      // binding is forced non-null here.
      val composeView = binding!!.composeView
      // The composition is disposed when the view tree's lifecycle is destroyed, so each new view
      // gets its own composition from a fresh setContent call.
      composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      composeView.setContent {
         MdcTheme(setDefaultFontFamily = true) {
            SchedaMinoreContent()
         }
      }
   }

   fun setDisabile(disabile: Boolean) {
      // The only path that changes isDisabileState, which enables the disability-grade radio list.
      isDisabileState = disabile
   }

   // Shows the options dialog: add another child, go to the payment data, or go back.
   private fun mostraDialogOpzioni(activity: FragmentActivity, idMaster: String?) {
      // Inflated with no parent, so the dialog itself supplies the layout container.
      val view = layoutInflater.inflate(R.layout.assegnotemporaneo_opzioni_dialog, null)
      val builder = MaterialAlertDialogBuilder(activity)
      builder.setView(view)
      val dialog = builder.create()
      view.findViewById<MaterialButton>(R.id.btn_aggiungi_minore).setOnClickListener { dialog.dismiss() }
      // An idMaster that is neither null nor "0" relabels the payment button with the avanti
      // string; "0" and null keep the layout's own label.
      if (idMaster != null && idMaster != "0") {
         view.findViewById<MaterialButton>(R.id.btn_dati_pagamento).setText(R.string.avanti)
      }
      view.findViewById<MaterialButton>(R.id.btn_dati_pagamento).setOnClickListener { dialog.dismiss() }
      view.findViewById<MaterialButton>(R.id.btn_indietro).setOnClickListener { dialog.dismiss() }
      dialog.show()
   }

   @Composable
   private fun SchedaMinoreContent() {
      // remember keeps the same state object across recompositions, so the field is set to one
      // instance; its first value is tipiGenitore[0], which needs a non-empty list, and
      // setupComposeView is only called when that holds.
      selectedOptionText = remember { mutableStateOf(tipiGenitore[0]) }
      Column(
         modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
         verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
         // Each list's radio buttons are enabled only while its flag is true, and clicking a row
         // writes the chosen codice into the given state.
         ListaMinoriContent(list = gradiDisabilita, selectedCodice = gradoDisabilita, enabled = isDisabileState) { }
         ListaMinoriContent(list = motiviGenitoreUnico, selectedCodice = motivoUnico, enabled = genitoreUnicoState) { }
         // viewModel.idMaster is read when the button is clicked, so it reflects whatever
         // MetodoTask stored by then.
         Button(onClick = { mostraDialogOpzioni(requireActivity(), viewModel.idMaster) }) {
            Text(stringResource(R.string.avanti))
         }
      }
   }

   /**
    * Draws one radio row per Lista; a row is selected when its codice equals selectedCodice.value,
    * and a click writes that codice back, which recomposes all rows, then passes it to onClick. An
    * empty list draws nothing.
    */
   @Composable
   private fun ListaMinoriContent(
      list: List<Lista> = emptyList(),
      selectedCodice: MutableState<String>,
      enabled: Boolean = true,
      onClick: (String) -> Unit
   ) {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
         for (lista in list) {
            Row(verticalAlignment = Alignment.CenterVertically) {
               RadioButton(
                  selected = lista.codice == selectedCodice.value,
                  onClick = {
                     selectedCodice.value = lista.codice
                     onClick(lista.codice)
                  },
                  enabled = enabled,
                  colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.colorPrimary))
               )
               // A classic TextView is embedded so that the HTML in lista.valore is rendered as
               // styled text; its text is set only in factory, which runs when the view is first
               // created.
               AndroidView(
                  factory = { context ->
                     TextView(context).apply { text = HtmlCompat.fromHtml(lista.valore, 0) }
                  },
                  modifier = Modifier.weight(1f)
               )
               // The info icon, with its spacer, appears only for entries whose mostraBottoneInfo
               // is true.
               if (lista.mostraBottoneInfo) {
                  Spacer(Modifier.width(16.dp))
                  Image(
                     painter = painterResource(R.drawable.ic_info),
                     contentDescription = "info",
                     modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .clickable {
                           // Tapping the icon opens a dialog whose message is lista.info rendered
                           // as HTML; the OK button only closes it.
                           MaterialAlertDialogBuilder(requireContext())
                              .setTitle(R.string.info)
                              .setMessage(HtmlCompat.fromHtml(lista.info, 0))
                              .setPositiveButton(android.R.string.ok, null)
                              .show()
                        },
                     colorFilter = ColorFilter.tint(colorResource(R.color.primaryColor))
                  )
               }
            }
         }
      }
   }

   /**
    * Loads the existing application for idMaster; MetodoTask starts it only when the requester's
    * idMaster is neither null nor "0".
    */
   inner class DomandaTask(val idMaster: String) : AsyncTask<Unit, Unit, Unit>() {
      /**
       * Outcome flags set in doInBackground and read in onPostExecute; AsyncTask runs these two
       * steps in order, on the worker and then on the main thread.
       */
      private var ioError: Boolean = false
      private var saxError: Boolean = false
      private var sessionExpired: Boolean = false
      private var response: String? = null
      private var handler: DomandaHandler = DomandaHandler()
      private var segnalazione: Segnalazione = Segnalazione()

      /**
       * Runs on a worker thread: posts the form to the gateway, then parses the reply with
       * handler; each failure type sets a flag instead of throwing.
       */
      override fun doInBackground(vararg params: Unit) {
         Log.d(TAG, "doInBackground")

         try {
            // Cancellation is checked before the request and again before parsing, so a task
            // cancelled during the post keeps the raw response but never parses it.
            if (!this.isCancelled) {
               val map = HashMap<String, String>()
               map["Servizio"] = serviceName
               map["Metodo"] = nomeMetodoGetDomanda
               // Parameters are sent as name;value, so an idMaster of "123" becomes
               // "idMaster;123".
               map["Parametri"] = "idMaster;" + idMaster
               this.response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
               if (!this.isCancelled) {
                  InpsHttpClient.parseXml(this.response, handler)
               }
            }
         } catch (e: IOException) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "IOException", e)
         } catch (e: SAXException) {
            this.saxError = true

            try {
               val segnalazioneHandler = SegnalazioneHandler()
               InpsHttpClient.parseXml(this.response, segnalazioneHandler)
               this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
               this.ioError = true
               Log.e(TAG, "Exception1", e2)
            }

            Log.e(TAG, "SAXException", e)
         } catch (e: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException")
         } catch (e: Exception) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "Exception", e)
         }
      }

      /**
       * Only logs; AsyncTask calls this instead of onPostExecute for a cancelled task.
       */
      override fun onCancelled() {
         super.onCancelled()
         Log.d(TAG, "onCancelled")
      }

      /**
       * Checks the outcome flags in a fixed order, network error, then expired session, then parse
       * error, then a missing result, so when SAX and report parsing both fail, the network-error
       * dialog is the one shown.
       */
      override fun onPostExecute(result: Unit) {
         super.onPostExecute(result)
         Log.d(TAG, "onPostExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            // All tasks show their progress dialog under the same tag, and each onPostExecute
            // removes one found under that tag; commitAllowingStateLoss lets this run even after
            // the activity has saved its state.
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
               transaction.remove(progressDialog)
               transaction.commitAllowingStateLoss()
            }

            if (this.ioError) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               // The dialog cannot be dismissed without pressing Ok, and pressing Ok triggers a
               // back navigation away from this screen.
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (this.sessionExpired) {
               // An expired session closes the whole activity instead of only this screen.
               val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
               builder.setTitle(R.string.attenzione)
               builder.setMessage(R.string.sessione_utente_terminata)
               builder.setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
               builder.show()
            } else if (this.saxError) {
               val descrizione = this.segnalazione.descrizione
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               // Shows the report's description when one was parsed, and the generic error message
               // otherwise.
               builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (handler.domanda == null) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(getString(R.string.attenzione))
               builder.setMessage(getString(R.string.msg_errore_generico))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               val dialog = builder.create()
               dialog.setCancelable(false)
               dialog.show()
            }
         }
      }

      override fun onPreExecute() {
         super.onPreExecute()
         Log.d(TAG, "onPreExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            // The dialog is handed this task, so cancelling it cancels this request.
            ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
               .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
         }

         // A fresh handler replaces the one built at construction, so parsing always starts from
         // empty state.
         this.handler = DomandaHandler()
      }
   }

   /**
    * Loads the disability grades for the radio list; it takes no parameters and is started by
    * MetodoTask once the requester has loaded.
    */
   inner class GradiDisabilitaTask : AsyncTask<Unit, Unit, Unit>() {
      private var ioError: Boolean = false
      private var saxError: Boolean = false
      private var sessionExpired: Boolean = false
      private var response: String? = null
      private var handler: ListaHandler = ListaHandler()
      private var segnalazione: Segnalazione = Segnalazione()

      override fun doInBackground(vararg params: Unit) {
         Log.d(TAG, "doInBackground")

         try {
            if (!this.isCancelled) {
               val map = HashMap<String, String>()
               map["Servizio"] = serviceName
               map["Metodo"] = nomeMetodoGradiDisabilita
               // Only the service and method names are sent, with no Parametri entry.
               this.response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
               if (!this.isCancelled) {
                  InpsHttpClient.parseXml(this.response, handler)
               }
            }
         } catch (e: IOException) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "IOException", e)
         } catch (e: SAXException) {
            this.saxError = true

            try {
               val segnalazioneHandler = SegnalazioneHandler()
               InpsHttpClient.parseXml(this.response, segnalazioneHandler)
               this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
               this.ioError = true
               Log.e(TAG, "Exception1", e2)
            }

            Log.e(TAG, "SAXException", e)
         } catch (e: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException")
         } catch (e: Exception) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "Exception", e)
         }
      }

      override fun onCancelled() {
         super.onCancelled()
         Log.d(TAG, "onCancelled")
      }

      override fun onPostExecute(result: Unit) {
         super.onPostExecute(result)
         Log.d(TAG, "onPostExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
               transaction.remove(progressDialog)
               transaction.commitAllowingStateLoss()
            }

            if (this.ioError) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (this.sessionExpired) {
               // Session expiry shows a non-cancelable-by-default dialog whose OK button finishes
               // the activity.
               val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
               builder.setTitle(R.string.attenzione)
               builder.setMessage(R.string.sessione_utente_terminata)
               builder.setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
               builder.show()
            } else if (this.saxError) {
               val descrizione = this.segnalazione.descrizione
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else {
               // Clearing then adding replaces the contents of the observed list, so the form
               // redraws the grades in place without a new list instance.
               gradiDisabilita.clear()
               gradiDisabilita.addAll(handler.lista)
            }
         }
      }

      override fun onPreExecute() {
         super.onPreExecute()
         Log.d(TAG, "onPreExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
               .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
         }

         this.handler = ListaHandler()
      }
   }

   /**
    * Loads the requester; on success it starts the two list tasks and, when an application already
    * exists, DomandaTask.
    */
   inner class MetodoTask : AsyncTask<Unit, Unit, Unit>() {
      private var ioError: Boolean = false
      private var saxError: Boolean = false
      private var sessionExpired: Boolean = false
      private var response: String? = null
      private var handler: RichiedenteHandler = RichiedenteHandler()
      private var segnalazione: Segnalazione = Segnalazione()

      override fun doInBackground(vararg params: Unit) {
         Log.d(TAG, "doInBackground")

         try {
            if (!this.isCancelled) {
               val map = HashMap<String, String>()
               map["Servizio"] = serviceName
               map["Metodo"] = nomeMetodo
               // The request carries only the service and method names; the requester comes back
               // through RichiedenteHandler.
               this.response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
               if (!this.isCancelled) {
                  InpsHttpClient.parseXml(this.response, handler)
               }
            }
         } catch (e: IOException) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "IOException", e)
         } catch (e: SAXException) {
            this.saxError = true

            try {
               val segnalazioneHandler = SegnalazioneHandler()
               InpsHttpClient.parseXml(this.response, segnalazioneHandler)
               this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
               this.ioError = true
               Log.e(TAG, "Exception1", e2)
            }

            Log.e(TAG, "SAXException", e)
         } catch (e: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException")
         } catch (e: Exception) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "Exception", e)
         }
      }

      override fun onCancelled() {
         super.onCancelled()
         Log.d(TAG, "onCancelled")
      }

      override fun onPostExecute(result: Unit) {
         super.onPostExecute(result)
         Log.d(TAG, "onPostExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
               transaction.remove(progressDialog)
               transaction.commitAllowingStateLoss()
            }

            if (this.ioError) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (this.sessionExpired) {
               val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
               builder.setTitle(R.string.attenzione)
               builder.setMessage(R.string.sessione_utente_terminata)
               builder.setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
               builder.show()
            } else if (this.saxError) {
               val descrizione = this.segnalazione.descrizione
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else {
               // Both list tasks start before richiedente is checked, so they run even when the
               // requester is missing; with the default serial executor of AsyncTask.execute they
               // run one after another, and currentTask ends up holding the last task started.
               richiedente = handler.richiedente
               currentTask = GradiDisabilitaTask().execute()
               currentTask = MotiviGenitoreUnicoTask().execute()
               // Copying the property into a local val lets Kotlin smart-cast it to non-null for
               // the checks below.
               val richiedente = richiedente
               if (richiedente != null) {
                  val idMaster = richiedente.idMaster
                  if (idMaster != null) {
                     // idMaster is stored in the shared view model even when it is "0", which the
                     // options dialog uses to choose its button label.
                     viewModel.idMaster = idMaster
                     // "0" means there is no existing application; for example, idMaster "0"
                     // starts no DomandaTask, while "42" starts DomandaTask("42").
                     if (idMaster != "0") {
                        currentTask = DomandaTask(idMaster).execute()
                     }
                  }
               } else {
                  // A clean parse with no requester shows the generic error and leaves the screen
                  // on Ok.
                  val builder = MaterialAlertDialogBuilder(activity)
                  builder.setTitle(getString(R.string.attenzione))
                  builder.setMessage(getString(R.string.msg_errore_generico))
                  builder.setCancelable(false)
                  builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
                  val dialog = builder.create()
                  dialog.setCancelable(false)
                  dialog.show()
               }
            }
         }
      }

      override fun onPreExecute() {
         super.onPreExecute()
         Log.d(TAG, "onPreExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
               .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
         }

         this.handler = RichiedenteHandler()
      }
   }

   /**
    * Loads the single-parent reasons for the second radio list; it runs after GradiDisabilitaTask
    * on the same serial executor.
    */
   inner class MotiviGenitoreUnicoTask : AsyncTask<Unit, Unit, Unit>() {
      private var ioError: Boolean = false
      private var saxError: Boolean = false
      private var sessionExpired: Boolean = false
      private var response: String? = null
      private var handler: ListaHandler = ListaHandler()
      private var segnalazione: Segnalazione = Segnalazione()

      override fun doInBackground(vararg params: Unit) {
         Log.d(TAG, "doInBackground")

         try {
            if (!this.isCancelled) {
               val map = HashMap<String, String>()
               map["Servizio"] = serviceName
               map["Metodo"] = nomeMetodoMotiviGenitoreUnico
               this.response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
               if (!this.isCancelled) {
                  InpsHttpClient.parseXml(this.response, handler)
               }
            }
         } catch (e: IOException) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "IOException", e)
         } catch (e: SAXException) {
            this.saxError = true

            try {
               val segnalazioneHandler = SegnalazioneHandler()
               InpsHttpClient.parseXml(this.response, segnalazioneHandler)
               this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
               this.ioError = true
               Log.e(TAG, "Exception1", e2)
            }

            Log.e(TAG, "SAXException", e)
         } catch (e: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException")
         } catch (e: Exception) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "Exception", e)
         }
      }

      override fun onCancelled() {
         super.onCancelled()
         Log.d(TAG, "onCancelled")
      }

      override fun onPostExecute(result: Unit) {
         super.onPostExecute(result)
         Log.d(TAG, "onPostExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
               transaction.remove(progressDialog)
               transaction.commitAllowingStateLoss()
            }

            if (this.ioError) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (this.sessionExpired) {
               val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
               builder.setTitle(R.string.attenzione)
               builder.setMessage(R.string.sessione_utente_terminata)
               builder.setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
               builder.show()
            } else if (this.saxError) {
               val descrizione = this.segnalazione.descrizione
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else {
               // Replaces the reasons in place, so the form redraws them in place.
               motiviGenitoreUnico.clear()
               motiviGenitoreUnico.addAll(handler.lista)
            }
         }
      }

      override fun onPreExecute() {
         super.onPreExecute()
         Log.d(TAG, "onPreExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
               .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
         }

         this.handler = ListaHandler()
      }
   }

   /**
    * First task of the chain, started from onCreate; its result decides whether the form can be
    * built and whether MetodoTask runs at all.
    */
   inner class TipiGenitoreTask : AsyncTask<Unit, Unit, Unit>() {
      private var ioError: Boolean = false
      private var saxError: Boolean = false
      private var sessionExpired: Boolean = false
      private var response: String? = null
      private var handler: TipiGenitoreHandler = TipiGenitoreHandler()
      private var segnalazione: Segnalazione = Segnalazione()

      override fun doInBackground(vararg params: Unit) {
         Log.d(TAG, "doInBackground")

         try {
            if (!this.isCancelled) {
               val map = HashMap<String, String>()
               map["Servizio"] = serviceName
               map["Metodo"] = nomeMetodoGetListaTipiGenitore
               this.response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
               if (!this.isCancelled) {
                  // The reply is parsed into TipiGenitoreHandler, whose tipiGenitore list can be
                  // null.
                  InpsHttpClient.parseXml(this.response, handler)
               }
            }
         } catch (e: IOException) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "IOException", e)
         } catch (e: SAXException) {
            this.saxError = true

            try {
               val segnalazioneHandler = SegnalazioneHandler()
               InpsHttpClient.parseXml(this.response, segnalazioneHandler)
               this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
               this.ioError = true
               Log.e(TAG, "Exception1", e2)
            }

            Log.e(TAG, "SAXException", e)
         } catch (e: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException")
         } catch (e: Exception) {
            this.response = ""
            this.ioError = true
            Log.e(TAG, "Exception", e)
         }
      }

      override fun onCancelled() {
         super.onCancelled()
         Log.d(TAG, "onCancelled")
      }

      override fun onPostExecute(result: Unit) {
         super.onPostExecute(result)
         Log.d(TAG, "onPostExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
               transaction.remove(progressDialog)
               transaction.commitAllowingStateLoss()
            }

            if (this.ioError) {
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else if (this.sessionExpired) {
               val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
               builder.setTitle(R.string.attenzione)
               builder.setMessage(R.string.sessione_utente_terminata)
               builder.setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
               builder.show()
            } else if (this.saxError) {
               val descrizione = this.segnalazione.descrizione
               val builder = MaterialAlertDialogBuilder(activity)
               builder.setTitle(activity.getString(R.string.attenzione))
               builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
               builder.setCancelable(false)
               builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
               builder.create().show()
            } else {
               // Only the parent types with code 1, 3 or 4 can be selected for a child.
               val filtrati: List<TipoGenitore> = handler.tipiGenitore?.filter {
                  it.codice == "1" || it.codice == "3" || it.codice == "4"
               } ?: emptyList()
               // A null list from the handler becomes empty; for example, codes 1, 2, 3, 4 and 5
               // from the server leave 1, 3 and 4, and after the placeholder is added the list is
               // -1, 1, 3, 4.
               tipiGenitore = filtrati.toMutableStateList()
               if (!tipiGenitore.isEmpty()) {
                  // The placeholder sits at index 0 so that the form's default selection is
                  // "Seleziona" rather than a real parent type.
                  tipiGenitore.add(0, TipoGenitore("-1", "Seleziona"))
                  // When the view exists the form is built now; otherwise onViewCreated builds it
                  // later because the list is no longer empty.
                  if (binding != null) setupComposeView()
                  // The requester is only requested once there is at least one usable parent type.
                  currentTask = MetodoTask().execute()
               } else {
                  // With no usable parent types, the form is never built and MetodoTask is never
                  // started; the user can only leave the screen.
                  val builder = MaterialAlertDialogBuilder(activity)
                  builder.setTitle(getString(R.string.attenzione))
                  builder.setMessage(getString(R.string.msg_errore_generico))
                  builder.setCancelable(false)
                  builder.setPositiveButton("Ok") { _, _ -> activity.onBackPressedDispatcher.onBackPressed() }
                  val dialog = builder.create()
                  dialog.setCancelable(false)
                  dialog.show()
               }
            }
         }
      }

      override fun onPreExecute() {
         super.onPreExecute()
         Log.d(TAG, "onPreExecute")
         val activity = this@SchedaMinoreFragment.activity
         if (activity != null) {
            ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
               .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
         }

         // A fresh handler replaces the one built at construction, so parsing always starts from
         // empty state.
         this.handler = TipiGenitoreHandler()
      }
   }
}
