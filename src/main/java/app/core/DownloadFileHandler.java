/*
 * SAX handler that fills one DownloadFile from an XML response. Every start tag resets textBuffer,
 * characters appends text to it, and each end tag of Codice, Descrizione, nomeAllegato or
 * base64Allegato copies the buffer into the matching setter of downloadFile. downloadFile is
 * created when the file element opens, and a Segnalazione start tag aborts parsing with a
 * SAXException. The caller reads downloadFile after parsing; mode picks only the file element's
 * name.
 */
package app.core;

import it.inps.mobile.app.servizi.sportellotelematico.model.DownloadFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class DownloadFileHandler extends DefaultHandler {

    /**
     * Result of the parse: null until a file element opens, and replaced by a new object each time
     * another one opens, so only the last one survives.
     */
    public DownloadFile downloadFile;

    /**
     * The start of this element stops parsing with a SAXException that carries no message.
     */
    public final String errorTag;

    public final String fileTag;

    public final String codiceTag;

    public final String descrizioneTag;

    public final String nomeAllegatoTag;

    public final String base64AllegatoTag;

    /**
     * Value 1 selects DownloadFileCons as the file tag; in the three handler methods both switch
     * branches run the same steps.
     */
    public final int mode;
    /**
     * Holds the text read since the most recent start tag; it is null before the first one, which
     * is why characters checks it.
     */
    public StringBuilder textBuffer;

    /**
     * For example, new DownloadFileHandler(1) creates downloadFile on <DownloadFileCons>, while 0
     * or any other value reacts to <DownloadFile>; the other tag names do not depend on i.
     */
    public DownloadFileHandler(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.errorTag = "Segnalazione";
                this.fileTag = "DownloadFileCons";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                this.nomeAllegatoTag = "nomeAllegato";
                this.base64AllegatoTag = "base64Allegato";
                break;
            default:
                this.errorTag = "Segnalazione";
                this.fileTag = "DownloadFile";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                this.nomeAllegatoTag = "nomeAllegato";
                this.base64AllegatoTag = "base64Allegato";
                break;
        }
    }

    /**
     * The parser may deliver one text node in several chunks, so chunks are appended rather than
     * assigned; text arriving while textBuffer is null is dropped.
     */
    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.mode) {
            case 0: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            default: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Field tags must close inside or after a file element: before one has opened, downloadFile is
     * still null and the setter call throws NullPointerException. Any other closing tag is
     * ignored.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        switch (this.mode) {
            case 0:
                super.endElement(uri, localName, qName);
                // Tags are compared by localName, ignoring case; SAX leaves localName empty unless
                // the parser reports namespaces, so parsing must be namespace-aware for any field
                // to be set.
                if (!localName.equalsIgnoreCase(this.codiceTag)) {
                    if (!localName.equalsIgnoreCase(this.descrizioneTag)) {
                        if (!localName.equalsIgnoreCase(this.nomeAllegatoTag)) {
                            if (localName.equalsIgnoreCase(this.base64AllegatoTag)) {
                                DownloadFile file = this.downloadFile;
                                StringBuilder sb = this.textBuffer;
                                file.setBase64Allegato(sb != null ? sb.toString() : null);
                                break;
                            }
                        } else {
                            DownloadFile file = this.downloadFile;
                            StringBuilder sb = this.textBuffer;
                            file.setNomeAllegato(sb != null ? sb.toString() : null);
                            break;
                        }
                    } else {
                        DownloadFile file = this.downloadFile;
                        StringBuilder sb = this.textBuffer;
                        file.setDescrizione(sb != null ? sb.toString() : null);
                        break;
                    }
                } else {
                    DownloadFile file = this.downloadFile;
                    StringBuilder sb = this.textBuffer;
                    // For <Codice>42</Codice>, the buffer was reset at the Codice start tag and
                    // holds 42 when it closes, so setCodice receives 42.
                    file.setCodice(sb != null ? sb.toString() : null);
                    break;
                }
                break;
            default:
                super.endElement(uri, localName, qName);
                if (!localName.equalsIgnoreCase(this.codiceTag)) {
                    if (!localName.equalsIgnoreCase(this.descrizioneTag)) {
                        if (!localName.equalsIgnoreCase(this.nomeAllegatoTag)) {
                            if (localName.equalsIgnoreCase(this.base64AllegatoTag)) {
                                DownloadFile file = this.downloadFile;
                                StringBuilder sb = this.textBuffer;
                                file.setBase64Allegato(sb != null ? sb.toString() : null);
                                break;
                            }
                        } else {
                            DownloadFile file = this.downloadFile;
                            StringBuilder sb = this.textBuffer;
                            file.setNomeAllegato(sb != null ? sb.toString() : null);
                            break;
                        }
                    } else {
                        DownloadFile file = this.downloadFile;
                        StringBuilder sb = this.textBuffer;
                        file.setDescrizione(sb != null ? sb.toString() : null);
                        break;
                    }
                } else {
                    DownloadFile file = this.downloadFile;
                    StringBuilder sb = this.textBuffer;
                    file.setCodice(sb != null ? sb.toString() : null);
                    break;
                }
                break;
        }
    }

    /**
     * Resetting the buffer on every start tag means that an element with children sees, when it
     * closes, only the text read since its last child started; only leaf elements get their full
     * text.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                // The check comes after the reset, and the exception ends the parse, so no file
                // object is created for this or any later tag.
                if (localName.equalsIgnoreCase(this.errorTag)) {
                    throw new SAXException();
                }
                if (localName.equalsIgnoreCase(this.fileTag)) {
                    this.downloadFile = new DownloadFile();
                    break;
                }
                break;
            default:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (localName.equalsIgnoreCase(this.errorTag)) {
                    throw new SAXException();
                }
                if (localName.equalsIgnoreCase(this.fileTag)) {
                    this.downloadFile = new DownloadFile();
                    break;
                }
                break;
        }
    }
}
