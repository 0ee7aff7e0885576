/*
 * SAX handler that fills a TicketCassetto from ticket XML. startElement replaces the text buffer
 * and reacts to three tags: a detail element creates a new ticket, the related-ids element turns
 * on related mode, and a report element stops parsing with a SAXException. characters collects
 * text, and endElement copies it into the ticket field named by the closing tag, matched by local
 * name without regard to case. In related mode, ID values go to the ticket's correlated id list
 * and every other field tag is ignored. When parsing ends, ticket holds the most recently started
 * ticket.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class TicketXmlHandler extends DefaultHandler {
    /**
     * Null until a detail element starts, and replaced at each later one, so after a document with
     * several details only the last remains. The setters in endElement are skipped while it is
     * null.
     */
    public TicketCassetto ticket;
    /**
     * Holds the character data received since the last start or end tag. It starts null and is
     * reset at every start tag. It is never trimmed, so whitespace inside an element is kept.
     */
    public StringBuilder textBuffer;
    /**
     * Set when the related-ids element opens, whether or not a ticket exists. It is cleared only
     * at the closing tag with a ticket present, so a related-ids block before any detail element
     * leaves it set.
     */
    public boolean insideRelated;
    /**
     * Matching uses the SAX localName, which a parser fills only when namespace processing is on;
     * with it off, localName is empty and no tag here matches.
     */
    public final String detailElement = "DettaglioTicket";
    public final String visualizedElement = "Visualizzato";
    public final String idElement = "ID";
    public final String readOnlyElement = "ReadOnly";
    public final String channelElement = "Canale";
    public final String textElement = "Testo";
    public final String noteElement = "NotaOggetto";
    public final String registrationElement = "Matricola";
    public final String subjectElement = "Oggetto";
    public final String statusElement = "Stato";
    public final String officeElement = "Sede";
    public final String openDateElement = "DataApertura";
    public final String lastUpdateElement = "DataUltimoAggiornamento";
    public final String protocolNumberElement = "NumeroProtocollo";
    public final String outcomeElement = "Esito";
    public final String senderElement = "Mittente";
    public final String recipientTypeElement = "TipoDestinatario";
    public final String answerElement = "Risposta";
    public final String fiscalCodeElement = "CF";
    public final String firstNameElement = "NOME";
    public final String lastNameElement = "COGNOME";
    public final String smsAgendaElement = "SMSAgenda";
    public final String emailElement = "EMAIL";
    public final String phoneElement = "TELEFONO";
    public final String mobileElement = "CELLULARE";
    public final String faxElement = "FAX";
    public final String smsElement = "SMS";
    public final String emailSendElement = "InvioEmail";
    public final String municipalityElement = "Comune";
    public final String pecElement = "EmailPEC";
    public final String communicationEmailElement = "EmailCertificataPerComunicazioniDispositive";
    public final String parentFiscalCodeElement = "CodiceFiscaleQuesitoPadre";
    public final String parentNameElement = "NomeQuesitoPadre";
    public final String parentLastNameElement = "CognomeQuesitoPadre";
    /**
     * Turns related mode on in startElement and off in endElement. Inside it, ID elements feed the
     * correlated id list.
     */
    public final String relatedIdsElement = "IdQuesitiCorrelati";
    /**
     * Any element with this name aborts the whole parse as soon as it opens.
     */
    public final String reportElement = "Segnalazione";

    /**
     * A parser may deliver one text node in several calls, so chunks are appended rather than
     * assigned. Text before the first start tag is dropped because the buffer is still null.
     */
    @Override
    public final void characters(char[] charsArray, int start, int length) throws SAXException {
        super.characters(charsArray, start, length);
        StringBuilder stringBuilder = this.textBuffer;
        if (stringBuilder != null) {
            stringBuilder.append(charsArray, start, length);
        }
    }

    /**
     * Passes the collected text to at most one setter, chosen by the closing tag's name. The names
     * are all distinct, so the order of the branches does not change which setter runs. An empty
     * element gives its setter an empty string.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        // The mode ends only if a ticket exists. Without a ticket the tag matches no later branch
        // and the mode stays on.
        if (StringsKt.equals(localName, relatedIdsElement, true) && this.ticket != null) {
            this.insideRelated = false;

        } else if (StringsKt.equals(localName, idElement, true)) {
            // Outside related mode an ID sets the ticket's own id. If several such IDs appear, the
            // last one wins.
            if (!this.insideRelated) {
                TicketCassetto ticket = this.ticket;
                if (ticket != null) {
                    // The buffer is not null here, because the matching start tag always created
                    // it.
                    ticket.setIdTicket(String.valueOf(this.textBuffer));
                }

            } else {
                // Inside related mode each ID is appended to the correlated id list in document
                // order, duplicates included.
                TicketCassetto ticket = this.ticket;
                ArrayList<String> correlatedIds = ticket != null ? ticket.getIdCorrelati() : null;
                // Throws when no ticket exists yet or its list is null, so an ID inside related
                // ids before any detail element ends the parse with an exception.
                Intrinsics.checkNotNull(correlatedIds);
                correlatedIds.add(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, channelElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setCanale(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, lastUpdateElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                // Dates are stored as the raw text; this handler does no parsing or format check.
                ticket.setDataAggiornamento(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, openDateElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setDataApertura(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, registrationElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setMatricola(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, senderElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setMittente(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, subjectElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setOggetto(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, statusElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setStato(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, protocolNumberElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setNProtocollo(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, readOnlyElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                // Flag-like values such as ReadOnly and Visualizzato are stored as their raw text,
                // with no conversion to boolean.
                ticket.setReadOnly(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, officeElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setSede(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, recipientTypeElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setTipoDestinatario(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, visualizedElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setVisualizzato(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, outcomeElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setEsito(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, municipalityElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setComune(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, firstNameElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setNome(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, lastNameElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setCognome(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, mobileElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setCellulare(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, noteElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setNote(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, emailElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                // EMAIL, EmailPEC and the certified-communications address are separate tags, so
                // each closing tag reaches only its own setter.
                ticket.setEmailNow(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, emailSendElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setInvioEmail(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, smsAgendaElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setSmsAgenda(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, smsElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setSms(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, faxElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setFax(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, phoneElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setTelefono(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, communicationEmailElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setEmailperComunicazioni(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, pecElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setEmailPec(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, this.fiscalCodeElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                // CF sets the ticket holder's fiscal code; the parent's code comes only from
                // CodiceFiscaleQuesitoPadre further down.
                ticket.setCf(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, parentNameElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setNomeQuesitoPadre(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, parentLastNameElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setCognomeQuesitoPadre(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, textElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setTesto(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, parentFiscalCodeElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setCfPadre(String.valueOf(this.textBuffer));
            }

        } else if (StringsKt.equals(localName, answerElement, true) && !this.insideRelated) {
            TicketCassetto ticket = this.ticket;
            if (ticket != null) {
                ticket.setRispostaNow(String.valueOf(this.textBuffer));
            }
        }

        // The buffer is reset after every start and end tag, known or not, so each value is only
        // the text since the previous tag. An element with children therefore gets just the text
        // after its last child.
        this.textBuffer = new StringBuilder();
    }

    /**
     * Only the report, detail and related-ids tags change state. Any other opening tag just gets
     * an empty buffer.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        this.textBuffer = new StringBuilder();
        // A report element aborts the parsing
        if (StringsKt.equals(localName, this.reportElement, true)) {
            // The SAXException has no message and passes out of the parse call. ticket keeps
            // whatever was built before the report element.
            throw new SAXException();
        } else if (StringsKt.equals(localName, this.detailElement, true)) {
            // A new detail element starts a fresh ticket, and fields set earlier stay on the
            // previous object. Related mode is not reset here.
            this.ticket = new TicketCassetto();
        } else if (StringsKt.equals(localName, this.relatedIdsElement, true)) {
            // Related mode is entered even when no ticket exists yet.
            this.insideRelated = true;
        }
    }
}
