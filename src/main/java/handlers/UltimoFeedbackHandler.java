/*
 * SAX handler that builds one UltimoFeedback. The UltimoFeedback element creates it,
 * esitoOperazione attaches a fresh outcome, and each leaf's trimmed text fills the field of its
 * name, compared without regard to case. Until the root element appears every value is ignored, so
 * getUltimoFeedback stays null for an answer without one. A second root element replaces the
 * first.
 */
package handlers;

import it.inps.mobile.app.servizi.greenpass.model.UltimoFeedback;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of the last feedback left for an application:
 * {@code <UltimoFeedback><Presente/><Data/><Giudizio/><Commento/><IDFeedback/><esitoOperazione>..}.
 * Null when the answer holds none.
 */
public class UltimoFeedbackHandler extends DefaultHandler {
    private final StringBuilder text = new StringBuilder();
    private UltimoFeedback ultimoFeedback;

    public UltimoFeedback getUltimoFeedback() { return ultimoFeedback; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // localName is empty when the parser isn't namespace-aware, so the qualified name stands
        // in.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        if (name.equalsIgnoreCase("UltimoFeedback")) ultimoFeedback = new UltimoFeedback();
        else if (ultimoFeedback != null && name.equalsIgnoreCase("esitoOperazione")) ultimoFeedback.setEsitoOperazione(new UltimoFeedback.EsitoOperazione());
    }

    @Override
    public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        String value = text.toString().trim();
        text.setLength(0);
        if (ultimoFeedback == null) return;
        UltimoFeedback.EsitoOperazione esito = ultimoFeedback.getEsitoOperazione();
        switch (name.toLowerCase()) {
            case "presente": ultimoFeedback.setPresente(value); break;
            case "data": ultimoFeedback.setData(value); break;
            case "giudizio": ultimoFeedback.setGiudizio(value); break;
            case "commento": ultimoFeedback.setCommento(value); break;
            // Both IDFeedback and Id fill the feedback's ID; if both appear, the later one wins.
            case "idfeedback": case "id": ultimoFeedback.setIDFeedback(value); break;
            // The outcome fields need an open esitoOperazione, so any Stato or Codice element
            // before it is dropped.
            case "stato": if (esito != null) esito.setStato(value); break;
            case "codice": if (esito != null) esito.setCodice(value); break;
            default: break;
        }
    }
}
