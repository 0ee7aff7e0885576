/*
 * Turns a streamed XML list of instalment payments into RataPagamento objects held in the rate
 * list, using SAX callbacks. startElement resets the text buffer, creates the list at the root tag
 * and a new rata at each item, and raises inPagamento or inScadenza inside the two date blocks.
 * endElement copies the gathered text into the current rata and appends it to rate when item
 * closes. Because both dates use the same part names, the flags decide where anno, mese, giorno
 * and the time parts go. Tag matching ignores case, and a Segnalazione element stops parsing with
 * a SAXException.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class PagamentiRateHandler extends DefaultHandler {

    public StringBuilder textBuffer;
    /**
     * Result list, created only when the pagamentirrr root opens. Items that close before that
     * point are not recorded.
     */
    public ArrayList rate;
    public RataPagamento rata;
    /**
     * Raised when dataPagamento opens and lowered when it closes. While neither flag is set,
     * date-part tags are ignored.
     */
    public boolean inPagamento;
    public boolean inScadenza;
    public final String tagRoot;
    public final String tagImporto;
    public final String tagNumeroRata;
    public final String tagCodeLine;
    public final String tagTipoRata;
    public final String tagAnnoScadenza;
    public final String tagMeseScadenza;
    public final String tagGiornoScadenza;
    public final String tagOreScadenza;
    public final String tagMinutiScadenza;
    public final String tagSecondiScadenza;
    public final String tagMillisecondiScadenza;
    public final String tagAnnoPagamento;
    public final String tagMesePagamento;
    public final String tagGiornoPagamento;
    public final String tagOrePagamento;
    public final String tagMinutiPagamento;
    public final String tagSecondiPagamento;
    public final String tagMillisecondiPagamento;
    public final String tagDataPagamento;
    public final String tagDataScadenza;
    public final String tagItem;
    public final String tagRate;
    public final String tagSegnalazione;

    public PagamentiRateHandler() {
        super();
        tagRoot = "pagamentirrr";
        tagImporto = "importo";
        tagNumeroRata = "numeroRata";
        tagCodeLine = "codeLine";
        tagTipoRata = "tipoRata";
        // The due-date and payment-date part tags have identical names; for example, both year
        // tags are "anno". endElement tells them apart only through inScadenza and inPagamento.
        tagAnnoScadenza = "anno";
        tagMeseScadenza = "mese";
        tagGiornoScadenza = "giorno";
        tagOreScadenza = "ore";
        tagMinutiScadenza = "minuti";
        tagSecondiScadenza = "secondi";
        tagMillisecondiScadenza = "millisecondi";
        tagAnnoPagamento = "anno";
        tagMesePagamento = "mese";
        tagGiornoPagamento = "giorno";
        tagOrePagamento = "ore";
        tagMinutiPagamento = "minuti";
        tagSecondiPagamento = "secondi";
        tagMillisecondiPagamento = "millisecondi";
        tagDataPagamento = "dataPagamento";
        tagDataScadenza = "dataScadenza";
        tagItem = "item";
        tagRate = "rate";
        tagSegnalazione = "Segnalazione";
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        if (textBuffer != null) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // Each branch returns once its tag matches, even when rata is null, so a tag never reaches
        // a later check.
        if (StringsKt.equals(localName, tagCodeLine, true)) {
            if (rata != null) {
                rata.setCodeLine(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagImporto, true)) {
            if (rata != null) {
                rata.setImporto(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagNumeroRata, true)) {
            if (rata != null) {
                rata.setNumeroRata(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagTipoRata, true)) {
            if (rata != null) {
                rata.setTipoRata(String.valueOf(textBuffer));
            }
            return;
        }
        // The due-date checks come before the payment-date checks. If both flags were ever set
        // together, an anno tag would therefore go to the due date.
        if (StringsKt.equals(localName, tagAnnoScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_anno(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagGiornoScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_giorno(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMeseScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_mese(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMillisecondiScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_millisecondi(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMinutiScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_minuti(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagOreScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_ore(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagSecondiScadenza, true) && inScadenza) {
            if (rata != null) {
                rata.setDataScadenza_secondi(String.valueOf(textBuffer));
            }
            return;
        }
        // Adds the current rata to the list, and throws if an item closes without having opened.
        // The rata field is not cleared here, so tags after this item still write into the object
        // already in the list until the next item opens.
        if (StringsKt.equals(localName, tagItem, true)) {
            if (rate != null) {
                Intrinsics.checkNotNull(rata);
                rate.add(rata);
            }
            return;
        }
        if (StringsKt.equals(localName, tagAnnoPagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_anno(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagGiornoPagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_giorno(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMesePagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_mese(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMillisecondiPagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_millisecondi(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagMinutiPagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_minuti(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagOrePagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_ore(String.valueOf(textBuffer));
            }
            return;
        }
        if (StringsKt.equals(localName, tagSecondiPagamento, true) && inPagamento) {
            if (rata != null) {
                rata.setDataPagamento_secondi(String.valueOf(textBuffer));
            }
            return;
        }
        // Lowering the flag at the end of the block stops later date-part tags from writing into
        // the payment date.
        if (StringsKt.equals(localName, tagDataPagamento, true)) {
            inPagamento = false;
            return;
        }
        if (StringsKt.equals(localName, tagDataScadenza, true)) {
            inScadenza = false;
            return;
        }
        // The comparison result is discarded, so closing rate has no effect.
        StringsKt.equals(localName, tagRate, true);
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        // Each start tag gets a new buffer, which discards any text the parent collected before
        // this child opened.
        textBuffer = new StringBuilder();

        if (StringsKt.equals(localName, tagSegnalazione, true)) {
            // Checked before any other handling, so the parse ends with whatever rate already
            // holds.
            throw new SAXException();
        }
        if (StringsKt.equals(localName, tagRoot, true)) {
            // A second root tag would replace the list and drop the entries collected so far.
            rate = new ArrayList();
        } else if (StringsKt.equals(localName, tagDataPagamento, true)) {
            inPagamento = true;
        } else if (StringsKt.equals(localName, tagDataScadenza, true)) {
            inScadenza = true;
        } else if (StringsKt.equals(localName, tagItem, true)) {
            // Each item gets a fresh RataPagamento, so the previous one stops receiving values.
            rata = new RataPagamento();
        }
    }
}
