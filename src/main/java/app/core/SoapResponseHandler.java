/*
 * Parses SOAP response XML through SAX callbacks, which the parser calls in document order:
 * startElement, then characters, then endElement for each element. startElement empties the text
 * buffer and may create the object to be filled. characters appends element text to that buffer,
 * and endElement copies the buffer into a model field, into value, or into a list. Depending on
 * mode, value holds either an element name to match or the item being built, and the caller reads
 * result once parsing has finished.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.home.model.customhome.estrattocontocontributivo.DocumentoPdfVO;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Mittente;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Stato;
import it.inps.mobile.app.servizi.infosportellisede.model.VerificaOTP;
import it.inps.mobile.app.servizi.webcrm.model.AddAttachment;
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza;

import java.io.Serializable;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler shared by several responses; {@code mode} selects the element names
 * and how the parsed text is stored in {@code value} and {@code result}.
 */
public final class SoapResponseHandler extends DefaultHandler {
    /**
     * Each callback switches on this. Modes 0 to 6 have their own cases there, and every other
     * value, 7 included, takes the default branch.
     */
    public final int mode;
    /**
     * Per mode, each of the four tag fields names the element that aborts parsing, the element
     * that starts a new object, or an element whose text is stored.
     */
    public final String firstTag;
    public final String secondTag;
    public final String thirdTag;
    public final String fourthTag;
    /**
     * Per mode, this is a third data element name to compare against, the Mittente or Stato being
     * filled, or a string being built.
     */
    public Object value;
    /**
     * The outcome: a list, a single model object or a string, depending on mode.
     */
    public Serializable result;
    /**
     * Holds only the text received since the latest start tag. It is null before the first
     * startElement, except in mode 6, where the constructor creates it.
     */
    public StringBuilder text;

    public SoapResponseHandler(int mode) {
        this.mode = mode;
        // Mode 0 and any value outside 1 to 7 fall to the default branch here. So mode 0 gets the
        // CodiceSede tags, with value and result both set to empty strings.
        switch (mode) {
            case 1:
                this.firstTag = "Segnalazione";
                this.secondTag = "addAttachment_Output";
                this.thirdTag = "Esito";
                this.fourthTag = "Descrizione_esito";
                // In mode 1, value is only an element name, and result stays null until
                // addAttachment_Output starts.
                this.value = "AttachmentId";
                return;
            case 2:
                this.firstTag = "MittenteRichiesta";
                this.secondTag = "Id";
                this.thirdTag = "Descrizione";
                this.fourthTag = "Segnalazione";
                // Mode 2 gathers one Mittente per MittenteRichiesta element into this list.
                this.result = new ArrayList();
                return;
            case 3:
                this.firstTag = "RagioneSociale";
                this.secondTag = "PosizioneContributiva";
                this.thirdTag = "PosizioneContributivaBE";
                this.fourthTag = "segnalazione";
                this.result = new ArrayList();
                // Mode 3 builds each entry as a string in value and adds it to result when it is
                // done.
                this.value = "";
                new ArrayList();
                return;
            case 4:
                this.firstTag = "StatoRichiesta";
                this.secondTag = "Id";
                this.thirdTag = "Descrizione";
                this.fourthTag = "Segnalazione";
                // Mode 4 works like mode 2, using Stato objects inside StatoRichiesta elements.
                this.result = new ArrayList();
                return;
            case 5:
                this.firstTag = "Segnalazione";
                this.secondTag = "datiSede";
                this.thirdTag = "NomeSede";
                this.fourthTag = "IndirizzoSede";
                // In mode 5, result stays null until a datiSede element starts.
                this.value = "Row_Id";
                return;
            case 6:
                this.firstTag = "segnalazione";
                this.secondTag = "getpdf";
                this.thirdTag = "mimetype";
                this.fourthTag = "nome";
                this.value = "docstream";
                // Mode 6 is the only mode that creates the buffer and the result object here. Its
                // characters case appends without a null check, so the buffer must already exist
                // at the first text event.
                this.text = new StringBuilder();
                this.result = new DocumentoPdfVO();
                return;
            case 7:
                this.firstTag = "Segnalazione";
                this.secondTag = "VerificaOTP";
                this.thirdTag = "esito";
                this.fourthTag = "descrizione_esito";
                // Mode 7 has no own case in the callbacks and is handled by their default
                // branches, which build a VerificaOTP.
                this.value = "descrizione_esito_tedesco";
                return;
            default:
                this.firstTag = "CodiceSede";
                this.secondTag = "NomeSede";
                this.thirdTag = "GetSedeAzienda";
                this.fourthTag = "segnalazione";
                // Used for mode 0, whose callback cases then fill result and value with plain
                // strings.
                this.value = "";
                this.result = "";
                return;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split the text of one element across several calls, so each case appends instead
        // of replacing. The buffer is cleared only in startElement.
        switch (this.mode) {
            case 0:
                super.characters(ch, start, length);
                StringBuilder builder = this.text;
                // The buffer is null only before the first start tag, in every mode except 6.
                if (builder != null) {
                    builder.append(ch, start, length);
                }
                break;
            case 1:
                super.characters(ch, start, length);
                StringBuilder builder2 = this.text;
                if (builder2 != null) {
                    builder2.append(ch, start, length + start - start);
                }
                break;
            case 2:
                super.characters(ch, start, length);
                StringBuilder builder3 = this.text;
                if (builder3 != null) {
                    builder3.append(ch, start, length);
                }
                break;
            case 3:
                super.characters(ch, start, length);
                StringBuilder builder4 = this.text;
                if (builder4 != null) {
                    builder4.append(ch, start, length);
                }
                break;
            case 4:
                super.characters(ch, start, length);
                StringBuilder builder5 = this.text;
                if (builder5 != null) {
                    builder5.append(ch, start, length);
                }
                break;
            case 5:
                super.characters(ch, start, length);
                StringBuilder builder6 = this.text;
                if (builder6 != null) {
                    builder6.append(ch, start, length);
                }
                break;
            case 6:
                super.characters(ch, start, length);
                // No null check here, because the mode 6 constructor always creates the buffer.
                this.text.append(ch, start, length);
                break;
            default:
                super.characters(ch, start, length);
                StringBuilder builder7 = this.text;
                if (builder7 != null) {
                    builder7.append(ch, start, length);
                }
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        // Each branch reads the buffer, which holds the text since the latest start tag. Only
        // elements without children therefore give their own text here.
        switch (this.mode) {
            case 0:
                super.endElement(uri, localName, name);
                // Mode 0 ignores case: the end of CodiceSede stores the text in result, and the
                // end of NomeSede stores it in value.
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    this.result = String.valueOf(this.text);
                    break;
                } else if (StringsKt.equals(localName, this.secondTag, true)) {
                    this.value = String.valueOf(this.text);
                    break;
                } else {
                    StringsKt.equals(localName, this.thirdTag, true);
                    break;
                }
            case 1:
                super.endElement(uri, localName, name);
                // Mode 1 copies Esito and Descrizione_esito onto the AddAttachment. The null guard
                // skips them when addAttachment_Output never started.
                if (StringsKt.equals(localName, this.thirdTag, true)) {
                    AddAttachment addAttachment = (AddAttachment) this.result;
                    if (addAttachment != null) {
                        StringBuilder builder = this.text;
                        addAttachment.setEsito(builder != null ? builder.toString() : null);
                    }
                } else if (StringsKt.equals(localName, this.fourthTag, true)) {
                    AddAttachment addAttachment2 = (AddAttachment) this.result;
                    if (addAttachment2 != null) {
                        StringBuilder builder2 = this.text;
                        addAttachment2.setDescrizioneEsito(builder2 != null ? builder2.toString() : null);
                    }
                } else if (StringsKt.equals(localName, (String) this.value, true)) {
                    AddAttachment addAttachment3 = (AddAttachment) this.result;
                    if (addAttachment3 != null) {
                        StringBuilder builder3 = this.text;
                        addAttachment3.setAttachmentId(builder3 != null ? builder3.toString() : null);
                        break;
                    }
                }
                break;
            case 2:
                super.endElement(uri, localName, name);
                // Children close before their parent, so the Mittente already has its Id and
                // Descrizione when the end of MittenteRichiesta adds it to the list.
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    Mittente mittente = (Mittente) this.value;
                    if (mittente != null) {
                        ((ArrayList) this.result).add(mittente);
                        break;
                    }
                } else if (StringsKt.equals(localName, this.secondTag, true)) {
                    Mittente mittente2 = (Mittente) this.value;
                    if (mittente2 != null) {
                        mittente2.setId(String.valueOf(this.text));
                        break;
                    }
                } else if (StringsKt.equals(localName, this.thirdTag, true)) {
                    Mittente mittente3 = (Mittente) this.value;
                    if (mittente3 != null) {
                        mittente3.setDescrizione(String.valueOf(this.text));
                        break;
                    }
                }
                break;
            case 3:
                super.endElement(uri, localName, name);
                // Order matters. With PosizioneContributiva 123 and then RagioneSociale ABC inside
                // one PosizioneContributivaBE, value becomes "123" and then "123 - ABC", and that
                // is added at the end. If RagioneSociale came first, " - ABC" would be overwritten
                // by "123".
                if (StringsKt.equals(localName, this.secondTag, true)) {
                    this.value = String.valueOf(this.text);
                    break;
                } else if (StringsKt.equals(localName, this.firstTag, true)) {
                    this.value = ((String) this.value) + " - " + ((Object) this.text);
                    break;
                } else if (StringsKt.equals(localName, this.thirdTag, true)) {
                    ((ArrayList) this.result).add((String) this.value);
                    break;
                }
                break;
            case 4:
                super.endElement(uri, localName, name);
                // Same flow as mode 2, with Stato inside StatoRichiesta.
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    Stato stato = (Stato) this.value;
                    if (stato != null) {
                        ((ArrayList) this.result).add(stato);
                        break;
                    }
                } else if (StringsKt.equals(localName, this.secondTag, true)) {
                    Stato stato2 = (Stato) this.value;
                    if (stato2 != null) {
                        stato2.setId(String.valueOf(this.text));
                        break;
                    }
                } else if (StringsKt.equals(localName, this.thirdTag, true)) {
                    Stato stato3 = (Stato) this.value;
                    if (stato3 != null) {
                        stato3.setDescrizione(String.valueOf(this.text));
                        break;
                    }
                }
                break;
            case 5:
                super.endElement(uri, localName, name);
                // Mode 5 fills the SedeCompetenza from NomeSede, IndirizzoSede and the element
                // named by value (Row_Id), and skips them when no datiSede element came first.
                if (StringsKt.equals(localName, this.thirdTag, true)) {
                    SedeCompetenza sedeCompetenza = (SedeCompetenza) this.result;
                    if (sedeCompetenza != null) {
                        StringBuilder builder4 = this.text;
                        sedeCompetenza.setNomeSede(builder4 != null ? builder4.toString() : null);
                    }
                } else if (StringsKt.equals(localName, this.fourthTag, true)) {
                    SedeCompetenza sedeCompetenza2 = (SedeCompetenza) this.result;
                    if (sedeCompetenza2 != null) {
                        StringBuilder builder5 = this.text;
                        sedeCompetenza2.setIndirizzoSede(builder5 != null ? builder5.toString() : null);
                    }
                } else if (StringsKt.equals(localName, (String) this.value, true)) {
                    SedeCompetenza sedeCompetenza3 = (SedeCompetenza) this.result;
                    if (sedeCompetenza3 != null) {
                        StringBuilder builder6 = this.text;
                        sedeCompetenza3.setRow_Id(builder6 != null ? builder6.toString() : null);
                        break;
                    }
                }
                break;
            case 6:
                super.endElement(uri, localName, name);
                // The local name is lowercased and compared with the lowercase tag constants, so
                // matching ignores case here as in the other modes.
                String localNameLowerCase = localName.toLowerCase();
                if (localNameLowerCase.equals(this.fourthTag)) {
                    ((DocumentoPdfVO) this.result).setNome(this.text.toString());
                    break;
                } else if (localNameLowerCase.equals(this.thirdTag)) {
                    ((DocumentoPdfVO) this.result).setMimeType(this.text.toString());
                    break;
                } else if (localNameLowerCase.equals((String) this.value)) {
                    ((DocumentoPdfVO) this.result).setDocStream(this.text.toString());
                    break;
                }
                break;
            default:
                super.endElement(uri, localName, name);
                // Used by mode 7, which sets esito, descrizione_esito and
                // descrizione_esito_tedesco on the VerificaOTP created in startElement.
                if (localName.equalsIgnoreCase(this.thirdTag)) {
                    VerificaOTP verificaOTP = (VerificaOTP) this.result;
                    if (verificaOTP != null) {
                        StringBuilder builder7 = this.text;
                        verificaOTP.setEsito(builder7 != null ? builder7.toString() : null);
                        break;
                    }
                } else if (localName.equalsIgnoreCase(this.fourthTag)) {
                    VerificaOTP verificaOTP2 = (VerificaOTP) this.result;
                    if (verificaOTP2 != null) {
                        StringBuilder builder8 = this.text;
                        verificaOTP2.setDescrizioneEsito(builder8 != null ? builder8.toString() : null);
                        break;
                    }
                } else if (localName.equalsIgnoreCase((String) this.value)) {
                    VerificaOTP verificaOTP3 = (VerificaOTP) this.result;
                    if (verificaOTP3 != null) {
                        StringBuilder builder9 = this.text;
                        verificaOTP3.setDescrizioneEsitoTedesco(builder9 != null ? builder9.toString() : null);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        // Every case clears the buffer and then throws SAXException when its abort tag starts.
        // That stops the parse and passes the exception to the code that started the parser.
        switch (this.mode) {
            case 0:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                // Mode 0 aborts on segnalazione, ignoring case.
                if (StringsKt.equals(localName, this.fourthTag, true)) {
                    throw new SAXException();
                }
                break;
            case 1:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    throw new SAXException();
                }
                // Each addAttachment_Output start replaces any earlier AddAttachment, so only the
                // last one is kept.
                if (StringsKt.equals(localName, this.secondTag, true)) {
                    this.result = new AddAttachment();
                    break;
                }
                break;
            case 2:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.fourthTag, true)) {
                    throw new SAXException();
                }
                // A new Mittente begins for each MittenteRichiesta, and it is filled until its end
                // tag adds it.
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    this.value = new Mittente();
                    break;
                }
                break;
            case 3:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.fourthTag, true)) {
                    throw new SAXException();
                }
                // Empties value so that each PosizioneContributivaBE builds its entry from
                // scratch.
                if (StringsKt.equals(localName, this.thirdTag, true)) {
                    this.value = "";
                    break;
                }
                break;
            case 4:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.fourthTag, true)) {
                    throw new SAXException();
                }
                // A new Stato begins for each StatoRichiesta.
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    this.value = new Stato();
                    break;
                }
                break;
            case 5:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (StringsKt.equals(localName, this.firstTag, true)) {
                    throw new SAXException();
                }
                // Each datiSede start replaces the result, so only the last datiSede is kept.
                if (StringsKt.equals(localName, this.secondTag, true)) {
                    this.result = new SedeCompetenza();
                    break;
                }
                break;
            case 6:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                // Lowercased so it can be compared with the lowercase tag constants of mode 6.
                String localNameLowerCase = localName.toLowerCase();
                if (localNameLowerCase.equals(this.firstTag)) {
                    throw new SAXException();
                }
                // Replaces the object made in the constructor, so only fields that close after the
                // last getpdf start are kept.
                if (localNameLowerCase.equals(this.secondTag)) {
                    this.result = new DocumentoPdfVO();
                    break;
                }
                break;
            default:
                super.startElement(uri, localName, name, attributes);
                this.text = new StringBuilder();
                if (localName.equalsIgnoreCase(this.firstTag)) {
                    throw new SAXException();
                }
                // For mode 7, a VerificaOTP element creates the object that endElement fills.
                if (localName.equalsIgnoreCase(this.secondTag)) {
                    this.result = new VerificaOTP();
                    break;
                }
                break;
        }
    }
}
