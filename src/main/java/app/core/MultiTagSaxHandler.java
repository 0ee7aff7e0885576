/*
 * Parses one of the XML response shapes chosen by kind (0 to 5) into model objects with SAX. The
 * constructor loads the element names for that kind into shared fields whose roles change from
 * kind to kind. startElement resets the text buffer and creates the object that a container tag
 * opens. characters appends element text to the buffer, and endElement copies the buffered text
 * into setters or adds the finished object to a list. The results stay in current and collection
 * for the caller to read after parsing; in kinds 0 to 5 an element named Segnalazione, matched
 * ignoring case, aborts parsing with a bare SAXException.
 */
package app.core;

import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PuntoIncontroAgenda;
import it.inps.mobile.app.servizi.pagamentorrr.model.DownloadDocumentoCP;
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili;
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.InformativaPrivacyVO;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class MultiTagSaxHandler extends DefaultHandler {
    /**
     * Picks both the tag set chosen in the constructor and the branch taken in each callback. Kind
     * 0 builds PuntoIncontroAgenda items, 1 an InformativaPrivacyVO with a DescrizioneServizio, 2
     * WebMeeting items, 3 RiferimentoPratica items, 4 one OperazioniPossibili and 5 a
     * DownloadDocumentoCP receipt.
     */
    public final int kind;
    /**
     * These six fields hold element names, and the role each one plays depends on kind. For
     * example, idTag names the wrapper around each WebMeeting in kind 2 but the first title
     * element in kind 1.
     */
    public final String itemTag;
    public final String idTag;
    public final String nameTag;
    public final String typeTag;
    public final String placeTag;
    public final String descTag;
    /**
     * Holds a seventh tag name in kinds 0 to 4. In kind 5 it starts empty and is overwritten with
     * the trimmed filePDF text, which is later copied into the receipt.
     */
    public String capturedValue;
    /**
     * The model instance most recently created by startElement, which the field end tags fill. In
     * kind 4 it instead holds the tag name flagConformitaPostSessione and is read as a String in
     * endElement.
     */
    public Object current;
    /**
     * Text of the element being read, replaced at each start tag. Characters reported while it is
     * still null are dropped.
     */
    public StringBuilder text;
    /**
     * Result container: an ArrayList of items in kinds 0, 2 and 3, a list of strings in kind 5,
     * the InformativaPrivacyVO in kind 1 and the OperazioniPossibili in kind 4.
     */
    public Object collection;

    public MultiTagSaxHandler(final int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            // Any kind outside 1 to 5, including 0, gets the PuntoIncontro tag set and an empty
            // list to collect items into.
            default -> {
                this.itemTag = "PuntoIncontro";
                this.idTag = "ID";
                this.nameTag = "Denominazione";
                this.typeTag = "tipoPuntoIncontro";
                this.placeTag = "CollocazionePuntoIncontro";
                this.descTag = "DescUnitaOrganizzativa";
                this.capturedValue = "Segnalazione";
                this.collection = new ArrayList();
            }
            // Kind 1 leaves collection null here; the InformativaPrivacyVO is only made when
            // InpsRisponde starts.
            case 1 -> {
                this.itemTag = "testo";
                this.idTag = "titolo_196";
                this.nameTag = "testo_196";
                this.typeTag = "titolo_445";
                this.placeTag = "testo_445";
                this.descTag = "InpsRisponde";
                this.capturedValue = "Segnalazione";
            }
            // Kind 2 creates its list up front, and Esito is matched later through capturedValue.
            case 2 -> {
                this.itemTag = "Segnalazione";
                this.idTag = "ElencoWebMeetingClass";
                this.nameTag = "CF_Utente";
                this.typeTag = "idAppuntamento";
                this.placeTag = "Data";
                this.descTag = "NomeSportello";
                this.capturedValue = "Esito";
                this.collection = new ArrayList();
            }
            // Kind 3 creates its list only when getPraticalReferenceList starts, so collection is
            // null until then.
            case 3 -> {
                this.itemTag = "Segnalazione";
                this.idTag = "getPraticalReferenceList";
                this.nameTag = "arrayPratica";
                this.typeTag = "TestoPratica";
                this.placeTag = "TipoPratica";
                this.descTag = "RegExpr";
                this.capturedValue = "Placeholder";
            }
            // Kind 4 matches seven flag names, so the seventh is stored in current. collection
            // starts as an OperazioniPossibili so that flags always have a target, even without a
            // getOperazioniPossibili start.
            case 4 -> {
                this.itemTag = "Segnalazione";
                this.idTag = "getOperazioniPossibili";
                this.nameTag = "flagInvio";
                this.typeTag = "flagCancellazione";
                this.placeTag = "flagConformita";
                this.descTag = "flagMeeting";
                this.capturedValue = "flagCancellazionePostSessione";
                this.current = "flagConformitaPostSessione";
                this.collection = new OperazioniPossibili();
            }
            // capturedValue starts empty, so a receipt without a filePDF element gets an empty
            // DataPDF value. The string list and the receipt itself are created by startElement.
            case 5 -> {
                this.itemTag = "RicevutaPagamento";
                this.idTag = "filePDF";
                this.nameTag = "string";
                this.typeTag = "Ritorno";
                this.placeTag = "risposta";
                this.descTag = "segnalazione";
                this.capturedValue = "";
            }
        }

    }

    /**
     * Every branch first replaces text with an empty builder, so the buffer holds only text
     * reported since the latest start tag. An element's own text is therefore complete only when
     * it has no child elements.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.kind) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // Segnalazione aborts the parse before any object is created for it, and the
                // exception carries no message.
                if (StringsKt.equals(localName, this.capturedValue, true)) {
                    throw new SAXException();
                }

                // Each PuntoIncontro start replaces current with a fresh item, which the field end
                // tags then fill.
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    this.current = new PuntoIncontroAgenda();
                }
                break;
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.capturedValue, true)) {
                    throw new SAXException();
                }

                // InpsRisponde creates both targets together; a second InpsRisponde start would
                // replace both and discard what was filled.
                if (StringsKt.equals(localName, this.descTag, true)) {
                    this.current = new DescrizioneServizio();
                    this.collection = new InformativaPrivacyVO();
                }
                break;
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // In kinds 2 to 4 Segnalazione is itemTag, and starting it aborts the parse.
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    throw new SAXException();
                }

                // Each ElencoWebMeetingClass start begins a new WebMeeting, which is added to the
                // list when the same tag ends.
                if (StringsKt.equals(localName, this.idTag, true)) {
                    this.current = new WebMeeting();
                }
                break;
            case 3:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    throw new SAXException();
                }

                // The wrapper tag creates the list and each arrayPratica tag a new
                // RiferimentoPratica. Entries that close before the wrapper has started are not
                // collected, because the list is still null.
                if (StringsKt.equals(localName, this.idTag, true)) {
                    this.collection = new ArrayList();
                } else if (StringsKt.equals(localName, this.nameTag, true)) {
                    this.current = new RiferimentoPratica();
                }
                break;
            case 4:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase(this.itemTag)) {
                    throw new SAXException();
                }

                // A getOperazioniPossibili start replaces the constructor's instance, which
                // discards any flags already set on it.
                if (localName.equalsIgnoreCase(this.idTag)) {
                    this.collection = new OperazioniPossibili();
                }
                break;
            default:
                super.startElement(uri, localName, qName, attributes);
                this.text = new StringBuilder();
                // RicevutaPagamento itself creates nothing here. Ritorno opens the string list,
                // risposta opens the receipt and segnalazione aborts the parse.
                if (!StringsKt.equals(localName, this.itemTag, true)) {
                    if (StringsKt.equals(localName, this.typeTag, true)) {
                        this.collection = new ArrayList();
                    } else if (StringsKt.equals(localName, this.placeTag, true)) {
                        this.current = new DownloadDocumentoCP();
                    } else if (StringsKt.equals(localName, this.descTag, true)) {
                        throw new SAXException();
                    }
                }
        }

    }

    /**
     * Compares the closing tag against the kind's tag fields in a fixed order, and the first match
     * wins. The null checks skip a setter while its target has not been created yet.
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        Object item;
        String value;
        switch (this.kind) {
            case 0:
                super.endElement(uri, localName, qName);
                // current is not cleared after being added, so field tags that close outside a
                // PuntoIncontro element still write into the last added item.
                if (StringsKt.equals(localName, this.itemTag, true) && this.current != null) {
                    ArrayList list = (ArrayList) this.collection;
                    list.add(this.current);
                } else if (StringsKt.equals(localName, this.idTag, true)) {
                    item = this.current;
                    // The cast only checks the type; a null current, as before the first
                    // PuntoIncontro, skips the setter without throwing.
                    if ((PuntoIncontroAgenda) item != null) {
                        ((PuntoIncontroAgenda) item).setId(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.nameTag, true)) {
                    item = this.current;
                    if ((PuntoIncontroAgenda) item != null) {
                        ((PuntoIncontroAgenda) item).setDenominazione(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.descTag, true)) {
                    item = this.current;
                    if ((PuntoIncontroAgenda) item != null) {
                        ((PuntoIncontroAgenda) item).setDescrizione(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.typeTag, true)) {
                    item = this.current;
                    if ((PuntoIncontroAgenda) item != null) {
                        ((PuntoIncontroAgenda) item).setTipo(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.placeTag, true)) {
                    item = this.current;
                    if ((PuntoIncontroAgenda) item != null) {
                        ((PuntoIncontroAgenda) item).setCollocazione(String.valueOf(this.text));
                    }
                }
                // Kind 0 also clears the buffer at each end tag, so when a parent ends it sees
                // only the text after its last child closed.
                this.text = new StringBuilder();
                break;
            case 1:
                super.endElement(uri, localName, qName);
                // Both targets exist only after InpsRisponde has started. testo goes to the
                // DescrizioneServizio, the two titolo tags fill the first and second titles, and
                // the two testo_ tags fill the first and second descriptions.
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    item = this.current;
                    if ((DescrizioneServizio) item != null) {
                        ((DescrizioneServizio) item).setDescrizione(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.idTag, true)) {
                    item = this.collection;
                    if ((InformativaPrivacyVO) item != null) {
                        ((InformativaPrivacyVO) item).setPrimoTitolo(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.typeTag, true)) {
                    item = this.collection;
                    if ((InformativaPrivacyVO) item != null) {
                        ((InformativaPrivacyVO) item).setSecondoTitolo(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.nameTag, true)) {
                    item = this.collection;
                    if ((InformativaPrivacyVO) item != null) {
                        ((InformativaPrivacyVO) item).setPrimaDescrizione(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.placeTag, true)) {
                    item = this.collection;
                    if ((InformativaPrivacyVO) item != null) {
                        ((InformativaPrivacyVO) item).setSecondaDescrizione(String.valueOf(this.text));
                    }
                }
                break;
            case 2:
                super.endElement(uri, localName, qName);
                // The field tags fill the WebMeeting opened by ElencoWebMeetingClass, and Esito is
                // matched through capturedValue.
                if (StringsKt.equals(localName, this.nameTag, true)) {
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((WebMeeting) item).setCfUtente(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.typeTag, true)) {
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((WebMeeting) item).setIdAppuntamento(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.placeTag, true)) {
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((WebMeeting) item).setData(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.descTag, true)) {
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((WebMeeting) item).setNomeSportello(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.capturedValue, true)) {
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((WebMeeting) item).setEsito(String.valueOf(this.text));
                    }
                } else if (StringsKt.equals(localName, this.idTag, true)) {
                    // The wrapper's end adds the finished meeting to the list created in the
                    // constructor.
                    item = this.current;
                    if ((WebMeeting) item != null) {
                        ((ArrayList) this.collection).add(item);
                    }
                }
                break;
            case 3:
                super.endElement(uri, localName, qName);
                // The text is read with toString only when the buffer exists, otherwise the setter
                // gets null. The four field tags fill the RiferimentoPratica opened by
                // arrayPratica.
                if (StringsKt.equals(localName, this.typeTag, true)) {
                    item = this.current;
                    if ((RiferimentoPratica) item != null) {
                        RiferimentoPratica practice = (RiferimentoPratica) item;
                        StringBuilder builder = this.text;
                        if (builder != null) {
                            value = builder.toString();
                        } else {
                            value = null;
                        }

                        practice.setTestoPratica(value);
                    }
                } else if (StringsKt.equals(localName, this.placeTag, true)) {
                    item = this.current;
                    if ((RiferimentoPratica) item != null) {
                        RiferimentoPratica practice = (RiferimentoPratica) item;
                        StringBuilder builder = this.text;
                        if (builder != null) {
                            value = builder.toString();
                        } else {
                            value = null;
                        }

                        practice.setTipoPratica(value);
                    }
                } else if (StringsKt.equals(localName, this.descTag, true)) {
                    item = this.current;
                    if ((RiferimentoPratica) item != null) {
                        RiferimentoPratica practice = (RiferimentoPratica) item;
                        StringBuilder builder = this.text;
                        if (builder != null) {
                            value = builder.toString();
                        } else {
                            value = null;
                        }

                        practice.setRegExpr(value);
                    }
                } else if (StringsKt.equals(localName, this.capturedValue, true)) {
                    item = this.current;
                    if ((RiferimentoPratica) item != null) {
                        RiferimentoPratica practice = (RiferimentoPratica) item;
                        StringBuilder builder = this.text;
                        if (builder != null) {
                            value = builder.toString();
                        } else {
                            value = null;
                        }

                        practice.setPlaceholder(value);
                    }
                } else if (StringsKt.equals(localName, this.nameTag, true)) {
                    // An arrayPratica end adds the finished entry, but only once the wrapper list
                    // has been created.
                    item = this.current;
                    if ((RiferimentoPratica) item != null) {
                        ArrayList list = (ArrayList) this.collection;
                        if (list != null) {
                            list.add(item);
                        }
                    }
                }
                break;
            case 4:
                super.endElement(uri, localName, qName);
                // Each flag end copies the buffered text into the matching OperazioniPossibili
                // setter. collection is cast without a null check, which holds because the
                // constructor and getOperazioniPossibili both set it.
                if (localName.equalsIgnoreCase(this.nameTag)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagInvio(value);
                } else if (localName.equalsIgnoreCase(this.typeTag)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagCancellazione(value);
                } else if (localName.equalsIgnoreCase(this.placeTag)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagConformita(value);
                } else if (localName.equalsIgnoreCase(this.descTag)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagMeeting(value);
                } else if (localName.equalsIgnoreCase(this.capturedValue)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagCancellazionePostSessione(value);
                } else if (localName.equalsIgnoreCase((String) this.current)) {
                    OperazioniPossibili operations = (OperazioniPossibili) this.collection;
                    StringBuilder builder = this.text;
                    if (builder != null) {
                        value = builder.toString();
                    } else {
                        value = null;
                    }

                    operations.setFlagConformitaPostSessione(value);
                }
                break;
            default:
                super.endElement(uri, localName, qName);
                // A Ritorno end returns at once and skips the remaining checks, while the list it
                // opened stays in collection.
                if (StringsKt.equals(localName, this.typeTag, true)) {
                    break;
                }

                // Each string element adds its trimmed text to the list. Without an earlier
                // Ritorno start the list is null and the value is dropped.
                if (StringsKt.equals(localName, this.nameTag, true)) {
                    item = this.collection;
                    if ((ArrayList) item != null) {
                        String raw = String.valueOf(this.text);
                        int startIndex = 0;
                        // endIndex starts at the last character, so empty text skips the loop and
                        // yields the empty string from subSequence(0, 0).
                        int endIndex = raw.length() - 1;
                        boolean startFound = false;

                        // strip leading and trailing characters not above ' '
                        while (startIndex <= endIndex) {
                            // The loop tests the front character until it finds a non-blank one,
                            // then walks the back end inward. For a space, ab and a newline,
                            // startIndex stops at 1 and endIndex at 2, giving ab. Text made only
                            // of blanks ends with startIndex past endIndex and yields an empty
                            // string.
                            boolean blank = Intrinsics.compare(raw.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                } else {
                                    ++startIndex;
                                }
                                continue;
                            }

                            if (!blank) {
                                break;
                            }

                            --endIndex;
                        }

                        ((ArrayList) item).add(raw.subSequence(startIndex, endIndex + 1).toString());
                    }
                } else if (StringsKt.equals(localName, this.idTag, true)) {
                    // The filePDF text is trimmed the same way and kept in capturedValue until
                    // RicevutaPagamento ends.
                    String raw = String.valueOf(this.text);
                    int startIndex = 0;
                    int endIndex = raw.length() - 1;
                    boolean startFound = false;

                    // strip leading and trailing characters not above ' '
                    while (startIndex <= endIndex) {
                        boolean blank = Intrinsics.compare(raw.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                ++startIndex;
                            }
                            continue;
                        }

                        if (!blank) {
                            break;
                        }

                        --endIndex;
                    }

                    this.capturedValue = raw.subSequence(startIndex, endIndex + 1).toString();
                } else if (Intrinsics.areEqual(localName, this.itemTag)) {
                    item = this.current;
                    if ((DownloadDocumentoCP) item != null) {
                        ((DownloadDocumentoCP) item).setValue_DataPDF(this.capturedValue);
                    }

                    item = this.current;
                    if ((DownloadDocumentoCP) item != null) {
                        ((DownloadDocumentoCP) item).setListaStringRitorno((ArrayList) this.collection);
                    }
                }
        }

    }

    /**
     * SAX may split one element's text across several calls, so each chunk is appended rather than
     * assigned. All kinds use the same logic here.
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.kind) {
            case 0:
                // DefaultHandler's own callbacks do nothing, so the super calls have no effect on
                // the result.
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
                break;
            case 1:
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
                break;
            case 2:
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
                break;
            case 3:
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
                break;
            case 4:
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
                break;
            default:
                super.characters(ch, start, length);
                if (this.text != null) {
                    StringBuilder builder = this.text;
                    builder.append(ch, start, length);
                }
        }

    }
}
