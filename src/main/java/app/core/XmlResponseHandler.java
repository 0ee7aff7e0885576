/*
 * SAX handler that parses one of seven XML response layouts, chosen by mode, into the public
 * fields target and current. startElement resets textBuffer for every tag, characters appends text
 * to it, and endElement copies the buffered text into a result object or string picked by the
 * closing tag. The constructor fixes the tag names, and the result is created either in the
 * constructor or when its container tag opens. In every mode, one tag name raises a SAXException
 * that aborts parsing. After the parse, the caller reads target, and in mode 2 also current.
 */
package app.core;

import it.inps.mobile.app.home.model.customhome.esitidomandenaspi.UltimaDomanda;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PosizioneCFAgenda;
import it.inps.mobile.app.servizi.pagamentold.model.AiutoPage;
import it.inps.mobile.app.servizi.webcrm.model.Motivazione;
import it.inps.mobile.app.servizi.webcrm.model.WaitingRequestsNumber;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlResponseHandler extends DefaultHandler {
    /**
     * Holds the text read since the most recent start tag; it is null only before the first start
     * tag.
     */
    public StringBuilder textBuffer;
    /**
     * The constructor sets these tag names once, and their roles differ by mode, so a field's name
     * says nothing fixed about which element it matches.
     */
    public final String rootTag;
    public final String containerTag;
    public final String itemTag;
    public final String fieldTag;
    /**
     * Not final because mode 0 reuses it to hold the text of the latest CF element.
     */
    public String labelTag;
    /**
     * Per-mode working value: the item under construction (modes 1 and 4), a text result (modes 0
     * and 2), an in-element flag (mode 3), or an extra tag name (modes 5 and 6).
     */
    public Object current;
    /**
     * Per-mode result read by the caller: a list (modes 0, 1 and 4), a string (mode 2), or a
     * single model object (modes 3, 5 and 6).
     */
    public Object target;
    /**
     * The constructor's default branch sets up mode 0, while the default branch of the handler
     * methods serves mode 6.
     */
    public final int mode;

    // Each mode selects the tag names and the result model of one kind of response.
    public XmlResponseHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 1 starts with an empty list and builds one PosizioneCFAgenda per AziendaBE.
            case 1:
                this.rootTag = "CF";
                this.containerTag = "AziendaBE";
                this.itemTag = "segnalazione";
                this.fieldTag = "Denominazione";
                this.labelTag = "Matricola";
                this.target = new ArrayList();
                break;
            // Mode 2 starts both results as empty strings, so an absent element leaves "" rather
            // than null.
            case 2:
                this.rootTag = "Esito";
                this.containerTag = "CancellaAppuntamento";
                this.itemTag = "segnalazione";
                this.fieldTag = "IdQuesitoCreato";
                this.labelTag = "IdAppuntamentoCreato";
                this.current = "";
                this.target = "";
                break;
            // Mode 3 leaves target null until pagamentild opens; current starts as FALSE.
            case 3:
                this.rootTag = "informazione";
                this.containerTag = "pagamentild";
                this.itemTag = "token";
                this.fieldTag = "codiceEsito";
                this.labelTag = "Segnalazione";
                this.current = Boolean.FALSE;
                break;
            // Mode 4 leaves current and target null until their elements open.
            case 4:
                this.rootTag = "Segnalazione";
                this.containerTag = "getRequiredReferenceList";
                this.itemTag = "arrayMotivazioni";
                this.fieldTag = "TestoMotivazione";
                this.labelTag = "FlagAttPratica";
                break;
            // Modes 5 and 6 use current as a fourth tag name, which endElement matches.
            case 5:
                this.rootTag = "Segnalazione";
                this.containerTag = "DatiUltimaDomanda";
                this.itemTag = "DataVariazioneStato";
                this.fieldTag = "Protocollo";
                this.labelTag = "StatoDomanda";
                this.current = "UltimoImportoNettoPagato";
                break;
            case 6:
                this.rootTag = "Segnalazione";
                this.containerTag = "getWaitingRequestsNumber_BO";
                this.itemTag = "Esito";
                this.fieldTag = "Descrizione_esito";
                this.labelTag = "WaitingRequestsNumber";
                this.current = "ComSempliciNonLette";
                break;
            // Mode 0 and any unlisted value land here. labelTag and current start empty, so an
            // AziendaBE that closes before any CF or Denominazione adds " - ".
            default:
                this.rootTag = "CF";
                this.containerTag = "Denominazione";
                this.itemTag = "AziendaBE";
                this.fieldTag = "segnalazione";
                this.target = new ArrayList();
                this.labelTag = "";
                this.current = "";
                break;
        }
    }

    /**
     * All branches do the same thing: append the chunk to textBuffer, or drop it while the buffer
     * is null. Appending matters because the parser may split one text node across several calls.
     */
    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        switch (this.mode) {
            case 0: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            case 1: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            case 2: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            case 3: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            case 4: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            case 5: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
            default: {
                super.characters(ch, start, length);
                StringBuilder sb = this.textBuffer;
                if (sb != null) {
                    sb.append(ch, start, length);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Matching ignores case through StringsKt.equals(..., true), except the informazione check in
     * mode 3, which uses Intrinsics.areEqual and needs exact case.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        switch (this.mode) {
            // Mode 0 pairs values: CF text goes to labelTag, Denominazione text goes to current,
            // and each closing AziendaBE appends "labelTag - current" to the list. With CF A1 and
            // Denominazione B2, the entry is "A1 - B2". Both values persist, so an AziendaBE
            // lacking one repeats the previous text.
            case 0:
                super.endElement(uri, localName, qName);
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    this.labelTag = String.valueOf(this.textBuffer);
                    return;
                }
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.current = String.valueOf(this.textBuffer);
                    return;
                }
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    ((ArrayList) this.target).add(this.labelTag + " - " + ((String) this.current));
                    return;
                }
                return;
            // Mode 1 sets CF, Matricola and Denominazione on the PosizioneCFAgenda opened by the
            // latest AziendaBE, and adds it to the list when AziendaBE closes. Before the first
            // AziendaBE, current is null and these fields are skipped. After one closes, current
            // still refers to the added object, so fields closing later update it.
            case 1:
                super.endElement(uri, localName, qName);
                if (!StringsKt.equals(localName, this.rootTag, true)) {
                    if (!StringsKt.equals(localName, this.labelTag, true)) {
                        if (StringsKt.equals(localName, this.fieldTag, true)) {
                            PosizioneCFAgenda posizione = (PosizioneCFAgenda) this.current;
                            if (posizione != null) {
                                posizione.setDenominazione(String.valueOf(this.textBuffer));
                                return;
                            }
                            return;
                        }
                        if (StringsKt.equals(localName, this.containerTag, true)) {
                            ArrayList arrayList = (ArrayList) this.target;
                            Object posizione = this.current;
                            // current cannot be null here, because the matching AziendaBE start
                            // tag assigned it.
                            Intrinsics.checkNotNull(posizione);
                            arrayList.add((PosizioneCFAgenda) posizione);
                            return;
                        }
                        return;
                    }
                    PosizioneCFAgenda posizione = (PosizioneCFAgenda) this.current;
                    if (posizione != null) {
                        posizione.setMatricola(String.valueOf(this.textBuffer));
                        return;
                    }
                    return;
                }
                PosizioneCFAgenda posizione = (PosizioneCFAgenda) this.current;
                if (posizione != null) {
                    posizione.setCf(String.valueOf(this.textBuffer));
                    return;
                }
                return;
            // Mode 2 has no early return after Esito: the Esito text goes to target and then the
            // three-way check runs. current ends up with the text of whichever of
            // CancellaAppuntamento, IdQuesitoCreato or IdAppuntamentoCreato closed last.
            case 2:
                super.endElement(uri, localName, qName);
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    this.target = String.valueOf(this.textBuffer);
                }
                if (StringsKt.equals(localName, this.containerTag, true) || StringsKt.equals(localName, this.fieldTag, true) || StringsKt.equals(localName, this.labelTag, true)) {
                    this.current = String.valueOf(this.textBuffer);
                    return;
                }
                return;
            // Mode 3 sets current to FALSE on every end tag, pairing with the TRUE set on every
            // start tag. It then copies informazione, token or codiceEsito text into the
            // AiutoPage; before pagamentild opens, target is null and the text is dropped.
            case 3:
                super.endElement(uri, localName, qName);
                this.current = Boolean.FALSE;
                if (Intrinsics.areEqual(localName, this.rootTag)) {
                    AiutoPage aiutoPage = (AiutoPage) this.target;
                    if (aiutoPage != null) {
                        aiutoPage.setTesto(String.valueOf(this.textBuffer));
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    AiutoPage aiutoPage = (AiutoPage) this.target;
                    if (aiutoPage != null) {
                        aiutoPage.setToken(String.valueOf(this.textBuffer));
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.fieldTag, true)) {
                    AiutoPage aiutoPage = (AiutoPage) this.target;
                    if (aiutoPage != null) {
                        aiutoPage.setCodiceEsito(String.valueOf(this.textBuffer));
                        return;
                    }
                    return;
                }
                return;
            // Mode 4 fills the Motivazione opened by the latest arrayMotivazioni and adds it to
            // the list when that element closes. Nothing is added while getRequiredReferenceList
            // has not opened and target is still null.
            case 4:
                super.endElement(uri, localName, qName);
                if (!StringsKt.equals(localName, this.fieldTag, true)) {
                    if (!StringsKt.equals(localName, this.labelTag, true)) {
                        if (StringsKt.equals(localName, this.itemTag, true)) {
                            Motivazione motivazione = (Motivazione) this.current;
                            if (motivazione != null && ((ArrayList) this.target) != null) {
                                ((ArrayList) this.target).add(motivazione);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Motivazione motivazione = (Motivazione) this.current;
                    if (motivazione != null) {
                        StringBuilder sb = this.textBuffer;
                        motivazione.setFlagAttPratica(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                }
                Motivazione motivazione = (Motivazione) this.current;
                if (motivazione != null) {
                    StringBuilder sb = this.textBuffer;
                    motivazione.setTestoMotivazione(sb != null ? sb.toString() : null);
                    return;
                }
                return;
            // Mode 5 ignores every tag until DatiUltimaDomanda has created target; current
            // supplies the fourth tag name, UltimoImportoNettoPagato.
            case 5:
                super.endElement(uri, localName, qName);
                UltimaDomanda ultimaDomanda = (UltimaDomanda) this.target;
                if (ultimaDomanda != null) {
                    if (StringsKt.equals(localName, this.itemTag, true)) {
                        StringBuilder sb = this.textBuffer;
                        ultimaDomanda.setDataVariazioneStato(sb != null ? sb.toString() : null);
                        return;
                    }
                    if (StringsKt.equals(localName, this.fieldTag, true)) {
                        StringBuilder sb = this.textBuffer;
                        ultimaDomanda.setProtocollo(sb != null ? sb.toString() : null);
                        return;
                    } else if (StringsKt.equals(localName, this.labelTag, true)) {
                        StringBuilder sb = this.textBuffer;
                        ultimaDomanda.setStatoDomanda(sb != null ? sb.toString() : null);
                        return;
                    } else {
                        if (StringsKt.equals(localName, (String) this.current, true)) {
                            ultimaDomanda.setUltimoImportoNettoPagato(String.valueOf(this.textBuffer));
                            return;
                        }
                        return;
                    }
                }
                return;
            // Reached by mode 6: fills the WaitingRequestsNumber created by
            // getWaitingRequestsNumber_BO, with current naming the fourth tag,
            // ComSempliciNonLette. Tags that close before that object exists are dropped.
            default:
                super.endElement(uri, localName, qName);
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    WaitingRequestsNumber waitingRequestsNumber = (WaitingRequestsNumber) this.target;
                    if (waitingRequestsNumber != null) {
                        StringBuilder sb = this.textBuffer;
                        waitingRequestsNumber.setEsito(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.fieldTag, true)) {
                    WaitingRequestsNumber waitingRequestsNumber = (WaitingRequestsNumber) this.target;
                    if (waitingRequestsNumber != null) {
                        StringBuilder sb = this.textBuffer;
                        waitingRequestsNumber.setDescrizione_esito(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, this.labelTag, true)) {
                    WaitingRequestsNumber waitingRequestsNumber = (WaitingRequestsNumber) this.target;
                    if (waitingRequestsNumber != null) {
                        StringBuilder sb = this.textBuffer;
                        waitingRequestsNumber.setWaitingRequestsNumber(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(localName, (String) this.current, true)) {
                    WaitingRequestsNumber waitingRequestsNumber = (WaitingRequestsNumber) this.target;
                    if (waitingRequestsNumber != null) {
                        StringBuilder sb = this.textBuffer;
                        waitingRequestsNumber.setComunicazioniSempliciNonLette(sb != null ? sb.toString() : null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Every branch first replaces textBuffer, so an element with children sees at its end only the
     * text read since its last child started; only leaf elements deliver their full text. The
     * abort check follows the reset.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                // In mode 0 the segnalazione element aborts parsing with a SAXException that has
                // no message; each other branch also has one such tag.
                if (StringsKt.equals(localName, this.fieldTag, true)) {
                    throw new SAXException();
                }
                break;
            case 1:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    throw new SAXException();
                }
                // Each AziendaBE gets a fresh PosizioneCFAgenda, so the entries in the list are
                // distinct objects.
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.current = new PosizioneCFAgenda();
                    break;
                }
                break;
            case 2:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.itemTag, true)) {
                    throw new SAXException();
                }
                break;
            case 3:
                super.startElement(uri, localName, qName, attributes);
                // Set before the abort check, so current is TRUE even when Segnalazione throws.
                this.current = Boolean.TRUE;
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.labelTag, true)) {
                    throw new SAXException();
                }
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.target = new AiutoPage();
                    break;
                }
                break;
            case 4:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                }
                // A second getRequiredReferenceList replaces the list, dropping the items gathered
                // so far.
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.target = new ArrayList();
                    break;
                } else if (StringsKt.equals(localName, this.itemTag, true)) {
                    this.current = new Motivazione();
                    break;
                }
                break;
            case 5:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                }
                // Creating target here enables all of mode 5's setters in endElement; a repeated
                // DatiUltimaDomanda starts over with a new object.
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.target = new UltimaDomanda();
                    break;
                }
                break;
            default:
                super.startElement(uri, localName, qName, attributes);
                this.textBuffer = new StringBuilder();
                if (StringsKt.equals(localName, this.rootTag, true)) {
                    throw new SAXException();
                }
                // Likewise, getWaitingRequestsNumber_BO creates the object that the default branch
                // of endElement fills.
                if (StringsKt.equals(localName, this.containerTag, true)) {
                    this.target = new WaitingRequestsNumber();
                    break;
                }
                break;
        }
    }
}
