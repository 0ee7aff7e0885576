/*
 * Builds a CronologiaComunicazione from a SAX stream. Each start tag resets a shared text buffer,
 * character events fill it, and each end tag copies the buffer into the interaction or attachment
 * currently open. Attachments gather in a per-interaction list that is attached when the
 * interaction closes. Interactions gather in listaInterazioni, and closing getComunicationHistory
 * hands that list to model. Tags are matched case-insensitively on localName, so the parser must
 * report local names, and a Segnalazione element aborts the parse.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.servizi.webcrm.model.Allegato;
import it.inps.mobile.app.servizi.webcrm.model.CronologiaComunicazione;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ComunicazioneSaxHandler extends DefaultHandler {
    /**
     * Attachment being filled; null until the first arrayAllegati start, so attachment fields seen
     * before then are dropped.
     */
    public Allegato allegato;
    /**
     * Replaced by a fresh list at every arrayInterazioni start, so each interaction receives its
     * own attachment list rather than one shared by all.
     */
    public ArrayList<Allegato> listaAllegati;
    /**
     * Created once per handler and never cleared, so one instance gathers the interactions of a
     * single document.
     */
    public final ArrayList<CronologiaComunicazione.Interazione> listaInterazioni;
    /**
     * Set only at the getComunicationHistory start; if that tag never appears it stays null and no
     * model receives listaInterazioni.
     */
    public CronologiaComunicazione model;
    public CronologiaComunicazione.Interazione modelInterazione;
    /**
     * Text of the most recently opened element; null before the first start tag, so character
     * events before it are ignored.
     */
    public StringBuilder text;
    public final String segnalazioneTag = "Segnalazione";
    public final String historyTag = "getComunicationHistory";
    public final String interactionsTag = "arrayInterazioni";
    public final String attachmentsTag = "arrayAllegati";
    public final String idTag = "Id";
    public final String activityIdTag = "ActivityId";
    public final String fileExtTag = "FileExt";
    public final String fileNameTag = "FileName";
    public final String fileSizeTag = "FileSize";
    public final String typeTag = "Type";
    public final String dataInterazioneTag = "DataInterazione";
    public final String numProtocolloTag = "NumProtocollo";
    public final String sedeTag = "Sede";
    public final String testoTag = "Testo";
    public final String tipoInterazioneTag = "TipoInterazione";

    public ComunicazioneSaxHandler() {
        this.listaAllegati = new ArrayList<>();
        this.listaInterazioni = new ArrayList<>();
    }

    /**
     * SAX may deliver one text node over several calls, so the chunks are appended rather than
     * replacing the buffer.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        StringBuilder sb = this.text;
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * Each branch returns once it matches, so an end tag sets at most one field. A leaf value is
     * all text since the latest start tag; for example, <Sede>X</Sede> sets sede to X.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Interaction leaves write into modelInterazione and are dropped while it is null, that
        // is, before the first arrayInterazioni start.
        if (StringsKt.equals(localName, this.dataInterazioneTag, true)) {
            CronologiaComunicazione.Interazione interazione = this.modelInterazione;
            if (interazione != null) {
                StringBuilder sb = this.text;
                interazione.setDataInterazione(sb != null ? sb.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.numProtocolloTag, true)) {
            CronologiaComunicazione.Interazione interazione2 = this.modelInterazione;
            if (interazione2 != null) {
                StringBuilder sb2 = this.text;
                interazione2.setNumProtocollo(sb2 != null ? sb2.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.sedeTag, true)) {
            CronologiaComunicazione.Interazione interazione3 = this.modelInterazione;
            if (interazione3 != null) {
                StringBuilder sb3 = this.text;
                interazione3.setSede(sb3 != null ? sb3.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.testoTag, true)) {
            CronologiaComunicazione.Interazione interazione4 = this.modelInterazione;
            if (interazione4 != null) {
                StringBuilder sb4 = this.text;
                interazione4.setTesto(sb4 != null ? sb4.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.tipoInterazioneTag, true)) {
            CronologiaComunicazione.Interazione interazione5 = this.modelInterazione;
            if (interazione5 != null) {
                StringBuilder sb5 = this.text;
                interazione5.setTipoInterazione(sb5 != null ? sb5.toString() : null);
                return;
            }
            return;
        }
        // Attachment leaves are matched wherever they occur and write into whatever allegato
        // refers to at that moment.
        if (StringsKt.equals(localName, this.idTag, true)) {
            Allegato allegato = this.allegato;
            if (allegato != null) {
                StringBuilder sb6 = this.text;
                allegato.setId(sb6 != null ? sb6.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.activityIdTag, true)) {
            Allegato allegato2 = this.allegato;
            if (allegato2 != null) {
                StringBuilder sb7 = this.text;
                allegato2.setActivityId(sb7 != null ? sb7.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileExtTag, true)) {
            Allegato allegato3 = this.allegato;
            if (allegato3 != null) {
                StringBuilder sb8 = this.text;
                allegato3.setFileExt(sb8 != null ? sb8.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileNameTag, true)) {
            Allegato allegato4 = this.allegato;
            if (allegato4 != null) {
                StringBuilder sb9 = this.text;
                allegato4.setFileName(sb9 != null ? sb9.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.fileSizeTag, true)) {
            Allegato allegato5 = this.allegato;
            if (allegato5 != null) {
                StringBuilder sb10 = this.text;
                allegato5.setFileSize(sb10 != null ? sb10.toString() : null);
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.typeTag, true)) {
            Allegato allegato6 = this.allegato;
            if (allegato6 != null) {
                StringBuilder sb11 = this.text;
                allegato6.setType(sb11 != null ? sb11.toString() : null);
                return;
            }
            return;
        }
        // Closing an attachment appends it; the same object stays in allegato until the next
        // arrayAllegati start replaces it.
        if (StringsKt.equals(localName, this.attachmentsTag, true)) {
            Allegato allegato7 = this.allegato;
            if (allegato7 != null) {
                this.listaAllegati.add(allegato7);
                return;
            }
            return;
        }
        // Any tag not matched above falls through here and changes nothing.
        if (!StringsKt.equals(localName, this.interactionsTag, true)) {
            if (StringsKt.equals(localName, this.historyTag, true)) {
                CronologiaComunicazione cronologiaComunicazione = this.model;
                if (cronologiaComunicazione != null) {
                    cronologiaComunicazione.setListaInterazioni(this.listaInterazioni);
                    return;
                }
                return;
            }
            return;
        }
        // Closing an interaction first gives it the attachment list built since its start, then
        // appends it to the shared interaction list.
        CronologiaComunicazione.Interazione interazione6 = this.modelInterazione;
        if (interazione6 != null) {
            interazione6.setListaAllegati(this.listaAllegati);
        }
        CronologiaComunicazione.Interazione interazione7 = this.modelInterazione;
        if (interazione7 != null) {
            this.listaInterazioni.add(interazione7);
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset before any check, so every element, recognised or not, starts with an empty
        // buffer.
        this.text = new StringBuilder();
        if (StringsKt.equals(localName, this.segnalazioneTag, true)) {
            // Stops parsing as soon as a Segnalazione element opens; interactions gathered so far
            // stay in listaInterazioni, but they are never attached to model.
            throw new SAXException();
        }
        if (StringsKt.equals(localName, this.historyTag, true)) {
            this.model = new CronologiaComunicazione();
            return;
        }
        if (StringsKt.equals(localName, this.interactionsTag, true)) {
            // A fresh list comes before the new Interazione, so the previous interaction keeps the
            // list it was given.
            this.listaAllegati = new ArrayList<>();
            this.modelInterazione = new CronologiaComunicazione.Interazione();
        } else if (StringsKt.equals(localName, this.attachmentsTag, true)) {
            this.allegato = new Allegato();
        }
    }
}
