/*
 * Collects contact fields from a SAX parse into a map. Each start tag opens a fresh text buffer
 * and characters fills it. Each end tag whose local name matches a known field, ignoring case,
 * stores the buffered text under that field's canonical key. An end tag for either contact-data
 * container adds "isDatiContatto" = "true". A segnalazione start tag cuts the parse short with a
 * SAXException, and entries stored before that point stay in results for the caller to read.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ContactDataHandler extends DefaultHandler
{
    public static final int DEFAULT_FLAG = 0;
    public final String tagDatiContatto;
    public final String tagDatiContattoAgenda;
    public final String tagSegnalazione;
    /**
     * Text of the element most recently started; null until the first startElement, and replaced
     * rather than cleared on each new element.
     */
    public StringBuilder buffer;
    /**
     * Maps canonical field names to the raw, untrimmed text; a field that appears twice keeps the
     * later value, since put overwrites.
     */
    public HashMap results;
    
    public ContactDataHandler() {
        super();
        tagDatiContatto = "GetDatiContatto";
        tagDatiContattoAgenda = "GetDatiContattoAgenda";
        tagSegnalazione = "segnalazione";
        results = new HashMap();
    }
    
    @Override
    public final void characters(final char[] array, final int n, final int n2) throws SAXException {
        super.characters(array, n, n2);
        final StringBuilder buffer = this.buffer;
        // Guards against character data arriving while buffer is still null, before any element
        // has started.
        if (buffer != null) {
            buffer.append(array, n, n2);
        }
    }
    
    @Override
    public final void endElement(final String s, final String s2, final String s3) throws SAXException {
        super.endElement(s, s2, s3);
        // s2 is the local name and matching ignores case, so a closing </cf> whose text is "ABC"
        // stores "CF" -> "ABC"; String.valueOf turns the builder's current contents into the
        // value.
        if (StringsKt.equals(s2, "CF", true)) {
            results.put("CF", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "CAP", true)) {
            results.put("CAP", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "COGNOME", true)) {
            results.put("COGNOME", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "Comune", true)) {
            results.put("Comune", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "EMAIL", true)) {
            results.put("EMAIL", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "EmailCertificata", true)) {
            results.put("EmailCertificata", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "EmailCertificataPerComunicazioniDispositive", true)) {
            results.put("EmailCertificataPerComunicazioniDispositive", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "EmailPEC", true)) {
            results.put("EmailPEC", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "FAX", true)) {
            results.put("FAX", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "Indirizzo", true)) {
            results.put("Indirizzo", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "InvioEmail", true)) {
            results.put("InvioEmail", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "InvioEmailAgenda", true)) {
            results.put("InvioEmailAgenda", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "NOME", true)) {
            results.put("NOME", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "Provincia", true)) {
            results.put("Provincia", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "SMS", true)) {
            results.put("SMS", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "SMSAgenda", true)) {
            results.put("SMSAgenda", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "TELEFONO", true)) {
            results.put("TELEFONO", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, "CELLULARE", true)) {
            results.put("CELLULARE", String.valueOf(buffer));
        }
        else if (StringsKt.equals(s2, tagDatiContatto, true) || StringsKt.equals(s2, tagDatiContattoAgenda, true)) {
            results.put("isDatiContatto", "true");
        }
    }
    
    @Override
    public final void startElement(final String s, final String s2, final String s3, final Attributes attributes) throws SAXException {
        super.startElement(s, s2, s3, attributes);
        // Every element, container or leaf, resets the buffer, so text inside a parent that comes
        // before a child element is dropped when the child starts.
        buffer = new StringBuilder();
        // A report element stops the parsing
        if (Intrinsics.areEqual(s2, tagSegnalazione)) {
            throw new SAXException();
        }
    }
}
