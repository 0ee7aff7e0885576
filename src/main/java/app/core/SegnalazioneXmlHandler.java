/*
 * SAX handler that builds a DettaglioRicerca and its attachment lists from an XML stream.
 * startElement replaces a text buffer on every element and creates a fresh detail, ListaAllegati
 * holder or Allegato when the matching element opens; characters appends text to that buffer.
 * endElement copies the buffered text into the matching field of the current detail or attachment,
 * files each finished attachment into one of three lists, and when allegati ends hands the lists
 * to the holder and the holder to the detail. Tags are compared by local name, ignoring case.
 */
package app.core;

import kotlin.text.StringsKt;

import it.inps.mobile.app.servizi.webcrm.model.Allegato;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegati;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class SegnalazioneXmlHandler extends DefaultHandler {
    /**
     * Local names the handler reacts to; every comparison ignores case, so "STATO" matches the
     * Stato entry just as "Stato" does.
     */
    public final String segnalazioneTag = "Segnalazione";
    public final String dettagliRichiestaTag = "dettagliRichiesta";
    public final String dataAperturaTag = "Data_apertura";
    public final String flagReclamoTag = "Flag_Reclamo";
    public final String flagRispostaTag = "Flag_Risposta";
    public final String flagSollecitoTag = "Flag_Sollecito";
    public final String numeroRichiestaLiTag = "Numero_Richiesta_LI";
    public final String numeroRispostaTag = "Numero_Risposta";
    public final String numeroProtocolloTag = "Numero_protocollo";
    public final String oggettoTag = "Oggetto";
    public final String risposta1LivelloTag = "Risposta_1_livello";
    public final String risposta2LivelloTag = "Risposta_2_livello";
    public final String sedeRisposta2LivelloTag = "Sede_Risposta_2_livello";
    public final String sedeInoltroTag = "Sede_inoltro";
    public final String statoTag = "Stato";
    public final String testoRichiestaTag = "Testo_richiesta";
    public final String codiceStatoTag = "CodiceStato";
    public final String dataChiusuraTag = "dataChiusura";
    public final String data1SollecitoTag = "data1Sollecito";
    public final String data2SollecitoTag = "data2Sollecito";
    public final String allegatiTag = "allegati";
    public final String arrayAllegatiRichiestaTag = "arrayAllegatiRichiesta";
    public final String idTag = "id";
    public final String activityIdTag = "activityId";
    public final String fileExtTag = "fileExt";
    public final String fileNameTag = "fileName";
    public final String fileSizeTag = "fileSize";
    public final String typeTag = "type";
    public final String arrayAllegatiRisposta1LivTag = "arrayAllegatiRisposta1Liv";
    public final String arrayAllegatiRisposta2LivTag = "arrayAllegatiRisposta2Liv";

    /**
     * Replaced at every element start and appended to by characters; at an end tag it holds all
     * text received since the most recent start of any element.
     */
    public StringBuilder content;
    /**
     * Replaced at each dettagliRichiesta start; detail field tags met before the first one are
     * ignored.
     */
    public DettaglioRicerca currentDettagliRichiesta;
    /**
     * Created at each allegati start; it receives the lists only when an allegati element ends.
     */
    public ListaAllegati currentListAllegati;
    /**
     * Created at each start of any of the three array elements and kept after that element ends,
     * so attachment field tags met later still write into it until the next array element opens.
     */
    public Allegato currentAllegato;

    /** The detail parsed last (null before the first dettagliRichiesta element). */
    public final DettaglioRicerca getDettaglioRicerca() {
        return this.currentDettagliRichiesta;
    }

    /**
     * These three lists are created once per handler and never cleared, so attachments from every
     * allegati block accumulate, and every holder receives these same list objects.
     */
    public final ArrayList<Allegato> allegatiRichiesta = new ArrayList<>();
    public final ArrayList<Allegato> allegatiRisposta1Liv = new ArrayList<>();
    public final ArrayList<Allegato> allegatiRisposta2Liv = new ArrayList<>();

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        // DefaultHandler's own characters does nothing, so only the append below matters.
        super.characters(ch, start, length);
        StringBuilder stringBuilder = this.content;
        // The buffer is null only before the first element start; text arriving then is dropped.
        if (stringBuilder != null) {
            // A parser may deliver one text run in several calls, so appending keeps the whole
            // value: "ab" followed by "c" yields "abc".
            stringBuilder.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(final String uri, final String localName, final String name) throws SAXException {
        super.endElement(uri, localName, name);
        // Branches are tried in order and the first case-insensitive match wins; all the tag names
        // differ, so at most one branch runs per end tag.
        if (StringsKt.equals(localName, numeroRichiestaLiTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            // Detail fields are written only once some dettagliRichiesta start has created a
            // detail; before that the text is dropped.
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                // Example: a Numero_Richiesta_LI element holding 123 sets the value "123"; an
                // empty element sets an empty string, not null, because its start created the
                // buffer.
                dettagliRichiesta.setNumeroRichiesta(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, numeroProtocolloTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setProtocollo(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, statoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setStato(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, codiceStatoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setCodiceStato(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, dataAperturaTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                // The text is stored exactly as read, with no parsing or trimming, so whitespace
                // around the value is kept.
                dettagliRichiesta.setDataOraApertura(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, dataChiusuraTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setDataChiusura(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, sedeInoltroTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setSede(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, oggettoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setOggetto(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, testoRichiestaTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setTestoRichiesta(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, flagSollecitoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                // Flag values are stored as raw text; the handler gives them no boolean meaning.
                dettagliRichiesta.setSollecito(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, flagReclamoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setReclamo(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, data1SollecitoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setData1Sollecito(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, data2SollecitoTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setData2Sollecito(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, risposta1LivelloTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setRisposta1Liv(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, risposta2LivelloTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setRisposta2Liv(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, sedeRisposta2LivelloTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setSedeRisposta2Livello(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, numeroRispostaTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setNumeroRisposta(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, flagRispostaTag, true)) {
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                StringBuilder stringBuilder = this.content;
                dettagliRichiesta.setFlag_Risposta(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, idTag, true)) {
            // Attachment fields need a current attachment. The id tag is matched wherever it
            // appears, so an id element outside any array element updates the last attachment
            // created, if there is one.
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                allegato.setId(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, activityIdTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                allegato.setActivityId(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, fileExtTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                allegato.setFileExt(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, fileNameTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                allegato.setFileName(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, fileSizeTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                // The file size is kept as text, with no numeric conversion.
                allegato.setFileSize(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, typeTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                StringBuilder stringBuilder = this.content;
                allegato.setType(stringBuilder != null ? stringBuilder.toString() : null);
            }
        } else if (StringsKt.equals(localName, arrayAllegatiRichiestaTag, true)) {
            // When an array element ends, the current attachment joins the list named by that
            // element, so the closing tag decides the list, not the opening one.
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                // The attachment object itself is added; the next array element start replaces
                // currentAllegato instead of changing this one.
                allegatiRichiesta.add(allegato);
            }
        } else if (StringsKt.equals(localName, arrayAllegatiRisposta1LivTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                allegatiRisposta1Liv.add(allegato);
            }
        } else if (StringsKt.equals(localName, arrayAllegatiRisposta2LivTag, true)) {
            Allegato allegato = currentAllegato;
            if (allegato != null) {
                allegatiRisposta2Liv.add(allegato);
            }
        } else if (StringsKt.equals(localName, allegatiTag, true)) {
            // The handler's own list objects are handed over, and each setter call is skipped if
            // no holder exists.
            ListaAllegati listaAllegati = currentListAllegati;
            if (listaAllegati != null) {
                listaAllegati.setListaAllegatiRichiesta(allegatiRichiesta);
            }
            ListaAllegati listaAllegati2 = currentListAllegati;
            if (listaAllegati2 != null) {
                listaAllegati2.setListaAllegatiRisposta1Liv(allegatiRisposta1Liv);
            }
            ListaAllegati listaAllegati3 = currentListAllegati;
            if (listaAllegati3 != null) {
                listaAllegati3.setListaAllegatiRisposta2Liv(allegatiRisposta2Liv);
            }
            // The detail gets the holder whenever a detail exists; if no holder was created, null
            // is passed.
            DettaglioRicerca dettagliRichiesta = currentDettagliRichiesta;
            if (dettagliRichiesta != null) {
                dettagliRichiesta.setListaAllegati(currentListAllegati);
            }
        }
    }

    @Override
    public final void startElement(final String uri, final String localName, String qName, final Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Every element start, parents and array wrappers included, replaces the buffer and
        // discards the text collected for the previous element.
        this.content = new StringBuilder();
        // A Segnalazione element stops the parse with a SAXException that has no message; the
        // caller gets the exception from the parser, and whatever was already built stays in these
        // fields.
        if (StringsKt.equals(localName, segnalazioneTag, true)) {
            throw new SAXException();
        } else if (StringsKt.equals(localName, dettagliRichiestaTag, true)) {
            // Starts a new detail; this handler keeps no reference to the earlier one.
            this.currentDettagliRichiesta = new DettaglioRicerca();
        } else if (StringsKt.equals(localName, allegatiTag, true)) {
            // A new holder does not reset the three attachment lists.
            this.currentListAllegati = new ListaAllegati();
        } else if (StringsKt.equals(localName, arrayAllegatiRichiestaTag, true)) {
            // Each of the three array element kinds opens a fresh attachment in the same way.
            this.currentAllegato = new Allegato();
        } else if (StringsKt.equals(localName, arrayAllegatiRisposta1LivTag, true)) {
            this.currentAllegato = new Allegato();
        } else if (StringsKt.equals(localName, arrayAllegatiRisposta2LivTag, true)) {
            this.currentAllegato = new Allegato();
        }
    }

}
