/*
 * Parses a SAX stream into one DatiDatoreLavoroDomestico and a list of RapportoLavoroDomestico.
 * Start tags reset the text buffer and raise flags for the open section (datoreLavoro, lavoratore,
 * dataInizioRapporto, sedeInps, codiceRapporto). End tags copy the buffer into currentDatore or
 * currentRapporto according to those flags. Closing rapportiLavoro appends the current relation to
 * rapporti and starts a new one. Tags are matched case-insensitively on localName, and a
 * Segnalazione element aborts the parse.
 */
package app.core;

import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico;
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class LavoroDomesticoXmlHandler extends DefaultHandler {
    /**
     * Created at the pagamentild start; null before it, so datore fields seen earlier are dropped.
     */
    public DatiDatoreLavoroDomestico currentDatore;
    /**
     * Relation being filled; recreated at the pagamentild and RapportiLavoroAttivi starts and
     * after each rapportiLavoro end.
     */
    public RapportoLavoroDomestico currentRapporto;
    /**
     * These flags tell apart tags that share a name, such as nome under datoreLavoro and nome
     * under lavoratore.
     */
    public boolean inCodiceRapporto;
    public boolean inDataInizio;
    public boolean inDatore;
    public boolean inLavoratore;
    public boolean inSede;
    /**
     * Null until pagamentild opens, so relations closed before then are not kept.
     */
    public ArrayList<RapportoLavoroDomestico> rapporti;
    public StringBuilder text;
    public final String segnalazioneTag = "Segnalazione";
    public final String pagamentldTag = "pagamentild";
    public final String rapportiLavoroAttiviTag = "RapportiLavoroAttivi";
    public final String datoreLavoroTag = "datoreLavoro";
    public final String codiceFiscaleTag = "codiceFiscale";
    public final String cognomeTag = "cognome";
    public final String nomeTag = "nome";
    public final String rapportiLavoroTag = "rapportiLavoro";
    public final String codiceRapportoTag = "codiceRapporto";
    public final String dataInizioRapportoTag = "dataInizioRapporto";
    public final String dataFineRapportoTag = "dataFineRapporto";
    public final String lavoratoreTag = "lavoratore";
    public final String sedeInpsTag = "sedeInps";
    public final String codiceTag = "codice";
    public final String descrizioneTag = "descrizione";

    public LavoroDomesticoXmlHandler() {
    }

    /**
     * Appends because one text node may arrive in several calls.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        StringBuilder sb = this.text;
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * Branch order matters: when inDatore and inLavoratore are both true, nome, cognome and
     * codiceFiscale go to the datore, because its checks come first and return. The buffer passed
     * to String.valueOf is non-null here, since every end tag follows a start tag that reset it.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        if (StringsKt.equals(localName, this.nomeTag, true) && this.inDatore) {
            DatiDatoreLavoroDomestico datiDatoreLavoroDomestico = this.currentDatore;
            if (datiDatoreLavoroDomestico != null) {
                datiDatoreLavoroDomestico.setNome(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.cognomeTag, true) && this.inDatore) {
            DatiDatoreLavoroDomestico datiDatoreLavoroDomestico2 = this.currentDatore;
            if (datiDatoreLavoroDomestico2 != null) {
                datiDatoreLavoroDomestico2.setCognome(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.codiceFiscaleTag, true) && this.inDatore) {
            DatiDatoreLavoroDomestico datiDatoreLavoroDomestico3 = this.currentDatore;
            if (datiDatoreLavoroDomestico3 != null) {
                datiDatoreLavoroDomestico3.setCodiceFiscale(String.valueOf(this.text));
                return;
            }
            return;
        }
        // Lavoratore fields are stored on currentRapporto itself, not on a separate object.
        if (StringsKt.equals(localName, this.nomeTag, true) && this.inLavoratore) {
            RapportoLavoroDomestico rapportoLavoroDomestico = this.currentRapporto;
            if (rapportoLavoroDomestico != null) {
                rapportoLavoroDomestico.setNomeLavoratore(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.cognomeTag, true) && this.inLavoratore) {
            RapportoLavoroDomestico rapportoLavoroDomestico2 = this.currentRapporto;
            if (rapportoLavoroDomestico2 != null) {
                rapportoLavoroDomestico2.setCognomeLavoratore(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.codiceFiscaleTag, true) && this.inLavoratore) {
            RapportoLavoroDomestico rapportoLavoroDomestico3 = this.currentRapporto;
            if (rapportoLavoroDomestico3 != null) {
                rapportoLavoroDomestico3.setCodiceFiscale(String.valueOf(this.text));
                return;
            }
            return;
        }
        // Taken only while inDataInizio is true; the stored value is the buffer text as a string.
        if (StringsKt.equals(localName, this.dataInizioRapportoTag, true) && this.inDataInizio) {
            RapportoLavoroDomestico rapportoLavoroDomestico4 = this.currentRapporto;
            if (rapportoLavoroDomestico4 != null) {
                rapportoLavoroDomestico4.setDataInizioRapporto(String.valueOf(this.text));
                return;
            }
            return;
        }
        // codice and descrizione are read only inside sedeInps, so tags with the same names
        // elsewhere are ignored.
        if (StringsKt.equals(localName, this.codiceTag, true) && this.inSede) {
            RapportoLavoroDomestico rapportoLavoroDomestico5 = this.currentRapporto;
            if (rapportoLavoroDomestico5 != null) {
                rapportoLavoroDomestico5.setCodiceInps(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.descrizioneTag, true) && this.inSede) {
            RapportoLavoroDomestico rapportoLavoroDomestico6 = this.currentRapporto;
            if (rapportoLavoroDomestico6 != null) {
                rapportoLavoroDomestico6.setDescrizioneInps(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.codiceRapportoTag, true) && this.inCodiceRapporto) {
            RapportoLavoroDomestico rapportoLavoroDomestico7 = this.currentRapporto;
            if (rapportoLavoroDomestico7 != null) {
                rapportoLavoroDomestico7.setCodiceRapporto(String.valueOf(this.text));
                return;
            }
            return;
        }
        // Closing a relation marks it as not ceased, appends it when rapporti exists and then
        // always replaces currentRapporto, so the list holds distinct objects. If rapporti exists
        // and currentRapporto is null, checkNotNull throws.
        if (StringsKt.equals(localName, this.rapportiLavoroTag, true)) {
            RapportoLavoroDomestico rapportoLavoroDomestico8 = this.currentRapporto;
            if (rapportoLavoroDomestico8 != null) {
                rapportoLavoroDomestico8.setIscessato(false);
            }
            ArrayList<RapportoLavoroDomestico> arrayList = this.rapporti;
            if (arrayList != null) {
                RapportoLavoroDomestico rapportoLavoroDomestico9 = this.currentRapporto;
                Intrinsics.checkNotNull(rapportoLavoroDomestico9);
                arrayList.add(rapportoLavoroDomestico9);
            }
            this.currentRapporto = new RapportoLavoroDomestico();
            return;
        }
        // The branches from here on are reached only when no earlier branch claimed the same end
        // tag; most of them just clear a section flag.
        if (StringsKt.equals(localName, this.datoreLavoroTag, true)) {
            this.inDatore = false;
            return;
        }
        if (StringsKt.equals(localName, this.dataInizioRapportoTag, true)) {
            this.inDataInizio = false;
            return;
        }
        // No flag guards dataFineRapporto, so its text always goes to the current relation.
        if (StringsKt.equals(localName, this.dataFineRapportoTag, true)) {
            RapportoLavoroDomestico rapportoLavoroDomestico10 = this.currentRapporto;
            if (rapportoLavoroDomestico10 != null) {
                rapportoLavoroDomestico10.setDataFineRapporto(String.valueOf(this.text));
                return;
            }
            return;
        }
        if (StringsKt.equals(localName, this.sedeInpsTag, true)) {
            this.inSede = false;
            return;
        }
        if (StringsKt.equals(localName, this.lavoratoreTag, true)) {
            this.inLavoratore = false;
        }
    }

    /**
     * The text is reset first, so an element's value is only the text after its own start tag.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        this.text = new StringBuilder();
        if (StringsKt.equals(localName, this.segnalazioneTag, true)) {
            // Stops parsing on a Segnalazione element; whatever was collected so far remains in
            // the fields.
            throw new SAXException();
        }
        if (StringsKt.equals(localName, this.datoreLavoroTag, true)) {
            this.inDatore = true;
            return;
        }
        if (StringsKt.equals(localName, this.dataInizioRapportoTag, true)) {
            this.inDataInizio = true;
            return;
        }
        // Matched only to stop the checks below, since dataFineRapporto needs no flag or new
        // object.
        if (StringsKt.equals(localName, this.dataFineRapportoTag, true)) {
            return;
        }
        if (StringsKt.equals(localName, this.lavoratoreTag, true)) {
            this.inLavoratore = true;
            return;
        }
        if (StringsKt.equals(localName, this.codiceRapportoTag, true)) {
            // Enables the codiceRapporto branch in endElement.
            this.inCodiceRapporto = true;
            return;
        }
        // Starts a fresh relation without touching rapporti or currentDatore.
        if (StringsKt.equals(localName, this.rapportiLavoroAttiviTag, true)) {
            this.currentRapporto = new RapportoLavoroDomestico();
        } else if (StringsKt.equals(localName, this.sedeInpsTag, true)) {
            this.inSede = true;
        } else if (StringsKt.equals(localName, this.pagamentldTag, true)) {
            this.rapporti = new ArrayList<>();
            this.currentRapporto = new RapportoLavoroDomestico();
            this.currentDatore = new DatiDatoreLavoroDomestico();
        }
    }
}
