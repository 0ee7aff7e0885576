/*
 * Parses a document-list XML reply into an ElencoDocumenti object using SAX callbacks that share
 * scratch state. startElement creates the target objects and clears the scratch strings.
 * characters captures text for the element just opened. endElement copies that text into the
 * scratch field named by the closing tag. Closing ListaDocumenti turns the scratch fields into one
 * Documenti appended to the list, and closing ElencoDocumenti copies everything into elencoDoc.
 * The caller reads elencoDoc once the parse finishes. A segnalazione element aborts the parse with
 * SAXException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.home.model.customhome.cassettapostale.Documenti;
import it.inps.mobile.app.home.model.customhome.cassettapostale.ElencoDocumenti;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class DocumentListXmlHandler extends DefaultHandler {
    /**
     * This list is created when ListaDoc opens, so a second ListaDoc replaces the list and drops
     * the documents collected before it.
     */
    public ArrayList<Documenti> listaDocumenti;
    public Documenti documento;
    public ElencoDocumenti elencoDoc;
    /**
     * This flag is raised by every opening tag and lowered by the first text chunk or by any
     * closing tag. Only text that directly follows an opening tag is captured.
     */
    public boolean foundTag;
    /**
     * The tag names are fixed constants. Opening tags are matched case-sensitively, except
     * segnalazione; closing tags are matched ignoring case.
     */
    public final String elencoDocTag;
    public final String destinatarioTag;
    public final String ldocTag;
    public final String listaDocTag;
    public final String altroDestinatarioTag;
    public final String dataInvioTag;
    public final String idLottoTag;
    public final String idMassTag;
    public final String indDocTag;
    public final String oggettoTag;
    public final String tipoDocTag;
    public final String ritornoTag;
    public final String stringTag;
    public final String titoloDestinatario;
    public final String rispostaTag;
    public final String segnalazTag;
    public ArrayList<String> stringhe;
    /**
     * This holds the last captured text. An element with no text leaves it unchanged, so that
     * element's field receives whatever text was captured before.
     */
    public String info;
    public String destinatario;
    public String titolo;
    public String altro;
    public String dataInvio;
    public String idLotto;
    public String idMassiva;
    public String inDoc;
    public String oggetto;
    public String tipoDoc;
    public String numEle;

    public DocumentListXmlHandler() {
        this.elencoDocTag = "ElencoDocumenti";
        this.destinatarioTag = "Destinatario";
        this.ldocTag = "ListaDoc";
        this.listaDocTag = "ListaDocumenti";
        this.altroDestinatarioTag = "AltroDestinatario";
        this.dataInvioTag = "DataInvio";
        this.idLottoTag = "idLotto";
        this.idMassTag = "idMissiva";
        this.indDocTag = "indiceDocumento";
        this.oggettoTag = "Oggetto";
        this.tipoDocTag = "TipoDocumento";
        this.ritornoTag = "Ritorno";
        this.stringTag = "string";
        this.titoloDestinatario = "TitoloDestinatario";
        this.rispostaTag = "risposta";
        this.segnalazTag = "segnalazione";
        // Every scratch string starts empty, so a missing element ends up as "" rather than null.
        this.info = "";
        this.destinatario = "";
        this.titolo = "";
        this.altro = "";
        this.dataInvio = "";
        this.idLotto = "";
        this.idMassiva = "";
        this.inDoc = "";
        this.oggetto = "";
        this.tipoDoc = "";
        this.numEle = "";
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // The parser may deliver one element's text across several calls. Because the flag is
        // cleared after the first chunk, only that chunk is kept.
        if (this.foundTag) {
            this.info = new String(ch, start, length);
            this.foundTag = false;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Clearing the flag here stops whitespace after a closing tag from overwriting info before
        // the next element opens.
        this.foundTag = false;
        if (StringsKt.equals(localName, this.destinatarioTag, true)) {
            this.destinatario = this.info;
        } else if (StringsKt.equals(localName, this.titoloDestinatario, true)) {
            this.titolo = this.info;
        } else if (!StringsKt.equals(localName, this.ritornoTag, true)) {
            if (StringsKt.equals(localName, this.stringTag, true)) {
                ArrayList<String> arrayList = this.stringhe;
                // string values are kept only after a Ritorno element has opened and created the
                // list; any earlier ones are dropped.
                if (arrayList != null) {
                    arrayList.add(this.info);
                }
            } else if (StringsKt.equals(localName, this.altroDestinatarioTag, true)) {
                this.altro = this.info;
            } else if (StringsKt.equals(localName, this.dataInvioTag, true)) {
                this.dataInvio = this.info;
            } else if (StringsKt.equals(localName, this.idLottoTag, true)) {
                this.idLotto = this.info;
            } else if (StringsKt.equals(localName, this.idMassTag, true)) {
                this.idMassiva = this.info;
            } else if (StringsKt.equals(localName, this.indDocTag, true)) {
                this.inDoc = this.info;
            } else if (StringsKt.equals(localName, this.oggettoTag, true)) {
                this.oggetto = this.info;
            } else if (StringsKt.equals(localName, this.tipoDocTag, true)) {
                this.tipoDoc = this.info;
            } else if (StringsKt.equals(localName, this.listaDocTag, true)) {
                // Each setter is null-guarded, so a ListaDocumenti that closes without having
                // opened with exactly that case is ignored.
                Documenti documenti = this.documento;
                if (documenti != null) {
                    documenti.setAltroDestinatario(this.altro);
                }
                Documenti documenti2 = this.documento;
                if (documenti2 != null) {
                    documenti2.setDataInvio(this.dataInvio);
                }
                Documenti documenti3 = this.documento;
                if (documenti3 != null) {
                    documenti3.setIdLotto(this.idLotto);
                }
                Documenti documenti4 = this.documento;
                if (documenti4 != null) {
                    documenti4.setIdMassiva(this.idMassiva);
                }
                Documenti documenti5 = this.documento;
                if (documenti5 != null) {
                    documenti5.setIndiceDocumento(this.inDoc);
                }
                Documenti documenti6 = this.documento;
                if (documenti6 != null) {
                    documenti6.setOggetto(this.oggetto);
                }
                Documenti documenti7 = this.documento;
                if (documenti7 != null) {
                    documenti7.setTipoDocuemnto(this.tipoDoc);
                }
                // A document is appended only when both it and the list exist. If ListaDoc never
                // opened, the finished Documenti is lost.
                Documenti documenti8 = this.documento;
                if (documenti8 != null) {
                    ArrayList<Documenti> arrayList2 = this.listaDocumenti;
                    if (arrayList2 != null) {
                        arrayList2.add(documenti8);
                    }
                }
            } else if (!StringsKt.equals(localName, this.ldocTag, true) && StringsKt.equals(localName, this.elencoDocTag, true)) {
                ElencoDocumenti elencoDocumenti = this.elencoDoc;
                if (elencoDocumenti != null) {
                    // The same stringhe list is handed over rather than copied, so a later Ritorno
                    // replaces it with a new list instead of altering this one.
                    elencoDocumenti.setListStringOfRitorno(this.stringhe);
                }
                ElencoDocumenti elencoDocumenti2 = this.elencoDoc;
                if (elencoDocumenti2 != null) {
                    elencoDocumenti2.setDestinatario(this.destinatario);
                }
                ElencoDocumenti elencoDocumenti3 = this.elencoDoc;
                if (elencoDocumenti3 != null) {
                    elencoDocumenti3.setTitoloDestinatario(this.titolo);
                }
                ElencoDocumenti elencoDocumenti4 = this.elencoDoc;
                if (elencoDocumenti4 != null) {
                    elencoDocumenti4.setListaDocumenti(this.listaDocumenti);
                }
                ElencoDocumenti elencoDocumenti5 = this.elencoDoc;
                if (elencoDocumenti5 != null) {
                    elencoDocumenti5.setNumeroElementi(this.numEle);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        this.foundTag = true;
        // Opening ElencoDocumenti clears all scratch fields without creating the target object;
        // that object comes from risposta.
        if (Intrinsics.areEqual(localName, this.elencoDocTag)) {
            this.destinatario = "";
            this.titolo = "";
            this.altro = "";
            this.dataInvio = "";
            this.idLotto = "";
            this.idMassiva = "";
            this.inDoc = "";
            this.oggetto = "";
            this.tipoDoc = "";
            this.numEle = "";
            return;
        }
        if (Intrinsics.areEqual(localName, this.ritornoTag)) {
            this.stringhe = new ArrayList<>();
            return;
        }
        // Each ListaDocumenti opening creates a new Documenti and clears that document's fields,
        // so values from the previous document do not leak into it.
        if (Intrinsics.areEqual(localName, this.listaDocTag)) {
            this.documento = new Documenti();
            this.altro = "";
            this.dataInvio = "";
            this.idLotto = "";
            this.idMassiva = "";
            this.inDoc = "";
            this.oggetto = "";
            this.tipoDoc = "";
        } else if (Intrinsics.areEqual(localName, this.ldocTag)) {
            this.listaDocumenti = new ArrayList<>();
        } else if (Intrinsics.areEqual(localName, this.rispostaTag)) {
            this.elencoDoc = new ElencoDocumenti();
        } else if (StringsKt.equals(localName, this.segnalazTag, true)) {
            throw new SAXException();
        }
    }
}
