/*
 * Parses one of four XML response formats with SAX and builds the matching model objects: protocol
 * receipts, an office list, a slot pre-booking, or a request search. The parser calls
 * `startElement`, `characters` and `endElement` in document order. `startElement` resets the text
 * buffer and creates the model objects, `characters` fills the buffer, and `endElement` copies the
 * buffered text into whichever object is open and links finished objects into their parents. The
 * same loosely typed fields carry tag names in some modes and live objects in others, so each
 * mode's branch casts them to what its own constructor put there. A fresh instance is needed for
 * each document, because nothing is reset between parses.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.servizi.infosportellisede.model.CategoriaSportelloVO;
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.ServizioSportelloVO;
import it.inps.mobile.app.servizi.infosportellisede.model.TipologiaServizioErogato;
import it.inps.mobile.app.servizi.sportellotelematico.model.Esito;
import it.inps.mobile.app.servizi.sportellotelematico.model.RicevutaDiProtocollo;
import it.inps.mobile.app.servizi.sportellotelematico.model.RicevuteDiProtocollo;
import it.inps.mobile.app.servizi.webcrm.model.RicercaRichiesta;
import it.inps.mobile.app.servizi.webcrm.model.Richiesta;
import it.inps.mobile.app.servizi.webcrm.model.Sede;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
 * One SAX handler for four response formats, selected by mode:
 * 0 = protocol receipts, 1 = office list, 2 = slot pre-booking, 3 = request search.
 * The shared fields hold tag names or parsed objects depending on the mode.
 */
public final class PrePrenotazioneSlotXmlHandler extends DefaultHandler {
    /**
     * Text collected since the most recent start tag; it stays null until the first `startElement`
     * call, which is why every reader checks it for null.
     */
    public StringBuilder characterBuffer;
    /**
     * Fixed at construction and used by every callback's `switch` to pick the parsing rules;
     * values other than 0, 1 and 2 fall to the `default` branches, which handle the request
     * search.
     */
    public final int mode;
    // Error tag in modes 0, 1 and 3; language code in mode 2
    public final String rootTag;
    // In mode 2 these four hold the Italian/German category and service descriptions
    public String containerTag;
    public String itemTag;
    public String firstFieldTag;
    public String secondFieldTag;
    // Tag names in modes 1 and 3, parsed objects or tag names in modes 0 and 2
    public Serializable thirdField;
    public Serializable fourthField;
    public Serializable fifthField;
    public Serializable sixthField;
    public Serializable seventhField;
    /**
     * After parsing, this holds the `RicercaRichiesta` result in mode 3, the current
     * `RicevutaDiProtocollo` in mode 0, the current `Sede` in mode 1, and the list of service
     * types in mode 2.
     */
    public Serializable currentEntry;
    /**
     * After parsing, this holds the list of `Sede` in mode 1 and the list of categories in mode 2.
     * In mode 0 it is the receipt list, and in mode 3 it is the `Richiesta` being filled.
     */
    public Serializable entries;

    /**
     * Sets up the slot pre-booking mode, where tag names are literals in the callbacks and
     * `rootTag` carries the language code. The four description fields start as empty strings so
     * their `length()` checks in `endElement` work before any description tag has been read.
     */
    public PrePrenotazioneSlotXmlHandler(String language) {
        super();
        this.mode = 2;
        this.rootTag = language;
        this.containerTag = "";
        this.itemTag = "";
        this.firstFieldTag = "";
        this.secondFieldTag = "";
    }

    /**
     * All four branches do the same thing: they append the chunk to the current buffer. SAX may
     * deliver one element's text in several chunks, so the chunks are appended rather than
     * assigned.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.mode) {
            case 0:
                super.characters(ch, start, length);
                StringBuilder sb = this.characterBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    return;
                }
                return;
            case 1:
                super.characters(ch, start, length);
                StringBuilder sb2 = this.characterBuffer;
                if (sb2 != null) {
                    sb2.append(ch, start, length);
                    return;
                }
                return;
            case 2:
                super.characters(ch, start, length);
                StringBuilder sb3 = this.characterBuffer;
                if (sb3 != null) {
                    sb3.append(ch, start, length);
                    return;
                }
                return;
            default:
                super.characters(ch, start, length);
                StringBuilder sb4 = this.characterBuffer;
                if (sb4 != null) {
                    sb4.append(ch, start, length);
                    return;
                }
                return;
        }
    }

    /**
     * Tags are matched on the local name (localName). SAX reports an empty local name when namespace
     * processing is off, so the parser must be namespace-aware or no branch here or in
     * startElement ever matches.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // In every mode, the buffer holds only the text read since the last start tag, so a value
        // is correct only when it is read at the end tag of a leaf element.
        switch (this.mode) {
            case 0: {
                super.endElement(uri, localName, qName);
                // The `Esito` created by the constructor is reused for the whole document; the
                // code and description tags both write into it.
                Esito esito = (Esito) this.sixthField;
                StringBuilder sb = this.characterBuffer;
                // Tag comparison ignores case, so `Codice` and `codice` both fill the outcome
                // code.
                if (localName.equalsIgnoreCase(this.itemTag)) {
                    esito.setCodice(sb != null ? sb.toString() : null);
                    return;
                } else if (localName.equalsIgnoreCase(this.firstFieldTag)) {
                    esito.setDescrizione(sb != null ? sb.toString() : null);
                    return;
                } else if (localName.equalsIgnoreCase((String) this.fourthField)) {
                    ((RicevutaDiProtocollo) this.currentEntry).setNomeFile(sb != null ? sb.toString() : null);
                    return;
                } else if (localName.equalsIgnoreCase((String) this.fifthField)) {
                    ((RicevutaDiProtocollo) this.currentEntry).setBase64Ricevuta(sb != null ? sb.toString() : null);
                    return;
                } else if (localName.equalsIgnoreCase(this.containerTag)) {
                    ((RicevuteDiProtocollo) this.seventhField).setEsito(esito);
                    return;
                } else {
                    // On closing a receipt element, the receipt built since its start tag is
                    // appended to the shared list; the next start tag replaces `currentEntry` with
                    // a new object, so entries already added are not overwritten.
                    boolean isItemTag = localName.equalsIgnoreCase((String) this.thirdField);
                    ArrayList arrayList = (ArrayList) this.entries;
                    // The closing `ricevute` tag in the `else if` below hands the accumulated list
                    // to the result, and the closing `Esito` tag above attaches the outcome.
                    // Either can come first, because both write into the same
                    // `RicevuteDiProtocollo` held in `seventhField`.
                    if (isItemTag) {
                        arrayList.add((RicevutaDiProtocollo) this.currentEntry);
                        return;
                    } else if (localName.equalsIgnoreCase(this.secondFieldTag)) {
                        ((RicevuteDiProtocollo) this.seventhField).setRicevute(arrayList);
                        return;
                    } else {
                        return;
                    }
                }
            }
            case 1: {
                super.endElement(uri, localName, qName);
                StringBuilder sb = this.characterBuffer;
                // Mode 1 stores each office field on the `Sede` opened by the last `arrayPosition`
                // start tag.
                if (StringsKt.equals(localName, this.firstFieldTag, true)) {
                    Sede sede = (Sede) this.currentEntry;
                    // The null check skips fields that appear before the first `arrayPosition`
                    // start tag, because no `Sede` exists yet at that point.
                    if (sede != null) {
                        sede.setCodiceSede(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, this.secondFieldTag, true)) {
                    Sede sede2 = (Sede) this.currentEntry;
                    if (sede2 != null) {
                        sede2.setNomeSede(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.thirdField, true)) {
                    Sede sede3 = (Sede) this.currentEntry;
                    if (sede3 != null) {
                        sede3.setRegione(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.fourthField, true)) {
                    Sede sede4 = (Sede) this.currentEntry;
                    if (sede4 != null) {
                        sede4.setProvincia(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.fifthField, true)) {
                    Sede sede5 = (Sede) this.currentEntry;
                    if (sede5 != null) {
                        sede5.setSede(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.sixthField, true)) {
                    Sede sede6 = (Sede) this.currentEntry;
                    if (sede6 != null) {
                        sede6.setIndirizzo(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.seventhField, true)) {
                    Sede sede7 = (Sede) this.currentEntry;
                    if (sede7 != null) {
                        sede7.setRowIdSede(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, this.itemTag, true)) {
                    // Closing `arrayPosition` appends the finished `Sede` to the list that the
                    // `getPositionList` start tag created.
                    Sede sede8 = (Sede) this.currentEntry;
                    if (sede8 != null) {
                        ((ArrayList) this.entries).add(sede8);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 2:
                super.endElement(uri, localName, qName);
                // Mode 2 matches fixed tag names. The outcome fields go on the
                // `PrePrenotazioneSlotVO` created at `PreConfermaSlot`, and they are dropped if
                // that element has not opened yet.
                if (localName.equalsIgnoreCase("esito")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO != null) {
                        // `String.valueOf` stores the buffer's text; the buffer was created at
                        // this element's start tag.
                        prePrenotazioneSlotVO.setEsito(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("descrizione_esito")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO2 = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO2 != null) {
                        prePrenotazioneSlotVO2.setDescrizioneEsito(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("categorie")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO3 = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO3 != null) {
                        // `requireNonNull` fails the parse with a `NullPointerException` if a
                        // `categorie` end tag arrives without its start tag having created the
                        // list.
                        ArrayList categorie = (ArrayList) this.entries;
                        Objects.requireNonNull(categorie);
                        prePrenotazioneSlotVO3.setCategorie(categorie);
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("servizi")) {
                    CategoriaSportelloVO categoriaSportelloVO = (CategoriaSportelloVO) this.sixthField;
                    if (categoriaSportelloVO != null) {
                        // The service list in `fourthField` is created again at each `servizi`
                        // start tag, so each category gets only the services listed inside it.
                        ArrayList servizi = (ArrayList) this.fourthField;
                        Objects.requireNonNull(servizi);
                        categoriaSportelloVO.setServizi(servizi);
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("idCategoria")) {
                    CategoriaSportelloVO categoriaSportelloVO2 = (CategoriaSportelloVO) this.sixthField;
                    if (categoriaSportelloVO2 != null) {
                        categoriaSportelloVO2.setIdCategoria(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("idServizio")) {
                    ServizioSportelloVO servizioSportelloVO = (ServizioSportelloVO) this.fifthField;
                    if (servizioSportelloVO != null) {
                        servizioSportelloVO.setIdServizio(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("descrizioneCategoriaTedesco")) {
                    // The four description texts are parked in the string fields, not set straight
                    // away. The category or service end tag picks the German or Italian one only
                    // after both may have been read.
                    this.itemTag = String.valueOf(this.characterBuffer);
                    return;
                } else if (localName.equalsIgnoreCase("descrizioneServizioTedesco")) {
                    this.secondFieldTag = String.valueOf(this.characterBuffer);
                    return;
                } else if (localName.equalsIgnoreCase("descrizioneCategoria")) {
                    this.containerTag = String.valueOf(this.characterBuffer);
                    return;
                } else if (localName.equalsIgnoreCase("descrizioneServizio")) {
                    this.firstFieldTag = String.valueOf(this.characterBuffer);
                    return;
                } else if (localName.equalsIgnoreCase("categoriaSportello")) {
                    // A German description is chosen only when the language is `de` (in any case)
                    // and the German text is non-empty. For example, with `de` and an empty
                    // `descrizioneCategoriaTedesco`, `itemTag` is "" and the Italian text in
                    // `containerTag` is used. When the language is null, no description is set.
                    String language = this.rootTag;
                    if (language != null) {
                        if (language.equalsIgnoreCase("de") && this.itemTag.length() > 0) {
                            CategoriaSportelloVO categoriaSportelloVO4 = (CategoriaSportelloVO) this.sixthField;
                            if (categoriaSportelloVO4 != null) {
                                categoriaSportelloVO4.setDescrizioneCategoria(this.itemTag);
                            }
                        } else {
                            CategoriaSportelloVO categoriaSportelloVO3 = (CategoriaSportelloVO) this.sixthField;
                            if (categoriaSportelloVO3 != null) {
                                categoriaSportelloVO3.setDescrizioneCategoria(this.containerTag);
                            }
                        }
                    }
                    // The category is added to the list only if a `categorie` start tag created
                    // it; otherwise the category is built but not kept.
                    ArrayList arrayList = (ArrayList) this.entries;
                    if (arrayList != null) {
                        CategoriaSportelloVO categoriaSportelloVO5 = (CategoriaSportelloVO) this.sixthField;
                        Objects.requireNonNull(categoriaSportelloVO5);
                        arrayList.add(categoriaSportelloVO5);
                    }
                    return;
                } else if (localName.equalsIgnoreCase("servizio")) {
                    String language = this.rootTag;
                    if (language != null) {
                        // This mirrors the category logic for services. `secondFieldTag` holds the
                        // German text and `firstFieldTag` the Italian, and `secondFieldTag` is
                        // cleared at each `servizio` start tag so an empty German text falls back
                        // to Italian.
                        if (language.equalsIgnoreCase("de") && this.secondFieldTag.length() > 0) {
                            ServizioSportelloVO servizioSportelloVO3 = (ServizioSportelloVO) this.fifthField;
                            if (servizioSportelloVO3 != null) {
                                servizioSportelloVO3.setDescrizioneServizio(this.secondFieldTag);
                            }
                        } else {
                            ServizioSportelloVO servizioSportelloVO2 = (ServizioSportelloVO) this.fifthField;
                            if (servizioSportelloVO2 != null) {
                                servizioSportelloVO2.setDescrizioneServizio(this.firstFieldTag);
                            }
                        }
                    }
                    // The service joins the list of the enclosing `servizi` element;
                    // `requireNonNull` fails if `servizio` closes without its start tag having
                    // created the object.
                    ArrayList arrayList2 = (ArrayList) this.fourthField;
                    if (arrayList2 != null) {
                        ServizioSportelloVO servizioSportelloVO4 = (ServizioSportelloVO) this.fifthField;
                        Objects.requireNonNull(servizioSportelloVO4);
                        arrayList2.add(servizioSportelloVO4);
                    }
                    return;
                } else if (localName.equalsIgnoreCase("idTipologia")) {
                    TipologiaServizioErogato tipologiaServizioErogato = (TipologiaServizioErogato) this.seventhField;
                    if (tipologiaServizioErogato != null) {
                        tipologiaServizioErogato.setIdTipologia(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("valore")) {
                    TipologiaServizioErogato tipologiaServizioErogato2 = (TipologiaServizioErogato) this.seventhField;
                    if (tipologiaServizioErogato2 != null) {
                        tipologiaServizioErogato2.setValore(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("descrizione")) {
                    TipologiaServizioErogato tipologiaServizioErogato3 = (TipologiaServizioErogato) this.seventhField;
                    if (tipologiaServizioErogato3 != null) {
                        tipologiaServizioErogato3.setDescrizione(String.valueOf(this.characterBuffer));
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("tipologiaServizioErogato")) {
                    // Each finished service type is appended to the list that the
                    // `tipologieServizioErogato` start tag created in `currentEntry`.
                    ArrayList arrayList3 = (ArrayList) this.currentEntry;
                    if (arrayList3 != null) {
                        TipologiaServizioErogato tipologiaServizioErogato4 = (TipologiaServizioErogato) this.seventhField;
                        Objects.requireNonNull(tipologiaServizioErogato4);
                        arrayList3.add(tipologiaServizioErogato4);
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("tipologieServizioErogato")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO4 = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO4 != null) {
                        // The closing wrapper hands that same list to the result, so service types
                        // closed before this point are included.
                        prePrenotazioneSlotVO4.setTipologie((ArrayList) this.currentEntry);
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("messaggioElaborazionePreConferma")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO5 = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO5 != null) {
                        // Unlike the other fields in this mode, the confirmation messages pass
                        // null through when the buffer is null, instead of going through
                        // `String.valueOf`.
                        StringBuilder sb = this.characterBuffer;
                        prePrenotazioneSlotVO5.setMessaggioElaborazionePreConferma(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (localName.equalsIgnoreCase("messaggioElaborazionePreConfermaTedesco")) {
                    PrePrenotazioneSlotVO prePrenotazioneSlotVO6 = (PrePrenotazioneSlotVO) this.thirdField;
                    if (prePrenotazioneSlotVO6 != null) {
                        StringBuilder sb = this.characterBuffer;
                        prePrenotazioneSlotVO6.setMessaggioElaborazionePreConfermaTedesco(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default: {
                super.endElement(uri, localName, qName);
                StringBuilder sb = this.characterBuffer;
                // In mode 3, closing `datiRichiesta` attaches the `Richiesta` held in `entries` to
                // the search result. When the tag repeats, each later one replaces the earlier one
                // on the same `RicercaRichiesta`.
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    RicercaRichiesta ricercaRichiesta = (RicercaRichiesta) this.currentEntry;
                    if (ricercaRichiesta != null) {
                        // The cast relies on the `datiRichiesta` start tag having put a
                        // `Richiesta` in `entries`.
                        ricercaRichiesta.setDatiRichiesta((Richiesta) this.entries);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, this.firstFieldTag, true)) {
                    // Each request field is written to the `Richiesta` opened by the last
                    // `datiRichiesta` start tag, and the null check skips fields seen before one
                    // exists.
                    Richiesta richiesta = (Richiesta) this.entries;
                    if (richiesta != null) {
                        richiesta.setRow_Id(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, this.secondFieldTag, true)) {
                    Richiesta richiesta2 = (Richiesta) this.entries;
                    if (richiesta2 != null) {
                        richiesta2.setDataOraApertura(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.thirdField, true)) {
                    Richiesta richiesta3 = (Richiesta) this.entries;
                    if (richiesta3 != null) {
                        richiesta3.setOggetto(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.fourthField, true)) {
                    Richiesta richiesta4 = (Richiesta) this.entries;
                    if (richiesta4 != null) {
                        richiesta4.setNumeroRichiesta(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.fifthField, true)) {
                    Richiesta richiesta5 = (Richiesta) this.entries;
                    if (richiesta5 != null) {
                        richiesta5.setProtocollo(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.sixthField, true)) {
                    Richiesta richiesta6 = (Richiesta) this.entries;
                    if (richiesta6 != null) {
                        richiesta6.setStato(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else if (StringsKt.equals(localName, (String) this.seventhField, true)) {
                    Richiesta richiesta7 = (Richiesta) this.entries;
                    if (richiesta7 != null) {
                        richiesta7.setRequestType(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Every mode starts a new buffer on each element, then checks whether the element is the error
     * tag, then creates the objects that the element opens.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                // The buffer is replaced before matching, so a parent element's text read before a
                // child is lost once the child starts.
                this.characterBuffer = new StringBuilder();
                // Meeting the error tag stops parsing at once: the `SAXException` travels out of
                // the parser's `parse` call to the caller, and the partially built objects are
                // left as they are.
                if (localName.equalsIgnoreCase(this.rootTag)) {
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase((String) this.thirdField)) {
                    this.currentEntry = new RicevutaDiProtocollo();
                    return;
                } else if (localName.equalsIgnoreCase(this.secondFieldTag)) {
                    // The receipts container is created only when the field is empty, so the one
                    // made by the constructor, which may already hold the outcome, is kept.
                    if (this.seventhField == null) {
                        this.seventhField = new RicevuteDiProtocollo();
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.characterBuffer = new StringBuilder();
                // In mode 1, `rootTag` is the error tag `Segnalazione`, and finding it aborts the
                // parse.
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                } else if (StringsKt.equals(localName, this.containerTag, true)) {
                    // This replaces the list made by the constructor, so offices read before a
                    // `getPositionList` element are discarded.
                    this.entries = new ArrayList();
                    return;
                } else if (StringsKt.equals(localName, this.itemTag, true)) {
                    this.currentEntry = new Sede();
                    return;
                } else {
                    return;
                }
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.characterBuffer = new StringBuilder();
                // Mode 2 keeps the language code in `rootTag`, so the error tag is written here as
                // a literal.
                if (localName.equalsIgnoreCase("Segnalazione")) {
                    throw new SAXException();
                } else if (localName.equalsIgnoreCase("PreConfermaSlot")) {
                    // A new `PreConfermaSlot` element starts a new result, and later outcome,
                    // category and service-type values attach to it.
                    this.thirdField = new PrePrenotazioneSlotVO();
                    return;
                } else if (localName.equalsIgnoreCase("categorie")) {
                    this.entries = new ArrayList();
                    return;
                } else if (localName.equalsIgnoreCase("servizi")) {
                    this.fourthField = new ArrayList();
                    return;
                } else if (localName.equalsIgnoreCase("categoriaSportello")) {
                    this.sixthField = new CategoriaSportelloVO();
                    // Clearing the German category text keeps one category's German description
                    // from being used for the next category.
                    this.itemTag = "";
                    return;
                } else if (localName.equalsIgnoreCase("servizio")) {
                    this.fifthField = new ServizioSportelloVO();
                    // The same reset applies per service, so the choice of language at the
                    // `servizio` end tag sees only this service's German text.
                    this.secondFieldTag = "";
                    return;
                } else if (localName.equalsIgnoreCase("tipologieServizioErogato")) {
                    // Service types are collected in `currentEntry`; in this mode the field holds
                    // a list rather than a single entry.
                    this.currentEntry = new ArrayList();
                    return;
                } else if (localName.equalsIgnoreCase("tipologiaServizioErogato")) {
                    this.seventhField = new TipologiaServizioErogato();
                    return;
                } else {
                    return;
                }
            default:
                super.startElement(uri, localName, qName, attributes);
                this.characterBuffer = new StringBuilder();
                // The request search aborts on `Segnalazione` in the same way as the other
                // tag-driven modes.
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                } else if (StringsKt.equals(localName, this.containerTag, true)) {
                    // The `serchRequest` start tag begins a new search result, replacing any
                    // earlier one in `currentEntry`.
                    this.currentEntry = new RicercaRichiesta();
                    return;
                } else if (StringsKt.equals(localName, this.itemTag, true)) {
                    // Each `datiRichiesta` start tag starts a fresh `Richiesta`, which the field
                    // tags fill in and the matching end tag attaches.
                    this.entries = new Richiesta();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Configures tag names for modes 1 and 3 and sets up the objects for the receipt mode. Every
     * branch assigns `rootTag`, which the compiler requires because it is final.
     */
    public PrePrenotazioneSlotXmlHandler(int mode) {
        super();
        this.mode = mode;
        // Any value other than 1 and 3, including 2, takes the `default` branch, which sets up the
        // tag names and starting objects of the receipt format.
        switch (mode) {
            case 1:
                this.rootTag = "Segnalazione";
                this.containerTag = "getPositionList";
                this.itemTag = "arrayPosition";
                this.firstFieldTag = "CodiceSede";
                this.secondFieldTag = "NomeSede";
                this.thirdField = "Regione";
                this.fourthField = "Provincia";
                this.fifthField = "Sede";
                this.sixthField = "Indirizzo";
                this.seventhField = "RowIdSede";
                // This initial list lets an office list without a `getPositionList` wrapper still
                // collect entries; a wrapper replaces it.
                this.entries = new ArrayList();
                return;
            case 3:
                this.rootTag = "Segnalazione";
                // In mode 3, `containerTag` opens the search result and `itemTag` opens each
                // request. The other seven fields name the request's data tags, matched at their
                // end tags.
                this.containerTag = "serchRequest";
                this.itemTag = "datiRichiesta";
                this.firstFieldTag = "Row_Id";
                this.secondFieldTag = "DataOraApertura";
                this.thirdField = "Oggetto";
                this.fourthField = "NumeroRichiesta";
                this.fifthField = "Protocollo";
                this.sixthField = "Stato";
                this.seventhField = "RequestType";
                return;
            // The receipt format needs live objects from the start, because its end tags write
            // into them without null checks.
            default:
                this.rootTag = "Segnalazione";
                this.containerTag = "Esito";
                this.itemTag = "Codice";
                this.firstFieldTag = "Descrizione";
                this.secondFieldTag = "ricevute";
                this.thirdField = "RicevutaProtocolloBase64Model";
                this.fourthField = "NomeFile";
                this.fifthField = "base64Ricevuta";
                // `sixthField` holds the outcome object rather than a tag name. The `Codice` and
                // `Descrizione` end tags fill it, and the `Esito` end tag attaches it.
                this.sixthField = new Esito();
                this.seventhField = new RicevuteDiProtocollo();
                this.currentEntry = new RicevutaDiProtocollo();
                // The receipt list exists before any receipt closes, and it is handed to the
                // result when `ricevute` closes.
                this.entries = new ArrayList();
                return;
        }
    }
}
