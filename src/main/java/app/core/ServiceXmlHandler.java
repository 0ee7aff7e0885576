/*
 * Parses XML responses with SAX into lists of model objects, with one of four fixed layouts chosen
 * by the mode given at construction. startElement resets the shared text buffer, creates the
 * current record or the result list, and aborts parsing when a "Segnalazione" element opens.
 * characters collects element text into that buffer, and endElement copies it into the current
 * record or adds the finished record to items. In modes 0 to 2 the tag fields hold the element
 * names to match; in mode 3 the names are literals and those fields carry state between end tags.
 * Callers read items after parsing finishes.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.webcrm.model.Topic;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
 * SAX handler shared by several services; the mode picks the parsed document.
 * In modes 0-2 the string fields hold element names; in mode 3 they hold the
 * language, the caller's fiscal code and values collected while parsing.
 */
public final class ServiceXmlHandler extends DefaultHandler {
    /**
     * Reset at every start tag, so when an element ends it holds only the characters since the
     * most recently opened element; it is null until the first start tag, and text arriving before
     * that is dropped.
     */
    public StringBuilder text;
    public final int mode;
    /**
     * In mode 3 this holds the language, compared with "de" when "SportelliSede" ends.
     */
    public final String primaryTag;
    /**
     * In mode 3 this keeps the morning opening time until the matching closing tag joins it into
     * one range.
     */
    public String secondaryTag;
    /**
     * In mode 3 this keeps the afternoon opening time until "orario_pomeriggio_chiusura" ends.
     */
    public String idTag;
    /**
     * In mode 3 this is copied into each new TicketVO; in the other modes it is just an element
     * name.
     */
    public final String callerCf;
    /**
     * In mode 3 this is one of the two counter names considered when "SportelliSede" ends.
     */
    public String categoryTag;
    /**
     * In mode 3 this keeps the German counter name; it is not cleared between bookings, so a later
     * booking can see an earlier value.
     */
    public String segnalazioneTag;
    /**
     * Result list read by the caller; depending on the mode it is created here or when a list
     * element opens.
     */
    public ArrayList items;
    /**
     * Record being filled; its type depends on the mode: OggettoCassPrev (mode 0), HashMap (mode
     * 1), Topic (mode 2) or TicketVO (mode 3).
     */
    public Object current;

    /**
     * Mode 1 and mode 2 get their own element names; every other value falls to the default
     * branch, which sets up the names for the mode 0 layout.
     */
    public ServiceXmlHandler(int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                primaryTag = "codice";
                secondaryTag = "denominazione";
                idTag = "pagamentild";
                callerCf = "importoQuotaAssociativa";
                categoryTag = "associazioni";
                segnalazioneTag = "Segnalazione";
                // Mode 1 starts with a map, so "codice" or "denominazione" ending before any
                // "associazioni" element still has a map to write into.
                current = new HashMap<>();
                break;
            case 2:
                primaryTag = "Segnalazione";
                secondaryTag = "getTopicList";
                idTag = "array";
                callerCf = "RowIdTripla";
                categoryTag = "OggettoWEB";
                segnalazioneTag = "TagWEB";
                break;
            default:
                primaryTag = "OggettoRichiesta";
                secondaryTag = "OggettoAppuntamento";
                idTag = "Id";
                callerCf = "Descrizione";
                categoryTag = "Categoria";
                segnalazioneTag = "Segnalazione";
                // Mode 0 creates its list up front because no start tag creates it in that mode.
                items = new ArrayList<>();
                break;
        }
    }

    /**
     * Selects mode 3; the three trailing string fields start empty so the length checks at
     * "SportelliSede" work before any counter name arrives.
     */
    public ServiceXmlHandler(String cfChiamante, String language) {
        super();
        this.mode = 3;
        Intrinsics.checkNotNullParameter(cfChiamante, "cfChiamante");
        this.primaryTag = language;
        items = new ArrayList<>();
        secondaryTag = "";
        idTag = "";
        categoryTag = "";
        segnalazioneTag = "";
        this.callerCf = cfChiamante;
    }

    /**
     * In every branch the text is appended to the buffer if one exists; mode 3 also checks that
     * the character array is not null.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (mode) {
            case 0: {
                super.characters(ch, start, length);
                StringBuilder sb = this.text;
                if (sb != null) {
                    sb.append(ch, start, length);
                }
                break;
            }
            case 1: {
                super.characters(ch, start, length);
                StringBuilder sb2 = this.text;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                }
                break;
            }
            case 2: {
                super.characters(ch, start, length);
                StringBuilder sb3 = this.text;
                if (sb3 != null) {
                    sb3.append(ch, start, length);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(ch, "ch");
                super.characters(ch, start, length);
                StringBuilder sb4 = this.text;
                if (sb4 != null) {
                    sb4.append(ch, start, length);
                }
                break;
            }
        }
    }

    /**
     * Matches element names case-insensitively and copies the buffered text into the record chosen
     * by mode.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        switch (mode) {
            case 0: {
                super.endElement(uri, localName, qName);
                // Closing a record element adds the current record to items and returns at once,
                // so the field checks below are skipped for that tag.
                if (StringsKt.equals(localName, primaryTag, true)) {
                    OggettoCassPrev item = (OggettoCassPrev) current;
                    if (item != null) {
                        items.add(item);
                        return;
                    }
                }
                if (StringsKt.equals(localName, secondaryTag, true)) {
                    OggettoCassPrev item = (OggettoCassPrev) current;
                    if (item != null) {
                        items.add(item);
                        return;
                    }
                }
                if (StringsKt.equals(localName, idTag, true)) {
                    OggettoCassPrev item = (OggettoCassPrev) current;
                    if (item != null) {
                        // String.valueOf turns a null buffer into the four-letter text "null"
                        // rather than failing.
                        item.setId(String.valueOf(text));
                    }
                } else if (StringsKt.equals(localName, callerCf, true)) {
                    OggettoCassPrev item = (OggettoCassPrev) current;
                    if (item != null) {
                        item.setDescrizione(String.valueOf(text));
                    }
                } else if (StringsKt.equals(localName, categoryTag, true)) {
                    OggettoCassPrev item = (OggettoCassPrev) current;
                    if (item != null) {
                        item.setCategoria(String.valueOf(text));
                    }
                }
                break;
            }
            case 1: {
                super.endElement(uri, localName, qName);
                // Mode 1 stores each value in the current map under its element name, so the keys
                // are "codice" and "denominazione".
                if (StringsKt.equals(localName, primaryTag, true)) {
                    ((HashMap) current).put(primaryTag, String.valueOf(text));
                } else if (StringsKt.equals(localName, secondaryTag, true)) {
                    ((HashMap) current).put(secondaryTag, String.valueOf(text));
                } else if (StringsKt.equals(localName, categoryTag, true)) {
                    // Closing an "associazioni" element adds the map filled since it opened; if no
                    // "pagamentild" element created the list, the map is not kept.
                    if (items != null) {
                        items.add((HashMap) current);
                    }
                } else {
                    StringsKt.equals(localName, callerCf, true);
                }
                break;
            }
            case 2: {
                super.endElement(uri, localName, qName);
                // Mode 2 fills the Topic opened by the last "array" start tag, then adds it when
                // "array" closes.
                if (StringsKt.equals(localName, callerCf, true)) {
                    Topic topic = (Topic) current;
                    if (topic != null) {
                        StringBuilder sb = this.text;
                        topic.setRowIdTripla(sb != null ? sb.toString() : null);
                    }
                } else if (StringsKt.equals(localName, categoryTag, true)) {
                    Topic topic = (Topic) current;
                    if (topic != null) {
                        StringBuilder sb = this.text;
                        topic.setOggettoWEB(sb != null ? sb.toString() : null);
                    }
                } else if (StringsKt.equals(localName, segnalazioneTag, true)) {
                    Topic topic = (Topic) current;
                    if (topic != null) {
                        StringBuilder sb = this.text;
                        topic.setTagWEB(sb != null ? sb.toString() : null);
                    }
                } else if (StringsKt.equals(localName, idTag, true)) {
                    Topic topic = (Topic) current;
                    if (topic != null && items != null) {
                        items.add(topic);
                    }
                }
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                super.endElement(uri, localName, qName);
                // A TicketVO must have been opened by a "prenotazione" start tag; checkNotNull
                // throws if none was.
                if (localName.equalsIgnoreCase("prenotazione")) {
                    TicketVO ticketVO = (TicketVO) this.current;
                    Intrinsics.checkNotNull(ticketVO);
                    items.add(ticketVO);
                } else if (localName.equalsIgnoreCase("orario_mattina_apertura")) {
                    // The opening time waits in a field until the closing tag ends, then both are
                    // joined with a hyphen, so "08:00" and "12:30" give "08:00-12:30".
                    this.secondaryTag = String.valueOf(this.text);
                } else if (localName.equalsIgnoreCase("orario_mattina_chiusura")) {
                    final TicketVO ticketVO = (TicketVO) this.current;
                    if (ticketVO != null) {
                        ticketVO.setOrariSportelloMattina(this.secondaryTag + "-" + this.text);
                    }
                } else if (localName.equalsIgnoreCase("orario_pomeriggio_apertura")) {
                    this.idTag = String.valueOf(this.text);
                } else if (localName.equalsIgnoreCase("orario_pomeriggio_chiusura")) {
                    final TicketVO ticketVO2 = (TicketVO) this.current;
                    if (ticketVO2 != null) {
                        ticketVO2.setOrariSportelloPomeriggio(this.idTag + "-" + this.text);
                    }
                } else if (localName.equalsIgnoreCase("dataCreazionePrenotazione")) {
                    final TicketVO ticketVO3 = (TicketVO) this.current;
                    if (ticketVO3 != null) {
                        ticketVO3.setDataPrenotazione(String.valueOf(this.text));
                    }
                } else if (localName.equalsIgnoreCase("denominazioneSede")) {
                    final TicketVO ticketVO4 = (TicketVO) this.current;
                    if (ticketVO4 != null) {
                        ticketVO4.setNomeSede(String.valueOf(this.text));
                    }
                } else if (localName.equalsIgnoreCase("denominazioneSportello")) {
                    final TicketVO ticketVO5 = (TicketVO) this.current;
                    if (ticketVO5 != null) {
                        ticketVO5.setNomeSportello(String.valueOf(this.text));
                    }
                } else if (!localName.equalsIgnoreCase("id_prenotazione") && !localName.equalsIgnoreCase("idSlotPrenotazione")
                        || String.valueOf(this.text).equals("0")) {
                    if (localName.equalsIgnoreCase("id_sportello")) {
                        final TicketVO ticketVO7 = (TicketVO) this.current;
                        if (ticketVO7 != null) {
                            ticketVO7.setIdSportello(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("tipologiaServizioErogato")) {
                        final TicketVO ticketVO8 = (TicketVO) this.current;
                        if (ticketVO8 != null) {
                            ticketVO8.setTipologiaServizioErogato(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("indirizzoSede")) {
                        final TicketVO ticketVO9 = (TicketVO) this.current;
                        if (ticketVO9 != null) {
                            ticketVO9.setIndirizzoSede(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("sportelloPerPoloSpecialistico")) {
                        // Unlike the other fields, a missing buffer yields an empty string here
                        // rather than "null".
                        final TicketVO ticketVO10 = (TicketVO) this.current;
                        if (ticketVO10 != null) {
                            StringBuilder sb = this.text;
                            String string = sb != null ? sb.toString() : null;
                            if (string == null) {
                                string = "";
                            }
                            ticketVO10.setSportelloPerPoloSpecialistico(string);
                        }
                    } else if (localName.equalsIgnoreCase("codice_sede")) {
                        final TicketVO ticketVO11 = (TicketVO) this.current;
                        if (ticketVO11 != null) {
                            ticketVO11.setCodiceSede(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("progressivo_ticket")) {
                        final TicketVO ticketVO12 = (TicketVO) this.current;
                        if (ticketVO12 != null) {
                            ticketVO12.setProgressivoTicket(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("id_prenotazione")) {
                        final TicketVO ticketVO13 = (TicketVO) this.current;
                        if (ticketVO13 != null) {
                            ticketVO13.setIdPrenotazioneMobile(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("dataSlot")) {
                        final TicketVO ticketVO14 = (TicketVO) this.current;
                        if (ticketVO14 != null) {
                            ticketVO14.setDataPrenotazioneSlot(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("oraInizioSlot")) {
                        final TicketVO ticketVO15 = (TicketVO) this.current;
                        if (ticketVO15 != null) {
                            ticketVO15.setOraPrenotazioneSlot(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("MotivoAccesso")) {
                        final TicketVO ticketVO16 = (TicketVO) this.current;
                        if (ticketVO16 != null) {
                            ticketVO16.setMotivazionePrenotazione(String.valueOf(this.text));
                        }
                    } else if (localName.equalsIgnoreCase("denominazioneSportelloTedesco")) {
                        // Counter names are kept in fields until "SportelliSede" ends, where one
                        // is chosen as the TicketVO counter name.
                        this.segnalazioneTag = String.valueOf(this.text);
                    } else if (localName.equalsIgnoreCase("denominazioneSportello")) {
                        this.categoryTag = String.valueOf(this.text);
                    } else if (localName.equalsIgnoreCase("SportelliSede")) {
                        String language = this.primaryTag;
                        if (language != null) {
                            // German counter name when the language is German and one was sent
                            if (language.equalsIgnoreCase("de") && this.segnalazioneTag.length() > 0) {
                                final TicketVO ticketVO17 = (TicketVO) this.current;
                                if (ticketVO17 != null) {
                                    ticketVO17.setNomeSportello(this.segnalazioneTag);
                                }
                            } else if (this.categoryTag.length() > 0) {
                                final TicketVO ticketVO18 = (TicketVO) this.current;
                                if (ticketVO18 != null) {
                                    ticketVO18.setNomeSportello(this.categoryTag);
                                }
                            }
                        }
                    }
                } else {
                    // A nonzero "id_prenotazione" or "idSlotPrenotazione" becomes the ticket id;
                    // "id_prenotazione" also fills the mobile booking id.
                    final TicketVO ticketVO19 = (TicketVO) this.current;
                    if (ticketVO19 != null) {
                        ticketVO19.setIdTicket(String.valueOf(this.text));
                    }
                    if (localName.equalsIgnoreCase("id_prenotazione")) {
                        final TicketVO ticketVO20 = (TicketVO) this.current;
                        if (ticketVO20 != null) {
                            ticketVO20.setIdPrenotazioneMobile(String.valueOf(this.text));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each start tag first replaces the text buffer, so an element's text never carries over from
     * an earlier one.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (mode) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // In every mode the opening of a "Segnalazione" element stops the parse with a
                // SAXException, leaving items as built so far.
                if (StringsKt.equals(localName, segnalazioneTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, primaryTag, true)) {
                    // Either record element opens a fresh OggettoCassPrev; the fields set before
                    // it closes go into that object.
                    this.current = new OggettoCassPrev();
                } else if (StringsKt.equals(localName, secondaryTag, true)) {
                    this.current = new OggettoCassPrev();
                }
                break;
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, segnalazioneTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, categoryTag, true)) {
                    this.current = new HashMap<>();
                } else if (StringsKt.equals(localName, idTag, true)) {
                    // The "pagamentild" element starts a new list, replacing any earlier one.
                    this.items = new ArrayList<>();
                }
                break;
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, primaryTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, secondaryTag, true)) {
                    // A "getTopicList" element starts a fresh list; each "array" inside it opens a
                    // new Topic.
                    this.items = new ArrayList<>();
                } else if (StringsKt.equals(localName, idTag, true)) {
                    this.current = new Topic();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(localName, "localName");
                Intrinsics.checkNotNullParameter(qName, "qName");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                if (localName.equalsIgnoreCase("ElencoPrenotazioneDaCfAM")) {
                    // The list is replaced when "ElencoPrenotazioneDaCfAM" opens, so bookings from
                    // before that element are dropped.
                    this.items = new ArrayList<>();
                } else if (localName.equalsIgnoreCase("prenotazione")) {
                    // Every booking is marked as made with a PIN and gets the caller value given
                    // to the constructor.
                    final TicketVO ticketVO = new TicketVO();
                    this.current = ticketVO;
                    ticketVO.setPrenotazioneConPin(true);
                    ticketVO.setCf(this.callerCf);
                }
                break;
        }
    }
}
