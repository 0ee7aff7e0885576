/*
 * onResponse builds the list with a SAX DefaultHandler. fields is non-null only between a News
 * start tag and its end tag, and each other element's trimmed text is stored there under its tag
 * name. XML errors and Volley errors both go to fail, which replaces the whole state.
 */
package o

import android.util.Log
import app.core.LogEntry
import com.android.volley.Response
import com.android.volley.VolleyError
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.home.viewmodel.NewsState
import it.inps.mobile.app.home.viewmodel.NewsViewModel
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import logging.ErrorLogger
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

/**
 * Answer of the older news call (InpsAppUfficioStampa/ComunicatiNews: one <News> element a news,
 * its fields as child elements) into the view model's state, newest first. A failed call or an
 * unreadable answer ends loading with the error.
 */
class NewsXmlResponseListener(
    private val viewModel: NewsViewModel,
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String) {
        val news = ArrayList<News>()
        try {
            val handler = object : DefaultHandler() {
                private var fields: HashMap<String, String>? = null
                private val text = StringBuilder()

                override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
                    // The text buffer is cleared at every start tag, so each closing element sees
                    // only the text read since the last opening tag.
                    if (qName == "News") fields = HashMap()
                    text.setLength(0)
                }

                override fun characters(ch: CharArray, start: Int, length: Int) {
                    text.append(ch, start, length)
                }

                override fun endElement(uri: String, localName: String, qName: String) {
                    // Elements outside any News are ignored.
                    val f = fields ?: return
                    if (qName == "News") {
                        news.add(
                            News(
                                f["tipologia"]?.toIntOrNull() ?: 0, f["titolo"] ?: "", f["data"] ?: "",
                                f["link"], f["guid"] ?: "", f["body"]
                            )
                        )
                        // Clearing fields drops any elements between two News entries.
                        fields = null
                    } else {
                        f[qName] = text.toString().trim()
                    }
                }
            }
            // Parsing is synchronous, so news is complete once this returns.
            SAXParserFactory.newInstance().newSAXParser().parse(InputSource(StringReader(response)), handler)
        } catch (e: Exception) {
            fail(e.stackTraceToString())
            return
        }
        // A fresh NewsState replaces the old one, so fields not passed take their defaults.
        viewModel.state.value = NewsState(listaNews = news.sorted(), loading = false, emptyState = news.isEmpty())
    }

    override fun onErrorResponse(error: VolleyError) {
        fail(error.stackTraceToString())
    }

    private fun fail(message: String) {
        Log.d("NewsViewModel", "downloadNews() ERROR: $message")
        ErrorLogger.log(LogEntry.build("NewsViewModel/downloadNews", null, null, message))
        // Any list shown before is dropped along with the loading flag.
        viewModel.state.value = NewsState(loading = false, error = message)
    }
}
