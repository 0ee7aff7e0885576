/*
 * SAX handler that reads one UploadFile from XML. A start tag for the item creates the object, and
 * closing Codice or Descrizione tags copy the buffered text into it. The mode chosen at
 * construction only changes the item tag: UploadFileCons for mode 1 and UploadFile otherwise. The
 * two branches in each callback behave the same, and a Segnalazione element aborts parsing with a
 * SAXException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.sportellotelematico.model.UploadFile;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class UploadFileXmlHandler extends DefaultHandler {
    /**
     * Fixed per instance and read by every callback, though both switch branches in each callback
     * do the same work.
     */
    public final int mode;
    public final String rootTag;
    public final String itemTag;

    public final String codiceTag;
    public final String descrizioneTag;

    /**
     * Replaced at each item start, so after several items only the last one remains; null until
     * the first item starts.
     */
    public UploadFile uploadFile;
    /**
     * Holds the text since the last start tag. It is null before any element starts, so text seen
     * then is dropped.
     */
    public StringBuilder textBuffer;

    public UploadFileXmlHandler(int i) {
        this.mode = i;
        // Mode 1 selects UploadFileCons; 0 and any other value select UploadFile.
        switch (this.mode) {
            case 1:
                this.rootTag = "Segnalazione";
                this.itemTag = "UploadFileCons";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                return;
            default:
                this.rootTag = "Segnalazione";
                this.itemTag = "UploadFile";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                return;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.mode) {
            case 0:
                // Kotlin null check: a null array throws before anything is appended.
                Intrinsics.checkNotNullParameter(ch, "");
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    // Chunks for one element are appended, since SAX may split an element's text
                    // across several calls.
                    sb.append(ch, start, length);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ch, "");
                super.characters(ch, start, length);
                StringBuilder sb2 = this.textBuffer;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                    return;
                }
                return;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                super.endElement(uri, localName, qName);
                // Tag names are compared ignoring case. Other closing tags, the item tag included,
                // change nothing.
                if (localName.equalsIgnoreCase(this.codiceTag)) {
                    UploadFile uploadFile = this.uploadFile;
                    if (uploadFile != null) {
                        // For example, <Codice>A1</Codice> inside an item sets codice to "A1",
                        // since the buffer was cleared when Codice started.
                        uploadFile.setCodice(this.textBuffer != null ? this.textBuffer.toString() : null);
                        return;
                    } else {
                        // A Codice or Descrizione outside any item, while uploadFile is still
                        // null, throws UninitializedPropertyAccessException naming uploadFile
                        // instead of dropping the value.
                        Intrinsics.throwUninitializedPropertyAccessException("uploadFile");
                        throw null;
                    }
                } else if (localName.equalsIgnoreCase(this.descrizioneTag)) {
                    UploadFile uploadFile2 = this.uploadFile;
                    if (uploadFile2 != null) {
                        uploadFile2.setDescrizione(this.textBuffer != null ? this.textBuffer.toString() : null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("uploadFile");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                // Same steps as mode 0, kept as a separate branch with identical behaviour.
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                super.endElement(uri, localName, qName);
                if (localName.equalsIgnoreCase(this.codiceTag)) {
                    UploadFile uploadFile3 = this.uploadFile;
                    if (uploadFile3 != null) {
                        uploadFile3.setCodice(this.textBuffer != null ? this.textBuffer.toString() : null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("uploadFile");
                        throw null;
                    }
                } else if (localName.equalsIgnoreCase(this.descrizioneTag)) {
                    UploadFile uploadFile4 = this.uploadFile;
                    if (uploadFile4 != null) {
                        uploadFile4.setDescrizione(this.textBuffer != null ? this.textBuffer.toString() : null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("uploadFile");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(uri, localName, qName, attributes);
                // The buffer is reset before the root check, so every element's text starts empty,
                // container elements included.
                this.textBuffer = new StringBuilder();
                // Reaching the root tag ends parsing at once with a SAXException that carries no
                // message, which the caller must catch. An UploadFile already built stays in the
                // field.
                if (localName.equalsIgnoreCase(this.rootTag)) {
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase(this.itemTag)) {
                    // A repeated item tag discards the previous object and starts a new one.
                    this.uploadFile = new UploadFile();
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (localName.equalsIgnoreCase(this.rootTag)) {
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase(this.itemTag)) {
                    this.uploadFile = new UploadFile();
                    return;
                } else {
                    return;
                }
        }
    }
}
