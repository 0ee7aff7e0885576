/*
 * Parses one of four XML response shapes, selected by the constructor's kind, into a single result
 * object kept in current. startElement gives every element a fresh text buffer and creates the
 * result object when that kind's marker element opens. characters collects the element's text, and
 * endElement copies the buffer into the matching field of the result. A Segnalazione element under
 * any kind aborts parsing with a SAXException. After parsing, the result is read from current; for
 * tickets, ensureBookingDate fills a missing booking date with today's date.
 */
package app.core;

import android.util.Log;

import it.inps.mobile.app.servizi.infosportellisede.model.EsitoVerificaCFVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SedeDiCompetenzaVO;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Nothing is reset between documents, so reusing an instance keeps the previous result in current
 * unless the new document opens its own marker element.
 */
public final class XmlResponseHandler2 extends DefaultHandler {
    // 0: fiscal code check, 1: counter texts, 2: ticket, otherwise: office of competence
    public final int kind;
    /**
     * Holds EsitoVerificaCFVO for kind 0, an ArrayList of strings for 1, TicketVO for 2 and
     * SedeDiCompetenzaVO otherwise. It stays null until the marker element opens, and while it is
     * null every endElement setter is skipped.
     */
    public Object current;

    /**
     * Replaced at each start tag, so at an end tag it holds only the text seen since the latest
     * start tag. For a leaf element that is its whole content, even when the parser delivers it in
     * several chunks.
     */
    public StringBuilder text;

    /**
     * Only kind is set, so text and current start out null.
     */
    public XmlResponseHandler2(int kind) {
        this.kind = kind;
    }

    /**
     * Casts current to TicketVO, so it only fits kind 2; with another kind and a non-null current
     * the cast throws ClassCastException.
     */
    public TicketVO ensureBookingDate() {
        TicketVO ticketVO = (TicketVO) this.current;
        // The null check runs before the second getter call. When current is null the condition is
        // true, the setter below is skipped and null is returned.
        if ((ticketVO != null ? ticketVO.getDataPrenotazione() : null) == null || Intrinsics.areEqual(((TicketVO) this.current).getDataPrenotazione(), "")) {
            // Pattern dd/MM/yyyy gives two-digit day and month and a four-digit year, for example
            // day 5 of month 3 becomes 05/03 followed by the year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
            try {
                String data = simpleDateFormat.format(Calendar.getInstance().getTime());
                TicketVO currentTicket = (TicketVO) this.current;
                if (currentTicket != null) {
                    currentTicket.setDataPrenotazione(data);
                }
            } catch (Exception e) {
                Log.e("handlerdettaglioslot", "data errore");
            }
        }
        // Returns the same object held in current, filled in place, or null if no ticket was
        // created.
        return (TicketVO) this.current;
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // All four branches behave the same way. The text is appended rather than assigned because
        // SAX may split one element's text across calls. The null check covers text reported
        // before any start tag has created the buffer.
        switch (this.kind) {
            case 0:
                super.characters(ch, start, length);
                StringBuilder cfText = this.text;
                if (cfText != null) {
                    cfText.append(ch, start, length);
                    return;
                }
                return;
            case 1:
                super.characters(ch, start, length);
                StringBuilder countersText = this.text;
                if (countersText != null) {
                    countersText.append(ch, start, length);
                    return;
                }
                return;
            case 2:
                super.characters(ch, start, length);
                StringBuilder ticketText = this.text;
                if (ticketText != null) {
                    ticketText.append(ch, start, length);
                    return;
                }
                return;
            default:
                super.characters(ch, start, length);
                StringBuilder sedeText = this.text;
                if (sedeText != null) {
                    sedeText.append(ch, start, length);
                    return;
                }
                return;
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // Names are matched on localName, ignoring case. SAX leaves localName empty when namespace
        // processing is off, and then nothing is ever stored.
        switch (this.kind) {
            case 0:
                super.endElement(uri, localName, qName);
                if (localName.equalsIgnoreCase("VerificaCodiceFiscaleApp")) {
                    EsitoVerificaCFVO esito = (EsitoVerificaCFVO) this.current;
                    if (esito != null) {
                        // text is never null here once a start tag has run, so String.valueOf
                        // gives the buffer's content, not the word null.
                        esito.setVerificaCodiceFiscaleApp(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.endElement(uri, localName, qName);
                if (localName.equalsIgnoreCase("testo")) {
                    // Each testo element adds one string, in document order. A testo that comes
                    // before SportelliSede is dropped because current is still null.
                    ArrayList arrayList = (ArrayList) this.current;
                    if (arrayList != null) {
                        arrayList.add(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.endElement(uri, localName, qName);
                // Each matching end tag overwrites the field, so if a name appears twice the last
                // value wins.
                if (localName.equalsIgnoreCase("id_prenotazione")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setIdTicket(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("denominazioneSede")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setNomeSede(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("tipologiaServizioErogato")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setTipologiaServizioErogato(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("indirizzoSede")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setIndirizzoSede(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("denominazioneSportello")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setNomeSportello(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                // Both spellings of the office code fill the same field.
                if (localName.equalsIgnoreCase("codice_sede") || localName.equalsIgnoreCase("cod_sede")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setCodiceSede(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("progressivoTicket")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setProgressivoTicket(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("num_persone_in_coda")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setNumCoda(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("num_sportelli_aperti")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setNumSportelli(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("oraInizioSlot")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setOraPrenotazioneSlot(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("dataSlot")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setDataPrenotazioneSlot(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("denominazionePuntoInps")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        ticket.setDenominazionePuntoInps(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                // An element with children would hand over only the text after its last child's
                // start tag, because text is reset at each start tag.
                if (localName.equalsIgnoreCase("esito")) {
                    TicketVO ticket = (TicketVO) this.current;
                    if (ticket != null) {
                        // "ok" or "true" (any case) means success
                        String esitoText = String.valueOf(this.text).toLowerCase(Locale.ITALIAN);
                        ticket.setEsito(esitoText.equals("ok") || esitoText.equals("true"));
                        return;
                    }
                    return;
                }
                return;
            default:
                super.endElement(uri, localName, qName);
                // In this shape the outcome is kept as the raw string, not converted to a boolean
                // as in the ticket branch.
                if (localName.equalsIgnoreCase("esito")) {
                    SedeDiCompetenzaVO sede = (SedeDiCompetenzaVO) this.current;
                    if (sede != null) {
                        sede.setEsito(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                // Only codice_sede is accepted here; the cod_sede spelling used by tickets is
                // ignored.
                if (localName.equalsIgnoreCase("codice_sede")) {
                    SedeDiCompetenzaVO sede = (SedeDiCompetenzaVO) this.current;
                    if (sede != null) {
                        sede.setCodiceSede(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                if (localName.equalsIgnoreCase("denominazione")) {
                    SedeDiCompetenzaVO sede = (SedeDiCompetenzaVO) this.current;
                    if (sede != null) {
                        sede.setDenominazione(String.valueOf(this.text));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.kind) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // The exception carries no message. It ends the parse, and whatever was already
                // stored in current stays there.
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                if (localName.equalsIgnoreCase("VerificaCodiceFiscaleApp")) {
                    // A second VerificaCodiceFiscaleApp start tag replaces the earlier result with
                    // an empty one.
                    this.current = new EsitoVerificaCFVO();
                    return;
                }
                return;
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                if (localName.equalsIgnoreCase("SportelliSede")) {
                    // A second SportelliSede start tag discards the strings gathered so far and
                    // starts a new empty list.
                    this.current = new ArrayList();
                    return;
                }
                return;
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                // Either response name creates a fresh TicketVO, so booking confirmations and
                // queue checks fill the same fields.
                if (localName.equalsIgnoreCase("ConfermaPrenotazioneSlot") || localName.equalsIgnoreCase("ControllaMiaCoda")) {
                    this.current = new TicketVO();
                    return;
                }
                return;
            default:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                // Only GetSedeUtente creates the office object. The esito, codice_sede and
                // denominazione values are stored only if they close after it opens.
                if (localName.equalsIgnoreCase("GetSedeUtente")) {
                    this.current = new SedeDiCompetenzaVO();
                    return;
                }
                return;
        }
    }
}
