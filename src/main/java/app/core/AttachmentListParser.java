/*
 * Collects attachment records from an XML stream as a SAX parser calls startElement, characters
 * and endElement in document order. The three callbacks share the text buffer, the record being
 * filled and the list flag. startElement clears the buffer and opens a new Allegato, and
 * characters fills the buffer. endElement copies the buffer into the matching setter, then files
 * the finished record in the citizen or officer list, depending on which list element opened last.
 * A Segnalazione element anywhere makes startElement throw SAXException, which ends the parse. Tag
 * names are matched case-insensitively against localName, not qName.
 */
package app.core;

import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class AttachmentListParser extends DefaultHandler {
    /**
     * Holds the text of the element opened most recently. Every start tag replaces it with a new
     * builder, so a field's value is only the text after its own start tag, stored untrimmed with
     * any surrounding whitespace.
     */
    public StringBuilder currentText;
    /**
     * The two result lists keep records in the order their closing tags appear, and they are never
     * cleared, so they are read once parsing stops.
     */
    public final ArrayList citizenAttachments = new ArrayList();
    public final ArrayList officerAttachments = new ArrayList();
    /**
     * Starts false, so an attachment that appears before any list element, or outside one, goes to
     * the officer list.
     */
    public boolean inCitizenList;
    /**
     * Stays null until the first attachment start tag, and is then shared by every field tag until
     * the next attachment start replaces it.
     */
    public Allegato attachment;
    public final String rootTag = "Segnalazione";
    public final String citizenListTag = "ElencoAllegatiCittadino";
    public final String officerListTag = "ElencoAllegatiFunzionario";
    public final String attachmentTag = "Allegato";
    public final String idTag = "idAllegato";
    public final String citizenCodeTag = "cfCittadino";
    public final String nameTag = "nomeAllegato";
    public final String sizeTag = "dimensioneAllegato";
    public final String conformityFlagTag = "flagConformita";
    public final String uploadDateTag = "dataCaricamento";
    public final String protocolIdTag = "protocolloID";
    public final String postSessionFlagTag = "flagPostSessione";

    /**
     * A parser may deliver one element's text in several chunks, so the chunks are appended rather
     * than assigned; the null check skips text that arrives before any start tag.
     */
    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        Intrinsics.checkNotNullParameter(ch, "ch");
        super.characters(ch, start, length);
        StringBuilder sb = this.currentText;
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * For
     * <ElencoAllegatiCittadino><Allegato><idAllegato>7</idAllegato></Allegato></ElencoAllegatiCittadino>,
     * closing idAllegato sets id "7", closing Allegato adds that record to citizenAttachments, and
     * closing the list clears the flag.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(localName, "localName");
        Intrinsics.checkNotNullParameter(qName, "qName");
        super.endElement(uri, localName, qName);

        // From here on, attachments go to the officer list unless another citizen list opens.
        if (localName.equalsIgnoreCase(this.citizenListTag)) {
            this.inCitizenList = false;
        } else if (localName.equalsIgnoreCase(this.officerListTag)) {
            // closing the officer list needs no action
        } else {
            // Closing tags that match none of the names below fall through with no effect.
            if (!localName.equalsIgnoreCase(this.attachmentTag)) {
                String text = null;
                // Each field branch throws UninitializedPropertyAccessException naming allegato if
                // the field closes before any attachment has opened; a repeated field tag
                // overwrites the earlier value.
                if (localName.equalsIgnoreCase(this.idTag)) {
                    Allegato allegato = this.attachment;
                    if (allegato == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb = this.currentText;
                    allegato.setIdAllegato(sb != null ? sb.toString() : null);
                } else if (localName.equalsIgnoreCase(this.citizenCodeTag)) {
                    Allegato allegato2 = this.attachment;
                    if (allegato2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb2 = this.currentText;
                    allegato2.setCfCittadino(sb2 != null ? sb2.toString() : null);
                } else if (localName.equalsIgnoreCase(this.nameTag)) {
                    Allegato allegato3 = this.attachment;
                    if (allegato3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb3 = this.currentText;
                    allegato3.setNomeAllegato(sb3 != null ? sb3.toString() : null);
                } else if (localName.equalsIgnoreCase(this.sizeTag)) {
                    Allegato allegato4 = this.attachment;
                    if (allegato4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb4 = this.currentText;
                    allegato4.setDimensioneAllegato(sb4 != null ? sb4.toString() : null);
                } else if (localName.equalsIgnoreCase(this.conformityFlagTag)) {
                    Allegato allegato5 = this.attachment;
                    if (allegato5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb5 = this.currentText;
                    allegato5.setFlagConformita(sb5 != null ? sb5.toString() : null);
                } else if (localName.equalsIgnoreCase(this.uploadDateTag)) {
                    Allegato allegato6 = this.attachment;
                    if (allegato6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb6 = this.currentText;
                    allegato6.setDataCaricamento(sb6 != null ? sb6.toString() : null);
                } else if (localName.equalsIgnoreCase(this.protocolIdTag)) {
                    Allegato allegato7 = this.attachment;
                    if (allegato7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb7 = this.currentText;
                    allegato7.setProtocollo(sb7 != null ? sb7.toString() : null);
                } else if (localName.equalsIgnoreCase(this.postSessionFlagTag)) {
                    Allegato allegato8 = this.attachment;
                    if (allegato8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allegato");
                        throw null;
                    }
                    StringBuilder sb8 = this.currentText;
                    if (sb8 != null) {
                        text = sb8.toString();
                    }
                    allegato8.setFlagPostSessione(text);
                }
            } else if (this.inCitizenList) {
                // The same object that the field tags filled is added, and because a new record is
                // created only at the next attachment start, each closed attachment is added once.
                ArrayList arrayList = this.citizenAttachments;
                Allegato allegato9 = this.attachment;
                if (allegato9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allegato");
                    throw null;
                }
                arrayList.add(allegato9);
            } else {
                ArrayList arrayList2 = this.officerAttachments;
                Allegato allegato10 = this.attachment;
                if (allegato10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allegato");
                    throw null;
                }
                arrayList2.add(allegato10);
            }
        }
    }

    /**
     * Clearing the buffer before the tag checks gives every element, including list and attachment
     * elements, an empty buffer to start from.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(localName, "localName");
        Intrinsics.checkNotNullParameter(qName, "qName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        super.startElement(uri, localName, qName, attributes);
        this.currentText = new StringBuilder();

        // A report element aborts parsing of the attachment list
        if (localName.equalsIgnoreCase(this.rootTag)) {
            // Records completed before this point stay in the lists.
            throw new SAXException();
        } else if (localName.equalsIgnoreCase(this.citizenListTag)) {
            this.inCitizenList = true;
        } else if (localName.equalsIgnoreCase(this.officerListTag)) {
            this.inCitizenList = false;
        } else if (localName.equalsIgnoreCase(this.attachmentTag)) {
            this.attachment = new Allegato();
        }
    }
}
