/*
 * Shows the anno, mese, note and iscrizione of a CedolinoPensione passed in as JSON, and on a
 * button press fetches and opens its PDF. onCreate reads the endpoint, cookie, portal and version
 * strings and the slip from the fragment arguments, and onViewCreated fills four text views and
 * wires the PDF button. FetchDetailTask posts the slip's fields to the endpoint and parses the XML
 * reply into a ParsedResult. If the reply carries a URL, the task stores it in pdfUrl and starts
 * PdfDownloadTask, which saves the file in the download folder and opens it. Both tasks show, and
 * later remove, a progress dialog under the same fragment tag, and downloadTask keeps the task
 * started last.
 */
package it.inps.mobile.app.servizi2.library.fragment.cedolinopensionegdp

import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.HashMap

import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.xml.sax.SAXException

import androidx.appcompat.app.AlertDialog.Builder as AppCompatAlertDialogBuilder
import xe.BaseFragment
import app.core.SegnalazioneHandler
import cedolino.CedolinoPensione
import it.inps.mobile.app.servizi.activity.databinding.CedolinoPensioneDettaglioBinding
import files.FileUtils
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.TIFFFile
import com.google.gson.Gson
import parser.ParsedResult
import java.text.SimpleDateFormat
import java.util.Locale
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import zm.ValueFormatter

class CedolinoPensioneDettaglioFragment : BaseFragment() {
    /**
     * Set once in onCreate from the KEY_CEDOLINO argument; stays null when there are no arguments,
     * and the views then get the R.string.nd fallback.
     */
    private var cedolino: CedolinoPensione? = null
    private var _binding: CedolinoPensioneDettaglioBinding? = null
    /**
     * Holds whichever of FetchDetailTask or PdfDownloadTask was started last, since both assign to
     * it.
     */
    private var downloadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Written by FetchDetailTask.onPostExecute before PdfDownloadTask starts, and read by
     * PdfDownloadTask.doInBackground as the GET target.
     */
    private var pdfUrl = ""
    /**
     * These four lateinit strings are set only when arguments exist; reading one otherwise throws
     * UninitializedPropertyAccessException, which in FetchDetailTask.doInBackground lands in the
     * generic Exception branch.
     */
    private lateinit var endpoint: String
    private lateinit var cookie: String
    private lateinit var srcPortal: String
    private lateinit var appVersion: String
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val logTag = CedolinoPensioneDettaglioFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        setHasOptionsMenu(true)
        // Each of the four required keys is read with !!, so a missing one makes fragment creation
        // throw instead of leaving a lateinit unset.
        if (arguments != null) {
            endpoint = arguments!!.getString("KEY_ENDPOINT")!!
            cookie = arguments!!.getString("KEY_Cookie")!!
            srcPortal = arguments!!.getString("KEY_SRC_PORTAL")!!
            appVersion = arguments!!.getString("KEY_VERSIONE_APP")!!
            val cedolinoStr = arguments!!.getString("KEY_CEDOLINO")
            val typeTokenCedolinoPensione =
                object : TypeToken<CedolinoPensione>() {}
            // The TypeToken supplies the full generic type to Gson, and the cast allows a null
            // result.
            cedolino = Gson().fromJson(cedolinoStr, typeTokenCedolinoPensione.type) as CedolinoPensione?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = CedolinoPensioneDettaglioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each of the four fields passes cedolino's value, or null if there is no slip, and the
        // R.string.nd text as the fallback.
        binding.tvAnno.text = ValueFormatter.format(
            activity,
            cedolino?.anno,
            getString(R.string.nd)
        )
        binding.tvMese.text = ValueFormatter.format(
            activity,
            cedolino?.mese,
            getString(R.string.nd)
        )
        binding.tvNote.text = ValueFormatter.format(
            activity,
            cedolino?.note,
            getString(R.string.nd)
        )
        binding.tvIscrizione.text = ValueFormatter.format(
            activity,
            cedolino?.iscrizione,
            getString(R.string.nd)
        )
        // execute runs onPreExecute on the main thread before it returns, and only then is the new
        // task assigned to downloadTask.
        binding.buttonPdf.setOnClickListener { downloadTask = FetchDetailTask().execute() }
    }

    /**
     * An inner class, so it reads cedolino, endpoint and the other fields of the fragment.
     * doInBackground records the outcome in the flags below, and onPostExecute reads them on the
     * main thread to choose a dialog or start the download.
     */
    inner class FetchDetailTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * ioFailed is checked first in onPostExecute, so it wins when saxFailed is also set.
         */
        var ioFailed = false
        var saxFailed = false
        var sessionExpired = false
        var responseBody: String? = null
        /**
         * Filled by parseXml with the success reply; its url decides whether a download starts.
         */
        var parsedResult = ParsedResult()
        var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = activity

            if (activity != null) {
                val progressDialog = ProgressDialogHelper
                    .newInstance(
                        activity,
                        downloadTask,
                        getString(
                            R.string.caricamento
                        ), false
                    )
                progressDialog.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // Replaces any earlier result so a stale url cannot start a download.
            parsedResult = ParsedResult()
        }

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // A task cancelled before it runs skips the request entirely, and the flags keep
                // their false defaults.
                if (!isCancelled) {
                    val parameters = HashMap<String, String>()
                    // A null slip or a null field throws a NullPointerException here, which the
                    // final catch turns into ioFailed.
                    parameters["iscrizione"] = cedolino?.iscrizione!!
                    parameters["mese"] = cedolino?.mese!!
                    parameters["anno"] = cedolino?.anno!!
                    parameters["numIscrizione"] = cedolino?.numIscrizione!!
                    responseBody =
                        InpsHttpClient.postForm(
                            endpoint,
                            parameters,
                            cookie,
                            appVersion,
                            srcPortal
                        )
                    // A cancel that arrives during the POST skips parsing, but the ping below
                    // still runs.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(
                            responseBody, parsedResult
                        )
                    }
                    // Sends a tracking hit with the given tag; any exception it throws leads to
                    // the same catches as the request.
                    InpsHttpClient.pingEndpoint(
                        activity, "piwik_exinpdap_cedolino_dettaglio_download"
                    )
                }
            } catch (e: IOException) {
                // The body is cleared, and the generic error dialog is shown.
                responseBody = ""
                ioFailed = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // Treats the reply as an error document: the same body is parsed again with
                // SegnalazioneHandler to get a message to show.
                saxFailed = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, handler)
                    segnalazione = handler.segnalazione
                } catch (ex: Exception) {
                    // If the second parse also fails, ioFailed makes onPostExecute show the
                    // generic error instead of the segnalazione text.
                    ioFailed = true
                    Log.e(logTag, "Exception1", ex)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Leads to a dialog whose OK button finishes the whole activity.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Catches every other failure, including the NullPointerException from missing
                // slip fields, as an ioFailed.
                responseBody = ""
                ioFailed = true
                Log.e(logTag, "Exception", e)
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute once the task is cancelled; here it only
         * logs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val ft =
                    fm.beginTransaction()
                // Finds the progress dialog by the tag that onPreExecute used, and removes it only
                // if it is still attached.
                val prev =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commit()
                }
                // The branches are checked in order: I/O failure, session expiry, server error
                // document, and finally success.
                if (ioFailed) {
                    val errorListener =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)
                    val builder = AppCompatAlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok", errorListener
                    )
                    val dialog = builder.create()
                    dialog.show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(
                        requireContext(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok,
                            DialogInterface.OnClickListener { _, _ -> activity.finish() }
                        )
                        .show()
                } else if (saxFailed) {
                    // descrizione comes from SegnalazioneHandler; when it is null the generic
                    // MessageDialogError text is used.
                    val failMessage = segnalazione.descrizione
                    val errorListener =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message =
                        failMessage ?: activity
                            .getString(R.string.MessageDialogError)
                    val builder = AppCompatAlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", errorListener)
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // Despite its name, this holds the parsed URL; null and an empty string both
                    // lead to the generic error dialog below.
                    val contentType = parsedResult.url
                    if (contentType != null && contentType != "") {
                        pdfUrl = parsedResult.url!!
                        // With a PDF reader present the download starts at once; otherwise the
                        // user chooses to download anyway, cancel, or open a store listing.
                        if (BaseFragment.isPdfReaderInstalled(requireContext())) {
                            downloadTask = PdfDownloadTask().execute()
                        } else {
                            AlertDialog.Builder(this@CedolinoPensioneDettaglioFragment.activity)
                                .setTitle(getString(R.string.attenzione))
                                .setMessage(getString(R.string.message_pdf))
                                .setPositiveButton(
                                    getString(android.R.string.ok),
                                    DialogInterface.OnClickListener { _, _ -> downloadTask = PdfDownloadTask().execute() }
                                )
                                .setNeutralButton(
                                    getString(R.string.annulla),
                                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                                )
                                .setNegativeButton(
                                    "Scarica Adobe Reader",
                                    DialogInterface.OnClickListener { _, _ ->
                                        try {
                                            // A device with no handler for the market URI throws
                                            // ActivityNotFoundException, which is only logged.
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")))
                                        } catch (e: ActivityNotFoundException) {
                                            Log.e(logTag, "store", e)
                                        }
                                    }
                                )
                                .create()
                                .show()
                        }
                    } else {
                        // Used when the reply parsed without error but carried no URL.
                        val errorTitle = getString(R.string.attenzione)
                        val errorMessage = getString(R.string.msg_errore_generico)
                        val errorListener =
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        var title = errorTitle
                        var message = errorMessage
                        if (errorTitle == null) {
                            title = activity.getString(R.string.attenzione)
                        }
                        if (errorMessage == null) {
                            message = activity.getString(R.string.MessageDialogError)
                        }
                        val builder = AppCompatAlertDialogBuilder(activity)
                        builder.setTitle(title)
                        builder.setMessage(message)
                        // Both the builder and the dialog are made non-cancelable, so only the Ok
                        // button closes it.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            "Ok",
                            errorListener
                        )
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Downloads the document at pdfUrl into the folder returned by o2_2.j, then opens it. failed
     * reports exceptions from the download, including a file that could not be created, which
     * also leaves filePath empty.
     */
    inner class PdfDownloadTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Set by both the inner and the outer catch; onPostExecute then shows the generic error
         * and skips opening the file.
         */
        var failed = false
        private val segnalazione = Segnalazione()
        /**
         * Stays an empty string unless FileOutputStream succeeds, and onPostExecute opens nothing
         * in that case.
         */
        var filePath: String? = ""
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = activity
            if (activity != null) {
                val progressDialog = ProgressDialogHelper
                    .newInstance(
                        activity,
                        downloadTask, getString(
                            R.string.caricamento
                        ), false
                    )
                progressDialog.show(
                    activity
                        .supportFragmentManager, "progressDialogFragmentForTask"
                )
            }
        }

        override fun doInBackground(vararg p0: Unit?): Unit {
            Log.d(logTag, "doInBackground")
            var client: DefaultHttpClient? = null
            var `is`: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                if (!isCancelled) {
                    // Uses the Apache HttpClient types; no status code is checked, so the body of
                    // any response is what gets saved.
                    val get = HttpGet(
                        pdfUrl
                    )
                    // Created before execute so the finally block can shut down its connection
                    // manager on every path.
                    client = DefaultHttpClient()
                    val httpResponse = client.execute(get)
                    `is` = httpResponse.entity.content
                    try {
                        Log.i(logTag, "Save on root directory")
                        val dateNow =
                            Calendar.getInstance()
                        val dateStringDMY = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(
                            dateNow.time
                        )
                        // The date is formatted as dd/MM/yyyy and the slashes are removed, leaving
                        // eight digits, so every download on the same day writes to the same name
                        // and replaces the earlier file.
                        val fileName = "INPS_CedolinoPensioneGdp_" + dateStringDMY.replace("/", "") + ".pdf"
                        // activity!! throws if the fragment has been detached; the outer Exception
                        // catch then sets failed.
                        val customDocumentFolder = FileUtils.getDownloadDir(
                            activity!!
                        )
                        val file = File(customDocumentFolder, fileName)
                        // Opening the stream is the step that can throw IOException here, and it
                        // happens before filePath is set.
                        fos = FileOutputStream(file)
                        filePath = file.absolutePath
                    } catch (e: IOException) {
                        // Leaves fos null, so the copy below is skipped, and failed is set.
                        Log.i(logTag, "Save on SD directory")
                        fos = null
                        failed = true
                    }
                    // fos is null only after the inner catch, so the copy runs only when the file
                    // was opened.
                    if (fos != null) {
                        val buffer = ByteArray(8192)
                        var length = 0
                        // Copies in 8192-byte chunks; read returns -1 at the end of the stream,
                        // which ends the loop.
                        while (`is`!!.read(buffer).also { length = it } > 0) {
                            fos.write(buffer, 0, length)
                        }
                        // Reached only when the copy finished without an exception; an exception
                        // during the copy leaves the close to the finally block.
                        fos.close()
                    }
                }
            } catch (e: IOException) {
                // The inner catch handles only file creation, so errors from the request or during
                // the copy land here.
                failed = true
                Log.e(logTag, "IOException", e)
            } catch (e: Exception) {
                failed = true
                Log.e(logTag, "Exception", e)
            } finally {
                // Runs on every path: fos may already be closed, and closing it again does
                // nothing.
                try {
                    fos?.close()
                    `is`?.close()
                } catch (e: IOException) {
                    Log.e(logTag, "IOException", e)
                }
                // Frees the connections of the client created for this single download.
                client?.connectionManager?.shutdown()
            }
        }

        /**
         * Called in place of onPostExecute for a cancelled task; it only logs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Runs on the main thread after doInBackground. It removes the progress dialog, then shows
         * the error or opens the saved file.
         */
        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(logTag, "onPostExecute")
            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val ft =
                    fm.beginTransaction()
                val prev =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commit()
                }
                // Checked before filePath, so a failure after the file was created still shows the
                // error and does not open the partial file.
                if (failed) {
                    val errorListener =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)
                    val builder = AppCompatAlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok", errorListener
                    )
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // filePath is null or empty when the output file was never opened, and that
                    // case is only logged.
                    if (filePath != null && filePath != "") {
                        try {
                            val mime: String
                            val file = File(filePath)
                            // A missing file is skipped without any message to the user.
                            if (file.exists()) {
                                Log.v(logTag, "apertura file")
                                // The name built in doInBackground always ends in .pdf, so this
                                // picks application/pdf and PdfFile.
                                mime = if (file.name.endsWith(
                                        ".tiff"
                                    )
                                ) {
                                    "application/tiff"
                                } else {
                                    "application/pdf"
                                }
                                var genericFile: GenericFile? = null
                                // Only the two mime strings above can reach here, so the null
                                // branch is never taken from this code.
                                genericFile = if (mime.equals(
                                        "application/pdf",
                                        true
                                    )
                                ) {
                                    PdfFile()
                                } else if (mime.equals(
                                        "application/tiff",
                                        true
                                    )
                                ) {
                                    TIFFFile()
                                } else {
                                    null
                                }
                                // open gets the fragment's activity, and any exception it throws
                                // is logged by the catch below.
                                if (genericFile != null) {
                                    genericFile.open(this@CedolinoPensioneDettaglioFragment.activity!!, file)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(logTag, "errore apertura file", e)
                        }
                    } else {
                        // Reached when the task did not fail but no file path was recorded, for
                        // example when it was cancelled before it ran.
                        Log.e(logTag, "path nullo!!!!")
                    }
                }
            }
        }
    }
}
