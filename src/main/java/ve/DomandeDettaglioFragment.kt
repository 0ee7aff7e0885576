/*
 * Parses the application from its JSON argument, shows its fields as text lines and adds a button
 * that starts a background download. The task posts the application's cf and id and takes the
 * first documento record from the reply. Back on the main thread it either opens that record as an
 * attachment or writes the error text under the button.
 */
package ve

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.InpsHttpClient
import app.core.RecordsHandler
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.servizi.domandewebpensionegdp.model.DomandaPensione

/**
 * One web pension application (KEY_DOMANDA, as JSON) and the download of its form from the
 * address in KEY_ENDPOINT, opened with the PDF viewer.
 */
class DomandeDettaglioFragment : Fragment() {

    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val domanda = Gson().fromJson(requireArguments().getString("KEY_DOMANDA"), DomandaPensione::class.java)
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        // Missing fields print as empty text; for example aoo "A", no year and number "7" give
        // "Protocollo: A//7".
        for (line in listOf("Protocollo: ${domanda.aooProtocollo ?: ""}/${domanda.annoProtocollo ?: ""}/${domanda.numeroProtocollo ?: ""}",
                "Data: ${domanda.dataProtocollo ?: ""}", "Modello: ${domanda.codiceModello ?: ""}", "Codice fiscale: ${domanda.cf ?: ""}")) {
            root.addView(TextView(requireContext()).apply { text = line })
        }
        root.addView(Button(requireContext()).apply {
            text = "Scarica domanda"
            setOnClickListener { DownloadTask(domanda).execute() }
        })
        message = TextView(requireContext())
        root.addView(message)
        return root
    }

    @Suppress("DEPRECATION")
    private inner class DownloadTask(val domanda: DomandaPensione) : AsyncTask<Void, Void, Any>() {
        /**
         * Read when the task is created on the main thread, while the fragment is attached, not
         * inside doInBackground.
         */
        val args = requireArguments()

        /**
         * The result is either the record map or, on any failure (an empty reply makes first()
         * throw), the error message as a String; onPostExecute tells the two apart by type.
         */
        override fun doInBackground(vararg params: Void?): Any = try {
            RecordsHandler.parse(InpsHttpClient.postForm(args.getString("KEY_ENDPOINT", ""), hashMapOf("cf" to (domanda.cf ?: ""), "id" to (domanda.id ?: "")),
                args.getString("KEY_Cookie", ""), args.getString("KEY_VERSIONE_APP", ""), args.getString("KEY_SRC_PORTAL", "")), "documento").records.first()
        } catch (e: Exception) {
            e.message ?: e.toString()
        }

        @Suppress("UNCHECKED_CAST")
        override fun onPostExecute(result: Any) {
            // The fragment may have been removed while the download ran; in that case the result
            // is dropped.
            if (!isAdded) return
            if (result is String) {
                message.text = result
                return
            }
            val doc = result as Map<String, String>
            FileUtils.openAttachment(requireContext(), doc["stream"], "DomandePensione", doc["estensione"] ?: "pdf", doc["nomeFile"] ?: "")
        }
    }
}
