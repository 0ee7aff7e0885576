/*
 * SAX handler that builds model objects from one of three XML responses, chosen by mode:
 * appointment lists (0), office counters with opening days and booking slots (1), and incoming
 * request lists (2). Each start tag replaces textBuffer and may create the object or list that its
 * children fill, characters appends text to that buffer, and each end tag copies the text into the
 * open object or attaches a finished object to its parent list. A Segnalazione start tag aborts
 * parsing with SAXException in all three configurations.
 */
package app.core;

import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento;
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO;
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ResponseXmlHandler2 extends DefaultHandler {
    /**
     * Finished items: Appuntamento in mode 0 and RichiestaComunicazioneEntrata in mode 2, created
     * when the operation element starts; in mode 1, the GiornoAperturaVO days of the current
     * giorni_apertura block.
     */
    public ArrayList results;
    /**
     * Object being filled by child end tags: the current Appuntamento,
     * RichiestaComunicazioneEntrata, or in mode 1 the current OrarioSlotVO.
     */
    public Object current;
    /**
     * Text of the most recently started element; null until the first start tag, after which it is
     * never null again.
     */
    public StringBuilder textBuffer;

    /**
     * In modes 0 and 2 these fields hold the element names set by the int constructor. In mode 1
     * they hold parse state instead: userIdTag the open day, codeTag the open counter, subjectTag
     * the counter list, numberTag the slot-day list, typeTag the open slot day, statusTag the slot
     * list, protocolTag and readDateTag the category and service texts, and four String fields the
     * counter names and descriptions.
     */
    public Object typeTag;
    public String operationName;
    public String listTag;
    public String keyTag;
    public Serializable codeTag;
    public String dateTag;
    public Serializable subjectTag;
    public Serializable numberTag;
    public Serializable statusTag;
    public Serializable protocolTag;
    public Serializable readDateTag;
    public Object userIdTag;
    /**
     * Picks the branch taken in characters, startElement and endElement: 0, 1, or any other value,
     * which uses the request handling.
     */
    public final int mode;
    /**
     * Holds the item element name in mode 0, the element that aborts parsing in mode 2, and the
     * language code in mode 1.
     */
    public final String rootTag;

    /** Mode 1: the counters of the office, collected under SportelliSede. */
    public final ArrayList<SportelloSedeVO> getSportelli() {
        // In modes 0 and 2 subjectTag holds a String, so this cast throws ClassCastException; in
        // mode 1 it is null until a SportelliSede start tag has been seen.
        return (ArrayList<SportelloSedeVO>) subjectTag;
    }

    /**
     * Sets tag names for requests when mode is 2 and for appointments for any other value; mode 1
     * is meant to be built with the String constructor.
     */
    public ResponseXmlHandler2(int mode) {
        super();

        this.mode = mode;
        // The field names do not describe the elements they hold; endElement pairs each field with
        // a setter, so a field's value must stay in step with that pairing.
        switch (mode) {
            case 2:
                this.rootTag = "Segnalazione";
                this.operationName = "getRequestListByStatus_BO";
                this.listTag = "arrayRichieste_BO";
                this.keyTag = "Row_Id";
                this.dateTag = "DataOraInvio";
                this.subjectTag = "Oggetto";
                this.numberTag = "NumeroRichiesta";
                this.statusTag = "Stato";
                this.protocolTag = "Protocollo";
                this.readDateTag = "DataLettura";
                this.userIdTag = "IdSUTD";
                this.codeTag = "CodiceStato";
                this.typeTag = "TipoComunicazione";
                return;
            // For example, listTag holds IDAppuntamento here, and its end tag calls
            // setIdAppuntamento, while numberTag holds Stato and calls setStato.
            default:
                this.rootTag = "Appuntamento";
                this.operationName = "GetListaAppuntamenti";
                this.listTag = "IDAppuntamento";
                this.keyTag = "CodiceSedeInps";
                this.dateTag = "MatricolaAzienda";
                this.subjectTag = "OggettoAppuntamento";
                this.numberTag = "Stato";
                this.statusTag = "Sede";
                this.protocolTag = "DataAppuntamento";
                this.readDateTag = "OraAppuntamento";
                this.userIdTag = "DescPuntoIncontro";
                this.codeTag = "Collocazione";
                this.typeTag = "Segnalazione";
                return;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // The three branches behave the same, apart from mode 1's null check on ch. A parser may
        // deliver one element's text in several calls, which is why each chunk is appended rather
        // than stored.
        switch (this.mode) {
            case 0:
                super.characters(ch, start, length);
                StringBuilder sb = textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            case 1:
                // Throws NullPointerException naming ch if the parser passes null.
                Intrinsics.checkNotNullParameter(ch, "ch");
                super.characters(ch, start, length);
                StringBuilder sb2 = textBuffer;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                    return;
                }
                return;
            default:
                super.characters(ch, start, length);
                StringBuilder sb3 = textBuffer;
                if (sb3 != null) {
                    sb3.append(ch, start, length);
                    return;
                }
                return;
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        String requestTag;
        // Each branch first forwards to DefaultHandler, then matches the tag name ignoring case
        // against one name after another; only the first match acts.
        switch (this.mode) {
            case 0:
                final String appointmentTag = localName;
                final boolean ignoreCase = true;
                super.endElement(uri, localName, qName);

                // The text is read with String.valueOf; the buffer is set by the matching start
                // tag, so it is not null here.
                boolean appointmentMatch = StringsKt.equals(appointmentTag, this.listTag, ignoreCase);
                if (appointmentMatch) {
                    Appuntamento appuntamento = (Appuntamento) current;
                    if (appuntamento != null) {
                        appuntamento.setIdAppuntamento(String.valueOf(textBuffer));
                    }
                } else {
                    // For example, an end tag written as sede matches statusTag Sede ignoring
                    // case, so the buffered text becomes the appointment's office.
                    appointmentMatch = StringsKt.equals(appointmentTag, (String) this.statusTag, ignoreCase);
                    if (appointmentMatch) {
                        Appuntamento appuntamento = (Appuntamento) current;
                        if (appuntamento != null) {
                            appuntamento.setSede(String.valueOf(textBuffer));
                        }
                    } else {
                        appointmentMatch = StringsKt.equals(appointmentTag, (String) this.protocolTag, ignoreCase);
                        if (appointmentMatch) {
                            Appuntamento appuntamento = (Appuntamento) current;
                            if (appuntamento != null) {
                                appuntamento.setDataAppuntamento(String.valueOf(textBuffer));
                            }
                        } else {
                            appointmentMatch = StringsKt.equals(appointmentTag, (String) this.readDateTag, ignoreCase);
                            if (appointmentMatch) {
                                Appuntamento appuntamento = (Appuntamento) current;
                                if (appuntamento != null) {
                                    appuntamento.setOraAppuntamento(String.valueOf(textBuffer));
                                }
                            } else {
                                appointmentMatch = StringsKt.equals(appointmentTag, this.dateTag, ignoreCase);
                                if (appointmentMatch) {
                                    Appuntamento appuntamento = (Appuntamento) current;
                                    if (appuntamento != null) {
                                        appuntamento.setMatrAzienda(String.valueOf(textBuffer));
                                    }
                                } else {
                                    appointmentMatch = StringsKt.equals(appointmentTag, (String) this.userIdTag, ignoreCase);
                                    if (appointmentMatch) {
                                        Appuntamento appuntamento = (Appuntamento) current;
                                        if (appuntamento != null) {
                                            appuntamento.setPuntoIncontro(String.valueOf(textBuffer));
                                        }
                                    } else {
                                        appointmentMatch = StringsKt.equals(appointmentTag, (String) this.subjectTag, ignoreCase);
                                        if (appointmentMatch) {
                                            Appuntamento appuntamento = (Appuntamento) current;
                                            if (appuntamento != null) {
                                                appuntamento.setOggettoAppuntamento(String.valueOf(textBuffer));
                                            }
                                        } else {
                                            appointmentMatch = StringsKt.equals(appointmentTag, this.keyTag, ignoreCase);
                                            if (appointmentMatch) {
                                                Appuntamento appuntamento = (Appuntamento) current;
                                                if (appuntamento != null) {
                                                    appuntamento.setCodiceSedeInps(String.valueOf(textBuffer));
                                                }
                                            } else {
                                                appointmentMatch = StringsKt.equals(appointmentTag, (String) this.numberTag, ignoreCase);
                                                if (appointmentMatch) {
                                                    Appuntamento appuntamento = (Appuntamento) current;
                                                    if (appuntamento != null) {
                                                        appuntamento.setStato(String.valueOf(textBuffer));
                                                    }
                                                } else {
                                                    appointmentMatch = StringsKt.equals(appointmentTag, (String) this.codeTag, ignoreCase);
                                                    if (appointmentMatch) {
                                                        Appuntamento appuntamento = (Appuntamento) current;
                                                        if (appuntamento != null) {
                                                            appuntamento.setCollocazione(String.valueOf(textBuffer));
                                                        }
                                                    } else {
                                                        // The item is appended only if GetListaAppuntamenti
                                                        // has started and created results; if no
                                                        // Appuntamento was created, checkNotNull throws
                                                        // NullPointerException.
                                                        appointmentMatch = StringsKt.equals(appointmentTag, this.rootTag, ignoreCase);
                                                        if (appointmentMatch) {
                                                            ArrayList appuntamenti = results;
                                                            if (appuntamenti != null) {
                                                                Appuntamento appuntamento = (Appuntamento) current;
                                                                Intrinsics.checkNotNull(appuntamento);
                                                                appuntamenti.add(appuntamento);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            // Mode 1 matches literal element names, and the state it uses is kept in the
            // repurposed fields described at their declarations.
            case 1:
                final String officeTag = localName;
                final String officeQName = qName;

                // Each check throws NullPointerException naming the parameter if the parser passes
                // null.
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(officeTag, "localName");
                Intrinsics.checkNotNullParameter(officeQName, "qName");

                super.endElement(uri, officeTag, officeQName);

                // The day is complete once its own end tag is seen, because every child end tag
                // was handled before it.
                if (officeTag.equalsIgnoreCase("GiornoApertura")) {
                    ArrayList giorni = results;
                    if (giorni != null) {
                        final GiornoAperturaVO giorno = (GiornoAperturaVO) userIdTag;
                        Intrinsics.checkNotNull(giorno);
                        giorni.add(giorno);
                    }
                } else if (officeTag.equalsIgnoreCase("mattina")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setMattina(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("pomeriggio")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setPomeriggio(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("orario_pomeriggio_apertura")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setOrarioPomeriggioApertura(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("orario_mattina_apertura")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setOrarioMattinaApertura(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("orario_mattina_chiusura")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setOrarioMattinaChiusura(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("orario_pomeriggio_chiusura")) {
                    Object giorno = userIdTag;
                    if (giorno != null) {
                        ((GiornoAperturaVO) giorno).setOrarioPomeriggioChiusura(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("id_PuntoInps")) {
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ((SportelloSedeVO) sportello).setIdPuntoInps(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("id_sportello")) {
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ((SportelloSedeVO) sportello).setIdSportello(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("soloSuSlot")) {
                    // Sets the flag only for the text true, ignoring case; any other text leaves
                    // the counter's flag unchanged.
                    if (String.valueOf(textBuffer).equalsIgnoreCase("true")) {
                        Object sportello = codeTag;
                        if (sportello != null) {
                            ((SportelloSedeVO) sportello).setSoloSuSlot(true);
                        }
                    }
                } else if (officeTag.equalsIgnoreCase("giorni_apertura")) {
                    // Hands the current days list itself to the counter. The next giorni_apertura
                    // start assigns a fresh list to results, so each counter keeps its own list;
                    // if no giorni_apertura start was seen, checkNotNull throws.
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ArrayList giorni = results;
                        Intrinsics.checkNotNull(giorni);
                        ((SportelloSedeVO) sportello).setListaGiorni(giorni);
                    }
                } else if (officeTag.equalsIgnoreCase("MessaggioPossibileDisservizio")) {
                    Object giornoSlot = typeTag;
                    if (giornoSlot != null) {
                        ((GiornoSlotVO) giornoSlot).setMessaggioDisservizio(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("GiornoConSlot")) {
                    // Appends the finished slot day to the list started by GiorniConSlot. The
                    // return only leaves this method early.
                    Object giorniSlot = numberTag;
                    if (giorniSlot != null) {
                        Object giorniSlotList = giorniSlot;
                        if (giorniSlotList != null) {
                            Object giornoSlot = typeTag;
                            Intrinsics.checkNotNull((GiornoSlotVO) giornoSlot);
                            ((ArrayList<GiornoSlotVO>) giorniSlotList).add((GiornoSlotVO) giornoSlot);
                        }
                        return;
                    }
                } else if (officeTag.equalsIgnoreCase("GiorniConSlot")) {
                    // Attaches the whole slot-day list to the open counter.
                    Object giorniSlot = numberTag;
                    if (giorniSlot != null) {
                        Object sportello = codeTag;
                        if (sportello != null) {
                            final ArrayList giorniSlotList = (ArrayList) giorniSlot;
                            Intrinsics.checkNotNull(giorniSlotList);
                            ((SportelloSedeVO) sportello).setListaGiorniSlot(giorniSlotList);
                        }
                        return;
                    }
                } else if (officeTag.equalsIgnoreCase("Data")) {
                    Object giornoSlot = typeTag;
                    if (giornoSlot != null) {
                        ((GiornoSlotVO) giornoSlot).setData(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("ElencoSlot")) {
                    // Attaches the slot list built under ElencoSlot; it is the list held in
                    // statusTag at this moment, possibly null.
                    Object giornoSlot = typeTag;
                    if (giornoSlot != null) {
                        ((GiornoSlotVO) giornoSlot).setListaOrariSlot((ArrayList<OrarioSlotVO>) statusTag);
                    }
                } else if (officeTag.equalsIgnoreCase("Slot")) {
                    // Appends the finished slot, created at its Slot start tag, to the list
                    // started by ElencoSlot.
                    Object slots = statusTag;
                    if (slots != null) {
                        Object slotList = slots;
                        if (slotList != null) {
                            Object slot = current;
                            Intrinsics.checkNotNull((OrarioSlotVO) slot);
                            ((ArrayList<OrarioSlotVO>) slotList).add((OrarioSlotVO) slot);
                        }
                        return;
                    }
                } else if (officeTag.equalsIgnoreCase("IdSlotPrenotazione")) {
                    Object slot = current;
                    if (slot != null) {
                        ((OrarioSlotVO) slot).setId(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("Libero")) {
                    Object slot = current;
                    if (slot != null) {
                        ((OrarioSlotVO) slot).setDisponibile(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("ModalitaErogazioneServizio")) {
                    // Uses the empty string only if the buffer is null; otherwise it keeps the
                    // buffered text, which may itself be empty.
                    Object slot = current;
                    if (slot != null) {
                        ((OrarioSlotVO) slot).setModalitaErogazioneServizio(textBuffer != null ? textBuffer.toString() : "");
                    }
                } else if (officeTag.equalsIgnoreCase("OraInzio")) {
                    // The element name OraInzio is matched exactly as written, ignoring only case.
                    Object slot = current;
                    if (slot != null) {
                        ((OrarioSlotVO) slot).setOra(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("categoria")) {
                    // Each categoria or servizio text is appended to the list created at the
                    // categorie or servizi start tag; if that list was not started, the text is
                    // dropped.
                    Object categorie = protocolTag;
                    if (categorie != null) {
                        ((ArrayList<String>) categorie).add(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("servizio")) {
                    Object servizi = readDateTag;
                    if (servizi != null) {
                        ((ArrayList<String>) servizi).add(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("denominazioneTedesco")) {
                    // These four fields are read only at the Sportello end tag. They are not
                    // cleared between counters, so a value stays until the same element appears
                    // again.
                    listTag = String.valueOf(textBuffer);
                } else if (officeTag.equalsIgnoreCase("denominazione")) {
                    operationName = String.valueOf(textBuffer);
                } else if (officeTag.equalsIgnoreCase("descrizioneServiziTedesco")) {
                    dateTag = String.valueOf(textBuffer);
                } else if (officeTag.equalsIgnoreCase("descrizioneServizi")) {
                    keyTag = String.valueOf(textBuffer);
                } else if (officeTag.equalsIgnoreCase("Sportello")) {
                    // Chooses the German name and description when the language is de (any case)
                    // and the German text is non-empty, otherwise the default texts. With a null
                    // language neither is set, but the counter is still added.
                    if (rootTag != null) {
                        final String language = rootTag;
                        // For example, with language DE and no denominazioneTedesco yet read,
                        // listTag is empty, so operationName is used as the name.
                        if (language.equalsIgnoreCase("de") && listTag.length() > 0) {
                            Object sportello = codeTag;
                            if (sportello != null) {
                                ((SportelloSedeVO) sportello).setDenominazione(listTag);
                            }
                        } else {
                            Object sportello = codeTag;
                            if (sportello != null) {
                                ((SportelloSedeVO) sportello).setDenominazione(operationName);
                            }
                        }
                        if (language.equalsIgnoreCase("de") && dateTag.length() > 0) {
                            Object sportello = codeTag;
                            if (sportello != null) {
                                ((SportelloSedeVO) sportello).setDescrizione(dateTag);
                            }
                        } else {
                            Object sportello = codeTag;
                            if (sportello != null) {
                                ((SportelloSedeVO) sportello).setDescrizione(keyTag);
                            }
                        }
                    }
                    // The counter is added only if a SportelliSede start tag created the list;
                    // checkNotNull throws if no Sportello start tag was seen.
                    Object sportelli = subjectTag;
                    if (sportelli != null) {
                        Object sportello = codeTag;
                        Intrinsics.checkNotNull((SportelloSedeVO) sportello);
                        ((ArrayList<SportelloSedeVO>) sportelli).add((SportelloSedeVO) sportello);
                    }
                } else if (officeTag.equalsIgnoreCase("tipologiaServizioErogato")) {
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ((SportelloSedeVO) sportello).setTipologiaServizioErogato(String.valueOf(textBuffer));
                    }
                } else if (officeTag.equalsIgnoreCase("soloWebMeeting")) {
                    // Stores false only when the buffer is null; otherwise it stores the text as
                    // read.
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ((SportelloSedeVO) sportello).setSoloWebMeeting(textBuffer != null ? textBuffer.toString() : "false");
                    }
                } else if (officeTag.equalsIgnoreCase("soloWebMeeting_O_Telefonico")) {
                    Object sportello = codeTag;
                    if (sportello != null) {
                        ((SportelloSedeVO) sportello).setSoloWebMeetingOTelefonico(textBuffer != null ? textBuffer.toString() : "false");
                    }
                } else {
                    if (officeTag.equalsIgnoreCase("id_SportelloStandardizzato")) {
                        Object sportello = codeTag;
                        if (sportello != null) {
                            ((SportelloSedeVO) sportello).setIdSportelloStandardizzato(textBuffer != null ? textBuffer.toString() : "");
                        }
                    }

                }
                return;
            default:
                // Used for mode 2 and any mode other than 0 and 1. Each setter receives null only
                // when the buffer is null.
                requestTag = localName;
                super.endElement(uri, requestTag, qName);

                if (StringsKt.equals(requestTag, this.keyTag, true)) {
                    RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                    if (richiesta != null) {
                        richiesta.setRow_Id(textBuffer != null ? textBuffer.toString() : null);
                    }
                } else {
                    boolean requestMatch = StringsKt.equals(requestTag, (String) this.statusTag, true);
                    if (requestMatch) {
                        RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                        if (richiesta != null) {
                            richiesta.setStato(textBuffer != null ? textBuffer.toString() : null);
                        }
                    } else {
                        requestMatch = StringsKt.equals(requestTag, (String) this.subjectTag, true);
                        if (requestMatch) {
                            RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                            if (richiesta != null) {
                                richiesta.setOggetto(textBuffer != null ? textBuffer.toString() : null);
                            }
                        } else {
                            requestMatch = StringsKt.equals(requestTag, this.dateTag, true);
                            if (requestMatch) {
                                RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                if (richiesta != null) {
                                    richiesta.setDataOraInvio(textBuffer != null ? textBuffer.toString() : null);
                                }
                            } else {
                                requestMatch = StringsKt.equals(requestTag, (String) this.protocolTag, true);
                                if (requestMatch) {
                                    RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                    if (richiesta != null) {
                                        richiesta.setProtocollo(textBuffer != null ? textBuffer.toString() : null);
                                    }
                                } else {
                                    requestMatch = StringsKt.equals(requestTag, (String) this.numberTag, true);
                                    if (requestMatch) {
                                        RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                        if (richiesta != null) {
                                            richiesta.setNumeroRichiesta(textBuffer != null ? textBuffer.toString() : null);
                                        }
                                    } else {
                                        requestMatch = StringsKt.equals(requestTag, (String) this.readDateTag, true);
                                        if (requestMatch) {
                                            RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                            if (richiesta != null) {
                                                richiesta.setDataLettura(textBuffer != null ? textBuffer.toString() : null);
                                            }
                                        } else {
                                            requestMatch = StringsKt.equals(requestTag, (String) this.userIdTag, true);
                                            if (requestMatch) {
                                                RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                                if (richiesta != null) {
                                                    richiesta.setIdSUTD(textBuffer != null ? textBuffer.toString() : null);
                                                }
                                            } else {
                                                requestMatch = StringsKt.equals(requestTag, (String) this.typeTag, true);
                                                if (requestMatch) {
                                                    RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                                    if (richiesta != null) {
                                                        richiesta.setTipoComunicazione(textBuffer != null ? textBuffer.toString() : null);
                                                    }
                                                } else {
                                                    requestMatch = StringsKt.equals(requestTag, (String) this.codeTag, true);
                                                    if (requestMatch) {
                                                        RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                                        if (richiesta != null) {
                                                            richiesta.setCodiceStato(textBuffer != null ? textBuffer.toString() : null);
                                                        }
                                                    } else {
                                                        // At the end of the list element the request is
                                                        // appended, but only when both the request and the
                                                        // results list exist; otherwise it is skipped
                                                        // without error.
                                                        requestMatch = StringsKt.equals(requestTag, this.listTag, true);
                                                        if (requestMatch) {
                                                            RichiestaComunicazioneEntrata richiesta = (RichiestaComunicazioneEntrata) current;
                                                            if (richiesta != null) {
                                                                ArrayList richieste = results;
                                                                if (richieste != null) {
                                                                    richieste.add(richiesta);
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                return;
        }

    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String tag = localName;
        // Each branch replaces textBuffer after the DefaultHandler call, so text from an outer
        // element that came before a child tag is discarded.
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, qName, attributes);

                textBuffer = new StringBuilder();
                // typeTag holds Segnalazione in this mode, so such an element stops the parse
                // before anything is created.
                if (StringsKt.equals(tag, (String) this.typeTag, true)) {
                    throw new SAXException();
                } else if (StringsKt.equals(tag, this.rootTag, true)) {
                    this.current = (new Appuntamento());
                } else if (StringsKt.equals(tag, this.operationName, true)) {
                    // A second GetListaAppuntamenti start tag replaces the list and drops the
                    // appointments collected so far.
                    this.results = (new ArrayList<>());
                }
                return;
            case 1:
                final String officeUri = uri;
                final String officeTag = localName;
                final String officeQName = qName;
                final Attributes officeAttributes = attributes;

                // Each check throws NullPointerException naming the parameter if the parser passes
                // null.
                Intrinsics.checkNotNullParameter(officeUri, "uri");
                Intrinsics.checkNotNullParameter(officeTag, "localName");
                Intrinsics.checkNotNullParameter(officeQName, "qName");
                Intrinsics.checkNotNullParameter(officeAttributes, "attributes");

                super.startElement(officeUri, officeTag, officeQName, officeAttributes);
                textBuffer = new StringBuilder();
                if (officeTag.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                }
                // Each container or record gets a new object when it starts, so the end tags of
                // its children have a target, and a repeated element replaces the earlier object
                // in its field.
                if (officeTag.equalsIgnoreCase("giorni_apertura")) {
                    results = new ArrayList<>();
                } else if (officeTag.equalsIgnoreCase("GiornoApertura")) {
                    userIdTag = new GiornoAperturaVO();
                } else if (officeTag.equalsIgnoreCase("Sportello")) {
                    codeTag = new SportelloSedeVO();
                } else if (officeTag.equalsIgnoreCase("SportelliSede")) {
                    subjectTag = new ArrayList<SportelloSedeVO>();
                } else if (officeTag.equalsIgnoreCase("GiorniConSlot")) {
                    numberTag = new ArrayList<GiornoSlotVO>();
                } else if (officeTag.equalsIgnoreCase("GiornoConSlot")) {
                    typeTag = new GiornoSlotVO();
                } else if (officeTag.equalsIgnoreCase("Slot")) {
                    current = new OrarioSlotVO();
                } else if (officeTag.equalsIgnoreCase("ElencoSlot")) {
                    statusTag = new ArrayList<OrarioSlotVO>();
                } else if (officeTag.equalsIgnoreCase("categorie")) {
                    protocolTag = new ArrayList<String>();
                } else if (officeTag.equalsIgnoreCase("servizi")) {
                    readDateTag = new ArrayList<String>();
                    return;
                }
                return;
            default:
                super.startElement(uri, localName, qName, attributes);

                textBuffer = new StringBuilder();
                // In this mode rootTag is Segnalazione, so such an element aborts the parse.
                if (StringsKt.equals(tag, this.rootTag, true)) {
                    throw new SAXException();
                } else if (StringsKt.equals(tag, this.operationName, true)) {
                    // A new results list is started per operation element, and a new request per
                    // list element, which endElement later appends.
                    this.results = (new ArrayList<>());
                } else if (StringsKt.equals(tag, this.listTag, true)) {
                    this.current = (new RichiestaComunicazioneEntrata());
                }
                return;
        }
    }

    // In this mode rootTag holds the language code used to pick the German texts.
    public ResponseXmlHandler2(String language) {
        super();
        this.mode = 1;
        this.rootTag = language;
        // These four start empty, not null, so the length checks at the Sportello end tag work
        // even before any name or description was read.
        this.operationName = "";
        this.listTag = "";
        this.keyTag = "";
        this.dateTag = "";
    }
}
