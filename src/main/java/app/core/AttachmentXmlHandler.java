/*
 * SAX handler that builds one Attachment from an XML response. startElement gives each element a
 * fresh text buffer, stops the parse on the error element and creates the Attachment when the
 * attachment element opens. characters collects element text into the buffer, and endElement
 * copies that text into the Attachment's result, result description or content field. A caller
 * therefore reads currentAttachment once parsing finishes, and it stays null if the attachment
 * element never appeared.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.servizi.webcrm.model.Attachment;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class AttachmentXmlHandler extends DefaultHandler {
    /**
     * Replaced at every start tag, so at an end tag it holds only the text read since the most
     * recent start tag; it is null before the first element.
     */
    public StringBuilder textBuffer;
    /**
     * Null until the attachment element opens, so result elements met before it are dropped; a
     * second attachment element replaces the first.
     */
    public Attachment currentAttachment;
    /**
     * Only chooses the attachment element name in the constructor; both branches of each event
     * method do the same work whatever the mode.
     */
    public final int mode;
    public final String errorTag;
    public final String attachmentTag;
    public final String resultTag;
    public final String resultDescriptionTag;
    public final String attachmentContentTag;

    public AttachmentXmlHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 1 expects the attachment element to be named getAttachment_BO and every other
            // mode expects getAttachment; the other four tag names are the same in both.
            case 1:
                errorTag = "Segnalazione";
                attachmentTag = "getAttachment_BO";
                resultTag = "Esito";
                resultDescriptionTag = "Descrizione_esito";
                attachmentContentTag = "AllegatoRichiesta";
                return;
            default:
                errorTag = "Segnalazione";
                attachmentTag = "getAttachment";
                resultTag = "Esito";
                resultDescriptionTag = "Descrizione_esito";
                attachmentContentTag = "AllegatoRichiesta";
                return;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, name, attributes);
                this.textBuffer = new StringBuilder();
                // Matching ignores case and uses localName, which SAX fills only when the parser
                // is namespace aware; an error element ends the whole parse with a SAXException
                // that has no message.
                if (StringsKt.equals(localName, errorTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, attachmentTag, true)) {
                    this.currentAttachment = new Attachment();
                }
                return;
            default:
                super.startElement(uri, localName, name, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, errorTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, attachmentTag, true)) {
                    this.currentAttachment = new Attachment();
                }
                return;
        }
    }

    @Override
    public final void endElement(String uri, String localName, String name) throws SAXException {
        switch (this.mode) {
            case 0:
                {
                    super.endElement(uri, localName, name);
                    // The three checks exclude each other and each copies the buffer into the
                    // current attachment; for example <Esito>OK</Esito> resets the buffer at its
                    // start tag, gathers "OK" and sets esito to "OK" here.
                    if (StringsKt.equals(localName, resultTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer = this.textBuffer;
                            attachment.setEsito(textBuffer != null ? textBuffer.toString() : null);
                        }
                    } else if (StringsKt.equals(localName, resultDescriptionTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer2 = this.textBuffer;
                            attachment.setDescrizioneEsito(textBuffer2 != null ? textBuffer2.toString() : null);
                        }
                    } else if (StringsKt.equals(localName, attachmentContentTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer3 = this.textBuffer;
                            attachment.setAllegatoRichiesta(textBuffer3 != null ? textBuffer3.toString() : null);
                        }
                    }
                    return;
                }
            default:
                {
                    super.endElement(uri, localName, name);
                    if (StringsKt.equals(localName, resultTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer4 = this.textBuffer;
                            attachment.setEsito(textBuffer4 != null ? textBuffer4.toString() : null);
                        }
                    } else if (StringsKt.equals(localName, resultDescriptionTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer5 = this.textBuffer;
                            attachment.setDescrizioneEsito(textBuffer5 != null ? textBuffer5.toString() : null);
                        }
                    } else if (StringsKt.equals(localName, attachmentContentTag, true)) {
                        Attachment attachment = this.currentAttachment;
                        if (attachment != null) {
                            StringBuilder textBuffer6 = this.textBuffer;
                            attachment.setAllegatoRichiesta(textBuffer6 != null ? textBuffer6.toString() : null);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.mode) {
            case 0:
                {
                    super.characters(ch, start, length);
                    StringBuilder sb = this.textBuffer;
                    if (sb != null) {
                        // SAX may split one text node across several calls, so text is appended
                        // rather than assigned; nothing is kept before the first start tag because
                        // the buffer is still null.
                        sb.append(ch, start, length);
                    }
                    return;
                }
            default:
                {
                    super.characters(ch, start, length);
                    StringBuilder sb2 = this.textBuffer;
                    if (sb2 != null) {
                        sb2.append(ch, start, length);
                    }
                    return;
                }
        }
    }
}
