/*
 * Turns a SAX stream of XML into model objects, with the constructor's kind picking a tag set and
 * each event method picking the matching branch. startElement resets the shared text buffer and
 * creates record or container objects, characters appends element text into that buffer, and
 * endElement copies the finished text into the object held in result or current. After parsing,
 * the built objects sit in the public result and current fields, whose types depend on kind. In
 * every kind, a start tag named Segnalazione in any letter case aborts the parse with a
 * SAXException.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.home.model.customhome.cip.InfoPrevidenziale;
import it.inps.mobile.app.servizi.pagamentold.model.DownloadDocumentoCP;
import it.inps.mobile.app.servizi.sportellotelematico.model.Esito;
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting;
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta;

import java.io.Serializable;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlResponseHandler3 extends DefaultHandler {
    /**
     * Selects the branch in the constructor and in each event method; 1, 2 and 3 have constructor
     * cases, 0 and any other value take the constructor's default tag set, and every value other
     * than 0, 1 and 2 takes the event methods' default branch.
     */
    public final int kind;
    /**
     * Replaced by a fresh builder on every start tag, so at an end tag it holds only what came
     * after the latest start tag, which is the full text for a leaf element; null until the first
     * start tag.
     */
    public StringBuilder text;
    public final String rootTag;
    public final String recordTag;
    public final String containerTag;
    /**
     * Not final because kind 2 overwrites it at the filePDF end tag with that element's trimmed
     * text, which is later stored as the PDF data.
     */
    public String closingTag;
    public final String valueTag;
    public final String itemTag;
    public final String groupTag;
    public final String statusTag;
    /**
     * Main output: the Esito being filled for kind 0, an ArrayList of InfoPrevidenziale for kind
     * 1, a DownloadDocumentoCP for kind 2, and an UltimaRichiesta for kind 3.
     */
    public Object result;
    /**
     * Working object: the EsitoMeeting that receives fields and the Esito (kind 0), the record in
     * progress (kind 1), the list of string values (kind 2), or a tag name (kind 3).
     */
    public Serializable current;

    /**
     * Kind 0 has no case here and falls to default, which pre-creates an EsitoMeeting and an Esito
     * so the end-tag setters have targets even if their start tags never appear; kind 1
     * pre-creates the result list, and kind 2 starts with no objects and an empty closingTag.
     */
    public XmlResponseHandler3(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.rootTag = "GetElencoConsultazioneConguagli";
                this.recordTag = "Conguaglio";
                this.containerTag = "Competenza";
                this.valueTag = "Inquadramento";
                this.itemTag = "ImponibileComplessivo";
                this.groupTag = "EventiConguaglio";
                this.statusTag = "DenominazioneAzienda";
                this.closingTag = "Segnalazione";
                this.result = new ArrayList();
                return;
            case 2:
                this.rootTag = "RicevutaPagamento";
                this.recordTag = "filePDF";
                this.containerTag = "filePDFRicevuta";
                this.valueTag = "string";
                this.itemTag = "Ritorno";
                this.groupTag = "risposta";
                this.statusTag = "segnalazione";
                this.closingTag = "";
                return;
            case 3:
                this.rootTag = "Segnalazione";
                this.recordTag = "datiRichiesta";
                this.containerTag = "Row_Id";
                this.valueTag = "DataRichiesta";
                this.itemTag = "Oggetto";
                this.groupTag = "NumeroRichiesta";
                this.statusTag = "Stato";
                this.closingTag = "TipoRichiesta";
                // Kind 3 has no working object, so current carries the name of a seventh tag that
                // endElement compares against.
                this.current = "CodiceStato";
                return;
            default:
                this.rootTag = "Segnalazione";
                this.recordTag = "getEsitoMeeting";
                this.containerTag = "Esito";
                this.valueTag = "Codice";
                this.itemTag = "Descrizione";
                this.groupTag = "IdEsito";
                this.statusTag = "DataFineSessione";
                this.closingTag = "DataChiusuraSessione";
                this.current = new EsitoMeeting();
                this.result = new Esito();
                return;
        }
    }

    // Strips leading and trailing characters up to and including the space character
    private static CharSequence trim(String value) {
        // Example: for "\t ab c\n", start moves from 0 to 2 past the leading blanks, then end
        // moves from 6 down to 5, giving "ab c"; an empty or all-blank input ends with start past
        // end and yields an empty sequence.
        int start = 0;
        int end = value.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // One flag drives both phases: before the first non-blank character it tests the
            // front, afterwards the back, and the loop condition stops both once the indices
            // cross.
            boolean blank = value.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!blank) {
                    break;
                }
                end--;
            }
        }
        return value.subSequence(start, end + 1);
    }

    @Override
    public final void characters(char[] ch, final int start, final int length) throws SAXException {
        switch (this.kind) {
            case 0: {
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            }
            case 1: {
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            }
            case 2: {
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            }
            default: {
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each branch compares the closing tag with the kind's tag names, stores the buffered text in
     * the matching object and returns after the first match; unmatched tags change nothing.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        switch (this.kind) {
            case 0:
                // Kind 0: Codice and Descrizione go into the Esito in result, IdEsito and the two
                // session dates into the EsitoMeeting in current.
                super.endElement(uri, localName, qName);
                if (localName.equalsIgnoreCase(this.valueTag)) {
                    ((Esito) this.result).setCodice(this.text != null ? this.text.toString() : null);
                    return;
                }
                if (localName.equalsIgnoreCase(this.itemTag)) {
                    ((Esito) this.result).setDescrizione(this.text != null ? this.text.toString() : null);
                    return;
                }
                if (localName.equalsIgnoreCase(this.groupTag)) {
                    ((EsitoMeeting) this.current).setIdEsito(this.text != null ? this.text.toString() : null);
                    return;
                }
                if (localName.equalsIgnoreCase(this.statusTag)) {
                    ((EsitoMeeting) this.current).setDataFineSessione(this.text != null ? this.text.toString() : null);
                    return;
                }
                if (localName.equalsIgnoreCase(this.closingTag)) {
                    ((EsitoMeeting) this.current).setDataChiusuraSessione(this.text != null ? this.text.toString() : null);
                    return;
                }
                // Attaches the same Esito object, not a copy, so fields set on result afterwards
                // still show in the meeting until an Esito start tag replaces result.
                if (localName.equalsIgnoreCase(this.containerTag)) {
                    EsitoMeeting esitoMeeting = (EsitoMeeting) this.current;
                    esitoMeeting.setEsito((Esito) this.result);
                    return;
                }
                return;
            case 1:
                super.endElement(uri, localName, qName);
                if (localName.equalsIgnoreCase(this.containerTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    // current is null until the first Conguaglio start tag, so field tags outside
                    // a record are ignored.
                    if (infoPrevidenziale != null) {
                        infoPrevidenziale.setCompetenza(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase(this.valueTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    if (infoPrevidenziale != null) {
                        infoPrevidenziale.setInquadramento(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase(this.itemTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    if (infoPrevidenziale != null) {
                        infoPrevidenziale.setImponibileComplessivo(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase(this.groupTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    if (infoPrevidenziale != null) {
                        infoPrevidenziale.setEventiConguagli(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase(this.statusTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    if (infoPrevidenziale != null) {
                        infoPrevidenziale.setDenominazioneAzienda(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                // The finished record joins the list; the next Conguaglio start creates a fresh
                // object, so entries already added are not overwritten.
                if (localName.equalsIgnoreCase(this.recordTag)) {
                    InfoPrevidenziale infoPrevidenziale = (InfoPrevidenziale) this.current;
                    if (infoPrevidenziale != null) {
                        ((ArrayList) this.result).add(infoPrevidenziale);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.endElement(uri, localName, qName);
                // Kind 2: each string element's trimmed text goes into the Ritorno list; strings
                // seen before a Ritorno start tag are skipped because current is still null.
                if (StringsKt.equals(localName, this.valueTag, true)) {
                    ArrayList arrayList = (ArrayList) this.current;
                    if (arrayList != null) {
                        arrayList.add(trim(String.valueOf(this.text)).toString());
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.recordTag, true)) {
                    // The PDF text is parked in closingTag until the RicevutaPagamento end tag; if
                    // no filePDF has ended by then, the empty string from the constructor is
                    // stored.
                    this.closingTag = trim(String.valueOf(this.text)).toString();
                    return;
                }
                // The document receives the parked PDF text and the Ritorno list; both are skipped
                // if no risposta start tag created the document.
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    DownloadDocumentoCP documentForPdf = (DownloadDocumentoCP) this.result;
                    if (documentForPdf != null) {
                        documentForPdf.setValue_DataPDF(this.closingTag);
                    }
                    DownloadDocumentoCP documentForList = (DownloadDocumentoCP) this.result;
                    if (documentForList == null) {
                        return;
                    }
                    documentForList.setListaStringRitorno((ArrayList) this.current);
                    return;
                }
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    DownloadDocumentoCP downloadDocumentoCP = (DownloadDocumentoCP) this.result;
                    if (downloadDocumentoCP == null) {
                        return;
                    }
                    // Unlike the other kind 2 values, this text is stored untrimmed.
                    downloadDocumentoCP.setFilePDFRicevuta(String.valueOf(this.text));
                    return;
                }
                return;
            default:
                // Default branch (kind 3): each of seven tags maps to one UltimaRichiesta setter;
                // values before the datiRichiesta start tag are dropped because result is still
                // null.
                super.endElement(uri, localName, qName);
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setRow_Id(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.valueTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setDataRichiesta(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setOggetto(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.groupTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setNumeroRichiesta(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.statusTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setStato(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.closingTag, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setTipoRichiesta(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                // current is compared as a tag name here; it holds CodiceStato when the
                // constructor ran case 3.
                if (StringsKt.equals(localName, (String) this.current, true)) {
                    UltimaRichiesta ultimaRichiesta = (UltimaRichiesta) this.result;
                    if (ultimaRichiesta != null) {
                        ultimaRichiesta.setCodiceStato(this.text != null ? this.text.toString() : null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Every branch first replaces text with an empty builder so the buffer gathers only the new
     * element's content, then creates objects or aborts; tags are matched on localName, which SAX
     * leaves empty when the parser does no namespace processing.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.kind) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // Throwing ends the parse at this tag; objects built so far stay in result and
                // current.
                if (localName.equalsIgnoreCase(this.rootTag)) {
                    throw new SAXException();
                }
                // A getEsitoMeeting start creates a new meeting and an Esito start a new outcome,
                // replacing the ones from the constructor.
                if (localName.equalsIgnoreCase(this.recordTag)) {
                    this.current = new EsitoMeeting();
                    return;
                } else {
                    if (localName.equalsIgnoreCase(this.containerTag)) {
                        this.result = new Esito();
                        return;
                    }
                    return;
                }
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase(this.closingTag)) {
                    throw new SAXException();
                }
                // This start tag replaces the list made in the constructor, discarding any records
                // collected before it.
                if (localName.equalsIgnoreCase(this.rootTag)) {
                    this.result = new ArrayList();
                    return;
                } else {
                    if (localName.equalsIgnoreCase(this.recordTag)) {
                        this.current = new InfoPrevidenziale();
                        return;
                    }
                    return;
                }
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // Ritorno starts an empty list for string values and risposta a new document; no
                // start tag resets the PDF text held in closingTag.
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    this.current = new ArrayList();
                    return;
                } else if (StringsKt.equals(localName, this.groupTag, true)) {
                    this.result = new DownloadDocumentoCP();
                    return;
                } else {
                    if (StringsKt.equals(localName, this.statusTag, true)) {
                        throw new SAXException();
                    }
                    return;
                }
            default:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                }
                // Each datiRichiesta start creates a new UltimaRichiesta, so with several such
                // elements only the last one remains in result.
                if (StringsKt.equals(localName, this.recordTag, true)) {
                    this.result = new UltimaRichiesta();
                    return;
                }
                return;
        }
    }
}
