/*
 * Parses a payment-detail XML response with SAX and fills several models at once: a JSON-shaped
 * payment with its quarter, weeks, associations and outcome, a detail, a period summary, and two
 * bulletins, one for modification and one for recalculation. startElement starts a new text buffer
 * for each element, raises the section flags for the quarter, the three months' week blocks and
 * associations, and creates every model when the root tag opens. endElement copies the buffered
 * text into whichever models exist, using those flags to pick the month or section, and closes of
 * container tags move the current week, association or outcome objects into their lists. The parse
 * stops with a SAXException when a Segnalazione tag opens, or when any tag opens after an outcome
 * code starting with 0001 has been read. Results are left in the public fields; nothing is
 * returned.
 */
package app.core;

import android.util.Log;

import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino;
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonRicalcolaBollettino;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * All parse state lives in public mutable fields, and the models stay null until the root tag
 * opens, so endElement null-checks each model before writing to it. The root tag does not reset
 * codiceEsito or the boolean flags, so an instance that is used again keeps them from the earlier
 * parse.
 */
public final class PagamentiDettaglioXmlHandler extends DefaultHandler {

    /**
     * Root tag. Its start creates every model, list and current object below, so text closed
     * before it only reaches models that are still null and is dropped.
     */
    public final String tagPagamentiDettaglio = "pagamentild";

    /**
     * Tags of the payment's own fields, matched case-insensitively in endElement. codice and
     * denominazione are taken only while inAssociazione is set.
     */
    public final String tagCodice = "codice";
    public final String tagDenominazione = "denominazione";
    public final String tagAssociazione = "associazione";
    public final String tagCausale = "causale";
    public final String tagCodeLine = "codeLine";
    public final String tagDataScadenza = "dataScadenza";
    public final String tagImportoContributi = "importoContributi";
    public final String tagImportoQuotaAssociativa = "importoQuotaAssociativa";
    public final String tagImportoSanzioni = "importoSanzioni";
    public final String tagImportoTotale = "importoTotale";
    public final String tagOreRetribuzione = "oreRetribuzione";
    public final String tagRetribuzioneOrariaEffettiva = "retribuzioneOrariaEffettiva";

    /**
     * Quarter tags. Year and start date, end date and number of the quarter are accepted only
     * while inTrimestre is set.
     */
    public final String tagTrimestre = "trimestre";
    public final String tagAnno = "anno";
    public final String tagDataFineTrimestre = "dataFineTrimestre";
    public final String tagDataInizioTrimestre = "dataInizioTrimestre";
    public final String tagNumeroTrimestre = "numeroTrimestre";

    /**
     * Each settimane*Mese element is one week. Its close appends the current week objects to that
     * month's lists. The inner week tags are shared by the three months, so the month comes from
     * the in*Mese flags and not from the tag.
     */
    public final String tagSettimanePrimoMese = "settimanePrimoMese";
    public final String tagDataFineSettimana = "dataFineSettimana";
    public final String tagDataInizioSettimana = "dataInizioSettimana";
    public final String tagNumeroSettimana = "numeroSettimana";
    public final String tagStatoSettimana = "statoSettimana";

    public final String tagSettimaneSecondoMese = "settimaneSecondoMese";
    public final String tagSettimaneTerzoMese = "settimaneTerzoMese";
    public final String tagTrimestreConcluso = "trimestreConcluso";

    /**
     * Outcome tags. An esitoRequest close attaches the current quarter, codiceEsito also fills the
     * codiceEsito field, and an inps close files the current outcome.
     */
    public final String tagEsitoRequest = "esitoRequest";
    public final String tagCodiceEsito = "codiceEsito";
    public final String tagDataInvioResponse = "dataInvioResponse";
    public final String tagDataRicezioneRequest = "dataRicezioneRequest";
    public final String tagInps = "inps";
    public final String tagCuaf = "cuaf";
    /**
     * Opening this tag anywhere stops the parse with a SAXException that carries no message.
     */
    public final String tagSegnalazione = "Segnalazione";
    /**
     * The last outcome code read. While it is non-null, startElement skips all flag setting and
     * model creation, and it throws on every later tag if the code starts with 0001.
     */
    public String codiceEsito;

    /**
     * The main result. Its associations, quarter and outcome are attached only when causale,
     * esitoRequest and inps close.
     */
    public PagamentiDettaglioJson pagamentoJson;
    /**
     * currentTrimestre is assigned only when the root opens, so there is a single quarter object
     * per root. It is added to this list once for each esitoRequest close.
     */
    public ArrayList<PagamentiDettaglioJson.Trimestre> trimestri;
    public PagamentiDettaglioJson.Trimestre currentTrimestre;
    /**
     * For each month there is a list and the week object being filled. When its settimane*Mese
     * element closes, the object is added to the list first and then replaced, so the week just
     * read is kept.
     */
    public ArrayList<PagamentiDettaglioJson.DataSettimanaPrima> settimanePrimoMeseList;
    public PagamentiDettaglioJson.DataSettimanaPrima currentDataSettimanaPrima;
    public ArrayList<PagamentiDettaglioJson.DataSettimanaSeconda> settimaneSecondoMeseList;
    public PagamentiDettaglioJson.DataSettimanaSeconda currentDataSettimanaSeconda;
    public ArrayList<PagamentiDettaglioJson.DataSettimanaTerza> settimaneTerzoMeseList;
    public PagamentiDettaglioJson.DataSettimanaTerza currentDataSettimanaTerza;
    /**
     * Associations are kept twice: as model objects, and as maps keyed by the codice and
     * denominazione tag names. Both are appended when an associazione closes.
     */
    public ArrayList<PagamentiDettaglioJson.Associazione> associazioni;
    public ArrayList<HashMap<String, String>> associazioniMaps;
    /**
     * Created at construction, unlike the other containers, so codice and denominazione can be
     * stored in it even before the root tag opens.
     */
    public HashMap<String, String> associazioneMap = new HashMap<String, String>();
    public PagamentiDettaglioJson.Associazione currentAssociazione;
    /**
     * currentEsitoRequest is assigned only when the root opens, so repeated inps closes add the
     * same object again.
     */
    public ArrayList<PagamentiDettaglioJson.EsitoRequest> esitiRequest;
    public PagamentiDettaglioJson.EsitoRequest currentEsitoRequest;

    /**
     * dettaglio takes only year and quarter number. periodo takes those too, plus one digit per
     * week status for each month.
     */
    public PagamentiDettaglio dettaglio;
    public DettaglioPeriodo periodo;

    /**
     * The modification bulletin receives the weeks, hours, effective hourly pay, association fee,
     * year and quarter number, with its own per-month week lists and current week objects.
     */
    public PagamentiDettaglioJsonModificaBollettino modificaBollettino;
    public ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese> modificaSettimanePrimoMeseList;
    public PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese modificaSettimanePrimoMese;
    public ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese> modificaSettimaneSecondoMeseList;
    public PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese modificaSettimaneSecondoMese;
    public ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese> modificaSettimaneTerzoMeseList;
    public PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese modificaSettimaneTerzoMese;

    /**
     * The recalculation bulletin receives the weeks, hours, effective hourly pay, year, quarter
     * number and trimestreConcluso, but not the association fee.
     */
    public PagamentiDettaglioJsonRicalcolaBollettino ricalcolaBollettino;
    public ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimanePrimoMese> ricalcolaSettimanePrimoMeseList;
    public PagamentiDettaglioJsonRicalcolaBollettino.SettimanePrimoMese ricalcolaSettimanePrimoMese;
    public ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimaneSecondoMese> ricalcolaSettimaneSecondoMeseList;
    public PagamentiDettaglioJsonRicalcolaBollettino.SettimaneSecondoMese ricalcolaSettimaneSecondoMese;
    public ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimaneTerzoMese> ricalcolaSettimaneTerzoMeseList;
    public PagamentiDettaglioJsonRicalcolaBollettino.SettimaneTerzoMese ricalcolaSettimaneTerzoMese;

    /**
     * Section flags raised by startElement. Only inTrimestre is cleared by its own end tag.
     * inPrimoMese and inSecondoMese are cleared when a status of the following month is read.
     * inTerzoMese and inAssociazione stay set for the rest of the parse.
     */
    public boolean inTrimestre;
    public boolean inPrimoMese;
    public boolean inSecondoMese;
    public boolean inTerzoMese;
    public boolean inAssociazione;
    /**
     * Text since the most recent start tag, restarted in every startElement and used as is,
     * without trimming. For a leaf element this is exactly its text. For a container it holds only
     * what follows its last child's start tag.
     */
    public StringBuilder textBuffer;

    public PagamentiDettaglioXmlHandler() {
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        if (textBuffer != null) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Compared case-sensitively, unlike the case-insensitive match that raises the flag in
        // startElement.
        if (Intrinsics.areEqual(localName, tagTrimestre)) {
            inTrimestre = false;
        }
        // Each week status is appended as a digit to the summary string of its month
        if (Intrinsics.areEqual(localName, tagStatoSettimana) && inPrimoMese && !inSecondoMese) {
            // Logs the raw status under a tag ending in .primomese, so each month's statuses can
            // be told apart in the log.
            Log.d(PagamentiDettaglioXmlHandler.class.getSimpleName() + ".primomese", String.valueOf(textBuffer));
            // The status text must be the exact name of a PosizioneSettimana constant, or
            // Enum.valueOf throws IllegalArgumentException. The constant's ordinal picks the
            // digit: 3 gives "1", 1 gives "2", 0 gives "3", 2 gives "4" and 4 gives "5". For
            // example, two statuses with ordinals 3 and then 0 append "1" and then "3" to whatever
            // getPrimomese returned.
            switch (PosizioneSettimana.valueOf(String.valueOf(textBuffer)).ordinal()) {
                case 3: {
                    if (this.periodo != null) {
                        periodo.setPrimomese(periodo.getPrimomese() + "1");
                    }
                } break;
                case 1: {
                    if (periodo != null) {
                        periodo.setPrimomese(periodo.getPrimomese() + "2");
                    }
                } break;
                case 0: {
                    if (this.periodo != null) {
                        periodo.setPrimomese(periodo.getPrimomese() + "3");
                    }
                } break;
                case 2: {
                    if (periodo != null) {
                        periodo.setPrimomese(periodo.getPrimomese() + "4");
                    }
                } break;
                case 4: {
                    if (this.periodo != null) {
                        periodo.setPrimomese(periodo.getPrimomese() + "5");
                    }
                } break;
                // Reached only for a constant at ordinal 5 or above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // The second month is chosen once its flag is set and the third's is not. Until the first
        // second-month status closes, inPrimoMese is still set, so the date and number fields of
        // that week are also written to the first month's current objects. Clearing the flag here
        // stops that for later fields.
        if (Intrinsics.areEqual(localName, tagStatoSettimana) && inSecondoMese && !inTerzoMese) {
            inPrimoMese = false;
            Log.d(PagamentiDettaglioXmlHandler.class.getSimpleName() + ".secondomese", String.valueOf(textBuffer));
            // Same ordinal-to-digit mapping as for the first month, appended to secondomese.
            switch (PosizioneSettimana.valueOf(String.valueOf(textBuffer)).ordinal()) {
                case 3: {
                    if (this.periodo != null) {
                        periodo.setSecondomese(periodo.getSecondomese() + "1");
                    }
                } break;
                case 1: {
                    if (periodo != null) {
                        periodo.setSecondomese(periodo.getSecondomese() + "2");
                    }
                } break;
                case 0: {
                    if (this.periodo != null) {
                        periodo.setSecondomese(periodo.getSecondomese() + "3");
                    }
                } break;
                case 2: {
                    if (periodo != null) {
                        periodo.setSecondomese(periodo.getSecondomese() + "4");
                    }
                } break;
                case 4: {
                    if (this.periodo != null) {
                        periodo.setSecondomese(periodo.getSecondomese() + "5");
                    }
                } break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // The third month is chosen whenever its flag is set, and clearing inSecondoMese ends the
        // overlap with the second month. The else-if chain below is attached to this check, so it
        // is skipped for a third-month status.
        if (Intrinsics.areEqual(localName, tagStatoSettimana) && inTerzoMese) {
            inSecondoMese = false;
            Log.d(PagamentiDettaglioXmlHandler.class.getSimpleName() + ".terzomese", String.valueOf(textBuffer));
            // Same ordinal-to-digit mapping, appended to terzomese.
            switch (PosizioneSettimana.valueOf(String.valueOf(textBuffer)).ordinal()) {
                case 3: {
                    if (this.periodo != null) {
                        periodo.setTerzomese(periodo.getTerzomese() + "1");
                    }
                } break;
                case 1: {
                    if (periodo != null) {
                        periodo.setTerzomese(periodo.getTerzomese() + "2");
                    }
                } break;
                case 0: {
                    if (this.periodo != null) {
                        periodo.setTerzomese(periodo.getTerzomese() + "3");
                    }
                } break;
                case 2: {
                    if (periodo != null) {
                        periodo.setTerzomese(periodo.getTerzomese() + "4");
                    }
                } break;
                case 4: {
                    if (this.periodo != null) {
                        periodo.setTerzomese(periodo.getTerzomese() + "5");
                    }
                } break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (StringsKt.equals(localName, tagCodice, true) && inAssociazione) {
            if (currentAssociazione != null) {
                currentAssociazione.setCodice(String.valueOf(textBuffer));
            }
            associazioneMap.put(tagCodice, String.valueOf(textBuffer));
        } else if (StringsKt.equals(localName, tagDenominazione, true) && inAssociazione) {
            associazioneMap.put(tagDenominazione, String.valueOf(textBuffer));
            if (currentAssociazione != null) {
                currentAssociazione.setDenominazione(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagAssociazione, true)) {
            if (associazioniMaps != null)
                associazioniMaps.add(associazioneMap);
            associazioneMap = new HashMap<String, String>();
            if (associazioni != null) {
                associazioni.add(currentAssociazione);
            }
            currentAssociazione = new PagamentiDettaglioJson.Associazione();
        } else if (StringsKt.equals(localName, tagCausale, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setCausale(String.valueOf(textBuffer));
            }
            if (!associazioni.isEmpty()) {
                if (pagamentoJson != null)
                    pagamentoJson.setAssociazione(new ArrayList<PagamentiDettaglioJson.Associazione>());
                if (pagamentoJson != null)
                    pagamentoJson.setAssociazione(associazioni);
            }

        } else if (StringsKt.equals(localName, tagCodeLine, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setCodeLine(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagDataScadenza, true)) {
            if (pagamentoJson != null) {
                 pagamentoJson.setDataScadenza(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagImportoContributi, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setImportoContributi(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagImportoQuotaAssociativa, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setImportoQuotaAssociativa(String.valueOf(textBuffer));
            }
            if (modificaBollettino != null) {
                modificaBollettino.setImportoQuotaAssociativa(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagImportoSanzioni, true)) {
            if (pagamentoJson != null) {
                 pagamentoJson.setImportoSanzioni(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagImportoTotale, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setImportoTotale(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagOreRetribuzione, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setOreRetribuzione(String.valueOf(textBuffer));
            }
            if (modificaBollettino != null) {
                modificaBollettino.setOreRetribuzione(String.valueOf(textBuffer));
            }
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setOreRetribuzione(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagRetribuzioneOrariaEffettiva, true)) {
            if (pagamentoJson != null) {
                pagamentoJson.setRetribuzioneOrariaEffettiva(String.valueOf(textBuffer));
            }
            if (modificaBollettino != null) {
                modificaBollettino.setRetribuzioneOrariaEffettiva(String.valueOf(textBuffer));
            }
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setRetribuzioneOrariaEffettiva(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagCuaf, true)) {
            if (pagamentoJson != null) {
                 pagamentoJson.setCauf(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagAnno, true) && inTrimestre) {
            if (periodo != null)
                periodo.setAnno(String.valueOf(textBuffer));
            if (dettaglio != null)
                dettaglio.setAnno(String.valueOf(textBuffer));
            if (currentTrimestre != null) {
                currentTrimestre.setAnno(String.valueOf(textBuffer));
            }
            if (modificaBollettino != null) {
                modificaBollettino.setAnno(String.valueOf(textBuffer));
            }
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setAnno(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagDataFineTrimestre, true) && inTrimestre) {
            if (currentTrimestre != null) {
                currentTrimestre.setDataFineTrimestre(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagDataInizioTrimestre, true) && inTrimestre) {
            if (currentTrimestre != null) {
                currentTrimestre.setDataInizioTrimestre(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagNumeroTrimestre, true) && inTrimestre) {
            if (periodo != null)
                periodo.setTrimestre(String.valueOf(textBuffer));
            if (dettaglio != null)
                dettaglio.setTrimestre(String.valueOf(textBuffer));
            if (currentTrimestre != null) {
                currentTrimestre.setNumeroTrimestre(String.valueOf(textBuffer));
            }
            if (modificaBollettino != null) {
                modificaBollettino.setNumeroTrimestre(String.valueOf(textBuffer));
            }
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setNumeroTrimestre(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagDataFineSettimana, true)) {
            if (inPrimoMese) {
                if (currentDataSettimanaPrima != null) {
                    currentDataSettimanaPrima.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimanePrimoMese != null) {
                    modificaSettimanePrimoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimanePrimoMese != null) {
                    ricalcolaSettimanePrimoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
            }
            if (inSecondoMese) {
                if (currentDataSettimanaSeconda != null) {
                    currentDataSettimanaSeconda.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneSecondoMese != null) {
                    modificaSettimaneSecondoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneSecondoMese != null) {
                    ricalcolaSettimaneSecondoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
            }
            if (inTerzoMese) {
                if (currentDataSettimanaTerza != null) {
                    currentDataSettimanaTerza.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneTerzoMese != null) {
                    modificaSettimaneTerzoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneTerzoMese != null) {
                    ricalcolaSettimaneTerzoMese.setDataFineSettimana(String.valueOf(textBuffer));
                }
            }
        } else if (StringsKt.equals(localName, tagDataInizioSettimana, true)) {
            if (inPrimoMese) {
                if (currentDataSettimanaPrima != null) {
                    currentDataSettimanaPrima.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimanePrimoMese != null) {
                    modificaSettimanePrimoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimanePrimoMese != null) {
                    ricalcolaSettimanePrimoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
            }
            if (inSecondoMese) {
                if (currentDataSettimanaSeconda != null) {
                    currentDataSettimanaSeconda.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneSecondoMese != null) {
                    modificaSettimaneSecondoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneSecondoMese != null) {
                    ricalcolaSettimaneSecondoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
            }
            if (inTerzoMese) {
                if (currentDataSettimanaTerza != null) {
                    currentDataSettimanaTerza.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneTerzoMese != null) {
                    modificaSettimaneTerzoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneTerzoMese != null) {
                    ricalcolaSettimaneTerzoMese.setDataInizioSettimana(String.valueOf(textBuffer));
                }
            }
        } else if (StringsKt.equals(localName, tagNumeroSettimana, true)) {
            if (inPrimoMese) {
                if (currentDataSettimanaPrima != null) {
                    currentDataSettimanaPrima.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimanePrimoMese != null) {
                    modificaSettimanePrimoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimanePrimoMese != null) {
                    ricalcolaSettimanePrimoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
            }
            if (inSecondoMese) {
                if (currentDataSettimanaSeconda != null) {
                    currentDataSettimanaSeconda.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneSecondoMese != null) {
                    modificaSettimaneSecondoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneSecondoMese != null) {
                    ricalcolaSettimaneSecondoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
            }
            if (inTerzoMese) {
                if (currentDataSettimanaTerza != null) {
                    currentDataSettimanaTerza.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneTerzoMese != null) {
                    modificaSettimaneTerzoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneTerzoMese != null) {
                    ricalcolaSettimaneTerzoMese.setNumeroSettimana(String.valueOf(textBuffer));
                }
            }
        }
        // This check is separate from the chain above, so a week status is stored on the week
        // objects after its digit has been appended to periodo. By then the month-switch blocks
        // have already cleared the previous month's flag, so the status reaches only the current
        // month.
        if (StringsKt.equals(localName, tagStatoSettimana, true)) {
            if (inPrimoMese) {
                if (currentDataSettimanaPrima != null) {
                    currentDataSettimanaPrima.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimanePrimoMese != null) {
                    modificaSettimanePrimoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimanePrimoMese != null) {
                    ricalcolaSettimanePrimoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
            }
            if (inSecondoMese) {
                if (currentDataSettimanaSeconda != null) {
                    currentDataSettimanaSeconda.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneSecondoMese != null) {
                    modificaSettimaneSecondoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneSecondoMese != null) {
                    ricalcolaSettimaneSecondoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
            }
            if (inTerzoMese) {
                if (currentDataSettimanaTerza != null) {
                    currentDataSettimanaTerza.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (modificaSettimaneTerzoMese != null) {
                    modificaSettimaneTerzoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
                if (ricalcolaSettimaneTerzoMese != null) {
                    ricalcolaSettimaneTerzoMese.setStatoSettimana(String.valueOf(textBuffer));
                }
            }
        } else if (StringsKt.equals(localName, tagSettimanePrimoMese, true)) {
            if (settimanePrimoMeseList != null) {
                settimanePrimoMeseList.add(currentDataSettimanaPrima);
            }
            currentDataSettimanaPrima = new PagamentiDettaglioJson.DataSettimanaPrima();
            if (currentTrimestre != null) {
                currentTrimestre.setSettimanePrimoMese(settimanePrimoMeseList);
            }

            if (modificaSettimanePrimoMeseList != null) {
                modificaSettimanePrimoMeseList.add(modificaSettimanePrimoMese);
            }
            modificaSettimanePrimoMese = new PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese();
            if (modificaBollettino != null) {
                modificaBollettino.setSettimanePrimoMese(modificaSettimanePrimoMeseList);
            }

            if (ricalcolaSettimanePrimoMeseList != null) {
                ricalcolaSettimanePrimoMeseList.add(ricalcolaSettimanePrimoMese);
            }
            ricalcolaSettimanePrimoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimanePrimoMese();
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setSettimanePrimoMese(ricalcolaSettimanePrimoMeseList);
            }

        } else if (StringsKt.equals(localName, tagSettimaneSecondoMese, true)) {
            if (settimaneSecondoMeseList != null) {
                settimaneSecondoMeseList.add(currentDataSettimanaSeconda);
            }
            currentDataSettimanaSeconda = new PagamentiDettaglioJson.DataSettimanaSeconda();
            if (currentTrimestre != null) {
                currentTrimestre.setSettimaneSecondoMese(settimaneSecondoMeseList);
            }

            if (modificaSettimaneSecondoMeseList != null) {
                modificaSettimaneSecondoMeseList.add(modificaSettimaneSecondoMese);
            }
            modificaSettimaneSecondoMese = new PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese();
            if (modificaBollettino != null) {
                modificaBollettino.setSettimaneSecondoMese(modificaSettimaneSecondoMeseList);
            }

            if (ricalcolaSettimaneSecondoMeseList != null) {
                ricalcolaSettimaneSecondoMeseList.add(ricalcolaSettimaneSecondoMese);
            }
            ricalcolaSettimaneSecondoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimaneSecondoMese();
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setSettimaneSecondoMese(ricalcolaSettimaneSecondoMeseList);
            }
        } else if (StringsKt.equals(localName, tagSettimaneTerzoMese, true)) {
            if (settimaneTerzoMeseList != null) {
                settimaneTerzoMeseList.add(currentDataSettimanaTerza);
            }
            currentDataSettimanaTerza = new PagamentiDettaglioJson.DataSettimanaTerza();
            if (currentTrimestre != null) {
                currentTrimestre.setSettimaneTerzoMese(settimaneTerzoMeseList);
            }

            if (modificaSettimaneTerzoMeseList != null) {
                modificaSettimaneTerzoMeseList.add(modificaSettimaneTerzoMese);
            }
            modificaSettimaneTerzoMese = new PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese();
            if (modificaBollettino != null) {
                modificaBollettino.setSettimaneTerzoMese(modificaSettimaneTerzoMeseList);
            }

            if (ricalcolaSettimaneTerzoMeseList != null) {
                ricalcolaSettimaneTerzoMeseList.add(ricalcolaSettimaneTerzoMese);
            }
            ricalcolaSettimaneTerzoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimaneTerzoMese();
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setSettimaneTerzoMese(ricalcolaSettimaneTerzoMeseList);
            }
        } else if (StringsKt.equals(localName, tagTrimestreConcluso, true)) {
            if (pagamentoJson != null)
                pagamentoJson.setTrimestreConcluso(String.valueOf(textBuffer));
            if (ricalcolaBollettino != null) {
                ricalcolaBollettino.setTrimestreConcluso(String.valueOf(textBuffer));
            }
        } else if (StringsKt.equals(localName, tagEsitoRequest, true)) {
            if (trimestri != null)
                trimestri.add(currentTrimestre);
            if (pagamentoJson != null)
                pagamentoJson.setTrimestre(currentTrimestre);
        } else if (StringsKt.equals(localName, tagCodiceEsito, true)) {
            if (currentEsitoRequest != null)
                currentEsitoRequest.setCodiceEsito(String.valueOf(textBuffer));
             codiceEsito = String.valueOf(textBuffer);
        } else if (StringsKt.equals(localName, tagDataInvioResponse, true)) {
            if (currentEsitoRequest != null)
                currentEsitoRequest.setDataInvioResponse(String.valueOf(textBuffer));
        } else if (StringsKt.equals(localName, tagDataRicezioneRequest, true)) {
            if (currentEsitoRequest != null)
                currentEsitoRequest.setDataRicezioneRequest(String.valueOf(textBuffer));
        } else if (StringsKt.equals(localName, tagInps, true)) {
            if (esitiRequest != null) {
                esitiRequest.add(currentEsitoRequest);
            }
            if (pagamentoJson != null)
                pagamentoJson.setEsitoRequest(currentEsitoRequest);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        textBuffer = new StringBuilder();
        if (StringsKt.equals(localName, tagSegnalazione, true)) {
            // Stops the parse at once. No flag or model is touched for this tag.
            throw new SAXException();
        } else if (codiceEsito != null) {
            // Once an outcome code is known, an outcome starting with "0001" aborts the parsing
            if (StringsKt.startsWith(codiceEsito, "0001", false)) {
                throw new SAXException();
            }
        } else if (StringsKt.equals(localName, tagTrimestre, true)) {
            // Flags are raised each time their section opens, including on every week element of a
            // month, and are not lowered here.
            inTrimestre = true;
        } else if (StringsKt.equals(localName, tagSettimanePrimoMese, true)) {
            inPrimoMese = true;
        } else if (StringsKt.equals(localName, tagSettimaneSecondoMese, true)) {
            inSecondoMese = true;
        } else if (StringsKt.equals(localName, tagSettimaneTerzoMese, true)) {
            inTerzoMese = true;
        } else if (StringsKt.equals(localName, tagAssociazione, true)) {
            inAssociazione = true;
        } else if (StringsKt.equals(localName, tagPagamentiDettaglio, true)) {
            // Opening the root replaces every model, list and current object, discarding earlier
            // results held by this instance. codiceEsito, the flags and associazioneMap are left
            // as they are.
            pagamentoJson = new PagamentiDettaglioJson();
            trimestri = new ArrayList<PagamentiDettaglioJson.Trimestre>();
            currentTrimestre = new PagamentiDettaglioJson.Trimestre();
            associazioni = new ArrayList<PagamentiDettaglioJson.Associazione>();
            currentAssociazione = new PagamentiDettaglioJson.Associazione();
            currentDataSettimanaPrima = new PagamentiDettaglioJson.DataSettimanaPrima();
            settimanePrimoMeseList = new ArrayList<PagamentiDettaglioJson.DataSettimanaPrima>();
            currentDataSettimanaSeconda = new PagamentiDettaglioJson.DataSettimanaSeconda();
            settimaneSecondoMeseList = new ArrayList<PagamentiDettaglioJson.DataSettimanaSeconda>();
            currentDataSettimanaTerza = new PagamentiDettaglioJson.DataSettimanaTerza();
            settimaneTerzoMeseList = new ArrayList<PagamentiDettaglioJson.DataSettimanaTerza>();
            currentEsitoRequest = new PagamentiDettaglioJson.EsitoRequest();
            esitiRequest = new ArrayList<PagamentiDettaglioJson.EsitoRequest>();

            dettaglio = new PagamentiDettaglio();
            periodo = new DettaglioPeriodo();

            modificaBollettino = new PagamentiDettaglioJsonModificaBollettino();
            modificaSettimanePrimoMeseList = new ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese>();
            modificaSettimanePrimoMese = new PagamentiDettaglioJsonModificaBollettino.SettimanePrimoMese();
            modificaSettimaneSecondoMeseList = new ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese>();
            modificaSettimaneSecondoMese = new PagamentiDettaglioJsonModificaBollettino.SettimaneSecondoMese();
            modificaSettimaneTerzoMeseList = new ArrayList<PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese>();
            modificaSettimaneTerzoMese = new PagamentiDettaglioJsonModificaBollettino.SettimaneTerzoMese();
            associazioniMaps = new ArrayList<HashMap<String, String>>();

            ricalcolaBollettino = new PagamentiDettaglioJsonRicalcolaBollettino();
            ricalcolaSettimanePrimoMeseList = new ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimanePrimoMese>();
            ricalcolaSettimanePrimoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimanePrimoMese();
            ricalcolaSettimaneSecondoMeseList = new ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimaneSecondoMese>();
            ricalcolaSettimaneSecondoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimaneSecondoMese();
            ricalcolaSettimaneTerzoMeseList = new ArrayList<PagamentiDettaglioJsonRicalcolaBollettino.SettimaneTerzoMese>();
            ricalcolaSettimaneTerzoMese = new PagamentiDettaglioJsonRicalcolaBollettino.SettimaneTerzoMese();
        }
    }
}
