/*
 * Collects the text of each element whose local name matches a tag, ignoring case, while a SAX
 * parser walks a document. Parsing halts when a stop tag starts, because startElement throws
 * SAXException there. The mode given to the constructor picks the tag pair and decides whether
 * blank texts are kept. Since startElement replaces the text buffer for every element, endElement
 * sees only the characters after the most recent start tag. Callers read values after parsing and
 * must catch the SAXException the stop tag raises.
 */
package app.core;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlTagCollector extends DefaultHandler {

    /**
     * Null until the first startElement, so characters arriving before then are dropped.
     */
    public StringBuilder text;
    public final int mode;
    public final String collectTag;
    public final String stopTag;
    public final ArrayList values;

    /**
     * Mode 2 collects Lingua until Segnalazione starts; mode 1 and any other value, 0 included,
     * collect string until segnalazione starts.
     */
    public XmlTagCollector(int t) {
        this.mode = t;
        switch (t) {
            case 1:
                this.collectTag = "string";
                this.stopTag = "segnalazione";
                this.values = new ArrayList();
                break;
            case 2:
                this.collectTag = "Lingua";
                this.stopTag = "Segnalazione";
                this.values = new ArrayList();
                break;
            default:
                this.collectTag = "string";
                this.stopTag = "segnalazione";
                this.values = new ArrayList();
                break;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // Every branch appends the chunk unchanged, since length + start - start is just length.
        switch (this.mode) {
            case 0:
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            case 1:
                super.characters(ch, start, length);
                StringBuilder sb2 = this.text;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                    break;
                }
                break;
            default:
                super.characters(ch, start, length);
                StringBuilder sb3 = this.text;
                if (sb3 != null) {
                    sb3.append(ch, start, length + start - start);
                    break;
                }
                break;
        }
    }

    @Override
    public final void endElement(String urn, String name, String qName) throws SAXException {
        switch (this.mode) {
            case 0:
                super.endElement(urn, name, qName);
                // Modes 0 and 1 keep every match, even an empty one, so an empty string element
                // adds an empty entry.
                if (StringsKt.equals(name, collectTag, true)) {
                this.values.add(String.valueOf(this.text));
                }
                break;
            case 1:
                super.endElement(urn, name, qName);
                if (StringsKt.equals(name, collectTag, true)) {
                this.values.add(String.valueOf(this.text));
                }
                break;
            default:
                super.endElement(urn, name, qName);
                if (StringsKt.equals(name, collectTag, true)) {
                String value = String.valueOf(this.text);
                // Mode 2 drops blank texts, such as a Lingua element holding only spaces.
                if (!StringsKt.isBlank(value)) {
                    this.values.add(value);
                }
                }
                break;
        }
    }

    @Override
    public final void startElement(String urn, String name, String qName, Attributes attrs) throws SAXException {
        // un SAXException interrompe il parsing al tag di arresto
        switch (this.mode) {
            case 0:
                super.startElement(urn, name, qName, attrs);
                // The buffer is reset before the stop check, so a child start tag discards any
                // text already gathered for its parent.
                this.text = new StringBuilder();
                if (StringsKt.equals(name, this.stopTag, true)) {
                // Throwing is the only way to end a SAX parse early, and values collected so far
                // stay in the list.
                SAXException it = new SAXException();
                    throw it;
                }
                break;
            case 1:
                super.startElement(urn, name, qName, attrs);
                this.text = new StringBuilder();
                if (StringsKt.equals(name, this.stopTag, true)) {
                SAXException it = new SAXException();
                    throw it;
                }
                break;
            default:
                super.startElement(urn, name, qName, attrs);
                this.text = new StringBuilder();
                if (StringsKt.equals(name, this.stopTag, true)) {
                SAXException it = new SAXException();
                    throw it;
                }
                break;
        }
    }
}
