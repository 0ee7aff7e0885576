package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.sportellotelematico.model.DeleteFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that fills one DeleteFile from an XML response. Type 1 looks for a DeleteFileCons
 * element and every other type looks for DeleteFile. Tags are matched against the local name,
 * ignoring case.
 */
public final class DeleteFileXmlHandler extends DefaultHandler {
    public final String codiceTag;
    public final String deleteFileTag;
    public final String descrizioneTag;
    public DeleteFile deleteFile;
    public final String segnalazioneTag;
    public StringBuilder text;
    public final int type;

    /**
     * The two types differ only in the DeleteFile element name. The other three tag names are the
     * same.
     */
    public DeleteFileXmlHandler(int i) {
        this.type = i;
        switch (i) {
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
    public final void characters(char[] cArr, int i, int i2) throws SAXException {
        // Both branches do the same thing. Text is appended because the parser may deliver one
        // element's content in several calls.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(cArr, "ch");
                super.characters(cArr, i, i2);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(cArr, i, i2);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cArr, "ch");
                super.characters(cArr, i, i2);
                StringBuilder sb2 = this.text;
                if (sb2 != null) {
                    sb2.append(cArr, i, i2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void endElement(String str, String str2, String str3) {
        switch (this.type) {
            case 0:
                try {
                    Intrinsics.checkNotNullParameter(str, "uri");
                    Intrinsics.checkNotNullParameter(str2, "localName");
                    Intrinsics.checkNotNullParameter(str3, "qName");
                    super.endElement(str, str2, str3);
                    // A Codice or Descrizione element that comes before any DeleteFile element
                    // stops parsing with an exception.
                    if (str2.equalsIgnoreCase(this.codiceTag)) {
                        DeleteFile deleteFile = this.deleteFile;
                        if (deleteFile != null) {
                            StringBuilder sb = this.text;
                            // The buffer is reset on every start tag, so it holds only the text
                            // since the last start tag. That is the full content only for elements
                            // with no children.
                            deleteFile.setCodice(sb != null ? sb.toString() : null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else if (str2.equalsIgnoreCase(this.descrizioneTag)) {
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
                    // rethrow always throws, including checked exceptions this method does not
                    // declare. The next line is never reached and only gives the branch a definite
                    // end.
                    rethrow(th);
                    throw new RuntimeException();
                }
            default:
                try {
                    Intrinsics.checkNotNullParameter(str, "uri");
                    Intrinsics.checkNotNullParameter(str2, "localName");
                    Intrinsics.checkNotNullParameter(str3, "qName");
                    super.endElement(str, str2, str3);
                    if (str2.equalsIgnoreCase(this.codiceTag)) {
                        DeleteFile deleteFile3 = this.deleteFile;
                        if (deleteFile3 != null) {
                            StringBuilder sb3 = this.text;
                            deleteFile3.setCodice(sb3 != null ? sb3.toString() : null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteFile");
                            throw null;
                        }
                    } else if (str2.equalsIgnoreCase(this.descrizioneTag)) {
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
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "uri");
                Intrinsics.checkNotNullParameter(str2, "localName");
                Intrinsics.checkNotNullParameter(str3, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(str, str2, str3, attributes);
                // A fresh buffer for each start tag drops the text of earlier elements, including
                // whitespace between tags.
                this.text = new StringBuilder();
                // A Segnalazione element anywhere in the document aborts parsing with a
                // SAXException that has no message. Callers must treat that exception as the
                // signal.
                if (str2.equalsIgnoreCase(this.segnalazioneTag)) {
                    throw new SAXException();
                } else if (str2.equalsIgnoreCase(this.deleteFileTag)) {
                    // Each DeleteFile start tag replaces the earlier object, so only the last one
                    // in the document is kept.
                    this.deleteFile = new DeleteFile();
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(str, "uri");
                Intrinsics.checkNotNullParameter(str2, "localName");
                Intrinsics.checkNotNullParameter(str3, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(str, str2, str3, attributes);
                this.text = new StringBuilder();
                if (str2.equalsIgnoreCase(this.segnalazioneTag)) {
                    throw new SAXException();
                } else if (str2.equalsIgnoreCase(this.deleteFileTag)) {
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
        throw (T) thrown;
    }
}
