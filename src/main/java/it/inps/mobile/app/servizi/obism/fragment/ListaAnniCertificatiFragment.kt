/*
 * Shows the certificate years passed in as JSON arguments and, through two AsyncTasks, fetches the
 * languages for a year and then downloads the certificate. LingueTask posts the year to the
 * languages endpoint and parses the XML reply. With exactly one language it stores it in lingua
 * and starts DownloadTask; with several it hands them to the host activity through
 * OnListaAnniListener. DownloadTask posts lingua and anno to the PDF endpoint, decodes the Base64
 * content into a file under the app's files directory and opens it as PDF or TIFF. Both tasks use
 * the endpoint, cookie, version and portal strings read in onCreate, so onCreate must run before
 * either task executes, and both show and remove a progress dialog under the same tag.
 */
package it.inps.mobile.app.servizi.obism.fragment

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.obism.model.CertificatoVO
import it.inps.mobile.app.servizi.obism.model.LinguaVO

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap

import ui.NoOpClickListener

import adapter.CertificatiAnniAdapter

import listeners.AdobeReaderClickListener
import listeners.CertificatoDialogClickListener
import listeners.LinguaDialogClickListener
import listeners.PdfOkClickListener

import org.xml.sax.SAXException

import parser.DocumentoResult
import parser.LingueResult

import alert.ErrorDialogClickListener

import files.PdfFile
import files.TiffFile

import com.google.gson.Gson

import dialog.AlertDialogBuilder

import base.BaseFragment
import base.CalendarItemClickListener
import app.core.SegnalazioneHandler

import databinding.ListaAnniBinding

import util.Base64Util
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

class ListaAnniCertificatiFragment : BaseFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView so the fragment keeps no reference to a
   * destroyed view tree; onViewCreated relies on it being non-null at that point.
   */
  var binding: ListaAnniBinding? = null
  private val tag = ListaAnniCertificatiFragment::class.java.simpleName

  /**
   * Holds the DownloadTask started by LingueTask when only one language comes back; nothing else
   * in this class assigns it.
   */
  private var task: AsyncTask<Unit, Unit, Unit>? = null
  /**
   * Posted as the anno form field. LingueTask needs it non-null: a null makes anno!! throw inside
   * doInBackground, which ends in the generic error dialog. DownloadTask sends an empty string
   * instead.
   */
  private var anno: String? = ""
  /**
   * These lateinit values are filled from the fragment arguments in onCreate; reading any of them
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var urlToListaLingue: String
  private lateinit var urlToPDF: String
  private lateinit var cookies: String
  private lateinit var versioneApp: String
  private lateinit var srcPortal: String
  /**
   * Decoded from the JSON argument in onCreate and handed to the list adapter in onViewCreated.
   */
  private var certificatiPerAnno: ArrayList<CertificatoVO>? = null

  /**
   * Language code taken from a single-entry language list; DownloadTask posts it as the lingua
   * field, so it must be set before that task starts.
   */
  private var lingua: String = ""
  private var adapter: CertificatiAnniAdapter? = null
  /**
   * Host activity, bound in onAttach; it receives the languages only when more than one is
   * returned.
   */
  var listener: OnListaAnniListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast when attached to a context that does not implement the callback, replacing
        // the bare cast error with one that names the required interface.
        listener = try {
            context as OnListaAnniListener
        } catch (e: ClassCastException) {
            throw ClassCastException((context.toString() + " must implement OnListaAnniListener"))
        }
    }

    /**
     * Called only from LingueTask.onPostExecute, when the reply holds two or more languages.
     */
    interface OnListaAnniListener {
        fun onLingueLoaded(anno: String?, lingue: ArrayList<LinguaVO>?)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d(tag, "onCreate")
    r0()
    arguments?.let { argomenti ->
        urlToListaLingue = argomenti.getString("KEY_ENDPOINT")!!
        urlToPDF = argomenti.getString("KEY_ENDPOINT_1")!!
        cookies = argomenti.getString("KEY_Cookie")!!
        srcPortal = argomenti.getString("KEY_SRC_PORTAL")!!
        versioneApp = argomenti.getString("KEY_VERSIONE_APP")!!
        val listaCertificatoPerAnno: String? = argomenti.getString("KEY_LISTA_CERTIFICATI_X_ANNO")
        // The anonymous TypeToken subclass keeps the generic ArrayList<CertificatoVO> type at
        // runtime, so Gson builds CertificatoVO elements rather than plain maps.
        val typeToken = object : TypeToken<ArrayList<CertificatoVO>>() {}
        // Gson returns null for a null JSON string, which leaves certificatiPerAnno null, and
        // onViewCreated then throws on its !!. The list argument is therefore required in
        // practice.
        certificatiPerAnno = Gson().fromJson(
            listaCertificatoPerAnno, typeToken.getType()
        ) as ArrayList<CertificatoVO>?
    }

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    binding = ListaAnniBinding.inflate(inflater, container)

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    binding!!.apply {
      title.text = getString(R.string.obism_anni_disponibili)
      adapter = CertificatiAnniAdapter(requireActivity(), certificatiPerAnno!!)
      listView.adapter = adapter
      // Row clicks are handed to CalendarItemClickListener along with this fragment and the value
      // 8; the click behaviour is decided there.
      listView.onItemClickListener = CalendarItemClickListener(this@ListaAnniCertificatiFragment, 8)
    }

  }

    /**
     * Runs the language lookup. doInBackground only performs the request and records outcome
     * flags, and onPostExecute turns those flags into a dialog, a download or a callback on the UI
     * thread.
     */
    inner class LingueTask : AsyncTask<Unit, Unit, Unit>() {
    private var hasError = false
    private var hasSegnalazione = false
    var response: String? = null
    private var lingueResult: LingueResult? = null
    /**
     * Starts as an empty object so onPostExecute can read descrizione even when the reparse of a
     * Segnalazione fails.
     */
    private var segnalazione = Segnalazione()

    override fun onPreExecute() {
      super.onPreExecute()
      Log.d(tag, "onPreExecute")

      val currentActivity = activity
      if (null != currentActivity) {
        // Registered under PROGRESS_DIALOG_FRAGMENT_FOR_TASK so onPostExecute can find and remove
        // it; no dialog is shown while the fragment is detached.
        val progressDialogFragment =
          ProgressDialogHelper.newInstance(
            activity, this, getString(R.string.caricamento), true
          )
        progressDialogFragment.show(currentActivity.supportFragmentManager, PROGRESS_DIALOG_FRAGMENT_FOR_TASK)
      }
      // Created fresh on the UI thread before each run, then filled by parseXml in doInBackground.
      lingueResult = LingueResult()
    }

    override fun doInBackground(vararg params: Unit?): Unit? {
      Log.d(tag, "doInBackground")
      try {
        // A task cancelled before this point skips the request; AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (!isCancelled) {
          val parameters: MutableMap<String, String> = HashMap()
          parameters["anno"] = anno!!

          response = InpsHttpClient.postForm(urlToListaLingue, parameters, cookies, versioneApp, srcPortal)
          // A parse error arrives as SAXException, which the catch below treats as a server
          // Segnalazione document and parses again with SegnalazioneHandler.
          InpsHttpClient.parseXml(response, lingueResult)
        }
      } catch (e: IOException) {
        // Network failure: the response is blanked and only hasError is set, which selects the
        // generic error dialog.
        response = ""
        hasError = true
        Log.e(tag, "IOException")
      } catch (e: SAXException) {
        // Set before the reparse, so if the reparse also fails both flags are true; hasError is
        // checked first in onPostExecute, so the generic error wins.
        hasSegnalazione = true
        try {
          val handler = SegnalazioneHandler()
          InpsHttpClient.parseXml(response, handler)
          segnalazione = handler.segnalazione
        } catch (ee: Exception) {
          hasError = true
          Log.e(tag, "Exception1")
        }

        Log.e(tag, "SAXException")
      } catch (e: Exception) {
        response = ""
        hasError = true
        e.printStackTrace()
        Log.e(tag, "Exception")
      }
      return Unit
    }

    override fun onPostExecute(result: Unit?) {
      super.onPostExecute(result)

      Log.d(tag, "onPostExecute")
      val currentActivity = activity
      if (null != currentActivity) {
        val supportFragmentManager = currentActivity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        // The dialog may already be gone, for example if the user dismissed it, so the removal is
        // committed only when the fragment is found.
        val fragment = supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_FOR_TASK)
        if (null != fragment) {
          ft.remove(fragment)
          ft.commit()
        }

        // Outcomes are checked in this order: failure, server Segnalazione, no languages, exactly
        // one language, several languages.
        if (hasError) {

          val errorListener = LinguaDialogClickListener(currentActivity, this@ListaAnniCertificatiFragment, 0)

          val dialogTitle = currentActivity.getString(R.string.attenzione)

          val dialogMessage = currentActivity.getString(R.string.MessageDialogError)

          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(dialogTitle)
          alrt.setMessage(dialogMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", errorListener)
          alrt.create().show()

        } else if (hasSegnalazione) {
          //Controllo della segnalazione
          val segnalazionePositiveListener = CertificatoDialogClickListener(currentActivity, this@ListaAnniCertificatiFragment, 2)

          val segnalazioneTitle = currentActivity.getString(R.string.attenzione)

          // For example, a Segnalazione without descrizione shows the generic MessageDialogError
          // text in place of a server message.
          val segnalazioneMessage = if (segnalazione.descrizione == null)
            currentActivity.getString(R.string.MessageDialogError)
          else
            segnalazione.descrizione;

          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(segnalazioneTitle)
          alrt.setMessage(segnalazioneMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", segnalazionePositiveListener)

          alrt.create().show()

        } else if (lingueResult == null || lingueResult?.lingue?.size == 0) {
          //messaggio standard
          val title = getString(R.string.attenzione)
          val msg = getString(R.string.msg_errore_generico)

          //titoletto del dialog di errore
          val errorTitle = if (title == null) currentActivity.getString(R.string.attenzione) else title

          val errorMessage =
            if (msg == null) currentActivity.getString(R.string.MessageDialogError)
            else msg

          val errorListener = LinguaDialogClickListener(
            currentActivity, this@ListaAnniCertificatiFragment, 1
          )

          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(errorTitle)
          alrt.setMessage(errorMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", errorListener)

          val dialog: Dialog = alrt.create()
          dialog.setCancelable(false)
          dialog.show()

        } else if (lingueResult?.lingue?.size == 1) {

          //SAlvo la lingua, che è unica
          lingua = lingueResult?.lingue!![0].lingua

          //se c'è rete accedo alla LOAD del PDF
          if (BaseFragment.isNetworkAvailable(requireContext())) {
            // The running download is kept in task.
            task = DownloadTask().execute()
          } else {

            // Without a connection no download is started; this alert offers the PDF and Adobe
            // Reader actions handled by PdfOkClickListener and AdobeReaderClickListener, while
            // Annulla does nothing.
            val alert = AlertDialog.Builder(activity!!)

            alert.setTitle(R.string.attenzione)
            alert.setMessage(R.string.message_pdf)
            alert.setPositiveButton(R.string.ok, PdfOkClickListener(this@ListaAnniCertificatiFragment))
            alert.setNegativeButton(R.string.annulla, NoOpClickListener(12))
            alert.setNeutralButton("Scarica Adobe Reader", AdobeReaderClickListener(this@ListaAnniCertificatiFragment))
            alert.show()

          }

        } else {

          //Se non ci sono errori e c'è più di una lingua comunico al padre il tutto
          listener?.onLingueLoaded(anno!!, lingueResult!!.lingue!!)

        }
      }
    }

    override fun onCancelled() {
      super.onCancelled()
      Log.d(tag, "onCancelled")
    }
  }

    /**
     * Same structure as LingueTask, plus saving the decoded document to disk. filePath is the only
     * value passed from the save step in doInBackground to the open step in onPostExecute.
     */
    inner class DownloadTask : AsyncTask<Unit, Unit, Unit>() {
    private var hasError = false
    private var hasSegnalazione = false
    var response: String? = null
    private var documentoResult: DocumentoResult? = null
    private var segnalazione = Segnalazione()
    /**
     * An empty string means no file was saved; onPostExecute opens a file only when this is
     * non-empty.
     */
    private var filePath = ""

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
      super.onPreExecute()
      Log.d(tag, "onPreExecute")

      val currentActivity = activity
      if (null != currentActivity) {
        val progressDialogFragment =
          ProgressDialogHelper.newInstance(
            activity, this, getString(R.string.caricamento), true
          )
        progressDialogFragment.show(currentActivity.supportFragmentManager, PROGRESS_DIALOG_FRAGMENT_FOR_TASK)

      }

      documentoResult = DocumentoResult()
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Unit?): Unit? {
      Log.d(tag, "doInBackground")
      try {
        if (!isCancelled) {
          val parameters: MutableMap<String, String> = HashMap()
          parameters["lingua"] = lingua

          // Unlike LingueTask, a null year is sent as an empty field and does not throw.
          parameters["anno"] = anno ?: ""

          response = InpsHttpClient.postForm(urlToPDF, parameters, cookies, versioneApp, srcPortal)
          InpsHttpClient.parseXml(response, documentoResult)

          val documento = documentoResult?.documento

          if (documentoResult != null) {
            try {
              Log.i(tag, "Save on root directory")
              // Files go to the app's private files directory, inside a subfolder named by a
              // string resource. mkdir returns false when the folder already exists, and its
              // result is not checked.
              val context: Context = activity!!
              val outputDir = File(
                context.filesDir.toString(), context.getString(R.string.dir_file_downloaded)
              )
              outputDir.mkdir()

              val nomeFile = documento?.nome

              val newFile = File(outputDir, nomeFile)
              // The name from the server is resolved against outputDir, and its canonical path
              // must begin with outputDir plus a separator. For example, with outputDir
              // "/files/dl", the name "../x.pdf" resolves to "/files/x.pdf" and is rejected. A
              // sibling such as "/files/dl2/x.pdf" is also rejected because of the trailing
              // separator. The thrown IOException is caught just below, so filePath stays "" and
              // onPostExecute shows the error dialog.
              if (!newFile.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                throw IOException("Invalid file name")
              }
              filePath = newFile.absolutePath

              // The whole document arrives Base64-encoded in contenuto and is decoded into memory
              // before anything is written.
              val pdfAsBytes = Base64Util.decode(documento?.contenuto)
              val inputStream: InputStream = ByteArrayInputStream(pdfAsBytes)

              // use closes the output stream even when a write throws; the IOException then
              // reaches the inner catch.
              FileOutputStream(newFile).use { os ->

              val buffer = ByteArray(8 * 1024)
              var bytesRead: Int
              // read returns -1 once the decoded bytes are used up, which ends the loop; each
              // chunk is at most 8 KB.
              while ((inputStream.read(buffer).also { bytesRead = it }) > 0) {
                os.write(buffer, 0, bytesRead)
              }
              }
            } catch (e: IOException) {
              // Save failures are handled here and not rethrown, so the ping below still runs
              // after a failed save.
              filePath = ""
              hasError = true
              Log.e(tag, "IOException salvataggio file")
            }
          }

          // Runs after every completed request and parse, whether or not the file was saved.
          InpsHttpClient.pingEndpoint(activity, "piwik_obism_download_certificato")
        }
      } catch (e: IOException) {
        response = ""
        hasError = true
        Log.e(tag, "IOException")
      } catch (e: SAXException) {
        hasSegnalazione = true
        try {
          val handler = SegnalazioneHandler()
          InpsHttpClient.parseXml(response, handler)
          segnalazione = handler.segnalazione
        } catch (ee: Exception) {
          hasError = true
          Log.e(tag, "Exception1")
        }

        Log.e(tag, "SAXException")
      } catch (e: Exception) {
        response = ""
        hasError = true
        e.printStackTrace()
        Log.e(tag, "Exception")
      }
      return Unit
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Unit?) {
      super.onPostExecute(result)

      Log.d(tag, "onPostExecute")
      val currentActivity = activity
      if (null != currentActivity) {
        val supportFragmentManager = currentActivity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_FOR_TASK)
        if (null != fragment) {
          ft.remove(fragment)
          ft.commit()
        }

        // Same order as in LingueTask, but the dialogs use different listeners and codes, and
        // success opens the saved file.
        if (hasError) {
          val errorListener = CertificatoDialogClickListener(
            currentActivity, this@ListaAnniCertificatiFragment, 0
          )

          val dialogTitle = currentActivity.getString(R.string.attenzione)

          val dialogMessage = currentActivity.getString(R.string.MessageDialogError)

          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(dialogTitle)
          alrt.setMessage(dialogMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", errorListener)
          alrt.create().show()

        } else if (hasSegnalazione) {
          //Controllo della segnalazione
          val segnalazionePositiveListener = ErrorDialogClickListener(
            currentActivity, 3, this@ListaAnniCertificatiFragment
          )

          val segnalazioneTitle = currentActivity.getString(R.string.attenzione)

          val segnalazioneMessage = if (segnalazione.descrizione == null)
            currentActivity.getString(R.string.MessageDialogError)
          else
            segnalazione.descrizione

          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(segnalazioneTitle)
          alrt.setMessage(segnalazioneMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", segnalazionePositiveListener)

          alrt.create().show()

        } else if (documentoResult == null && documentoResult?.documento == null) {
          //CASO veramente TOTALE ANOMALO...
          //messaggio standard
          val title = getString(R.string.attenzione)
          val msg = getString(R.string.msg_errore_generico)

          //titoletto del dialog di errore
          val errorTitle = if (title == null) currentActivity.getString(R.string.attenzione) else title
          //messaggio del dialog di erroree
          val errorMessage =
            if (msg == null) currentActivity.getString(R.string.MessageDialogError) else msg

          val errorListener =
            CertificatoDialogClickListener(currentActivity, this@ListaAnniCertificatiFragment, 1)

          //lancio dialog
          val alrt = AlertDialogBuilder(currentActivity)
          alrt.setTitle(errorTitle)
          alrt.setMessage(errorMessage)
          alrt.setCancelable(false)
          alrt.setPositiveButton("Ok", errorListener)

          val dialog: Dialog = alrt.create()
          dialog.setCancelable(false)
          dialog.show()
        } else if (filePath != "") {
          try {
            val file = File(filePath)
            if (file.exists()) {
              Log.v(tag, "apertura file")
              val fileName = file.name

              // For example, "cert.tiff" gives application/tiff and a TiffFile, while "cert.pdf",
              // "cert.TIFF" or any other name gives application/pdf, because endsWith is
              // case-sensitive.
              val mimetype =
                if (fileName.endsWith(".tiff"))
                  "application/tiff" else
                  "application/pdf"

              //se è in formato pdf
              val myFile: GenericFile? =
                if (mimetype.equals("application/pdf", ignoreCase = true)) {
                  PdfFile()
                } else if (mimetype.equals("application/tiff", ignoreCase = true)) {
                  TiffFile()
                } else {
                  null
                }

              if (myFile != null) {
                // Opening is delegated to the GenericFile subtype, which receives the activity and
                // the saved file.
                myFile.open(activity!!, file)
              }
            }
          } catch (e: Exception) {
            // Errors while opening are only logged; the user sees no dialog.
            e.printStackTrace()
            Log.e(tag, "errore apertura file", e)
          }
        } else {
          // No file path and no flagged error: nothing is shown, only this log line.
          Log.e(tag, "path nullo!!!!")
        }
      }
    }

    override fun onCancelled() {
      super.onCancelled()
      Log.d(tag, "onCancelled")
    }
  }

  companion object {
    /**
     * Shared by both tasks, so whichever task finishes removes whatever progress dialog is
     * currently registered under this tag.
     */
    const val PROGRESS_DIALOG_FRAGMENT_FOR_TASK = "progressDialogFragmentForTask"


  }

}
