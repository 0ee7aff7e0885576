/*
 * SAX handler that builds a DettaglioRichiestaComunicazioneEntrata, with its attachment lists,
 * from an XML document. startElement starts a fresh text buffer at every opening tag and creates
 * the detail, the attachment list or a new attachment when their container tags open. characters
 * appends element text to that buffer. endElement copies the buffer into the matching field of the
 * current detail or attachment, comparing local names without regard to case. Closing
 * arrayAllegatiRichiesta or arrayAllegatiRisposta adds the current attachment to the request or
 * response list, and closing allegati hands both lists to the attachment list and links that list
 * into the detail.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegatiComunicazioneEntrata;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ComunicazioneEntrataHandler extends DefaultHandler {
    /**
     * Holds the attachment being filled. A new object replaces it each time either arrayAllegati
     * element opens.
     */
    public AllegatoRichiestaComunicazioneEntrata attachment;
    public ListaAllegatiComunicazioneEntrata attachmentList;
    public DettaglioRichiestaComunicazioneEntrata detail;
    /**
     * The buffer is replaced on every opening tag, so at a closing tag it holds only the text read
     * since the most recent opening tag. This is why only leaf elements produce meaningful values.
     */
    public StringBuilder text;
    /**
     * Every tag name is compared with ignoreCase true, so for example "SEDE" or "sede" also
     * matches the Sede branch.
     */
    public final String segnalazioneTag = "Segnalazione";
    public final String dettaglioTag = "dettagliRichiesta_BO";
    public final String dataLetturaTag = "DataLettura";
    public final String dataOraInvioTag = "DataOraInvio";
    public final String oggettoTag = "Oggetto";
    public final String protocolloTag = "Protocollo";
    public final String sedeTag = "Sede";
    public final String statoTag = "Stato";
    public final String testoComunicazioneTag = "Testo_Comunicazione";
    public final String testoRispostaTag = "Testo_Risposta";
    public final String tipoComunicazioneTag = "TipoComunicazione";
    public final String flagComunicazioneSempliceTag = "flagComunicazioneSemplice";
    public final String idSutdTag = "IdSUTD";
    public final String codiceStatoTag = "CodiceStato";
    public final String identificativoPraticaTag = "IdentificativoPratica";
    public final String allegatiTag = "allegati";
    public final String arrayAllegatiRichiestaTag = "arrayAllegatiRichiesta";
    public final String arrayAllegatiRispostaTag = "arrayAllegatiRisposta";
    public final String idTag = "id";
    public final String activityIdTag = "activityId";
    public final String fileExtTag = "fileExt";
    public final String fileNameTag = "fileName";
    public final String fileSizeTag = "fileSize";
    public final String typeTag = "type";
    /**
     * These lists gather attachments in document order for the whole life of the handler. They are
     * handed to the attachment list when allegati closes.
     */
    public final ArrayList requestAttachments = new ArrayList();
    public final ArrayList responseAttachments = new ArrayList();

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver one element's text in several chunks, so each chunk is appended rather
        // than assigned. Text that arrives before any opening tag, while the buffer is still null,
        // is dropped.
        super.characters(ch, start, length);
        StringBuilder sb = this.text;
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // The variable is declared up front for the type branch. It stays null there when no
        // buffer exists.
        String string = null;
        if (StringsKt.equals(localName, this.dataLetturaTag, true)) {
            // If dettagliRichiesta_BO has not opened yet, the detail is null and the value is
            // dropped.
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata != null) {
                StringBuilder sb = this.text;
                // The buffer is null only if no opening tag has been seen, and in that case the
                // field is set to null.
                dettaglioRichiestaComunicazioneEntrata.setDataLettura(sb != null ? sb.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.dataOraInvioTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata2 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata2 != null) {
                StringBuilder sb2 = this.text;
                dettaglioRichiestaComunicazioneEntrata2.setDataOraInvio(sb2 != null ? sb2.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.oggettoTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata3 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata3 != null) {
                StringBuilder sb3 = this.text;
                dettaglioRichiestaComunicazioneEntrata3.setOggetto(sb3 != null ? sb3.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.protocolloTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata4 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata4 != null) {
                StringBuilder sb4 = this.text;
                dettaglioRichiestaComunicazioneEntrata4.setProtocollo(sb4 != null ? sb4.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.sedeTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata5 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata5 != null) {
                StringBuilder sb5 = this.text;
                dettaglioRichiestaComunicazioneEntrata5.setSede(sb5 != null ? sb5.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.statoTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata6 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata6 != null) {
                StringBuilder sb6 = this.text;
                dettaglioRichiestaComunicazioneEntrata6.setStato(sb6 != null ? sb6.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.testoComunicazioneTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata7 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata7 != null) {
                StringBuilder sb7 = this.text;
                dettaglioRichiestaComunicazioneEntrata7.setTesto_Comunicazione(sb7 != null ? sb7.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.testoRispostaTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata8 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata8 != null) {
                StringBuilder sb8 = this.text;
                dettaglioRichiestaComunicazioneEntrata8.setTesto_Risposta(sb8 != null ? sb8.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.tipoComunicazioneTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata9 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata9 != null) {
                StringBuilder sb9 = this.text;
                dettaglioRichiestaComunicazioneEntrata9.setTipoComunicazione(sb9 != null ? sb9.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.flagComunicazioneSempliceTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata10 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata10 != null) {
                StringBuilder sb10 = this.text;
                dettaglioRichiestaComunicazioneEntrata10.setFlagComunicazioneSemplice(sb10 != null ? sb10.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.idSutdTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata11 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata11 != null) {
                StringBuilder sb11 = this.text;
                dettaglioRichiestaComunicazioneEntrata11.setIdSUTD(sb11 != null ? sb11.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.codiceStatoTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata12 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata12 != null) {
                StringBuilder sb12 = this.text;
                dettaglioRichiestaComunicazioneEntrata12.setCodiceStato(sb12 != null ? sb12.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.identificativoPraticaTag, true)) {
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata13 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata13 != null) {
                StringBuilder sb13 = this.text;
                dettaglioRichiestaComunicazioneEntrata13.setIdentificativoPratica(sb13 != null ? sb13.toString() : null);
                return;
            }
            return;
        }
        // From here the leaf tags fill the current attachment instead of the detail. An "id"
        // element that closes before any attachment exists is ignored.
        if (StringsKt.equals(localName, this.idTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata != null) {
                StringBuilder sb14 = this.text;
                allegatoRichiestaComunicazioneEntrata.setId(sb14 != null ? sb14.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.activityIdTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata2 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata2 != null) {
                StringBuilder sb15 = this.text;
                allegatoRichiestaComunicazioneEntrata2.setActivityId(sb15 != null ? sb15.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileExtTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata3 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata3 != null) {
                StringBuilder sb16 = this.text;
                allegatoRichiestaComunicazioneEntrata3.setFileExt(sb16 != null ? sb16.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileNameTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata4 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata4 != null) {
                StringBuilder sb17 = this.text;
                allegatoRichiestaComunicazioneEntrata4.setFileName(sb17 != null ? sb17.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileSizeTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata5 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata5 != null) {
                StringBuilder sb18 = this.text;
                allegatoRichiestaComunicazioneEntrata5.setFileSize(sb18 != null ? sb18.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.typeTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata6 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata6 != null) {
                StringBuilder sb19 = this.text;
                if (sb19 != null) {
                    string = sb19.toString();
                }
                allegatoRichiestaComunicazioneEntrata6.setType(string);
                return;
            }
            return;
        }
        // Closing the wrapper adds the filled attachment to its list. For example, two
        // arrayAllegatiRichiesta blocks followed by one arrayAllegatiRisposta block leave 2
        // request and 1 response attachments.
        if (StringsKt.equals(localName, this.arrayAllegatiRichiestaTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata7 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata7 != null) {
                this.requestAttachments.add(allegatoRichiestaComunicazioneEntrata7);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.arrayAllegatiRispostaTag, true)) {
            AllegatoRichiestaComunicazioneEntrata allegatoRichiestaComunicazioneEntrata8 = this.attachment;
            if (allegatoRichiestaComunicazioneEntrata8 != null) {
                this.responseAttachments.add(allegatoRichiestaComunicazioneEntrata8);
                return;
            }
            return;
        }
        // Both lists are assigned before the attachment list is linked into the detail. If
        // allegati never opened, attachmentList is null and the detail receives null.
        if (StringsKt.equals(localName, this.allegatiTag, true)) {
            ListaAllegatiComunicazioneEntrata listaAllegatiComunicazioneEntrata = this.attachmentList;
            if (listaAllegatiComunicazioneEntrata != null) {
                listaAllegatiComunicazioneEntrata.setListaAllegatiRichiesta(this.requestAttachments);
            }
            ListaAllegatiComunicazioneEntrata listaAllegatiComunicazioneEntrata2 = this.attachmentList;
            if (listaAllegatiComunicazioneEntrata2 != null) {
                listaAllegatiComunicazioneEntrata2.setListaAllegatiRisposta(this.responseAttachments);
            }
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiestaComunicazioneEntrata14 = this.detail;
            if (dettaglioRichiestaComunicazioneEntrata14 != null) {
                dettaglioRichiestaComunicazioneEntrata14.setListaAllegati(this.attachmentList);
            }
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // A new buffer is made before any tag test, so even the Segnalazione tag and unknown tags
        // discard earlier text.
        super.startElement(uri, localName, qName, attributes);
        this.text = new StringBuilder();
        // A Segnalazione element ends parsing by throwing a SAXException with no message. The
        // exception reaches the caller of the parse.
        if (StringsKt.equals(localName, this.segnalazioneTag, true)) {
            throw new SAXException();
        }
        if (StringsKt.equals(localName, this.dettaglioTag, true)) {
            // A second dettagliRichiesta_BO replaces the earlier detail, and fields already set on
            // it are lost to this handler.
            this.detail = new DettaglioRichiestaComunicazioneEntrata();
            return;
        }
        if (StringsKt.equals(localName, this.allegatiTag, true)) {
            // Only the holder object is created here. The request and response lists are kept from
            // earlier elements.
            this.attachmentList = new ListaAllegatiComunicazioneEntrata();
        } else if (StringsKt.equals(localName, this.arrayAllegatiRichiestaTag, true)) {
            // Request and response attachments use the same class. Which list an attachment joins
            // is decided when its wrapper closes.
            this.attachment = new AllegatoRichiestaComunicazioneEntrata();
        } else if (StringsKt.equals(localName, this.arrayAllegatiRispostaTag, true)) {
            this.attachment = new AllegatoRichiestaComunicazioneEntrata();
        }
    }
}
