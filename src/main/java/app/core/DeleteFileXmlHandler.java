/*
 * SAX handler that fills one DeleteFile from an XML response. Each element start resets the text
 * buffer and characters append to it. When a Codice or Descrizione element ends, its buffered text
 * is copied onto the current DeleteFile, so only text after the most recent start tag is kept. A
 * Segnalazione element aborts the parse with a SAXException. The type given at construction
 * changes only which element opens the record; the two switch branches in each callback are
 * otherwise identical.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.sportellotelematico.model.DeleteFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class DeleteFileXmlHandler extends DefaultHandler {
    public final String codiceTag;
    public final String deleteFileTag;
    public final String descrizioneTag;
    /**
     * Created when the record element opens and replaced if it opens again, so a document with
     * several records leaves only the last one here.
     */
    public DeleteFile deleteFile;
    public final String segnalazioneTag;
    /**
     * Null until the first element starts; after that it holds only the text since the latest
     * start tag.
     */
    public StringBuilder text;
    /**
     * Type 1 selects DeleteFileCons as the record element; every other value, 0 included, selects
     * DeleteFile.
     */
    public final int type;

    public DeleteFileXmlHandler(int type) {
        this.type = type;
        switch (type) {
            default:
                this.segnalazioneTag = "Segnalazione";
                this.deleteFileTag = "DeleteFile";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                return;
            case 1:
                this.segnalazioneTag = "Segnalazione";
                this.deleteFileTag = "DeleteFileCons";
                this.codiceTag = "Codice";
                this.descrizioneTag = "Descrizione";
                return;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(ch, "ch");
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                // Text arriving before any element has started has no buffer and is dropped.
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ch, "ch");
                super.characters(ch, start, length);
                StringBuilder sb2 = this.text;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                    return;
                }
                return;
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        switch (this.type) {
            case 0:
                try {
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    Intrinsics.checkNotNullParameter(localName, "localName");
                    Intrinsics.checkNotNullParameter(qName, "qName");
                    super.endElement(uri, localName, qName);
                    // Tags are matched on localName, ignoring case; a SAX parser without namespace
                    // processing may report an empty localName, and then no tag here matches.
                    if (localName.equalsIgnoreCase(this.codiceTag)) {
                        DeleteFile deleteFile = this.deleteFile;
                        if (deleteFile != null) {
                            StringBuilder sb = this.text;
                            deleteFile.setCodice(sb != null ? sb.toString() : null);
                            return;
                        } else {
                            // A Codice or Descrizione that ends before any record element has
                            // opened arrives here and throws, and the catch below passes that
                            // exception on unchanged.
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else if (localName.equalsIgnoreCase(this.descrizioneTag)) {
                        DeleteFile deleteFile2 = this.deleteFile;
                        if (deleteFile2 != null) {
                            StringBuilder sb2 = this.text;
                            deleteFile2.setDescrizione(sb2 != null ? sb2.toString() : null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } catch (Throwable th) {
                    // Rethrows the caught throwable as it is, checked or not, so errors from the
                    // superclass or from the checks above keep their type.
                    rethrow(th);
                    // Never reached, because rethrow always throws; it only gives the compiler a
                    // statement that ends this branch.
                    throw new RuntimeException();
                }
            default:
                try {
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    Intrinsics.checkNotNullParameter(localName, "localName");
                    Intrinsics.checkNotNullParameter(qName, "qName");
                    super.endElement(uri, localName, qName);
                    if (localName.equalsIgnoreCase(this.codiceTag)) {
                        DeleteFile deleteFile3 = this.deleteFile;
                        if (deleteFile3 != null) {
                            StringBuilder sb3 = this.text;
                            deleteFile3.setCodice(sb3 != null ? sb3.toString() : null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else if (localName.equalsIgnoreCase(this.descrizioneTag)) {
                        DeleteFile deleteFile4 = this.deleteFile;
                        if (deleteFile4 != null) {
                            StringBuilder sb4 = this.text;
                            deleteFile4.setDescrizione(sb4 != null ? sb4.toString() : null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } catch (Throwable th2) {
                    rethrow(th2);
                    throw new RuntimeException();
                }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(uri, localName, qName, attributes);
                // Reset on every start tag, container elements included, which is why text inside
                // a child never reaches its parent's end tag.
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase(this.segnalazioneTag)) {
                    // A Segnalazione element stops parsing at once with a SAXException that has no
                    // message, and any partly filled DeleteFile is left as it is.
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase(this.deleteFileTag)) {
                    // Opening the record element starts a fresh DeleteFile, and Codice and
                    // Descrizione values arriving before this point fail in endElement.
                    this.deleteFile = new DeleteFile();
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
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase(this.segnalazioneTag)) {
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase(this.deleteFileTag)) {
                    this.deleteFile = new DeleteFile();
                    return;
                } else {
                    return;
                }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown with no
        // conversion or wrapping at runtime.
        throw (T) thrown;
    }
}
