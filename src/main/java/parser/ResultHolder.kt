package parser

import org.xml.sax.Attributes
import org.xml.sax.SAXException

/**
 * SAX handler of the quarter's associations (endpoint_pagamentild_trimestre): one map per
 * association, keyed by its child tags "codice" and "denominazione". A Segnalazione element stops
 * the parse, so the caller reads it as the service's own message.
 */
class ResultHolder : RecordParser<HashMap<String, String>>({ HashMap() }) {
    var risultati: ArrayList<HashMap<String, String>> = ArrayList()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("Segnalazione", ignoreCase = true)) {
            throw SAXException("Segnalazione")
        }
        super.startElement(uri, localName, qName, attributes)
    }

    override fun field(name: String?): ((HashMap<String, String>, String) -> Unit)? = when (name) {
        "codice", "denominazione" -> { item, value -> item[name] = value }
        else -> null
    }

    override fun add(item: HashMap<String, String>) {
        risultati.add(item)
    }
}
