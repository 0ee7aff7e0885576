/*
 * SAX handler that captures the text of one named element into result and stops the parse by
 * throwing when it reaches a stop element. startElement resets the text buffer on every element,
 * characters appends to it, and endElement copies it into result when the closing tag matches. The
 * value and stop elements are chosen by mode, and element names compare without regard to case.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ResponseXmlHandler extends DefaultHandler {
    public StringBuilder buffer;
    public final int mode;
    public final String valueElement;
    public final String blockElement;
    public String result;

    public ResponseXmlHandler(int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                valueElement = "UrlPdf";
                blockElement = "Segnalazione";
                result = "";
                return;
            case 2:
                valueElement = "Segnalazione";
                blockElement = "Esito";
                result = "";
                return;
            default:
                // For any mode other than 1 or 2, result stays null until a match, while the other
                // branches start it as an empty string.
                valueElement = "codiceEsito";
                blockElement = "Segnalazione";
                return;
        }
    }

    public ResponseXmlHandler(String attachmentNumber) {
        super();
        mode = 3;
        // The attachment number is only null-checked; mode 3 uses fixed element names.
        Intrinsics.checkNotNullParameter(attachmentNumber, "numeroAllegato");
        valueElement = "IdGruppoAllegati";
        blockElement = "segnalazione";
        result = "";
    }

    @Override
    public final void characters(char[] chars, int start, int length) throws SAXException {
        super.characters(chars, start, length);
        StringBuilder buffer = this.buffer;
        if (buffer != null) {
            buffer.append(chars, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // In mode 2 the value is read from the block element instead of the value element.
        String element = mode == 2 ? blockElement : valueElement;
        if (StringsKt.equals(localName, element, true)) {
            // Since the buffer is reset at every start tag, a matched element that has children
            // keeps only the text from its last descendant's start tag onward.
            result = String.valueOf(buffer);
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        buffer = new StringBuilder();
        // Throwing stops the parse once the stop element is reached.
        String stopElement = mode == 2 ? valueElement : blockElement;
        if (StringsKt.equals(localName, stopElement, true)) {
            // The exception has no message and propagates out of the parse call, so the caller
            // reads result after catching it.
            throw new SAXException();
        }
        // Mode 1 clears result each time a value element opens, so result reflects only the latest
        // one.
        if (mode == 1 && StringsKt.equals(localName, valueElement, true)) {
            result = "";
        }
    }
}
