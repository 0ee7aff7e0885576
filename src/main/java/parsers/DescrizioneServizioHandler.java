/*
 * Reads one service description from a SAX parse. A DescrizioneServizio element creates it with an
 * empty title and description, and titolo and descrizione closed afterwards fill those from the
 * trimmed text, matched ignoring case. Before that element both tags are ignored, so the result
 * stays null when the answer has no description.
 */
package parsers;

import it.inps.mobile.app.model.DescrizioneServizio;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of a service description:
 * {@code <DescrizioneServizio><titolo/><descrizione/></DescrizioneServizio>}; null without one.
 */
public class DescrizioneServizioHandler extends DefaultHandler {
    private final StringBuilder text = new StringBuilder();
    private DescrizioneServizio descrizioneServizio;

    public DescrizioneServizio getDescrizioneServizio() { return descrizioneServizio; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        // A later DescrizioneServizio element starts over with a new empty object.
        if (name.equalsIgnoreCase("DescrizioneServizio")) descrizioneServizio = new DescrizioneServizio("", "");
    }

    @Override
    public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if (descrizioneServizio != null && name.equalsIgnoreCase("titolo")) descrizioneServizio.setTitolo(text.toString().trim());
        else if (descrizioneServizio != null && name.equalsIgnoreCase("descrizione")) descrizioneServizio.setDescrizione(text.toString().trim());
        text.setLength(0);
    }
}
