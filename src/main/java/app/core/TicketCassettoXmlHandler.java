/*
 * Collects TicketCassetto objects from a SAX stream into tickets. startElement starts a fresh text
 * buffer for every element and a fresh ticket at each Ticket tag, and characters appends text to
 * that buffer. endElement copies the buffered text into the matching ticket field or, at a Ticket
 * end tag, adds the ticket to the list. For <Ticket><ID>42</ID></Ticket> the ID end tag sets the
 * id to "42" and the Ticket end tag stores the ticket.
 */
package app.core;

import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class TicketCassettoXmlHandler extends DefaultHandler {
    /**
     * Holds the text read since the most recent start tag; it is replaced at every start tag, so a
     * parent element's end sees only text after its last child.
     */
    public StringBuilder textBuffer;
    /**
     * The ticket being filled; it stays set after its end tag until the next Ticket start, and is
     * null before the first one.
     */
    public TicketCassetto currentTicket;
    /**
     * Tag names are compared ignoring case, and each field tag maps to one setter on the current
     * ticket.
     */
    public final String TAG_TICKET = "Ticket";
    public final String TAG_VISUALIZZATO = "Visualizzato";
    public final String TAG_ID = "ID";
    public final String TAG_READ_ONLY = "ReadOnly";
    public final String TAG_CANALE = "Canale";
    public final String TAG_TESTO = "Testo";
    public final String TAG_MATRICOLA = "Matricola";
    public final String TAG_OGGETTO = "Oggetto";
    public final String TAG_SEDE = "Sede";
    public final String TAG_STATO = "Stato";
    public final String TAG_DATA_APERTURA = "DataApertura";
    public final String TAG_DATA_ULTIMO_AGGIORNAMENTO = "DataUltimoAggiornamento";
    public final String TAG_NUMERO_PROTOCOLLO = "NumeroProtocollo";
    public final String TAG_ESITO = "Esito";
    public final String TAG_MITTENTE = "Mittente";
    public final String TAG_TIPO_DESTINATARIO = "TipoDestinatario";
    public final String TAG_EMAIL_PEC = "EmailPEC";
    public final String TAG_SEGNALAZIONE = "Segnalazione";
    /**
     * Result list, in order of Ticket end tags; nothing clears it, so a second document parsed
     * with the same handler appends to it.
     */
    public final ArrayList<TicketCassetto> tickets = new ArrayList<>();

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // DefaultHandler's own callbacks do nothing, so the super calls add no behaviour.
        super.characters(ch, start, length);
        StringBuilder sb = this.textBuffer;
        // SAX may deliver one text run in several chunks, so chunks are appended rather than
        // assigned; text before the first start tag is dropped because the buffer is still null.
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Matching reads localName, which SAX leaves empty unless namespace processing is on; then
        // no tag would match.
        if (StringsKt.equals(localName, this.TAG_TICKET, true)) {
            TicketCassetto ticketCassetto = this.currentTicket;
            if (ticketCassetto != null) {
                this.tickets.add(ticketCassetto);
                return;
            }
            return;
        }
        // Field tags seen before any Ticket start are ignored because currentTicket is still null.
        if (StringsKt.equals(localName, this.TAG_ID, true)) {
            TicketCassetto ticketCassetto2 = this.currentTicket;
            if (ticketCassetto2 != null) {
                // String.valueOf gives the whole text, untrimmed, so whitespace around the value
                // ends up in the field.
                ticketCassetto2.setIdTicket(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_CANALE, true)) {
            TicketCassetto ticketCassetto3 = this.currentTicket;
            if (ticketCassetto3 != null) {
                ticketCassetto3.setCanale(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        // The compare chain stops at the first match, and since all names differ, each end tag
        // sets at most one field.
        if (StringsKt.equals(localName, this.TAG_DATA_ULTIMO_AGGIORNAMENTO, true)) {
            TicketCassetto ticketCassetto4 = this.currentTicket;
            if (ticketCassetto4 != null) {
                ticketCassetto4.setDataAggiornamento(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_DATA_APERTURA, true)) {
            TicketCassetto ticketCassetto5 = this.currentTicket;
            if (ticketCassetto5 != null) {
                ticketCassetto5.setDataApertura(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_MATRICOLA, true)) {
            TicketCassetto ticketCassetto6 = this.currentTicket;
            if (ticketCassetto6 != null) {
                ticketCassetto6.setMatricola(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_MITTENTE, true)) {
            TicketCassetto ticketCassetto7 = this.currentTicket;
            if (ticketCassetto7 != null) {
                ticketCassetto7.setMittente(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_OGGETTO, true)) {
            TicketCassetto ticketCassetto8 = this.currentTicket;
            if (ticketCassetto8 != null) {
                ticketCassetto8.setOggetto(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_EMAIL_PEC, true)) {
            TicketCassetto ticketCassetto9 = this.currentTicket;
            if (ticketCassetto9 != null) {
                ticketCassetto9.setEmailPec(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_NUMERO_PROTOCOLLO, true)) {
            TicketCassetto ticketCassetto10 = this.currentTicket;
            if (ticketCassetto10 != null) {
                ticketCassetto10.setNProtocollo(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_READ_ONLY, true)) {
            TicketCassetto ticketCassetto11 = this.currentTicket;
            if (ticketCassetto11 != null) {
                // ReadOnly and Visualizzato are stored as text like every other field, with no
                // conversion here.
                ticketCassetto11.setReadOnly(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_TESTO, true)) {
            TicketCassetto ticketCassetto12 = this.currentTicket;
            if (ticketCassetto12 != null) {
                ticketCassetto12.setTesto(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_STATO, true)) {
            TicketCassetto ticketCassetto13 = this.currentTicket;
            if (ticketCassetto13 != null) {
                ticketCassetto13.setStato(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_SEDE, true)) {
            TicketCassetto ticketCassetto14 = this.currentTicket;
            if (ticketCassetto14 != null) {
                ticketCassetto14.setSede(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_TIPO_DESTINATARIO, true)) {
            TicketCassetto ticketCassetto15 = this.currentTicket;
            if (ticketCassetto15 != null) {
                ticketCassetto15.setTipoDestinatario(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.TAG_VISUALIZZATO, true)) {
            TicketCassetto ticketCassetto16 = this.currentTicket;
            if (ticketCassetto16 != null) {
                ticketCassetto16.setVisualizzato(String.valueOf(this.textBuffer));
                return;
            }
            return;
        }
        // Esito is stored through setEsitoNow; any tag not listed here falls through without
        // effect.
        if (StringsKt.equals(localName, this.TAG_ESITO, true)) {
            TicketCassetto ticketCassetto17 = this.currentTicket;
            if (ticketCassetto17 != null) {
                ticketCassetto17.setEsitoNow(String.valueOf(this.textBuffer));
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Resetting here for every element, not only for field tags, is what limits each field to
        // its own text.
        this.textBuffer = new StringBuilder();
        // A Segnalazione element aborts the parsing
        if (StringsKt.equals(localName, this.TAG_SEGNALAZIONE, true)) {
            // The exception has no message; tickets already completed remain in tickets for the
            // caller.
            throw new SAXException();
        }
        if (StringsKt.equals(localName, this.TAG_TICKET, true)) {
            // Each Ticket start replaces currentTicket with a new ticket whose fields all hold
            // their defaults.
            this.currentTicket = new TicketCassetto();
        }
    }
}
