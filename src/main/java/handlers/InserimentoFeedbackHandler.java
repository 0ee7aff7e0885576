/*
 * SAX handler that builds one InserimentoFeedback from the answer, matching element names without
 * regard to case. The root element creates the object, esitoOperazione attaches a fresh outcome,
 * and the leaf texts fill the ID and the outcome's status and code. Elements before the root are
 * ignored, and getInserimentoFeedback returns null if the root never appeared.
 */
package handlers;

import it.inps.mobile.app.servizi.greenpass.model.InserimentoFeedback;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of the answer to a new feedback:
 * {@code <InserimentoFeedback><IDFeedback/><esitoOperazione><Stato/><Codice/></esitoOperazione></InserimentoFeedback>}.
 */
public class InserimentoFeedbackHandler extends DefaultHandler {
    private final StringBuilder text = new StringBuilder();
    private InserimentoFeedback inserimentoFeedback;

    public InserimentoFeedback getInserimentoFeedback() { return inserimentoFeedback; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Parsers that aren't namespace-aware leave localName empty, so the qualified name is used
        // instead.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        if (name.equalsIgnoreCase("InserimentoFeedback")) inserimentoFeedback = new InserimentoFeedback();
        else if (inserimentoFeedback != null && name.equalsIgnoreCase("esitoOperazione")) inserimentoFeedback.setEsitoOperazione(new InserimentoFeedback.EsitoOperazione());
    }

    @Override
    public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        // Values are trimmed, so an empty or whitespace-only element stores an empty string.
        String value = text.toString().trim();
        text.setLength(0);
        if (inserimentoFeedback == null) return;
        InserimentoFeedback.EsitoOperazione esito = inserimentoFeedback.getEsitoOperazione();
        switch (name.toLowerCase()) {
            case "idfeedback": inserimentoFeedback.setIDFeedback(value); break;
            // Stato and Codice are kept only once an esitoOperazione element has been opened;
            // before that they are dropped.
            case "stato": if (esito != null) esito.setStato(value); break;
            case "codice": if (esito != null) esito.setCodice(value); break;
            default: break;
        }
    }
}
