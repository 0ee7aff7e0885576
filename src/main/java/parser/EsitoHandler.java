/*
 * Reads one outcome from a SAX parse. Opening Esito creates a fresh Esito and marks the handler as
 * inside it, and Stato and Codice closed while inside set its fields from the trimmed text.
 * Outside Esito those names are ignored; a later Esito element replaces the earlier one.
 */
package parser;

import it.inps.mobile.app.servizi.greenpass.model.Esito;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** SAX handler of an operation's outcome: {@code <Esito><Stato/><Codice/></Esito>}; null without one. */
public class EsitoHandler extends DefaultHandler {
    private final StringBuilder text = new StringBuilder();
    private Esito esito;
    private boolean inEsito;

    public Esito getEsito() { return esito; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        if (name.equals("Esito")) {
            esito = new Esito();
            inEsito = true;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        // Leaving Esito here stops same-named elements after it from overwriting the result.
        if (name.equals("Esito")) inEsito = false;
        else if (inEsito && name.equalsIgnoreCase("Stato")) esito.setStato(text.toString().trim());
        else if (inEsito && name.equalsIgnoreCase("Codice")) esito.setCodice(text.toString().trim());
        text.setLength(0);
    }
}
