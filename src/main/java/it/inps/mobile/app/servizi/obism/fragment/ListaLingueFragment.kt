/*
 * Shows the languages passed in the fragment arguments as a clickable list and defines a
 * background task that downloads a certificate and opens it. The task's onPreExecute shows a
 * progress dialog. doInBackground posts the year and language as a form, parses the XML reply into
 * a DocumentoResult and writes the Base64-decoded content into app-private storage. onPostExecute
 * removes the dialog and either shows one of three error alerts or opens the saved file as PDF or
 * TIFF. The flags, response, segnalazione and filePath are written on the background thread and
 * read only after it finishes.
 */
package it.inps.mobile.app.servizi.obism.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Documento
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.obism.model.LinguaVO
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import nj.LinguaAdapter
import oj.DialogClickListener
import org.xml.sax.SAXException
import pj.DocumentoResult
import ri.ErrorDialogClickListener
import se.PdfFile
import se.TiffFile
import xe.BaseFragment
import xe.CalendarItemClickListener
import app.core.SegnalazioneHandler
import ze.ListaAnniBinding
import zm.Base64Util
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

class ListaLingueFragment : BaseFragment() {
    /**
     * Tag for every log call here, including those made from the inner task.
     */
    private val logTag = ListaLingueFragment::class.java.simpleName

    /**
     * These four values are read once from the arguments and passed unchanged to
     * InpsHttpClient.postForm.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var srcPortal: String? = null
    private var appVersion: String? = null

    /**
     * Sent as the "anno" form field of the download request.
     */
    private var certificateYear: String = ""

    /**
     * Read-only, sent as the "lingua" form field on every request.
     */
    private val language = ""
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    private var adapter: LinguaAdapter? = null
    /**
     * Starts empty so the adapter still works when the fragment has no arguments; otherwise it is
     * replaced by the parsed JSON list.
     */
    private var linguas: ArrayList<LinguaVO> = ArrayList()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated can
     * dereference it with !!.
     */
    private var binding: ListaAnniBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        setHasOptionsMenu(true)
        val args: Bundle? = arguments
        if (args != null) {
            // Each !! throws if its key is absent, so a bundle missing any one key fails onCreate;
            // with no bundle at all every field keeps its default.
            endpoint = args.getString("KEY_ENDPOINT")!!
            cookie = args.getString("KEY_Cookie")!!
            srcPortal = args.getString("KEY_SRC_PORTAL")!!
            appVersion = args.getString("KEY_VERSIONE_APP")!!
            certificateYear = args.getString("KEY_ANNO_CERT")!!
            val bundleListaLingue: String = args.getString("KEY_LISTA_LINGUE")!!
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds LinguaVO
            // elements rather than generic maps.
            val type = object : TypeToken<ArrayList<LinguaVO>>() {
            }.type
            linguas = Gson().fromJson(bundleListaLingue, type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val inflatedBinding = ListaAnniBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that were destroyed while the
        // fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.title.text = getString(R.string.obism_lingue_disponibili)
        adapter = LinguaAdapter(requireContext(), linguas)
        val listView = binding!!.listView
        listView.adapter = adapter
        // Item clicks are handed to CalendarItemClickListener together with this fragment and the
        // code 9.
        listView.setOnItemClickListener(CalendarItemClickListener(this, 9))
    }

    /**
     * Inner class, so it reads the fragment's connection fields and reports results through the
     * fragment's activity.
     */
    private inner class DownloadCertificateTask : AsyncTask<Unit, Unit, Unit>() {
        private var xmlResponse: String? = null
        private var hasError = false
        private var hasXmlError = false // flag per indicare errore si xml
        /**
         * A default instance lets onPostExecute read descrizione even when the fallback parse
         * never ran.
         */
        private var segnalazione = Segnalazione()

        private var response: DocumentoResult? = null
        /**
         * Starts and is reset to an empty string on a failed save, and onPostExecute opens a file
         * only when the path is non-empty.
         */
        private var filePath: String? = ""

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")

            activity?.run {
                // The tag given to show() is the same one onPostExecute looks up to remove this
                // dialog.
                val newFragment = ProgressDialogHelper.newInstance(
                    this@ListaLingueFragment.activity,
                    this@DownloadCertificateTask,
                    this@ListaLingueFragment.getString(R.string.caricamento),
                    true
                )
                newFragment.show(supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh result object for each run, which parseXml fills in doInBackground.
            response = DocumentoResult()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // Cancellation is checked only once, before the network call, so a cancel after
                // this point does not stop the download or the save.
                if (!isCancelled) {
                    val formData: MutableMap<String, String> = HashMap()

                    formData["anno"] = certificateYear
                    formData["lingua"] = language

                    xmlResponse = InpsHttpClient.postForm(
                        endpoint,
                        formData,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    // When the body is not the expected document this throws SAXException, and the
                    // catch below re-reads the same text as a segnalazione.
                    InpsHttpClient.parseXml(xmlResponse, response)

                    response?.run {
                        val document: Documento? = documento
                        try {
                            Log.i(logTag, "Save on root directory")
                            // If the fragment is detached this !! throws NullPointerException. The
                            // inner catch only handles IOException, so the outer catch-all sets
                            // hasError.
                            val context: Context = this@ListaLingueFragment.activity!!
                            var file =
                                File(context.filesDir.toString(), context.getString(R.string.dir_file_downloaded))
                            // The result is ignored, because mkdir also returns false when the
                            // directory already exists.
                            file.mkdir()
                            val downloadDir = file
                            // A null document name gives File a null child, which throws
                            // NullPointerException and ends in the outer catch-all.
                            file = File(file, document?.nome)
                            // Resolving both paths blocks a name like "../x" from escaping the
                            // download directory: the IOException skips the write and leaves
                            // filePath as "", so onPostExecute shows the error dialog instead of
                            // opening anything.
                            if (!file.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                                throw IOException("Nome file non valido")
                            }
                            filePath = file.absolutePath
                            // The decoded bytes are copied in 8192-byte chunks; read returns -1 at
                            // the end, which stops the loop.
                            val contents = Base64Util.decode(document?.contenuto)
                            val istream = ByteArrayInputStream(contents)
                            // use closes the output stream even when a write throws.
                            FileOutputStream(file).use { fos ->
                            val bytesIn = ByteArray(8192)
                            var read = 0
                            while (istream.read(bytesIn).also { read = it } > 0) {
                                fos.write(bytesIn, 0, read)
                            }
                            }
                        } catch (e1: IOException) {
                            filePath = ""
                            hasError = true
                            Log.e(logTag, "IOException salvataggio file")
                        }
                    }
                    // The analytics ping still runs after a failed save, because the inner catch
                    // swallows the IOException.
                    InpsHttpClient.pingEndpoint(
                        activity,
                        "piwik_obism_download_certificato"
                    )
                }
            } catch (ioe: IOException) {
                // Network and I/O failures clear the raw response and lead to the generic error
                // dialog.
                xmlResponse = ""
                hasError = true
                Log.e(logTag, "IOException")
            } catch (e: SAXException) {
                hasXmlError = true;          // se c'è un errore nella chiamata invece del xml arriva una segnalazione
                try {
                    // If the reply cannot be read as a segnalazione either, hasError is also set,
                    // and since onPostExecute checks hasError first the generic dialog wins.
                    val handler1 = SegnalazioneHandler()
                    InpsHttpClient.parseXml(xmlResponse, handler1)
                    segnalazione = handler1.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1")
                }
                Log.e(logTag, "SAXException")
            } catch (ioe: Exception) {
                // Catches everything else, including the NullPointerExceptions from a detached
                // fragment or a null document name.
                xmlResponse = ""
                hasError = true
                Log.e(logTag, "Exception")
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            // Runs only while the fragment is attached; otherwise no alert or file is shown and
            // the progress dialog is not removed here.
            activity?.run {
                // Remove dialog fragment
                val ft = supportFragmentManager.beginTransaction()
                val prev = supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                // The transaction is committed only when the dialog is still present.
                if (prev != null) {
                    ft.remove(prev)
                    ft.commit()
                }
                // The checks run in the order hasError, hasXmlError, success. For example, a
                // failed save sets hasError, so the generic dialog with code 0 appears even though
                // response holds a document.
                if (hasError) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(getString(R.string.attenzione))
                        .setMessage(getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogClickListener(this, this@ListaLingueFragment, 0))
                        .create()
                        .show()
                } else if (hasXmlError) {                     // caso errore ricevuta segnalazione per mostrare alert
                    // A segnalazione without a description falls back to the generic error text.
                    val vmess: String? = segnalazione.descrizione
                    MaterialAlertDialogBuilder(this)
                        .setTitle(getString(R.string.attenzione))
                        .setMessage(vmess ?: getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ErrorDialogClickListener(this, 4, this@ListaLingueFragment))
                        .create()
                        .show()
                } else {
                    // A reply with no documento leads to the generic-error dialog with
                    // DialogClickListener code 1.
                    if (response != null && response?.documento != null) {
                        if (filePath != null && filePath != "") {
                            // opens the downloaded file
                            try {
                                val f = File(filePath)
                                if (f.exists()) {
                                    Log.v(logTag, "apertura file")
                                    // The choice is made by a case-sensitive suffix match:
                                    // "a.tiff" opens as TIFF, while "a.tif" or "A.TIFF" open as
                                    // PDF.
                                    val mimeType =
                                        if (f.name.endsWith(".tiff")) {
                                            "application/tiff"
                                        } else {
                                            "application/pdf"
                                        }
                                    val genericFile: GenericFile? = when {
                                        mimeType.equals("application/pdf", ignoreCase = true) -> {
                                            PdfFile()
                                        }
                                        mimeType.equals("application/tiff", ignoreCase = true) -> {
                                            TiffFile()
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                    // The viewer is handed the hosting activity and the saved
                                    // file; any exception it throws is logged and not shown to the
                                    // user.
                                    genericFile?.open(this@ListaLingueFragment.activity!!, f)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e(logTag, "errore apertura file", e)
                            }
                        } else {
                            Log.e(logTag, "path nullo!!!!")
                        }
                    } else {
                        val dialog = MaterialAlertDialogBuilder(this)
                            .setTitle(this@ListaLingueFragment.getString(R.string.attenzione))
                            .setMessage(this@ListaLingueFragment.getString(R.string.msg_errore_generico))
                            .setCancelable(false)
                            .setPositiveButton("Ok", DialogClickListener(this, this@ListaLingueFragment, 1))
                            .create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
